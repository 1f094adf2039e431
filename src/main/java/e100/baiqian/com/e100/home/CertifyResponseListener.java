/*
 * Updates MeFragment's certification views from a JSON response. The response is parsed with Gson
 * into Approve_Status. When status is true, the verify button is shown and its text, the status
 * text and the icon are set from is_rz. The button texts it sets are the same strings
 * MeClickListener compares to decide which page to open.
 */
package e100.baiqian.com.e100.home;

import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.domain.Approve_Status;

class CertifyResponseListener implements Response.Listener {
	final MeFragment fragment;
	
	CertifyResponseListener(final MeFragment fragment) {
		this.fragment = fragment;
	}
	
    @Override
    public void onResponse(final Object response) {
        // The cast needs a String body, as a StringRequest delivers.
        checkCertifyStatus((String) response);
    }
    
    public void checkCertifyStatus(final String json) {
        final Gson gson = new Gson();
        try {
            final Approve_Status status = gson.fromJson(json, Approve_Status.class);
            // When status is false, nothing changes, so the button keeps whatever visibility it
            // had.
            if (status.status) {
                fragment.verifyButton.setVisibility(View.VISIBLE);
                // Only is_rz equal to "0" counts as not certified; any other value, including
                // null, takes the certified branch.
                if ("0".equals(status.is_rz)) {
                    fragment.statusTextView.setText("未认证");
                    fragment.verifyButton.setText("立即认证");
                    fragment.statusIcon.setImageResource(R.mipmap.icon_status);
                } else {
                    fragment.statusTextView.setText("已经认证");
                    fragment.verifyButton.setText("我的资料");
                    fragment.statusIcon.setImageResource(R.mipmap.icon_status_yes);
                }
            }
        } catch (final Exception e) {}
    }
}
