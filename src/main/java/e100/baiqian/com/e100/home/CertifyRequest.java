/*
 * Volley string request whose form body sends the logged-in user's mobile and password from
 * LoginState.loginer; results go to the listeners given to the constructor.
 */
package e100.baiqian.com.e100.home;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import e100.baiqian.com.e100.help.LoginState;

import java.util.HashMap;
import java.util.Map;

class CertifyRequest extends StringRequest {
    final MeFragment fragment;

    CertifyRequest(MeFragment fragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", LoginState.loginer.name);
        map.put("password", LoginState.loginer.pwd);
        return map;
    }
}
