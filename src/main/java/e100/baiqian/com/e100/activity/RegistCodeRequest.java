/*
 * Volley string request for a registration verification code that sends the phone number together
 * with a fixed is_register flag of "true" as form parameters.
 */
package e100.baiqian.com.e100.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class RegistCodeRequest extends StringRequest {
    final RegistActivity activity;
    final String phone;

    RegistCodeRequest(RegistActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String phone) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // The flag is the literal string "true", not a boolean, because form parameters are all
        // strings.
        map.put("is_register", "true");
        return map;
    }
}
