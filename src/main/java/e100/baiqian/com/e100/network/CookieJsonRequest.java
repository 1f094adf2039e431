/*
 * A Volley POST request that sends a parameter map and an optional Cookie header, and turns the
 * reply into a JSONObject. parseNetworkResponse decodes the body with the charset named in the
 * response headers. It pulls the first Set-Cookie value out of the headers, stores it in the
 * public cookie field and also puts it into the JSON under the key "Cookie". Volley then passes
 * that object to deliverResponse, which hands it to the listener. setCookie must be called before
 * the request is queued, or the header is not sent.
 */
package e100.baiqian.com.e100.network;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CookieJsonRequest extends Request {
    private Response.Listener<JSONObject> listener;
    private Map<String, String> params;
/**
 * The map starts empty, so no extra headers are sent unless setCookie is called; it only ever
 * needs to hold the single Cookie entry.
 */
private Map<String,String > headers = new HashMap<>(1);
    public String cookie;

    @Override
    protected void deliverResponse(Object response) {
        notifyResponse((JSONObject) response);
    }

    /**
     * The raw params map is returned unchanged by getParams, and Volley encodes it as the POST
     * body; a null or empty map sends no body.
     */
    public CookieJsonRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                             Map params) {
        super(Method.POST, url, errorListener);
        this.listener = listener;
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return params;
    }

    private   String rawHeaders;
    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            rawHeaders = response.headers.toString();
            Log.w("LOG", "get headers in parseNetworkResponse");

            // The lazy .*? stops at the first semicolon, so only the name=value part is kept, and
            // only the first match is used. For example, a headers string containing
            // Set-Cookie=sid=abc; path=/ gives the match Set-Cookie=sid=abc; and then sid=abc.
            Pattern pattern = Pattern.compile("Set-Cookie.*?;");
            Matcher matcher = pattern.matcher(rawHeaders);
            if (matcher.find())
            {
                cookie = matcher.group();
                Log.w("LOG", "cookie from server");

                // strip the leading "Set-Cookie=" and the trailing ";"
                cookie = cookie.substring(11, cookie.length() - 1);
                Log.w("LOG", "cookie substring");
            }

            JSONObject jsonObject = new  JSONObject(jsonString);
            // If no match was found, cookie stays as it was, null on a new request. org.json's put
            // with a null value adds no Cookie key.
            jsonObject.put("Cookie", cookie);

            Log.w("LOG", "jsonObject");

            return Response.success(jsonObject,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // A bad charset, or a body that is not a JSON object, becomes a ParseError for the
            // error listener.
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Runs on Volley's delivery thread, the main thread by default, and receives the object built
     * in parseNetworkResponse.
     */
    protected void notifyResponse(JSONObject response) {
        listener.onResponse(response);
    }
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers;

    }
    public void setCookie(String cookie)
    {
        headers.put("Cookie", cookie);
    }
}
