/*
 * Static shared state: a main list of activities, a temporary list and an exiting flag that starts
 * false. Other code must maintain all three.
 */
package e100.baiqian.com.e100.help;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    //Activity集合
    public static List<Activity> activities = new ArrayList<>();

    //临时Activity集合
    public static List<Activity> tempActivities = new ArrayList<>();

    //是否退出了
    public static boolean exiting = false;
}
