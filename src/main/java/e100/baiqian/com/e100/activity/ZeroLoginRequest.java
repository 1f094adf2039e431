/*
 * Volley string request for the automatic login that sends the stored credentials as form
 * parameters named "mobile" and "password", in the same shape as LoginRequest.
 */
package e100.baiqian.com.e100.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ZeroLoginRequest extends StringRequest {
    final ZeroActivity activity;
    final String mobile;
    final String password;
    ZeroLoginRequest(ZeroActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String mobile, String password) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.mobile = mobile;
        this.password = password;
    }
    @Override
    protected Map<String, String> getParams() {
        // A new map is built on each call from the values captured at construction, which Volley
        // uses for the body of POST or PUT requests.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        return map;
    }
}
