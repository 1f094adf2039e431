/*
 * Stand-in for the shop web service (www.shop.example, www.mall.example, www.store.example), which
 * can't be had here. It serves the requests the app sends, in the JSON shapes of its domain
 * classes, on 127.0.0.1:80 (http) and 127.0.0.1:443 (https, key stubs/shop.p12); the names reach
 * it through stubs/hosts (-Djdk.net.hosts.file). Passwords are taken over https only. Users, SMS
 * codes and sessions live in memory; goods and banners come from stubs/server/goods.json.
 * Started once per JVM by start().
 */
package shopstub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ShopStubServer implements HttpHandler {
    private static final String OK = "获取成功";
    private static final String PASSWORD = "shopstub";

    /** State is kept in JVM-wide maps, so every class loader that loads this class shares it. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> state() {
        return (Map<String, Object>) System.getProperties()
                .computeIfAbsent("shopstub.state", k -> new ConcurrentHashMap<String, Object>());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String[]> table(String name) {
        return (Map<String, String[]>) state().computeIfAbsent(name, k -> new ConcurrentHashMap<String, String[]>());
    }

    /** phone -> {password, is_rz} */
    private static Map<String, String[]> users() {
        return table("users");
    }

    /** phone -> {sms code} */
    private static Map<String, String[]> smsCodes() {
        return table("sms");
    }

    /** one-time entrance code -> {phone} */
    private static Map<String, String[]> entranceCodes() {
        return table("entrance");
    }

    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();

    private ShopStubServer() throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                new FileInputStream("stubs/server/goods.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, JsonObject.class);
        }
    }

    /** Starts the service once per JVM; later calls do nothing. */
    public static synchronized void start() throws Exception {
        if (state().putIfAbsent("started", new String[0]) != null) {
            return;
        }
        ShopStubServer handler = new ShopStubServer();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", handler);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/shop.p12")) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", handler);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
    }

    /** Keeps a registered user, as a finished registration would. */
    public static void addUser(String phone, String password) {
        users().put(phone, new String[]{password, "0"});
    }

    /** Sets the user's certification flag (is_rz). */
    public static void setCertified(String phone, String isRz) {
        users().get(phone)[1] = isRz;
    }

    /** The last SMS code sent to this phone, as the phone's owner would read it. */
    public static String sentCode(String phone) {
        String[] code = smsCodes().get(phone);
        return code == null ? null : code[0];
    }

    /** While down, every request is answered with HTTP 500. */
    public static void setDown(boolean down) {
        if (down) {
            state().put("down", new String[0]);
        } else {
            state().remove("down");
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            if (state().containsKey("down")) {
                send(exchange, 500, "text/plain", "service unavailable".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String path = exchange.getRequestURI().getPath();
            Map<String, String> q = parse(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                q.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            if (!(exchange instanceof HttpsExchange) && (q.containsKey("password") || q.containsKey("Password"))) {
                send(exchange, 403, "text/plain", "https required".getBytes(StandardCharsets.UTF_8));
                return;
            }
            switch (path) {
                case "/appapi/user/sms": json(exchange, sms(q)); break;
                case "/appapi/user/register": json(exchange, register(q, true)); break;
                case "/appapi/user/forget-password": json(exchange, register(q, false)); break;
                case "/appapi/user/login": json(exchange, login(q)); break;
                case "/appapi/user/check-isrz": json(exchange, checkIsrz(q)); break;
                case "/m/user/entrance": entrance(exchange, q); break;
                case "/appapi/user/banners": json(exchange, banners()); break;
                case "/appapi/user/index-goods": json(exchange, indexGoods()); break;
                case "/appapi/user/hot-more": json(exchange, hotMore(q)); break;
                case "/appapi/user/goods-category": json(exchange, category(q)); break;
                case "/appapi/user/search": json(exchange, search(q)); break;
                case "/static/goods.png":
                    send(exchange, 200, "image/png", Files.readAllBytes(Paths.get("stubs/server/goods.png")));
                    break;
                default:
                    if (path.startsWith("/m/")) {
                        send(exchange, 200, "text/html; charset=utf-8",
                                ("<html><body><h1>" + path + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
                    } else {
                        send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    }
            }
        } finally {
            exchange.close();
        }
    }

    // ---------------------------------------------------------------- users

    private Map<String, Object> sms(Map<String, String> q) {
        String phone = q.getOrDefault("phone", "");
        boolean registered = users().containsKey(phone);
        if ("true".equals(q.get("is_register")) == registered || !phone.matches("1\\d{10}")) {
            return result("status", false, "msg", registered ? "该手机号已注册" : "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes().put(phone, new String[]{code});
        // The code is never sent as a text message in this stub: it is only printed to standard
        // output and kept in memory, where sentCode reads it back for the phone's owner.
        System.out.println("[shop stub] SMS to " + phone + ": your code is " + code);
        return result("status", true, "msg", "验证码已发送");
    }

    private Map<String, Object> register(Map<String, String> q, boolean newUser) {
        String phone = q.getOrDefault("mobile", "");
        String password = q.getOrDefault("password", "");
        String[] code = smsCodes().get(phone);
        String refusal = null;
        if (code == null || !code[0].equals(q.get("code"))) {
            refusal = "验证码错误";
        } else if (password.length() < 6 || !password.equals(q.get("password_t"))) {
            refusal = "两次密码不一致";
        } else if (newUser == users().containsKey(phone)) {
            refusal = newUser ? "该手机号已注册" : "该手机号未注册";
        }
        if (refusal != null) {
            return result("status", false, "data", refusal);
        }
        smsCodes().remove(phone);
        if (newUser) {
            addUser(phone, password);
        } else {
            users().get(phone)[0] = password;
        }
        return result("status", true, "data", newUser ? "注册成功" : "修改成功");
    }

    private String[] user(String phone, String password) {
        String[] user = phone == null ? null : users().get(phone);
        return user != null && user[0].equals(password) ? user : null;
    }

    private Map<String, Object> login(Map<String, String> q) {
        boolean ok = user(q.get("mobile"), q.get("password")) != null;
        return result("status", ok, "message", ok ? "登录成功" : "用户名或密码错误");
    }

    private Map<String, Object> checkIsrz(Map<String, String> q) {
        String[] user = user(q.get("mobile"), q.get("password"));
        return user == null ? result("status", false) : result("status", true, "is_rz", user[1]);
    }

    private void entrance(HttpExchange exchange, Map<String, String> q) throws IOException {
        if ("POST".equals(exchange.getRequestMethod())) {
            if (user(q.get("Tel"), q.get("Password")) == null) {
                json(exchange, result("status", false, "data", "用户名或密码错误"));
                return;
            }
            String code = Long.toHexString(random.nextLong());
            entranceCodes().put(code, new String[]{q.get("Tel")});
            setCookie(exchange, "SID=" + Long.toHexString(random.nextLong()) + "; Path=/");
            json(exchange, result("status", true, "data", code));
        } else if (q.get("code") != null && entranceCodes().remove(q.get("code")) != null) {
            exchange.getResponseHeaders().add("Location", q.getOrDefault("url", "/"));
            send(exchange, 302, "text/plain", new byte[0]);
        } else {
            send(exchange, 403, "text/plain", "bad code".getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- goods

    private Map<String, Object> banners() {
        return result("status", "true", "message", OK, "data", data.get("banners"));
    }

    private List<JsonObject> goodsOf(String typeId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("goods")) {
            if (typeId == null || typeId.equals(e.getAsJsonObject().get("type_id").getAsString())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The listing shape of FirstData and MoreGoods. */
    private Map<String, Object> listing(JsonObject g) {
        return result("goods_id", str(g, "goods_id"), "type_id", str(g, "type_id"),
                "type_name", data.getAsJsonObject("types").get(str(g, "type_id")).getAsString(),
                "goodsname", str(g, "goodsname"), "title", str(g, "goodsname"), "alt", str(g, "goodsname"),
                "price", str(g, "price"), "Repayment", str(g, "Repayment"), "top_flag", str(g, "top_flag"),
                "sales_volume", str(g, "sales_volume"), "good_img", "http://www.mall.example/static/goods.png");
    }

    /** The shape of CategoryGoods.Data and SearchGoods.Data.Items. */
    private Map<String, Object> item(JsonObject g) {
        return result("goods_id", str(g, "goods_id"), "goods_name", str(g, "goodsname"),
                "goods_pay", str(g, "price"), "price_ebf", str(g, "Repayment"), "price_market", str(g, "market"),
                "goods_pic", "http://www.mall.example/static/goods.png");
    }

    private Map<String, Object> indexGoods() {
        Map<String, Object> rows = new LinkedHashMap<>();
        String[] names = {"phone", "computer", "it", "fashion"};
        for (int i = 0; i < names.length; i++) {
            List<Object> row = new ArrayList<>();
            for (JsonObject g : goodsOf(String.valueOf(i + 1))) {
                if (row.size() < 3) {
                    row.add(listing(g));
                }
            }
            rows.put(names[i], row);
        }
        return result("status", true, "message", OK, "data", rows);
    }

    private Map<String, Object> hotMore(Map<String, String> q) {
        List<Object> top = new ArrayList<>();
        List<Object> rest = new ArrayList<>();
        for (JsonObject g : goodsOf(q.getOrDefault("typeid", ""))) {
            ("1".equals(str(g, "top_flag")) ? top : rest).add(listing(g));
        }
        return result("status", true, "message", OK, "data", result("zdlist", top, "sylist", rest));
    }

    private List<Object> items(List<JsonObject> goods, Map<String, String> q) {
        if ("2".equals(q.get("sort"))) {
            goods.sort(Comparator.comparingDouble(g -> Double.parseDouble(str(g, "price"))));
        }
        List<Object> items = new ArrayList<>();
        for (JsonObject g : goods) {
            items.add(item(g));
        }
        return items;
    }

    private Map<String, Object> category(Map<String, String> q) {
        return result("status", true, "message", OK, "data", items(goodsOf(q.getOrDefault("typeid", "")), q));
    }

    private Map<String, Object> search(Map<String, String> q) {
        String keyword = q.getOrDefault("keyword", "").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : goodsOf(null)) {
            if (!keyword.isEmpty() && str(g, "goodsname").toLowerCase().contains(keyword)) {
                found.add(g);
            }
        }
        List<Object> items = items(found, q);
        return result("status", true, "message", OK,
                "data", result("item_num", String.valueOf(items.size()), "items", items));
    }

    // ---------------------------------------------------------------- plumbing

    private static String str(JsonObject g, String key) {
        return g.get(key).getAsString();
    }

    private static Map<String, Object> result(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> map = new LinkedHashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /**
     * Sends the header as "Set-Cookie", the way web servers write it: Headers would rename it to
     * "Set-cookie", so it goes into their map directly (needs --add-opens
     * jdk.httpserver/com.sun.net.httpserver=ALL-UNNAMED).
     */
    @SuppressWarnings("unchecked")
    private static void setCookie(HttpExchange exchange, String cookie) {
        try {
            java.lang.reflect.Field map = com.sun.net.httpserver.Headers.class.getDeclaredField("map");
            map.setAccessible(true);
            ((Map<String, List<String>>) map.get(exchange.getResponseHeaders()))
                    .put("Set-Cookie", java.util.Collections.singletonList(cookie));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void json(HttpExchange exchange, Object body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
