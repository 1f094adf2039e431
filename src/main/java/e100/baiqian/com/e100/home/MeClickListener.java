/*
 * Handles three clickable views of MeFragment, chosen by view id. Quit clears LoginState.loggedIn,
 * opens LoginActivity and finishes the host activity. The login button does the same without
 * changing the flag. The verify button opens WebActivity with a URL picked by matching its current
 * label, which CertifyResponseListener sets.
 */
package e100.baiqian.com.e100.home;

import android.content.Intent;
import android.view.View;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.activity.LoginActivity;
import e100.baiqian.com.e100.activity.WebActivity;
import e100.baiqian.com.e100.help.ApiUrls;
import e100.baiqian.com.e100.help.LoginState;

class MeClickListener implements View.OnClickListener {
	final MeFragment fragment;
	
	MeClickListener(final MeFragment fragment) {
		this.fragment = fragment;
	}
	
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
		case R.id.quit_me_fragment:
			Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
			fragment.startActivity(intent);
			// The login screen is started before the host finishes, so the app does not go back to
			// an empty task.
			LoginState.loggedIn = false;
			fragment.getActivity().finish();
			break;
			
		case R.id.bt_login_me_fragment:
			intent = new Intent(fragment.getActivity(), LoginActivity.class);
			fragment.startActivity(intent);
			fragment.getActivity().finish();
			break;

		case R.id.bt_me_fragment:
			// The label is trimmed before matching; any label other than the two below, such as
			// one set before the status arrives, opens nothing.
			String text = fragment.verifyButton.getText().toString().trim();
			if ("立即认证".equals(text)) {
				intent = new Intent(fragment.getActivity(), WebActivity.class);
				intent.putExtra("url", ApiUrls.CERTIFICATION_PATH);
				fragment.startActivity(intent);
			} else if ("我的资料".equals(text)) {
				intent = new Intent(fragment.getActivity(), WebActivity.class);
				intent.putExtra("url", ApiUrls.PERSON_INFO_PATH);
				fragment.startActivity(intent);
			}
			break;

		default:
			break;
		}
    }
}
