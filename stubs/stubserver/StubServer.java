// Stand-in for the app's server (api/ProtocolHttp.HOST, the paths of api/HttpApi), which can't be had here.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;

/**
 * The app's server on 127.0.0.1: state in memory, loaded from seed.json at start; every answer is
 * {"code", "msg", "body"} as api/HttpResult reads it, with the codes of api/HttpCode.
 */
public final class StubServer {

    // Codes of api/HttpCode.
    static final String SUCCESS = "1";
    static final String SERVER_ERR = "3";
    static final String PARAMETER_ERR = "20001";
    static final String PARAMETER_MIS = "20002";
    static final String TOKEN_ERR = "20003";
    static final String PARAMETER_OVERDUE = "20004";
    static final String VALI = "20006";
    static final String PSD_SHORT = "40003";
    static final String CODE_ERR = "40004";
    static final String NO_ACCOUNT = "40005";
    static final String ACCOUNT_ERR = "40011";
    static final String BUSINESS_FAILURE = "30001";
    static final String PWD_ERR = "20008";
    static final String BANK_ERR = "20009";
    static final String TIXIAN_ERR = "20010";
    static final String BANKCARD_ERR = "20022";
    static final String BIND_ERR = "30002";
    static final String PHONE_ERR = "40002";
    static final String ACCOUNT_EXISTED = "40012";
    static final String NO_REAL_NAME = "50002";
    static final String NO_DEF_RATE = "50005";

    /** Paths that answer without a login token. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList(
            "/rwzs/api/account/login", "/rwzs/api/common/getCaptcha", "/rwzs/api/common/sendSmsCodeUnLogin",
            "/rwzs/api/common/validSmsCode", "/rwzs/api/account/resetPwd", "/rwzs/api/common/userAgreement",
            "/rwzs/api/common/privacyPolicy", "/rwzs/api/common/appUpgrade", "/rwzs/api/common/getRsaPublicKey"));
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    static {
        System.setProperty("java.awt.headless", "true");
    }

    final SecureRandom random = new SecureRandom();
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final JsonObject seed;
    final Map<String, JsonObject> accounts = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();      // token -> mobile
    private final Map<String, String> captchas = new HashMap<>();    // captchaId -> code
    private String lastCaptchaId;
    private final Set<String> captchaNeeded = new HashSet<>();       // mobiles whose last password was wrong
    final Map<String, String[]> smsSent = new HashMap<>();   // SMS id -> {mobile, code, type}
    final Map<String, String> lastSms = new HashMap<>();     // mobile -> last code
    final Map<String, String[]> flows = new HashMap<>();     // flowId -> {mobile, type}
    private final Map<String, String> tickets = new HashMap<>();     // real-person ticketId -> mobile
    private final Map<String, Handler> routes = new HashMap<>();
    final CommonArea common;                                         // areas, banks; bankOf()
    final TerminalArea terminals;                                    // activity items; item()
    final Map<String, byte[]> files = new HashMap<>();               // served at {host}/files/NAME
    private final KeyPair rsa;                                       // getRsaPublicKey; decrypt()
    private final ExecutorService executor;
    private final HttpServer http;

    /** One path: gets the request fields and the logged-in account (null on open paths), returns the body. */
    interface Handler {
        Object handle(JsonObject req, JsonObject account);
    }

