/*
 * Shows the security-center screen by inflating the shared activity layout, placing a lazily
 * created SafeCenterView in its frame container and starting that view's data load, while back
 * clicks go to a listener built with this activity.
 */
package e100.baiqian.com.e100.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.pager.SafeCenterView;

public class MeCenterSafeActivity extends Activity {

    private	RelativeLayout backButton;
    private TextView titleView;

    private FrameLayout contentContainer;

    private SafeCenterView safeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs first because the two later calls use the container and back button looked up here.
        initViews();

        showSafeContent();

        bindListeners();
    }

    private void bindListeners(){
        // BackButton
        MeCenterSafeBackListener listener = new MeCenterSafeBackListener(this);
        backButton.setOnClickListener(listener);
    }

    private void showSafeContent() {
        if (safeView == null) {
            safeView = new SafeCenterView(this, ""); // 创建实例
        }
        // Detaches any earlier child, including safeView itself, so the container holds one view
        // and addView never gets a view that still has a parent.
        contentContainer.removeAllViews(); // 移除
        contentContainer.addView(safeView);

        safeView.triggerLoadData();
    }

    private void initViews() {
        setContentView(R.layout.activity);

        backButton = (RelativeLayout) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("安全中心");

        contentContainer = (FrameLayout) findViewById(R.id.fl);
    }
}
