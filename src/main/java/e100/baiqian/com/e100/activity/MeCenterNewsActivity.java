/*
 * Puts NewsView into the shared activity layout under the "消息中心" title. initViews runs first so
 * that loadView can use the container and bindListeners can use the back button. loadView creates
 * the view if none exists, empties the container, adds the view and then triggers its data load.
 * MeCenterNewsBackListener handles the back button.
 */
package e100.baiqian.com.e100.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.pager.NewsView;

/**
 * Shell that hosts NewsView, a View added directly into the shared container layout, under a
 * message-center title.
 */
public class MeCenterNewsActivity extends Activity {
    private RelativeLayout backButton;
    private TextView titleText;
    private FrameLayout container;
    private NewsView newsView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        loadView();
        bindListeners();
    }

    private void bindListeners() {
        final MeCenterNewsBackListener clickListener = new MeCenterNewsBackListener(this);
        backButton.setOnClickListener(clickListener);
    }

    private void loadView() {
        if (newsView == null) {
            newsView = new NewsView(this, "");
        }
        // With the container emptied first, NewsView is its only child, and adding the same view
        // twice cannot fail.
        container.removeAllViews();
        container.addView(newsView);
        // The load is triggered after the view is attached.
        newsView.triggerLoadData();
    }

    private void initViews() {
        setContentView(R.layout.activity);
        backButton = (RelativeLayout) findViewById(R.id.back);
        titleText = (TextView) findViewById(R.id.title);
        titleText.setText("消息中心");
        container = (FrameLayout) findViewById(R.id.fl);
    }
}
