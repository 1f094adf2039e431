package e100.baiqian.com.e100.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.pager.BillView;

/**
 * Shell that hosts BillView, a View added straight into the container, under a "My bill"
 * title.
 */
public class MeBillActivity extends Activity {
    private RelativeLayout backButton;
    private TextView titleText;
    private FrameLayout container;
    private BillView billView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        loadView();
        bindListeners();
    }

    private void bindListeners() {
        final MeBillClickListener clickListener = new MeBillClickListener(this);
        backButton.setOnClickListener(clickListener);
    }

    private void loadView() {
        // The view is created once per activity instance; the container is cleared so it is
        // never added twice.
        if (billView == null) {
            billView = new BillView(this, "");
        }
        container.removeAllViews();
        container.addView(billView);
        // Loading is started by hand after it is attached, because adding the view does not start
        // it.
        billView.triggerLoadData();
    }

    private void initViews() {
        setContentView(R.layout.activity);
        backButton = (RelativeLayout) findViewById(R.id.back);
        titleText = (TextView) findViewById(R.id.title);
        titleText.setText("我的账单");
        container = (FrameLayout) findViewById(R.id.fl);
    }
}
