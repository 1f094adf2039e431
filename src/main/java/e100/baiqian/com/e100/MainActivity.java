/*
 * Hosts four bottom tabs over one fragment container. Each tab click builds a new fragment of that
 * tab's type and swaps it into R.id.fl_main, so a tab's fragment state is not kept when the user
 * switches away and back. The home tab is shown as soon as the activity is created.
 */
package e100.baiqian.com.e100;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import e100.baiqian.com.e100.home.FindFragment;
import e100.baiqian.com.e100.home.HelpFragment;
import e100.baiqian.com.e100.home.HomeFragment;
import e100.baiqian.com.e100.home.MeFragment;

/**
 * 主页面：四个标签切换首页、发现、帮助、我的
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.tab_home).setOnClickListener(this);
        findViewById(R.id.tab_find).setOnClickListener(this);
        findViewById(R.id.tab_help).setOnClickListener(this);
        findViewById(R.id.tab_me).setOnClickListener(this);
        showFragment(new HomeFragment());
    }

    @Override
    public void onClick(View v) {
        // Ids other than the four tabs fall through the switch and change nothing.
        switch (v.getId()) {
            case R.id.tab_home:
                showFragment(new HomeFragment());
                break;
            case R.id.tab_find:
                showFragment(new FindFragment());
                break;
            case R.id.tab_help:
                showFragment(new HelpFragment());
                break;
            case R.id.tab_me:
                showFragment(new MeFragment());
                break;
        }
    }

    private void showFragment(Fragment fragment) {
        // replace removes whatever fragment the container held; commit only schedules the
        // transaction, so the new fragment appears once the main thread runs it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, fragment).commit();
    }
}
