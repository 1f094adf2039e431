/*
 * One shared, mutable list of activities held in a static field; nothing here adds or removes
 * entries.
 */
package e100.baiqian.com.e100.help;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity集合
 */
public class ActivityRegistry {
    public static List<Activity> activities = new ArrayList<>();
}
