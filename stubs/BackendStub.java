// Stand-in for the app's backend, written for local runs and tests; it is not the real server.
// Start: java -cp ~/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar stubs/BackendStub.java
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class BackendStub {
    public static final class Account {
        public String account, phone, password, date;
        public boolean flag;
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width\"><title>WellShop</title></head><body>"
            + "<h3>WellShop (stub)</h3><p>token: <span id=\"token\">-</span></p><p>flag: <span id=\"flag\">-</span></p>"
            + "<button id=\"logout\" onclick=\"ffcs.postMessage('logout')\">退出登录</button>"
            + "<script>function callFlutter(token, flag) {"
            + " document.getElementById('token').textContent = token;"
            + " document.getElementById('flag').textContent = flag; }"
            + " window.addEventListener('load', function () { if (window.getToken) getToken.postMessage('ready'); });"
            + "</script></body></html>";

    private static final Map<String, String> ROUTES = Map.of("/campus/login-phone-code", "GET",
            "/campus/login-verification-phonecode", "POST", "/login", "POST", "/campus/user/password", "PATCH",
            "/campus/user/password-new", "PATCH", "/smart-app/index.html", "GET");

    public final Map<String, String> codes = new ConcurrentHashMap<>();
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>(); // token -> account name
    private HttpServer server;
    private ExecutorService pool;

    public static BackendStub start(int port) throws IOException {
        BackendStub stub = new BackendStub();
        stub.load(Path.of(System.getProperty("wellshop.accounts", "stubs/accounts.txt")));
        stub.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        stub.server.createContext("/", stub::handle);
        stub.pool = Executors.newFixedThreadPool(4);
        stub.server.setExecutor(stub.pool);
        stub.server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    private void load(Path file) throws IOException {
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.trim().startsWith("#")) continue;
            String[] f = line.trim().split("\\|", -1);
            if (f.length != 5) throw new IOException("bad account line: " + line);
            Account a = new Account();
            a.account = f[0];
            a.phone = f[1];
            a.password = f[2];
            a.flag = Boolean.parseBoolean(f[3]);
            a.date = f[4].equals("-") ? null : f[4];
            accounts.put(a.account, a);
        }
    }

    /** URL-decode, MIME-Base64-decode and AES-decrypt a parameter the way the app encrypts it; null if it can't. */
    static String decrypt(String param) {
        if (param == null) return null;
        try {
            byte[] raw = Base64.getMimeDecoder().decode(URLDecoder.decode(param, StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            byte[] key = "YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return new String(cipher.doFinal(raw), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        System.out.println("[stub] " + method + " " + path);
        try {
            String allowed = ROUTES.get(path);
            if (allowed == null || !allowed.equals(method)) {
                int status = allowed == null ? 404 : 405;
                send(ex, status, "text/plain; charset=utf-8", status == 404 ? "not found" : "method not allowed");
                return;
            }
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            switch (path) {
                case "/campus/login-phone-code": sendCode(ex, q.get("phone")); break;
                case "/campus/login-verification-phonecode": verifyCode(ex, q.get("phone"), q.get("phoneCode")); break;
                case "/login": login(ex, body(ex)); break;
                case "/smart-app/index.html": send(ex, 200, "text/html; charset=utf-8", PAGE); break;
                default: changePassword(ex, path.endsWith("-new"), body(ex));
            }
        } catch (Exception e) {
            System.out.println("[stub] bad request: " + e);
            json(ex, 400, Map.of("message", "bad request"));
        } finally {
            ex.close();
        }
    }

    private void sendCode(HttpExchange ex, String phone) throws IOException {
        if (byPhone(phone) == null) {
            json(ex, 200, false);
            return;
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("[stub] code for " + phone + ": " + code);
        json(ex, 200, true);
    }

    private void verifyCode(HttpExchange ex, String phone, String code) throws IOException {
        Account a = byPhone(phone);
        if (a != null && code != null && codes.remove(phone, code)) json(ex, 200, loginResponse(a));
        else json(ex, 200, result(1, "验证码错误或已失效"));
    }

    private void login(HttpExchange ex, JsonObject body) throws IOException {
        String account = str(body, "account");
        Account a = account == null ? null : accounts.getOrDefault(account, byPhone(account));
        String password = decrypt(str(body, "password"));
        if (a != null && a.password.equals(password)) json(ex, 200, loginResponse(a));
        else json(ex, 200, result(1, "账号或密码错误"));
    }

    private void changePassword(HttpExchange ex, boolean isNew, JsonObject body) throws IOException {
        String token = ex.getRequestHeaders().getFirst("token");
        Account a = token == null || !tokens.containsKey(token) ? null : accounts.get(tokens.get(token));
        String error = null, newPassword = decrypt(str(body, "newPassword"));
        if (a == null) error = "登录已失效，请重新登录";
        else if (isNew && !a.account.equals(str(body, "account"))) error = "账号与登录账号不一致";
        else if (str(body, "oldPassword") != null && !a.password.equals(decrypt(str(body, "oldPassword")))) error = "原密码错误";
        else if (newPassword == null || newPassword.isEmpty()) error = "新密码无法解析";
        if (error != null) {
            json(ex, 400, Map.of("message", error));
            return;
        }
        a.password = newPassword;
        a.date = LocalDate.now().toString();
        json(ex, 200, result(0, "success"));
    }

    private Map<String, Object> loginResponse(Account a) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, a.account);
        Map<String, Object> r = result(0, "success");
        r.put("token", token);
        r.put("flag", a.flag);
        r.put("weakPassword", a.password.length() < 10);
        r.put("passwordLastModifiedDate", a.date);
        return r;
    }

    private static Map<String, Object> result(int code, String msg) {
        Map<String, Object> r = new LinkedHashMap<>(); // keeps "code" before "msg"
        r.put("code", code);
        r.put("msg", msg);
        return r;
    }

    private Account byPhone(String phone) {
        return accounts.values().stream().filter(a -> a.phone.equals(phone)).findFirst().orElse(null);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void json(HttpExchange ex, int status, Object value) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(value));
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) {
        BackendStub stub;
        try {
            stub = start(Integer.getInteger("wellshop.port", 2032));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.out.println("[stub] serving http://127.0.0.1:" + stub.port() + "/");
        for (Account a : stub.accounts.values()) {
            System.out.println("[stub] account " + a.account + " phone " + a.phone + " password " + a.password
                    + " flag " + a.flag + " changed " + (a.date == null ? "never" : a.date));
        }
    }
}
