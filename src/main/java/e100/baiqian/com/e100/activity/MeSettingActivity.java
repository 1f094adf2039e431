/*
 * Shows the settings screen: the shared layout is inflated, a SettingView made on first use is
 * placed alone in the frame container and told to load its data, and back clicks go to a listener
 * built with this activity.
 */
package e100.baiqian.com.e100.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.pager.SettingView;

public class MeSettingActivity extends Activity {

    private RelativeLayout backButton;
    private TextView titleView;

    private FrameLayout contentContainer;

    private SettingView settingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();

        showSettingContent();

        // Bound last, because backButton is only assigned once initViews has run.
        bindListeners();
    }

    private void bindListeners() {
        // Back Button
        MeSettingBackListener listener = new MeSettingBackListener(this);
        backButton.setOnClickListener(listener);
    }

    private void showSettingContent() {
        // If settingView is null, create one
        if (settingView == null) {
            settingView = new SettingView(this, "");
        }

        contentContainer.removeAllViews(); // remove all views
        // Adding after clearing means a repeated call re-attaches the same settingView instead of
        // stacking a second one.
        contentContainer.addView(settingView);

        settingView.triggerLoadData();
    }

    private void initViews() {
        setContentView(R.layout.activity);

        backButton = (RelativeLayout) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("设置");

        contentContainer = (FrameLayout) findViewById(R.id.fl);
    }
}