    /** An error answer. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private StubServer(int port) throws IOException {
        seed = loadSeed("seed.json");
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            rsa = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            accounts.put(str(e.getAsJsonObject(), "mobile"), e.getAsJsonObject());
        }
        routes.put("/rwzs/api/common/userAgreement", (req, acc) -> seed.get("agreement"));
        routes.put("/rwzs/api/common/privacyPolicy", (req, acc) -> seed.get("privacy"));
        routes.put("/rwzs/api/common/appUpgrade", (req, acc) -> {
            need(req, "platform", "缺少平台参数");
            return seed.get("upgrade");
        });
        routes.put("/rwzs/api/account/login", (req, acc) -> login(req));
        routes.put("/rwzs/api/common/getCaptcha", (req, acc) -> captcha());
        routes.put("/rwzs/api/common/sendSmsCodeUnLogin", (req, acc) -> sendSms(req));
        routes.put("/rwzs/api/common/validSmsCode", (req, acc) -> validSms(req));
        routes.put("/rwzs/api/account/resetPwd", (req, acc) -> resetPwd(req));
        routes.put("/rwzs/api/home/homeInfo", (req, acc) -> home(acc));
        routes.put("/rwzs/api/home/adList", (req, acc) -> seed.get("ads"));
        routes.put("/rwzs/api/organ/organInfo", (req, acc) -> organ(acc));
        routes.put("/rwzs/api/account/baseUserInfo", (req, acc) -> userInfo(acc));
        routes.put("/rwzs/api/account/getShareImgList", (req, acc) -> {
            OrganArea.needDefRate(acc);
            return acc.get("shareImgs");
        });
        routes.put("/rwzs/api/common/getAuthToken", (req, acc) -> authToken(acc));
        routes.put("/rwzs/api/common/getAuthStatusCode", (req, acc) -> authStatus(req));
        routes.put("/rwzs/api/common/api/common/queryDictInfo", (req, acc) -> dicts(req));
        routes.put("/rwzs/api/organ/merList", (req, acc) -> merList(req, acc));
        routes.put("/rwzs/api/organ/merDetail", (req, acc) -> merDetail(req, acc));
        routes.put("/rwzs/api/terminal/queryTerminalManager", (req, acc) -> terminalManager(acc));
        routes.put("/rwzs/api/terminal/queryTransferInfo", (req, acc) -> transferInfo(req, acc));
        routes.put("/rwzs/api/organ/queryOrganSelect", (req, acc) -> organSelect(req, acc));
        routes.put("/rwzs/api/terminal/terminalTransfer", (req, acc) -> transfer(req, acc));
        routes.put("/rwzs/api/terminal/terminalUpLogList", (req, acc) -> transferLogs(req, acc));
        routes.put("/rwzs/api/common/getRsaPublicKey", (req, acc) -> {
            JsonObject body = new JsonObject();
            body.addProperty("publicKey", Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded()));
            return body;
        });
        common = CommonArea.register(this);
        AccountArea.register(this);
        MessageArea.register(this);
        terminals = TerminalArea.register(this);
        TransArea.register(this);
        WithdrawArea.register(this);
        OrganArea.register(this);
        MerchantArea.register(this);
        ApplyArea.register(this);
        MallArea.register(this);

        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
    }

    /** Serves the path with the handler (the area classes register theirs here). */
    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** A JSON file beside this class (seed data), read fresh. */
    JsonObject loadSeed(String name) {
        InputStream in = StubServer.class.getResourceAsStream(name);
        if (in == null) {
            throw new IllegalStateException("stubserver/" + name + " is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The text the app encrypted (utils/RSAUtils, Base64) with the public key of getRsaPublicKey. */
    String decrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new Fail(PARAMETER_ERR, "加密数据错误");
        }
    }

    /** Makes and "sends" a 6-digit SMS code of the type to the mobile; returns the id validSmsCode takes. */
    String makeSms(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        String id = newId();
        smsSent.put(id, new String[]{mobile, code, type});
        lastSms.put(mobile, code);
        System.out.println("StubServer SMS to " + mobile + " (" + type + "): " + code);
        return id;
    }

    /** Starts the server on 127.0.0.1 at port (0 = any free port) with a fresh copy of the seed data. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code made for the mobile, or null. */
    public synchronized String smsCode(String mobile) {
        return lastSms.get(mobile);
    }

    /** The code drawn into the newest captcha, or null once it has been checked. */
    public synchronized String captchaCode() {
        return captchas.get(lastCaptchaId);
    }

    /** A copy of the seed account's current state (what the server now holds), or null. */
    public synchronized JsonObject account(String mobile) {
        JsonObject account = accounts.get(mobile);
        return account == null ? null : account.deepCopy();
    }

    /** Makes appUpgrade offer the next version, whose APK this server serves; returns the APK's bytes. */
    public synchronized byte[] offerUpgrade() {
        JsonObject upgrade = seed.getAsJsonObject("upgrade");
        int code = upgrade.get("versionCode").getAsInt() + 1;
        byte[] apk = new byte[40000];
        random.nextBytes(apk);
        files.put("app-" + code + ".apk", apk);
        upgrade.addProperty("versionCode", code);
        upgrade.addProperty("versionName", "1." + (code - 1));
        upgrade.addProperty("url", "{host}/files/app-" + code + ".apk");
        upgrade.addProperty("content", "1. 优化使用体验\n2. 修复已知问题");
        return apk;
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("StubServer listening on " + server.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/img/")) {
            send(ex, 200, "image/png", poster(path.substring("/img/".length())));
            return;
        }
        if (path.startsWith("/files/")) {
            byte[] file = files.get(path.substring("/files/".length()));
            send(ex, file == null ? 404 : 200, path.endsWith(".html") ? "text/html;charset=UTF-8" : "application/octet-stream",
                    file == null ? new byte[0] : file);
            return;
        }
        Handler handler = routes.get(path);
        JsonObject reply = new JsonObject();
        int status = 200;
        if (handler == null) {
            status = 404;
            reply.addProperty("code", SERVER_ERR);
            reply.addProperty("msg", "no such path: " + path);
        } else {
            try {
                JsonObject req = parse(readBody(ex));
                Object body;
                synchronized (this) {
                    JsonObject account = null;
                    if (!OPEN.contains(path)) {
                        String mobile = tokens.get(ex.getRequestHeaders().getFirst("token"));
                        if (mobile == null) {
                            throw new Fail(TOKEN_ERR, "登录已失效，请重新登录");
                        }
                        account = accounts.get(mobile);
                    }
                    body = handler.handle(req, account);
                }
                JsonElement tree = gson.toJsonTree(body);
                boolean hasMsg = tree.isJsonObject() && tree.getAsJsonObject().has("msg");
                reply.addProperty("code", SUCCESS);
                reply.addProperty("msg", hasMsg ? tree.getAsJsonObject().get("msg").getAsString() : "成功");
                reply.add("body", tree);
            } catch (Fail f) {
                reply.addProperty("code", f.code);
                reply.addProperty("msg", f.getMessage());
            } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
                reply.addProperty("code", PARAMETER_ERR);
                reply.addProperty("msg", "非法参数");
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply.addProperty("code", SERVER_ERR);
                reply.addProperty("msg", "服务器错误");
            }
        }
        // Image addresses of the seed point at this server.
        send(ex, status, "application/json;charset=UTF-8",
                gson.toJson(reply).replace("{host}", baseUrl()).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buf.write(chunk, 0, n);
            }
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8).trim();
    }

    /** A JSON body (@Body) or form fields (@Field), whatever the Content-Type says. */
    private JsonObject parse(String text) throws IOException {
        if (text.startsWith("{")) {
            return gson.fromJson(text, JsonObject.class);
        }
        JsonObject form = new JsonObject();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    static String need(JsonObject o, String name, String msg) {
        String value = str(o, name);
        if (value.isEmpty()) {
            throw new Fail(PARAMETER_MIS, msg);
        }
        return value;
    }

    static JsonObject withMsg(String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("msg", msg);
        return body;
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Checks the captcha of the request (case-insensitive), which is forgotten afterwards. */
    void checkCaptcha(JsonObject req, String field) {
        String code = captchas.remove(str(req, "captchaId"));
        if (code == null || !code.equalsIgnoreCase(str(req, field))) {
            throw new Fail(VALI, "图形验证码错误");
        }
    }

    /** LoginBean; after a wrong password the mobile must send a right captcha until it logs in. */
    private Object login(JsonObject req) {
        String mobile = need(req, "mobile", "请输入手机号");
        String password = need(req, "password", "请输入密码");
        JsonObject account = accounts.get(mobile);
        if (account == null) {
            throw new Fail(NO_ACCOUNT, "账号不存在");
        }
        if (captchaNeeded.contains(mobile)) {
            checkCaptcha(req, "captchar");
        }
        if (!password.equals(str(account, "password"))) {
            captchaNeeded.add(mobile);
            throw new Fail(ACCOUNT_ERR, "账号或密码错误");
        }
        captchaNeeded.remove(mobile);
        account.addProperty("platform", str(req, "platform"));
        account.addProperty("registrationId", str(req, "registrationId"));
        String token = newId();
        tokens.put(token, mobile);
        JsonObject body = withMsg("登录成功");
        body.addProperty("token", token);
        return body;
    }

    /** ValiBean: a new 4-character code drawn into a PNG. */
    private Object captcha() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(CAPTCHA_CHARS.charAt(random.nextInt(CAPTCHA_CHARS.length())));
        }
        String id = newId();
        captchas.put(id, code.toString());
        lastCaptchaId = id;
        JsonObject body = new JsonObject();
        body.addProperty("base64", "data:image/png;base64," + Base64.getEncoder().encodeToString(png(code.toString())));
        body.addProperty("captchaId", id);
        return body;
    }

    private byte[] png(String code) {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 5; i++) {
            g.setColor(new Color(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            g.drawLine(random.nextInt(100), random.nextInt(40), random.nextInt(100), random.nextInt(40));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            g.drawString(String.valueOf(code.charAt(i)), 8 + i * 22, 29 + random.nextInt(7) - 3);
        }
        g.dispose();
        return encode(img);
    }

    /** A plain poster for an image address of the seed ({host}/img/NAME): the name on a light panel. */
    private static byte[] poster(String name) {
        BufferedImage img = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xDDE6F5));
        g.fillRect(0, 0, 600, 400);
        g.setColor(new Color(0x1E6FE8));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 40));
        g.drawString(name, 40, 210);
        g.dispose();
        return encode(img);
    }

    private static byte[] encode(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** SendCodeBean: checks the captcha, makes a 6-digit code; its id (captchaId) goes to validSmsCode. */
    private Object sendSms(JsonObject req) {
        String mobile = need(req, "mobile", "请输入手机号");
        String type = need(req, "type", "缺少验证码类型");
        checkCaptcha(req, "captcha");
        // A new partner's mobile (AddOrgan) has no account yet.
        if (!"AddOrgan".equals(type) && !accounts.containsKey(mobile)) {
            throw new Fail(NO_ACCOUNT, "账号不存在");
        }
        JsonObject body = withMsg("短信验证码已发送");
        body.addProperty("captchaId", makeSms(mobile, type));
        return body;
    }

    /** ValiSmsBean: a right code is used up and gives a flowId (field token) for the next step. */
    private Object validSms(JsonObject req) {
        String id = need(req, "captchaId", "请先获取短信验证码");
        String code = need(req, "code", "请输入短信验证码");
        String[] sms = smsSent.get(id);
        if (sms == null || !sms[1].equals(code)) {
            throw new Fail(CODE_ERR, "短信验证码错误");
        }
        smsSent.remove(id);
        String flowId = newId();
        flows.put(flowId, new String[]{sms[0], sms[2]});
        JsonObject body = new JsonObject();
        body.addProperty("token", flowId);
        return body;
    }

    /** Basebean: sets the login password of a validated FindPassword flow and ends its sessions. */
    private Object resetPwd(JsonObject req) {
        String[] flow = flows.get(str(req, "flowId"));
        if (flow == null || !"FindPassword".equals(flow[1])) {
            throw new Fail(CODE_ERR, "短信验证码错误");
        }
        String password = need(req, "password", "请输入新密码");
        if (!password.equals(str(req, "confirmPassword"))) {
            throw new Fail(PARAMETER_MIS, "两次输入的密码不一致");
        }
        if (password.length() < 6) {
            throw new Fail(PSD_SHORT, "密码长度最少6位");
        }
        flows.remove(str(req, "flowId"));
        accounts.get(flow[0]).addProperty("password", password);
        captchaNeeded.remove(flow[0]);
        tokens.values().removeIf(flow[0]::equals);
        return withMsg("密码重置成功");
    }

    /**
     * Sum of the amounts in the account's list, only of the given kind unless it is null. The incomes
     * of kind trans are the benefits of the team's trades (TransArea), not entries of the list.
     */
    static BigDecimal sum(JsonObject account, String list, String kind) {
        boolean trades = "incomes".equals(list) && (kind == null || "trans".equals(kind));
        BigDecimal total = trades ? TransArea.benefit(account) : BigDecimal.ZERO;
        for (JsonElement e : account.getAsJsonArray(list)) {
            JsonObject item = e.getAsJsonObject();
            if (kind == null || kind.equals(str(item, "kind"))) {
                total = total.add(new BigDecimal(str(item, "amount")));
            }
        }
        return total.setScale(2, RoundingMode.HALF_UP);
    }

    static boolean hasNewMessage(JsonObject account) {
        for (JsonElement e : account.getAsJsonArray("notices")) {
            if (!e.getAsJsonObject().get("read").getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    static void copy(JsonObject from, JsonObject to, String... names) {
        for (String name : names) {
            to.add(name, from.get(name));
        }
    }

    /** HomeBean: income totals, activities, notices and the settings urls. */
    private Object home(JsonObject account) {
        BigDecimal trans = sum(account, "incomes", "trans");
        BigDecimal back = sum(account, "incomes", "return");
        JsonObject body = new JsonObject();
        body.addProperty("incomeAmount", trans.add(back).toPlainString());
        body.addProperty("transBenefit", trans.toPlainString());
        body.addProperty("returnAmount", back.toPlainString());
        copy(account, body, "incomeUrl", "managerSettingDefUrl", "managerSettingDefEditUrl", "isRealAuth");
        body.addProperty("hasNewMessage", hasNewMessage(account));
        body.add("activityList", account.get("activities"));
        body.add("adList", seed.get("ads"));
        return body;
    }

    /** AliTokenBean: a real-person verification token and the ticket its result is asked by. */
    private Object authToken(JsonObject account) {
        String ticketId = newId();
        tickets.put(ticketId, str(account, "mobile"));
        JsonObject body = new JsonObject();
        body.addProperty("token", newId());
        body.addProperty("ticketId", ticketId);
        return body;
    }

    /**
     * AliCodeBean: the result of a verification ticket. No verification service stands behind this
     * server, so no ticket has passed and the account stays unverified.
     */
    private Object authStatus(JsonObject req) {
        if (!tickets.containsKey(need(req, "ticketId", "缺少认证票据"))) {
            throw new Fail(PARAMETER_MIS, "认证票据无效");
        }
        throw new Fail(BUSINESS_FAILURE, "实名认证未通过");
    }

    /** What the account can withdraw: its incomes less its withdrawals, except those that failed (status -1). */
    static BigDecimal canWithdraw(JsonObject account) {
        BigDecimal left = sum(account, "incomes", null);
        for (JsonElement e : account.getAsJsonArray("withdrawals")) {
            if (num(e.getAsJsonObject(), "status") != -1) {
                left = left.subtract(new BigDecimal(str(e.getAsJsonObject(), "amount")));
            }
        }
        return left;
    }

    /** FourBean: profile, balances (total income, and what is left after withdrawals). */
    private Object userInfo(JsonObject account) {
        JsonObject body = new JsonObject();
        copy(account, body, "userName", "mobile", "levelIcon", "levelName", "walletUrl", "headImgUrl", "idCard",
                "idCode", "myCs", "myPolicy", "organName", "parentMobile", "strCopyRight", "isRealAuth",
                "backCardAuth", "email");
        BigDecimal balance = sum(account, "incomes", null);
        String left = canWithdraw(account).toPlainString();
        body.addProperty("balance", balance.toPlainString());
        body.addProperty("auditBalance", left);
        body.addProperty("canWithdrawBalance", left);
        body.addProperty("hasNewMessage", hasNewMessage(account));
        body.addProperty("isHavePwd", !str(account, "payPwd").isEmpty());
        return body;
    }

    /**
     * InsBean: team counts and 3 series of daily new members (all agents, direct agents, direct
     * merchants, the order of ThreeFragment's tabs) over the 30 days up to the newest join date.
     */
    private Object organ(JsonObject account) {
        int directAgents = 0;
        int affAgents = 0;
        int directMers = 0;
        int affMers = 0;
        LocalDate end = null;
        for (JsonElement e : account.getAsJsonArray("team")) {
            JsonObject m = e.getAsJsonObject();
            boolean direct = m.get("direct").getAsBoolean();
            if ("agent".equals(str(m, "kind"))) {
                directAgents += direct ? 1 : 0;
                affAgents += direct ? 0 : 1;
            } else {
                directMers += direct ? 1 : 0;
                affMers += direct ? 0 : 1;
            }
            LocalDate date = LocalDate.parse(str(m, "date"));
            end = end == null || date.isAfter(end) ? date : end;
        }
        if (end == null) {
            end = LocalDate.now();
        }
        JsonArray lineData = new JsonArray();
        String[][] series = {{"agent", null}, {"agent", "true"}, {"mer", "true"}};
        for (String[] s : series) {
            lineData.add(chartLine(end.minusDays(29), end, BigDecimal.ONE, day -> {
                int n = 0;
                for (JsonElement e : account.getAsJsonArray("team")) {
                    JsonObject m = e.getAsJsonObject();
                    if (s[0].equals(str(m, "kind")) && day.toString().equals(str(m, "date"))
                            && (s[1] == null || s[1].equals(str(m, "direct")))) {
                        n++;
                    }
                }
                return BigDecimal.valueOf(n);
            }));
        }
        JsonObject body = new JsonObject();
        body.addProperty("recommendMobile", str(account, "parentMobile"));
        body.addProperty("recommendName", str(account, "parentName"));
        body.addProperty("directAgentName", "直属代理");
        body.addProperty("directAgentNum", directAgents);
        body.addProperty("affAgentName", "伞下代理");
        body.addProperty("affAgentNum", affAgents);
        body.addProperty("directMerName", "直属商户");
        body.addProperty("directMerNum", directMers);
        body.addProperty("affMerName", "伞下商户");
        body.addProperty("affMerNum", affMers);
        body.addProperty("totalOrganName", "代理总数");
        body.addProperty("totalOrganNum", directAgents + affAgents);
        body.addProperty("agentLineName", "代理新增");
        body.addProperty("merLineName", "商户新增");
        body.addProperty("totalLineName", "团队新增");
        body.add("lineData", lineData);
        return body;
    }

    static int num(JsonObject o, String name) {
        String value = str(o, name);
        try {
            return value.isEmpty() ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new Fail(PARAMETER_ERR, "非法参数");
        }
    }

    static LocalDate date(JsonObject o, String name) {
        try {
            return LocalDate.parse(need(o, name, "请选择日期"));
        } catch (DateTimeParseException e) {
            throw new Fail(PARAMETER_ERR, "日期格式错误");
        }
    }

    /** A chart line: x the days from..to ("MM-dd"), y the value of each day, max the largest (at least floor). */
    static JsonObject chartLine(LocalDate from, LocalDate to, BigDecimal floor, Function<LocalDate, BigDecimal> valueOf) {
        JsonArray x = new JsonArray();
        JsonArray y = new JsonArray();
        BigDecimal max = floor;
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            BigDecimal value = valueOf.apply(day);
            x.add(day.format(DateTimeFormatter.ofPattern("MM-dd")));
            y.add(value);
            max = max.max(value);
        }
        JsonObject line = new JsonObject();
        line.addProperty("max", max);
        line.add("x", x);
        line.add("y", y);
        return line;
    }

    /** The startTime..endTime of the request; a start after the end is refused. */
    static LocalDate[] range(JsonObject req) {
        LocalDate from = date(req, "startTime");
        LocalDate to = date(req, "endTime");
        if (from.isAfter(to)) {
            throw new Fail(PARAMETER_OVERDUE, "开始日期不能晚于结束日期");
        }
        return new LocalDate[]{from, to};
    }

    /** The rows of the given page (from 1) of the given size. */
    static JsonArray page(List<JsonObject> rows, int page, int size) {
        if (page < 1 || size < 1) {
            throw new Fail(PARAMETER_ERR, "分页参数错误");
        }
        JsonArray out = new JsonArray();
        for (long i = (long) (page - 1) * size; i < rows.size() && i < (long) page * size; i++) {
            out.add(rows.get((int) i));
        }
        return out;
    }

    /** The seed dictionary entry of the type with the code, or null. */
    JsonObject dictEntry(String type, String code) {
        for (JsonElement e : seed.getAsJsonObject("dicts").getAsJsonArray(type)) {
            if (code.equals(str(e.getAsJsonObject(), "code"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** List of Dict: the asked dictTypes that exist, each with its entries. */
    private Object dicts(JsonObject req) {
        JsonElement types = req.get("dictTypes");
        if (types == null || !types.isJsonArray() || types.getAsJsonArray().size() == 0) {
            throw new Fail(PARAMETER_MIS, "缺少字典类型");
        }
        JsonArray body = new JsonArray();
        for (JsonElement type : types.getAsJsonArray()) {
            JsonArray list = seed.getAsJsonObject("dicts").getAsJsonArray(type.getAsString());
            if (list != null) {
                JsonObject dict = new JsonObject();
                dict.addProperty("name", type.getAsString());
                dict.add("list", list);
                body.add(dict);
            }
        }
        return body;
    }

    /** The account's team members of the kind (agent / mer), only its direct ones if asked. */
    static List<JsonObject> team(JsonObject account, String kind, boolean directOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : account.getAsJsonArray("team")) {
            JsonObject m = e.getAsJsonObject();
            if (kind.equals(str(m, "kind")) && (!directOnly || m.get("direct").getAsBoolean())) {
                out.add(m);
            }
        }
        return out;
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** MerListsBean of a merchant: amount and count of its trades from..to, and the amount of all. */
    static JsonObject merRow(JsonObject m, LocalDate from, LocalDate to) {
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (JsonElement e : m.getAsJsonArray("trans")) {
            BigDecimal value = new BigDecimal(str(e.getAsJsonObject(), "amount"));
            LocalDate day = LocalDate.now().minusDays(e.getAsJsonObject().get("daysAgo").getAsInt());
            total = total.add(value);
            if (!day.isBefore(from) && !day.isAfter(to)) {
                amount = amount.add(value);
                count++;
            }
        }
        JsonObject row = new JsonObject();
        copy(m, row, "sid", "mobile");
        row.addProperty("shopName", str(m, "name"));
        row.addProperty("transAmount", money(amount));
        row.addProperty("totalTransAmount", money(total));
        row.addProperty("transNum", count);
        return row;
    }

    /** DirMerListBean: the direct merchants with their trades of startTime..endTime, by orderType (descending). */
    private Object merList(JsonObject req, JsonObject account) {
        LocalDate[] range = range(req);
        LocalDate from = range[0];
        LocalDate to = range[1];
        String order = str(req, "orderType");
        if (!order.isEmpty() && dictEntry("dict_mer_order", order) == null) {
            throw new Fail(PARAMETER_ERR, "排序方式错误");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : team(account, "mer", true)) {
            rows.add(merRow(m, from, to));
        }
        if (!order.isEmpty()) {
            rows.sort((a, b) -> new BigDecimal(str(b, order)).compareTo(new BigDecimal(str(a, order))));
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalNum", rows.size());
        body.add("merLists", page(rows, num(req, "page"), num(req, "pageSize")));
        return body;
    }

    /** DirMerDetailBean of a direct merchant: this month's trades and the amount of all. */
    private Object merDetail(JsonObject req, JsonObject account) {
        int id = num(req, "id");
        for (JsonObject m : team(account, "mer", true)) {
            if (m.get("sid").getAsInt() == id) {
                JsonObject body = merRow(m, LocalDate.now().withDayOfMonth(1), LocalDate.now());
                copy(m, body, "merchantNo");
                body.addProperty("createTime", str(m, "date"));
                return body;
            }
        }
        throw new Fail(PARAMETER_MIS, "商户不存在");
    }

    /** Checks a channel code of dict_channel; empty stands for all channels. */
    String channel(JsonObject req, String name) {
        String channel = str(req, name);
        if (!channel.isEmpty() && dictEntry("dict_channel", channel) == null) {
            throw new Fail(PARAMETER_MIS, "渠道不存在");
        }
        return channel;
    }

    /** The terminals the account's own organisation holds, of the channel (empty = all channels). */
    static List<JsonObject> ownTerminals(JsonObject account, String channel) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : account.getAsJsonArray("terminals")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "organSid").equals(str(account, "organSid"))
                    && (channel.isEmpty() || channel.equals(str(t, "channel")))) {
                out.add(t);
            }
        }
        return out;
    }

    /** TerminalManagerBean: counts of the terminals held, in all and per channel. */
    private Object terminalManager(JsonObject account) {
        JsonArray lists = new JsonArray();
        int active = 0;
        int total = 0;
        for (JsonElement e : seed.getAsJsonObject("dicts").getAsJsonArray("dict_channel")) {
            List<JsonObject> held = ownTerminals(account, str(e.getAsJsonObject(), "code"));
            int on = 0;
            for (JsonObject t : held) {
                on += t.get("active").getAsBoolean() ? 1 : 0;
            }
            JsonObject line = new JsonObject();
            line.addProperty("channelCode", str(e.getAsJsonObject(), "code"));
            line.addProperty("channelName", str(e.getAsJsonObject(), "codeDesc"));
            line.addProperty("num", held.size());
            line.addProperty("activeNum", on);
            line.addProperty("noActiveNum", held.size() - on);
            lists.add(line);
            active += on;
            total += held.size();
        }
        JsonObject body = new JsonObject();
        copy(account, body, "rateEditUrl");
        body.addProperty("totalNum", total);
        body.addProperty("activeNum", active);
        body.addProperty("noActiveNum", total - active);
        body.add("terminalManagerLists", lists);
        return body;
    }

    /** QueryInfoBean: the transferable terminals of channel merId whose serialNo contains sn. */
    private Object transferInfo(JsonObject req, JsonObject account) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : ownTerminals(account, channel(req, "merId"))) {
            if (str(t, "serialNo").contains(str(req, "sn"))) {
                JsonObject row = new JsonObject();
                copy(t, row, "serialNo");
                row.addProperty("activeStatus", t.get("active").getAsBoolean() ? "已激活" : "未激活");
                row.addProperty("channelName", str(dictEntry("dict_channel", str(t, "channel")), "codeDesc"));
                row.addProperty("organName", str(account, "organName"));
                rows.add(row);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalTransferNum", rows.size());
        body.add("terminalList", page(rows, num(req, "pageNo"), num(req, "pageSize")));
        return body;
    }

    /** QueInsBean rows: the sub-organisations (and the own one first if isInclude is 1). */
    static List<JsonObject> organs(JsonObject account, boolean include) {
        List<JsonObject> out = new ArrayList<>();
        if (include) {
            JsonObject own = new JsonObject();
            copy(account, own, "organName", "organNum");
            own.add("sid", account.get("organSid"));
            out.add(own);
        }
        for (JsonObject m : team(account, "agent", false)) {
            JsonObject row = new JsonObject();
            copy(m, row, "organName", "organNum", "sid");
            out.add(row);
        }
        return out;
    }

    /** List of QueInsBean whose organName and organNum contain the ones asked for, one page. */
    private Object organSelect(JsonObject req, JsonObject account) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : organs(account, num(req, "isInclude") == 1)) {
            if (str(o, "organName").contains(str(req, "organName"))
                    && str(o, "organNum").contains(str(req, "organNum"))) {
                rows.add(o);
            }
        }
        return page(rows, num(req, "page"), num(req, "pageSize"));
    }

    /** NoDataBean: moves the held terminals serialNos (comma-separated) to the sub-organisation organId. */
    private Object transfer(JsonObject req, JsonObject account) {
        JsonObject organ = null;
        for (JsonObject o : organs(account, false)) {
            if (o.get("sid").getAsInt() == num(req, "organId")) {
                organ = o;
            }
        }
        if (organ == null) {
            throw new Fail(PARAMETER_MIS, "请选择划拨机构");
        }
        List<JsonObject> moved = new ArrayList<>();
        for (String sn : need(req, "serialNos", "请选择要划拨的设备").split(",")) {
            JsonObject found = null;
            for (JsonObject t : ownTerminals(account, "")) {
                if (str(t, "serialNo").equals(sn.trim())) {
                    found = t;
                }
            }
            if (found == null) {
                throw new Fail(PARAMETER_MIS, "设备" + sn.trim() + "不可划拨");
            }
            moved.add(found);
        }
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        for (JsonObject t : moved) {
            t.add("organSid", organ.get("sid"));
            t.addProperty("allotDate", LocalDate.now().toString());
            JsonObject log = new JsonObject();
            copy(t, log, "serialNo", "channel");
            log.addProperty("operationName", str(organ, "organName"));
            log.addProperty("createTime", now);
            log.addProperty("type", "划拨");
            account.getAsJsonArray("transferLogs").add(log);
        }
        return withMsg("划拨成功");
    }

    /** List of HuoBoRecordBean, newest first, of the channel channelName, serialNo containing keyWords. */
    private Object transferLogs(JsonObject req, JsonObject account) {
        String channel = channel(req, "channelName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : account.getAsJsonArray("transferLogs")) {
            JsonObject log = e.getAsJsonObject();
            if ((channel.isEmpty() || channel.equals(str(log, "channel")))
                    && str(log, "serialNo").contains(str(req, "keyWords"))) {
                rows.add(0, log);
            }
        }
        return page(rows, num(req, "page"), num(req, "pageSize"));
    }
}
