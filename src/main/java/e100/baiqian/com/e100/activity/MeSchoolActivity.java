/*
 * Shows the school-center screen in the shared activity layout, hosting one SchoolView in the
 * frame container, starting its data load and wiring the back button to a listener built with this
 * activity.
 */
package e100.baiqian.com.e100.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.pager.SchoolView;

public class MeSchoolActivity extends Activity {

    private RelativeLayout backButton;
    private TextView titleView;

    private FrameLayout contentContainer;

    private SchoolView schoolView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are looked up here before anything uses them, so this call has to come ahead of
        // showSchoolContent and bindListeners.
        initViews();

        showSchoolContent();

        bindListeners();
    }

    private void bindListeners() {
        // BackButton
        MeSchoolBackListener listener = new MeSchoolBackListener(this);
        backButton.setOnClickListener(listener);
    }

    private void showSchoolContent() {
        // 如果schoolView为NULL，就创建实例
        if (schoolView == null) {
            schoolView = new SchoolView(this, "");
        }

        // Remove all content views
        contentContainer.removeAllViews();
        // Add schoolView
        contentContainer.addView(schoolView);

        schoolView.triggerLoadData();
    }

    private void initViews() {
        // This layout is shared with the other single-view screens in this package; among them,
        // the title text set below and the hosted view are what change.
        setContentView(R.layout.activity);

        backButton = (RelativeLayout) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("校园中心");

        contentContainer = (FrameLayout) findViewById(R.id.fl);
    }
}
