/*
 * Shows the demo layout; onCreate runs layout, listener and data setup in that order, and the last
 * two do nothing.
 */
package e100.baiqian.com.e100.activity;

import android.app.Activity;
import android.os.Bundle;

import e100.baiqian.com.e100.R;

public class DemoActivity extends Activity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initLayout();
		initListeners();
		initData();
	}

	private void initLayout() {
		setContentView(R.layout.demo);
	}

	private void initListeners() {
	}

	private void initData() {
	}

}
