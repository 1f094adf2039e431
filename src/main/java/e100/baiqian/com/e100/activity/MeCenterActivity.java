/*
 * Puts CenterView into the shared activity layout under the "个人中心" title. initViews must run first
 * because loadView uses the container and bindListeners uses the back button. loadView creates the
 * view if none exists, empties the container, adds the view and then asks it to load its data. The
 * back button is handled by MeCenterBackListener, which receives this activity.
 */
package e100.baiqian.com.e100.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.pager.CenterView;

/**
 * Shell that hosts CenterView, a View added directly into the shared container layout, under a
 * profile title.
 */
public class MeCenterActivity extends Activity {
    private RelativeLayout backButton;
    private TextView titleText;
    private FrameLayout container;
    private CenterView centerView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        loadView();
        bindListeners();
    }

    private void bindListeners() {
        final MeCenterBackListener clickListener = new MeCenterBackListener(this);
        backButton.setOnClickListener(clickListener);
    }

    private void loadView() {
        if (centerView == null) {
            centerView = new CenterView(this, "");
        }
        // Emptying the container first keeps CenterView as its only child, even if loadView runs
        // again.
        container.removeAllViews();
        container.addView(centerView);
        // Data loading starts only after the view is attached to the container.
        centerView.triggerLoadData();
    }

    private void initViews() {
        setContentView(R.layout.activity);
        backButton = (RelativeLayout) findViewById(R.id.back);
        titleText = (TextView) findViewById(R.id.title);
        titleText.setText("个人中心");
        container = (FrameLayout) findViewById(R.id.fl);
    }
}
