/*
 * Volley error callback paired with CertifyResponseListener; it keeps the fragment but ignores the
 * error, so the status views stay unchanged.
 */
package e100.baiqian.com.e100.home;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CertifyErrorListener implements Response.ErrorListener {
	final MeFragment fragment;
	
	CertifyErrorListener(final MeFragment fragment) {
		this.fragment = fragment;
	}
	
    @Override
    public void onErrorResponse(final VolleyError error) {}
}
