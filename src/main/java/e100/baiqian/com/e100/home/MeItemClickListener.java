/*
 * Opens WebActivity for certain rows of MeFragment's list, passing the page to show as the "url"
 * extra. Positions 1, 3, 5, 6, 7 and 9 map to the trade, bill, person, safety, message and
 * settings URLs from ApiUrls, and every other position does nothing. The mapping depends on row
 * order, so inserting or moving a row changes which page each tap opens.
 */
package e100.baiqian.com.e100.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import e100.baiqian.com.e100.activity.WebActivity;
import e100.baiqian.com.e100.help.ApiUrls;

class MeItemClickListener implements AdapterView.OnItemClickListener {
	final MeFragment fragment;
	
	MeItemClickListener(final MeFragment fragment) {
		this.fragment = fragment;
	}
	
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
    	// position is the tapped row's index; for example, tapping index 3 opens
    	// ApiUrls.BILL_PATH, and index 2 falls through every branch.
    	if (position == 1) {
    		final Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
    		intent.putExtra("url", ApiUrls.TRADE_PATH);
    		fragment.startActivity(intent);
    	} else if (position == 3) {
			final Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
			intent.putExtra("url", ApiUrls.BILL_PATH);
			fragment.startActivity(intent);
    	} else if (position == 5) {
			final Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
			intent.putExtra("url", ApiUrls.PERSON_PATH);
			fragment.startActivity(intent);
    	} else if (position == 6) {
			final Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
			intent.putExtra("url", ApiUrls.SAFE_PANEL_PATH);
			fragment.startActivity(intent);
    	} else if (position == 7) {
			final Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
			intent.putExtra("url", ApiUrls.MESSAGE_PANEL_PATH);
			fragment.startActivity(intent);
    	} else if (position == 9) {
			final Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
			intent.putExtra("url", ApiUrls.SETTING_PANEL_PATH);
			fragment.startActivity(intent);
    	}
}
}
