/*
 * java.net.CookieStore backed by the SharedPreferences file "cookies". Each cookie is one string
 * entry keyed by domain and name, holding name, value, domain and path joined by newlines. Reads
 * rebuild HttpCookie objects from every entry, so only those four fields come back.
 */
package e100.baiqian.com.e100.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * Cookie仓库：保存在SharedPreferences中，所有实例看到同样的Cookie
 */
public class PersistentCookieStore implements CookieStore {
    private final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences("cookies", Context.MODE_PRIVATE);
    }

    @Override
    public void add(URI uri, HttpCookie cookie) {
        // A cookie without a domain takes the request host, and one without a path takes "/"; for
        // example, cookie sid=1 from host h is stored under "h|sid" as "sid\n1\nh\n/". A later
        // cookie with the same domain and name overwrites it.
        String domain = cookie.getDomain() == null ? uri.getHost() : cookie.getDomain();
        String path = cookie.getPath() == null ? "/" : cookie.getPath();
        prefs.edit().putString(domain + "|" + cookie.getName(),
                cookie.getName() + "\n" + cookie.getValue() + "\n" + domain + "\n" + path).commit();
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        List<HttpCookie> cookies = new ArrayList<>();
        for (HttpCookie cookie : getCookies()) {
            // Only the domain is matched; the stored path is not compared with the URI.
            if (HttpCookie.domainMatches(cookie.getDomain(), uri.getHost())) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    @Override
    public List<HttpCookie> getCookies() {
        List<HttpCookie> cookies = new ArrayList<>();
        for (Object value : prefs.getAll().values()) {
            // The -1 limit keeps trailing empty strings, so an entry ending in an empty path still
            // splits into four parts.
            String[] parts = ((String) value).split("\n", -1);
            HttpCookie cookie = new HttpCookie(parts[0], parts[1]);
            cookie.setDomain(parts[2]);
            cookie.setPath(parts[3]);
            cookies.add(cookie);
        }
        return cookies;
    }

    @Override
    public List<URI> getURIs() {
        List<URI> uris = new ArrayList<>();
        for (HttpCookie cookie : getCookies()) {
            uris.add(URI.create("http://" + cookie.getDomain() + cookie.getPath()));
        }
        return uris;
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        String key = cookie.getDomain() + "|" + cookie.getName();
        // Returns whether the key existed before removal; the key comes from the given cookie's
        // domain, not from the URI.
        boolean had = prefs.contains(key);
        prefs.edit().remove(key).commit();
        return had;
    }

    @Override
    public boolean removeAll() {
        boolean had = !prefs.getAll().isEmpty();
        prefs.edit().clear().commit();
        return had;
    }
}
