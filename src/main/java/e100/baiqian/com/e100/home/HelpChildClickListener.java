/*
 * Handles taps on help-list questions by opening HelpDetailActivity with the tapped group and
 * child positions as int extras, so the detail screen can tell which question was chosen.
 */
package e100.baiqian.com.e100.home;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import e100.baiqian.com.e100.activity.HelpDetailActivity;

/**
 * Description: {@link HelpFragment} 列表点击子项时的监听器， 将会跳转到 {@link HelpDetailActivity}.
 */
class HelpChildClickListener implements ExpandableListView.OnChildClickListener {

    final HelpFragment helpFragment;

    HelpChildClickListener(HelpFragment helpFragment) {
        this.helpFragment = helpFragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int group, int child, long id) {
        Log.i("HelpChildClick", child + ":" + group);
        Intent intent = new Intent(helpFragment.getActivity(), HelpDetailActivity.class);
        intent.putExtra("group", group);
        intent.putExtra("child", child);
        helpFragment.startActivity(intent);
        // Returning true marks the click as handled, so the list does not apply its default
        // child-click handling.
        return true;
    }
}
