/*
 * Shows the my-orders screen: the shared activity layout is inflated, one OrdersView is created on
 * first use and placed alone in the frame container, its data load is started, and the back button
 * gets a listener built with this activity.
 */
package e100.baiqian.com.e100.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.pager.OrdersView;

public class MeOrdersActivity extends Activity {

    private RelativeLayout backButton;
    private TextView titleView;

    private FrameLayout contentContainer;

    private OrdersView ordersView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the other two calls, which read contentContainer and backButton
        // assigned in initViews.
        initViews();

        showOrdersContent();

        bindListeners();
    }

    private void bindListeners() {
        // Back Button
        MeOrdersBackListener listener = new MeOrdersBackListener(this);
        backButton.setOnClickListener(listener);
    }

    private void showOrdersContent() {
        // 如果ordersView为空，创建实例
        if (ordersView == null) {
            ordersView = new OrdersView(this, "");
        }

        // Remove all content views
        contentContainer.removeAllViews();
        // Add ordersView
        contentContainer.addView(ordersView);

        // Loading starts only after the view is attached to the container.
        ordersView.triggerLoadData();
    }

    private void initViews() {
        setContentView(R.layout.activity);

        backButton = (RelativeLayout) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("我的订单");

        contentContainer = (FrameLayout) findViewById(R.id.fl);
    }
}
