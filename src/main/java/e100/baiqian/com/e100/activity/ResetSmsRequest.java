/*
 * Volley string request whose form body carries the phone number and is_register set to "false";
 * its result goes to the listener and error listener given to the constructor.
 */
package e100.baiqian.com.e100.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ResetSmsRequest extends StringRequest {
    final ReSetPwdActivity activity;
    final String phone;

    ResetSmsRequest(ReSetPwdActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String phone) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("is_register", "false");
        return map;
    }
}
