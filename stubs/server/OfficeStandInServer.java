/*
 * Local stand-in for the app's servers, which cannot be had here: accounts (auth.office-cloud.example),
 * cloud drive (www.office-cloud.example, staticA/fileservice.do and userservice.do), feedback, templates
 * (www.templates.example/office/mobile/), conversion (pdf.office-cloud.example), benefits
 * (cms.office-cloud.example) and the usage log (analysis.office-cloud.example). The paths of these hosts do
 * not overlap, so one server answers them all; it answers in the form the app's response beans parse.
 *
 * Start:  java -cp "$(cat target/stand-in.classpath)" stubs/server/OfficeStandInServer.java [port] [dataDir]
 *         (port 8089 by default, 0 picks a free one; dataDir "stand-in-data" by default. The classpath,
 *         which Maven writes at its initialize phase, holds Apache PDFBox and Apache POI for conversion.)
 * Point the app at it with the system property office.server=http://127.0.0.1:PORT (read where
 * com.syrotro.io.retrofit.BaseApiRetrofit builds its OkHttp clients); the app keeps its host names.
 *
 * It listens on 127.0.0.1 only. Accounts, sessions, the drive's tree, feedback and collections are kept in
 * memory (a restart starts empty); file contents live under dataDir (files/, convert/), which is emptied at
 * start. Templates are the documents found under dataDir/templates/<label>/ (doc/docx/wps/... = Word,
 * ppt/pptx/dps = presentation, xls/xlsx/et = spreadsheet); their previews are drawn by the server. A data
 * folder without templates gets a plain catalogue of its own first (Catalogue: 18 of each kind).
 * No SMS or mail goes out: every SMS, e-mail and captcha code is printed on stdout (and appended to
 * dataDir/codes.log) and accepted. WeChat and DingTalk sign-in answer "not available". Conversion converts
 * the upload at once with PDFBox and POI, as text (see DocumentConverter); a PDF opens only with its
 * password. Rights (membership) are always empty; benefits are a plain list of three the server makes.
 *
 * Password login: after 3 consecutive wrong passwords an account needs the captcha (error code "7"), after
 * 6 an SMS code of type 4 (error code "8"). Auth errors are HTTP 4xx with {"code","msg"}; the drive answers
 * HTTP 200 with {"errorCode","errorMessage"}, "502" when the login (cookie access_token) is missing or
 * expired.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import java.util.zip.Deflater;

/**
 * Answers every request on one HttpServer context: handle turns each exchange into a Req
 * (lower-cased headers, query, cookies, and either a url-encoded form or multipart parts), calls
 * route while holding a lock on the server object, and writes the returned Resp back either as a
 * streamed file with a Content-Disposition header or as a byte body. route picks a handler by
 * exact path first and then by path prefix. The handlers share the in-memory maps, the counter
 * behind newId and the files under dataDir, and the lock lets only one request into route at a
 * time. Drive nodes form a tree through parent ids with "0" as the root, and a file's bytes sit
 * under files/, named by its node id. A code must be requested before any call that checks it, and
 * a conversion needs an upload first, then asyncConvert, whose hash later serves fileInfo and
 * result.
 */
public class OfficeStandInServer {

    static final String AUTH = "http://auth.office-cloud.example";
    static final String WWW = "http://www.office-cloud.example";
    static final String TEMPLATES = "http://www.templates.example/office/mobile/";
    static final long SESSION_MS = 7L * 24 * 3600 * 1000;
    static final long CODE_MS = 10L * 60 * 1000;
    static final long QUOTA_MB = 10240;
    static final int TEMPLATE_PAGE = 18;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path dataDir = Paths.get(args.length > 1 ? args[1] : "stand-in-data").toAbsolutePath();
        OfficeStandInServer server = new OfficeStandInServer(dataDir);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.start();
        System.out.println("stand-in server listening on http://127.0.0.1:" + http.getAddress().getPort()
                + " (data " + dataDir + ")");
    }

    // ---------------------------------------------------------------- state

    static final class Account {
        String userId, phone, name, email = "", sex = "", salt, passwordHash, avatarFile;
        int avatarVersion, failures;
        long created = System.currentTimeMillis(), modified = created, lastLogin;
    }

    static final class Code {
        final String code;
        final long expires = System.currentTimeMillis() + CODE_MS;

        Code(String code) {
            this.code = code;
        }

        boolean matches(String given) {
            return given != null && given.equals(code) && System.currentTimeMillis() < expires;
        }
    }

    static final class Node {
        String id, owner, parent, name, md5 = "";
        boolean folder, trashed, trashRoot, inRecent;
        long size, mtime, trashTime, access;
        int version = 1;
    }

    static final class Ask {
        String askId, userId, type, title, contact, version, sign, created;
        List<String> attachments = new ArrayList<>();
    }

    static final class Template {
        String id, name, label, ext;
        int type, showType;
        Path file;
    }

    final Path dataDir, filesDir, convertDir, templatesDir;
    final SecureRandom random = new SecureRandom();
    final Map<String, Account> accounts = new HashMap<>();          // userId -> account
    final Map<String, String> sessions = new HashMap<>();           // token -> userId
    final Map<String, Long> sessionExpiry = new HashMap<>();
    final Map<String, Code> captchas = new HashMap<>();             // captcha cookie -> code
    final Map<String, Code> smsCodes = new HashMap<>();             // phone -> code
    final Map<String, Code> emailCodes = new HashMap<>();           // e-mail -> code
    final Map<String, Long> cancellationChecked = new HashMap<>();  // userId -> until
    final Map<String, Node> nodes = new HashMap<>();
    final List<Ask> asks = new ArrayList<>();
    final Map<String, Set<String>> collected = new HashMap<>();     // user or "guest" -> template ids
    final Map<String, Set<String>> downloaded = new HashMap<>();
    final Map<String, Integer> browseCounts = new HashMap<>();
    final Map<String, Integer> benefitClicks = new HashMap<>();
    final Map<String, Path> convertUploads = new HashMap<>();
    final Map<String, String[]> convertResults = new HashMap<>();   // fileHash -> {path, name}
    long nextId = 1000;

    OfficeStandInServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        filesDir = dataDir.resolve("files");
        convertDir = dataDir.resolve("convert");
        templatesDir = dataDir.resolve("templates");
        for (Path dir : new Path[]{filesDir, convertDir}) {
            if (Files.isDirectory(dir)) {
                try (Stream<Path> old = Files.list(dir)) {
                    for (Path p : old.collect(Collectors.toList())) {
                        Files.deleteIfExists(p);
                    }
                }
            }
            Files.createDirectories(dir);
        }
        Files.createDirectories(templatesDir);
        try (Stream<Path> present = Files.list(templatesDir)) {
            if (present.findAny().isEmpty()) {
                Catalogue.make(templatesDir);
            }
        }
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    String randomToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) {
            s.append(random.nextInt(10));
        }
        return s.toString();
    }

    void printCode(String what) {
        String line = "[code] " + what;
        System.out.println(line);
        try {
            Files.writeString(dataDir.resolve("codes.log"), line + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            System.out.println("cannot write codes.log: " + e);
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    static final class Part {
        String name, filename;
        byte[] data;
    }

    static final class Req {
        String method, path, host;
        Map<String, String> query = new HashMap<>(), form = new HashMap<>(), cookies = new HashMap<>();
        List<Part> parts = new ArrayList<>();
        byte[] body = new byte[0];
        Map<String, String> headers = new HashMap<>();

        String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            if (form.containsKey(name)) {
                return form.get(name);
            }
            for (Part p : parts) {
                if (name.equals(p.name) && p.filename == null) {
                    return new String(p.data, StandardCharsets.UTF_8);
                }
            }
            return null;
        }

        Part file(String name) {
            for (Part p : parts) {
                if (name.equals(p.name) && p.filename != null) {
                    return p;
                }
            }
            return null;
        }

        List<Part> files(String name) {
            List<Part> list = new ArrayList<>();
            for (Part p : parts) {
                if (name.equals(p.name) && p.filename != null) {
                    list.add(p);
                }
            }
            return list;
        }
    }

    static final class Resp {
        int status = 200;
        String type = "application/json;charset=UTF-8";
        byte[] body = new byte[0];
        Path file;
        String fileName, disposition;
        List<String> cookies = new ArrayList<>();
    }

    static Resp json(int status, Object value) {
        Resp r = new Resp();
        r.status = status;
        r.body = Json.write(value).getBytes(StandardCharsets.UTF_8);
        return r;
    }

    static Resp json(Object value) {
        return json(200, value);
    }

    static Resp bytes(String type, byte[] data) {
        Resp r = new Resp();
        r.type = type;
        r.body = data;
        return r;
    }

    static Resp sendFile(Path file, String name) {
        Resp r = new Resp();
        r.type = "application/octet-stream";
        r.file = file;
        r.fileName = name;
        return r;
    }

    /** An error of the account services: HTTP status with {"code","msg"}. */
    static Resp fail(int status, String code, String msg) {
        return json(status, obj("code", code, "msg", msg));
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    void handle(HttpExchange ex) throws IOException {
        Resp resp;
        Req req = new Req();
        try {
            req.method = ex.getRequestMethod();
            req.path = ex.getRequestURI().getRawPath();
            req.host = ex.getRequestHeaders().getFirst("Host");
            ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), req.query);
            try (InputStream in = ex.getRequestBody()) {
                req.body = in.readAllBytes();
            }
            String cookieHeader = req.headers.get("cookie");
            if (cookieHeader != null) {
                for (String c : cookieHeader.split(";")) {
                    int eq = c.indexOf('=');
                    if (eq > 0) {
                        req.cookies.put(c.substring(0, eq).trim(), c.substring(eq + 1).trim());
                    }
                }
            }
            String contentType = req.headers.getOrDefault("content-type", "");
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(req.body, StandardCharsets.UTF_8), req.form);
            } else if (contentType.startsWith("multipart/")) {
                req.parts = parseMultipart(req.body, contentType);
            }
            synchronized (this) {
                resp = route(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            resp = fail(500, "500", "Server error: " + e);
        }
        System.out.println("[" + resp.status + "] " + req.method + " " + req.host + req.path);
        for (String c : resp.cookies) {
            ex.getResponseHeaders().add("Set-Cookie", c);
        }
        ex.getResponseHeaders().set("Content-Type", resp.type);
        if (resp.file != null) {
            ex.getResponseHeaders().set("Content-Disposition", resp.disposition != null ? resp.disposition
                    : "attachment; filename*=UTF-8''" + java.net.URLEncoder.encode(resp.fileName, StandardCharsets.UTF_8).replace("+", "%20"));
            ex.sendResponseHeaders(resp.status, Files.size(resp.file));
            try (OutputStream out = ex.getResponseBody()) {
                Files.copy(resp.file, out);
            }
        } else {
            ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(resp.body);
            }
        }
    }

    static void parseUrlEncoded(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static List<Part> parseMultipart(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<>();
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return parts;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                    part.name = headerParam(line, "name");
                    part.filename = headerParam(line, "filename");
                }
            }
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the delimiter
            part.data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
            parts.add(part);
            pos = next;
        }
        return parts;
    }

    static String headerParam(String line, String name) {
        for (String p : line.split(";")) {
            p = p.trim();
            if (p.startsWith(name + "=")) {
                return p.substring(name.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- routing

    Resp route(Req r) throws Exception {
        String p = r.path;
        switch (p) {
            // accounts
            case "/api/challenge/captcha": return captcha(r);
            case "/api/challenge/sms": return requireSms(r);
            case "/api/challenge/email": return requireEmailCode(r);
            case "/api/challenge/validate/sms": return validateSms(r);
            case "/api/account/smsLogin": return smsLogin(r);
            case "/api/account/register/phone": return register(r);
            case "/api/account/login": return passwordLogin(r);
            case "/api/account/userinfo": return "POST".equals(r.method) ? modifyUserInfo(r) : userInfo(r);
            case "/api/account/avatar": return uploadAvatar(r);
            case "/api/account/forgotPassword": return forgotPassword(r);
            case "/api/account/bind/email": return bindEmail(r);
            case "/api/account/logout": return logout(r);
            case "/api/wechat/loginWithCode": return fail(400, "501", "WeChat sign-in is not available");
            case "/auth/api/dingtalk/loginWithCode": return fail(400, "501", "DingTalk sign-in is not available");
            case "/auth/api/challenge/userCancellationSms": return cancellationSms(r);
            case "/auth/api/account/cancellation": return cancellationCheck(r);
            case "/auth/api/account/accesstoken": return accessToken(r);
            case "/api/gateway/auth/opAllowed": return deleteAccountCheck(r);
            case "/api/gateway/auth/deleteAccount": return deleteAccount(r);
            case "/order/api/order/rights/query": return rights(r);
            case "/api/ask/commit/": return commitFeedback(r);
            case "/api/ask/getUserAsks/": return feedbackHistory(r);
            // cloud drive
            case "/staticA/fileservice.do": return fileService(r);
            case "/staticA/userservice.do": return userService(r);
            case "/staticA/download": return driveDownload(r);
            // conversion
            case "/file/defaultUpload": return convertUpload(r);
            case "/composite/asyncConvert": return asyncConvert(r);
            case "/statistics/fileInfo": return convertInfo(r);
            case "/convert/result": return convertResult(r);
            // usage log
            case "/logUserOperation": return usageLog(r);
            default:
                break;
        }
        if (p.startsWith("/api/account/avatar/")) {
            return avatar(p.substring("/api/account/avatar/".length()));
        }
        if (p.startsWith("/membership/api/member/")) {
            return memberField(r, p.substring("/membership/api/member/".length()).split("/"));
        }
        if (p.startsWith("/office/mobile/")) {
            return templates(r, p.substring("/office/mobile/".length()));
        }
        if (p.startsWith("/info/image/infoListByAlbumName/")) {
            return benefits(p.substring("/info/image/infoListByAlbumName/".length()));
        }
        if (p.startsWith("/info/image/addClickStatistics/")) {
            String id = p.substring("/info/image/addClickStatistics/".length());
            return json(obj("code", 0, "data", benefitClicks.merge(id, 1, Integer::sum)));
        }
        return fail(404, "404", "No such path: " + p);
    }

    /** The album's benefits: a plain list of three, each with its image size and ratio and the page it opens. */
    Resp benefits(String album) {
        List<Object> list = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            list.add(obj("id", i, "name", "Benefit " + i, "album_name", album, "album_id", 1, "status", 1,
                    "imgWeight", "600", "imgHeight", "200", "resourceUrl", "/info/image/getResource/" + i,
                    "ratio", List.of(obj("ext", "png", "width", "600", "height", "200")),
                    "customData", "{\"expireDate\":30,\"time\":1,\"targetUrl\":\"http://cms.office-cloud.example/info/benefit/" + i + "\"}"));
        }
        return json(obj("code", 0, "msg", "ok", "data", list));
    }

    // ---------------------------------------------------------------- accounts

    Account sessionAccount(Req r) {
        String token = r.cookies.get("access_token");
        if (token == null) {
            return null;
        }
        Long until = sessionExpiry.get(token);
        if (until == null || until < System.currentTimeMillis()) {
            sessions.remove(token);
            sessionExpiry.remove(token);
            return null;
        }
        return accounts.get(sessions.get(token));
    }

    Account byPhone(String phone) {
        for (Account a : accounts.values()) {
            if (a.phone.equals(phone)) {
                return a;
            }
        }
        return null;
    }

    String hash(String salt, String password) throws Exception {
        byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
        return hex(d);
    }

    static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            s.append(String.format("%02x", b));
        }
        return s.toString();
    }

    static boolean validPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    Resp loginResponse(Account a) {
        String token = randomToken();
        sessions.put(token, a.userId);
        sessionExpiry.put(token, System.currentTimeMillis() + SESSION_MS);
        a.lastLogin = System.currentTimeMillis();
        Resp resp = json(loginResp(a));
        resp.cookies.add("access_token=" + token + "; Max-Age=" + SESSION_MS / 1000 + "; Path=/; HttpOnly");
        return resp;
    }

    Map<String, Object> loginResp(Account a) {
        return obj("code", "0", "msg", "ok",
                "userId", a.userId, "name", a.name, "email", a.email, "phone", a.phone,
                "avatar", a.avatarFile == null ? "" : "/api/account/avatar/" + a.userId + "?v=" + a.avatarVersion,
                "sex", a.sex, "role", "User", "membership", "", "membershipLabel", "",
                "used", usedMb(a.userId), "total", String.valueOf(QUOTA_MB),
                "chPasswd", a.passwordHash == null ? 0 : 1, "securityLevel", a.email.isEmpty() ? "1" : "2",
                "modifyTime", a.modified, "lastLogin", a.lastLogin, "binds", new ArrayList<>(), "canUnbind", false);
    }

    Resp captcha(Req r) {
        String id = r.cookies.get("captcha_id");
        Resp resp = new Resp();
        if (id == null || id.isEmpty()) {
            id = randomToken();
            resp.cookies.add("captcha_id=" + id + "; Path=/; HttpOnly");
        }
        String code = digits(4);
        captchas.put(id, new Code(code));
        printCode("captcha " + id + ": " + code);
        resp.type = "image/png";
        resp.body = Png.captcha(code, random);
        return resp;
    }

    /** Checks and uses up the captcha of this client. */
    boolean captchaOk(Req r, String given) {
        String id = r.cookies.get("captcha_id");
        Code code = id == null ? null : captchas.remove(id);
        return code != null && code.matches(given);
    }

    Resp requireSms(Req r) {
        String phone = r.param("phone");
        String type = r.param("type");
        if (!validPhone(phone)) {
            return fail(400, "3", "Invalid phone number");
        }
        Account a = byPhone(phone);
        if ("3".equals(type)) {
            if (!captchaOk(r, r.param("captcha"))) {
                return fail(400, "7", "Wrong captcha");
            }
            if (a != null) {
                return fail(400, "5", "This phone number is already registered");
            }
        } else if (a == null) {
            return fail(400, "4", "Account does not exist");
        }
        return sendSms(phone, "type " + type);
    }

    Resp sendSms(String phone, String purpose) {
        String code = digits(6);
        smsCodes.put(phone, new Code(code));
        printCode("SMS to " + phone + " (" + purpose + "): " + code);
        return json(obj("code", "0", "msg", "ok"));
    }

    /** Checks the SMS code of a phone; a used code is gone. */
    boolean smsOk(String phone, String given, boolean use) {
        Code code = phone == null ? null : smsCodes.get(phone);
        boolean ok = code != null && code.matches(given);
        if (ok && use) {
            smsCodes.remove(phone);
        }
        return ok;
    }

    Resp validateSms(Req r) {
        return smsOk(r.param("phone"), r.param("code"), false)
                ? json(obj("code", "0", "msg", "ok")) : fail(400, "6", "Wrong or expired verification code");
    }

    Resp smsLogin(Req r) {
        String phone = r.param("phone");
        Account a = byPhone(phone == null ? "" : phone);
        if (a == null) {
            return fail(400, "4", "Account does not exist");
        }
        if (!smsOk(phone, r.param("code"), true)) {
            return fail(400, "6", "Wrong or expired verification code");
        }
        a.failures = 0;
        return loginResponse(a);
    }

    Resp register(Req r) throws Exception {
        String phone = r.param("phone");
        String password = r.param("password");
        if (!validPhone(phone)) {
            return fail(400, "3", "Invalid phone number");
        }
        if (byPhone(phone) != null) {
            return fail(400, "5", "This phone number is already registered");
        }
        if (password == null || password.length() < 6 || !password.equals(r.param("passwordR"))) {
            return fail(400, "9", "The passwords are empty, too short or do not match");
        }
        if (!smsOk(phone, r.param("code"), true)) {
            return fail(400, "6", "Wrong or expired verification code");
        }
        Account a = new Account();
        a.userId = newId();
        a.phone = phone;
        a.name = phone.substring(0, 3) + "****" + phone.substring(7);
        a.salt = randomToken();
        a.passwordHash = hash(a.salt, password);
        accounts.put(a.userId, a);
        System.out.println("[account] registered " + phone + " as user " + a.userId);
        return json(loginResp(a));
    }

    Resp passwordLogin(Req r) throws Exception {
        String id = r.param("id");
        Account a = id == null ? null : byPhone(id);
        if (a != null && a.failures >= 6) {
            if (!smsOk(a.phone, r.param("code"), true)) {
                return fail(400, "8", "Please verify with an SMS code");
            }
        } else if (a != null && a.failures >= 3) {
            if (!captchaOk(r, r.param("captcha"))) {
                return fail(400, "7", "Please enter the captcha");
            }
        }
        String password = r.param("password");
        if (a == null || password == null || !hash(a.salt, password).equals(a.passwordHash)) {
            if (a != null) {
                a.failures++;
            }
            return fail(400, "2", "Wrong account or password");
        }
        a.failures = 0;
        return loginResponse(a);
    }

    Resp notLoggedIn() {
        return fail(401, "401", "Not logged in or login expired");
    }

    Resp userInfo(Req r) {
        Account a = sessionAccount(r);
        return a == null ? notLoggedIn() : json(loginResp(a));
    }

    Resp modifyUserInfo(Req r) {
        Account a = sessionAccount(r);
        if (a == null) {
            return notLoggedIn();
        }
        Object body = Json.parse(new String(r.body, StandardCharsets.UTF_8));
        Object name = body instanceof Map ? ((Map<?, ?>) body).get("name") : null;
        if (!(name instanceof String) || ((String) name).trim().isEmpty()) {
            return fail(400, "9", "Name must not be empty");
        }
        a.name = ((String) name).trim();
        a.modified = System.currentTimeMillis();
        return json(obj("code", "0", "msg", "ok"));
    }

    Resp uploadAvatar(Req r) throws IOException {
        Account a = sessionAccount(r);
        if (a == null) {
            return notLoggedIn();
        }
        Part file = r.file("file");
        if (file == null || file.data.length == 0) {
            return fail(400, "9", "No image");
        }
        Path target = filesDir.resolve("avatar-" + a.userId);
        Files.write(target, file.data);
        a.avatarFile = target.toString();
        a.avatarVersion++;
        a.modified = System.currentTimeMillis();
        return json(obj("code", "0", "msg", "ok"));
    }

    Resp avatar(String userId) {
        Account a = accounts.get(userId);
        if (a == null || a.avatarFile == null) {
            return fail(404, "404", "No avatar");
        }
        Resp resp = sendFile(Paths.get(a.avatarFile), "avatar.jpg");
        resp.type = "image/jpeg";
        return resp;
    }

    Resp forgotPassword(Req r) throws Exception {
        String phone = r.param("name");
        Account a = phone == null ? null : byPhone(phone);
        String password = r.param("password");
        if (a == null) {
            return fail(400, "4", "Account does not exist");
        }
        if (password == null || password.length() < 6 || !password.equals(r.param("passwordR"))) {
            return fail(400, "9", "The passwords are empty, too short or do not match");
        }
        if (!smsOk(phone, r.param("code"), true)) {
            return fail(400, "6", "Wrong or expired verification code");
        }
        a.salt = randomToken();
        a.passwordHash = hash(a.salt, password);
        a.failures = 0;
        a.modified = System.currentTimeMillis();
        return json(obj("code", "0", "msg", "ok"));
    }

    Resp requireEmailCode(Req r) {
        String email = r.param("email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail(400, "3", "Invalid e-mail address");
        }
        String code = digits(6);
        emailCodes.put(email, new Code(code));
        printCode("e-mail to " + email + " (type " + r.param("type") + "): " + code);
        return json(obj("code", "0", "msg", "ok"));
    }

    Resp bindEmail(Req r) {
        Account a = sessionAccount(r);
        if (a == null) {
            return notLoggedIn();
        }
        String email = r.param("email");
        Code code = email == null ? null : emailCodes.get(email);
        if (code == null || !code.matches(r.param("code"))) {
            return fail(400, "6", "Wrong or expired verification code");
        }
        emailCodes.remove(email);
        a.email = email;
        a.modified = System.currentTimeMillis();
        return json(obj("code", "0", "msg", "ok"));
    }

    Resp logout(Req r) {
        String token = r.cookies.get("access_token");
        if (token != null) {
            sessions.remove(token);
            sessionExpiry.remove(token);
        }
        Resp resp = json(obj("code", "0", "msg", "ok"));
        resp.cookies.add("access_token=\"\"; Max-Age=0; Path=/");
        return resp;
    }

    Resp cancellationSms(Req r) {
        Account a = sessionAccount(r);
        if (a == null) {
            return notLoggedIn();
        }
        String phone = r.param("phone");
        if (!a.phone.equals(phone)) {
            return fail(400, "3", "This is not the phone number of the account");
        }
        return sendSms(phone, "account cancellation");
    }

    Resp cancellationCheck(Req r) {
        Account a = sessionAccount(r);
        if (a == null) {
            return notLoggedIn();
        }
        if (!a.userId.equals(r.param("userId")) || !a.phone.equals(r.param("phone"))) {
            return fail(400, "3", "Account data do not match");
        }
        if (!smsOk(a.phone, r.param("code"), true)) {
            return fail(400, "6", "Wrong or expired verification code");
        }
        cancellationChecked.put(a.userId, System.currentTimeMillis() + CODE_MS);
        Resp resp = new Resp();
        resp.body = "true".getBytes(StandardCharsets.UTF_8);
        return resp;
    }

    Resp accessToken(Req r) {
        Account a = sessionAccount(r);
        return a == null ? notLoggedIn() : json(obj("code", "0", "auth", randomToken()));
    }

    Resp memberField(Req r, String[] idAndField) {
        Account a = sessionAccount(r);
        if (a == null) {
            return notLoggedIn();
        }
        if (idAndField.length < 2 || !a.userId.equals(idAndField[0])) {
            return fail(403, "403", "Not your account");
        }
        if (!"score".equals(idAndField[1])) {
            return fail(404, "404", "Unknown field " + idAndField[1]);
        }
        return json(obj("userId", a.userId, "score", 0, "growth", 0, "upGrowth", 0,
                "rank", "0", "rankName", "", "ranks", "", "modifyTime", a.modified));
    }

    Map<String, Object> netDriveCounts(String userId) {
        int files = 0, trash = 0;
        for (Node n : nodes.values()) {
            if (n.owner.equals(userId)) {
                if (n.trashed) {
                    trash++;
                } else {
                    files++;
                }
            }
        }
        return obj("NetDrive", obj("focusFiles", 0, "participantTeams", 0, "trashFiles", trash, "userFiles", files));
    }

    Resp deleteAccountCheck(Req r) {
        Account a = sessionAccount(r);
        if (a == null) {
            return notLoggedIn();
        }
        Map<String, Object> data = netDriveCounts(a.userId);
        Map<?, ?> drive = (Map<?, ?>) data.get("NetDrive");
        boolean empty = (Integer) drive.get("trashFiles") == 0 && (Integer) drive.get("userFiles") == 0;
        return empty ? json(obj("code", "0", "msg", "ok", "data", data))
                : json(403, obj("code", "403", "msg", "The cloud drive still holds files", "data", data));
    }

    Resp deleteAccount(Req r) {
        Account a = sessionAccount(r);
        if (a == null) {
            return notLoggedIn();
        }
        Long until = cancellationChecked.get(a.userId);
        if (until == null || until < System.currentTimeMillis()) {
            return fail(403, "403", "Confirm the cancellation with an SMS code first");
        }
        List<String> mine = nodes.values().stream().filter(n -> n.owner.equals(a.userId)).map(n -> n.id)
                .collect(Collectors.toList());
        for (String id : mine) {
            removeNode(nodes.get(id));
        }
        accounts.remove(a.userId);
        sessions.values().removeIf(a.userId::equals);
        cancellationChecked.remove(a.userId);
        System.out.println("[account] deleted user " + a.userId);
        Resp resp = json(obj("code", "0", "msg", "ok"));
        resp.cookies.add("access_token=\"\"; Max-Age=0; Path=/");
        return resp;
    }

    Resp rights(Req r) {
        return sessionAccount(r) == null ? notLoggedIn() : json(new ArrayList<>());
    }

    // ---------------------------------------------------------------- feedback

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    Resp commitFeedback(Req r) throws IOException {
        Account a = sessionAccount(r);
        Ask ask = new Ask();
        ask.askId = newId();
        ask.userId = a == null ? null : a.userId;
        ask.type = r.param("type");
        ask.title = r.param("title");
        ask.contact = r.param("contact");
        ask.version = r.param("version");
        ask.sign = r.param("sign");
        ask.created = now();
        List<Part> files = r.files("files");
        if (!files.isEmpty()) {
            Path dir = dataDir.resolve("feedback").resolve(ask.askId);
            Files.createDirectories(dir);
            int i = 0;
            for (Part f : files) {
                String name = URLDecoder.decode(f.filename, StandardCharsets.UTF_8);
                Files.write(dir.resolve((i++) + "-" + name.replaceAll("[/\\\\]", "_")), f.data);
                ask.attachments.add(name);
            }
        }
        asks.add(ask);
        System.out.println("[feedback] " + ask.askId + " from " + (a == null ? "guest" : a.userId) + ": " + ask.title);
        return json(obj("code", "0", "msg", "ok", "askId", ask.askId));
    }

    Resp feedbackHistory(Req r) {
        Account a = sessionAccount(r);
        if (a == null) {
            return notLoggedIn();
        }
        List<Ask> mine = new ArrayList<>();
        for (int i = asks.size() - 1; i >= 0; i--) {
            if (a.userId.equals(asks.get(i).userId)) {
                mine.add(asks.get(i));
            }
        }
        List<Object> page = new ArrayList<>();
        for (Ask ask : page(mine, intParam(r.param("pageNum"), 1), intParam(r.param("pageSize"), 10))) {
            page.add(obj("askId", ask.askId, "contact", ask.contact, "userEmail", a.email, "userPhone", a.phone,
                    "type", ask.type, "title", ask.title, "createTime", ask.created,
                    "attachment", ask.attachments.isEmpty() ? null : String.join(",", ask.attachments),
                    "feedbacks", new ArrayList<>()));
        }
        return json(obj("code", "0", "msg", "ok", "dataList", page, "count", mine.size()));
    }

    static <T> List<T> page(List<T> all, int pageNumber, int pageSize) {
        int from = Math.max(0, (pageNumber - 1) * pageSize);
        if (pageSize <= 0 || from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    static int intParam(Object value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---------------------------------------------------------------- cloud drive

    static Resp driveOk(Object result) {
        return json(obj("errorCode", "0", "errorMessage", "", "result", result));
    }

    static Resp driveFail(String code, String message) {
        return json(obj("errorCode", code, "errorMessage", message, "result", null));
    }

    String usedMb(String userId) {
        long bytes = 0;
        for (Node n : nodes.values()) {
            if (n.owner.equals(userId) && !n.folder) {
                bytes += n.size;
            }
        }
        return String.format(Locale.ROOT, "%.2f", bytes / 1048576.0);
    }

    Resp userService(Req r) {
        Account a = sessionAccount(r);
        if (a == null) {
            return driveFail("502", "Not logged in or login expired");
        }
        Map<?, ?> request = (Map<?, ?>) Json.parse(r.param("jsonParams"));
        if (!"getUserInfo".equals(request.get("method"))) {
            return driveFail("1", "Unknown method " + request.get("method"));
        }
        return driveOk(List.of(obj("userId", a.userId, "name", a.name, "phone", a.phone, "email", a.email,
                "used", usedMb(a.userId), "total", String.valueOf(QUOTA_MB))));
    }

    Resp fileService(Req r) throws Exception {
        String raw = r.param("jsonParams");
        if (raw == null) {
            return driveFail("1", "jsonParams missing");
        }
        Map<?, ?> request = (Map<?, ?>) Json.parse(raw);
        String method = String.valueOf(request.get("method"));
        Map<?, ?> params = request.get("params") instanceof Map ? (Map<?, ?>) request.get("params") : new HashMap<>();
        Account a = sessionAccount(r);
        if (a == null) {
            return driveFail("502", "Not logged in or login expired");
        }
        String user = a.userId;
        switch (method) {
            case "getFileList":
            case "getFileListByFileType":
                return listFolder(user, params);
            case "getRecentlyUsedFileByFileType":
                return recent(user, params);
            case "getFileByFileName":
                return searchByName(user, params);
            case "getFileInfo": {
                Node n = ownFile(user, str(params.get("fileId")));
                return n == null ? driveFail("3", "No such file") : driveOk(obj("fileId", n.id, "name", n.name,
                        "size", n.size, "md5", n.md5, "currentVersion", n.version, "time", String.valueOf(n.mtime)));
            }
            case "downloadFile": {
                Node n = downloadable(user, str(params.get("fileId")));
                return n == null ? driveFail("3", "No such file") : driveOk(downloadInfo(n));
            }
            case "downloadMultiFile": {
                List<Object> list = new ArrayList<>();
                for (String id : ids(params.get("fileIds"))) {
                    Node n = ownFile(user, id);
                    if (n != null) {
                        list.add(downloadInfo(n));
                    }
                }
                return driveOk(list);
            }
            case "createFolder":
                return createFolder(user, params);
            case "deleteFiles":
                return trash(user, params);
            case "getFilesInTrash":
                return trashList(user);
            case "deleteTrashFiles":
                return destroy(user, params);
            case "restoreTrashFiles":
                return restore(user, params);
            case "removeMultFileAccess":
                for (String id : ids(params.get("fileIds"))) {
                    Node n = own(user, id);
                    if (n != null) {
                        n.inRecent = false;
                    }
                }
                return driveOk("");
            case "renameFile2":
                return rename(user, params);
            case "copyFiles":
            case "moveFiles":
                return copyOrMove(user, params, "copyFiles".equals(method));
            case "uploadFile":
                return upload(user, params, r.file("file"));
            default:
                return driveFail("1", "Unknown method " + method);
        }
    }

    static String str(Object o) {
        return o == null ? null : o.toString();
    }

    static List<String> ids(Object value) {
        List<String> list = new ArrayList<>();
        if (value != null) {
            for (String s : value.toString().split("[,|;\\s]+")) {
                if (!s.isEmpty()) {
                    list.add(s);
                }
            }
        }
        return list;
    }

    Node own(String user, String id) {
        Node n = id == null ? null : nodes.get(id);
        return n != null && n.owner.equals(user) ? n : null;
    }

    Node ownFile(String user, String id) {
        Node n = own(user, id);
        return n != null && !n.folder && !n.trashed ? n : null;
    }

    /** A file of the user to download: one in the recycle bin too (the app opens those by downloading them). */
    Node downloadable(String user, String id) {
        Node n = own(user, id);
        return n != null && !n.folder ? n : null;
    }

    /** The live folder with this id ("0" or "" is the root), or null. */
    boolean isFolder(String user, String id) {
        if (id == null || id.isEmpty() || "0".equals(id)) {
            return true;
        }
        Node n = own(user, id);
        return n != null && n.folder && !n.trashed;
    }

    static String folderId(String id) {
        return id == null || id.isEmpty() ? "0" : id;
    }

    List<Node> children(String user, String folderId) {
        List<Node> list = new ArrayList<>();
        for (Node n : nodes.values()) {
            if (n.owner.equals(user) && !n.trashed && n.parent.equals(folderId)) {
                list.add(n);
            }
        }
        return list;
    }

    Node child(String user, String folderId, String name) {
        for (Node n : children(user, folderId)) {
            if (n.name.equals(name)) {
                return n;
            }
        }
        return null;
    }

    /** "/" for the root, "/a/b" for a folder. */
    String pathOf(String folderId) {
        if ("0".equals(folderId)) {
            return "/";
        }
        Node n = nodes.get(folderId);
        String parent = pathOf(n.parent);
        return (parent.endsWith("/") ? parent : parent + "/") + n.name;
    }

    Map<String, Object> item(Node n) {
        String parentPath = pathOf(n.parent);
        return obj("folder", n.folder, "size", String.valueOf(n.size), "name", n.name,
                "displayPath", parentPath.endsWith("/") ? parentPath : parentPath + "/",
                "time", String.valueOf(n.mtime), "fileId", n.id, "folderId", n.parent, "roamingMark", 0,
                "sourceType", "", "currentVersion", n.version, "md5", n.md5);
    }

    Map<String, Object> downloadInfo(Node n) {
        n.access = System.currentTimeMillis();
        n.inRecent = true;
        return obj("fileId", n.id, "name", n.name, "path", WWW + "/staticA/download?fileId=" + n.id);
    }

    static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** App type of a file as the app counts it: 0 spreadsheet, 1 text, 2 presentation, 3 pdf. */
    static String appTypeOf(String name) {
        switch (extension(name)) {
            case "xls": case "xlsx": case "et": case "ett": case "xlt": case "xltx": return "0";
            case "doc": case "docx": case "wps": case "wpt": case "dot": case "dotx": case "rtf": return "1";
            case "ppt": case "pptx": case "dps": case "dpt": case "pot": case "potx": case "pps": case "ppsx": return "2";
            case "pdf": return "3";
            default: return "-1";
        }
    }

    static boolean typeMatches(Node n, Map<?, ?> params) {
        if (n.folder) {
            return true;
        }
        String fileType = str(params.get("fileType"));
        if (fileType != null && !fileType.isEmpty()
                && !List.of(fileType.toLowerCase(Locale.ROOT).split(",")).contains(extension(n.name))) {
            return false;
        }
        String appType = str(params.get("appType"));
        return appType == null || appType.isEmpty() || "-1".equals(appType) || appType.equals(appTypeOf(n.name));
    }

    static Comparator<Node> order(Map<?, ?> params) {
        String by = String.valueOf(params.get("sortParameter"));
        Comparator<Node> c;
        if ("name".equals(by)) {
            c = Comparator.comparing(n -> n.name.toLowerCase(Locale.ROOT));
        } else if ("size".equals(by)) {
            c = Comparator.comparingLong(n -> n.size);
        } else {
            c = Comparator.comparingLong(n -> n.mtime);
        }
        if (!"asc".equalsIgnoreCase(String.valueOf(params.get("sortType")))) {
            c = c.reversed();
        }
        return Comparator.<Node, Boolean>comparing(n -> !n.folder).thenComparing(c);
    }

    Resp listFolder(String user, Map<?, ?> params) {
        String path = str(params.get("path"));
        String folder = "0";
        if (path != null && !path.isEmpty() && !"/".equals(path)) {
            for (String name : path.split("/")) {
                if (name.isEmpty()) {
                    continue;
                }
                Node n = child(user, folder, name);
                if (n == null || !n.folder) {
                    return driveFail("3", "No such folder: " + path);
                }
                folder = n.id;
            }
        }
        List<Node> list = children(user, folder).stream().filter(n -> typeMatches(n, params))
                .sorted(order(params)).collect(Collectors.toList());
        List<Object> result = new ArrayList<>();
        for (Node n : page(list, intParam(params.get("pageNumber"), 1), intParam(params.get("pageSize"), 9999))) {
            result.add(item(n));
        }
        Map<String, Object> answer = obj("errorCode", "0", "errorMessage", "", "rootPath", folder, "result", result);
        return json(answer);
    }

    Resp recent(String user, Map<?, ?> params) {
        List<Object> result = new ArrayList<>();
        nodes.values().stream().filter(n -> n.owner.equals(user) && !n.folder && !n.trashed && n.inRecent
                        && typeMatches(n, params))
                .sorted(Comparator.comparingLong((Node n) -> n.access).reversed()).limit(100)
                .forEach(n -> result.add(item(n)));
        return driveOk(result);
    }

    Resp searchByName(String user, Map<?, ?> params) {
        String name = String.valueOf(params.get("name")).toLowerCase(Locale.ROOT);
        List<Object> result = new ArrayList<>();
        nodes.values().stream().filter(n -> n.owner.equals(user) && !n.trashed
                        && n.name.toLowerCase(Locale.ROOT).contains(name) && typeMatches(n, params))
                .sorted(order(params)).forEach(n -> result.add(item(n)));
        return driveOk(result);
    }

    static boolean validName(String name) {
        return name != null && !name.trim().isEmpty() && !name.contains("/") && !name.contains("\\")
                && !".".equals(name) && !"..".equals(name);
    }

    Resp createFolder(String user, Map<?, ?> params) {
        String parent = folderId(str(params.get("folderId")));
        String name = str(params.get("folderName"));
        if (!isFolder(user, parent)) {
            return driveFail("3", "No such folder");
        }
        if (!validName(name)) {
            return driveFail("9", "Invalid folder name");
        }
        if (child(user, parent, name) != null) {
            return driveFail("4", "A file or folder with this name already exists");
        }
        Node n = newNode(user, parent, name, true);
        return driveOk(obj("folderId", n.id, "folderName", n.name));
    }

    Node newNode(String user, String parent, String name, boolean folder) {
        Node n = new Node();
        n.id = newId();
        n.owner = user;
        n.parent = parent;
        n.name = name;
        n.folder = folder;
        n.mtime = System.currentTimeMillis();
        nodes.put(n.id, n);
        return n;
    }

    List<Node> subtree(Node root) {
        List<Node> list = new ArrayList<>();
        list.add(root);
        for (int i = 0; i < list.size(); i++) {
            Node at = list.get(i);
            if (at.folder) {
                for (Node n : nodes.values()) {
                    if (n.owner.equals(root.owner) && n.parent.equals(at.id)) {
                        list.add(n);
                    }
                }
            }
        }
        return list;
    }

    void removeNode(Node n) {
        if (n == null) {
            return;
        }
        nodes.remove(n.id);
        try {
            Files.deleteIfExists(filesDir.resolve(n.id));
        } catch (IOException e) {
            System.out.println("cannot delete blob " + n.id + ": " + e);
        }
    }

    Resp trash(String user, Map<?, ?> params) {
        List<String> done = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (String id : ids(params.get("fileIds"))) {
            Node n = own(user, id);
            if (n == null || n.trashed) {
                continue;
            }
            for (Node m : subtree(n)) {
                m.trashed = true;
                m.trashTime = now;
                m.trashRoot = m == n;
            }
            done.add(id);
        }
        return driveOk(done);
    }

    Resp trashList(String user) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        List<Object> result = new ArrayList<>();
        nodes.values().stream().filter(n -> n.owner.equals(user) && n.trashed && n.trashRoot)
                .sorted(Comparator.comparingLong((Node n) -> n.trashTime).reversed())
                .forEach(n -> result.add(obj("fileId", n.id, "name", n.name, "size", n.size, "folder", n.folder,
                        "delTime", format.format(new Date(n.trashTime)))));
        return driveOk(result);
    }

    Resp destroy(String user, Map<?, ?> params) {
        for (String id : ids(params.get("fileIds"))) {
            Node n = own(user, id);
            if (n != null && n.trashed) {
                for (Node m : subtree(n)) {
                    removeNode(m);
                }
            }
        }
        return driveOk("");
    }

    /** name, or "name (2).ext", "name (3).ext"... if that is taken in the folder. */
    String freeName(String user, String folder, String name) {
        if (child(user, folder, name) == null) {
            return name;
        }
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        for (int i = 2; ; i++) {
            String candidate = base + " (" + i + ")" + ext;
            if (child(user, folder, candidate) == null) {
                return candidate;
            }
        }
    }

    Resp restore(String user, Map<?, ?> params) {
        for (String id : ids(params.get("fileIds"))) {
            Node n = own(user, id);
            if (n == null || !n.trashed || !n.trashRoot) {
                continue;
            }
            if (!isFolder(user, n.parent)) {
                n.parent = "0";
            }
            n.name = freeName(user, n.parent, n.name);
            for (Node m : subtree(n)) {
                m.trashed = false;
                m.trashRoot = false;
            }
        }
        return driveOk("");
    }

    Resp rename(String user, Map<?, ?> params) {
        Node n = own(user, str(params.get("fileId")));
        String name = str(params.get("newName"));
        if (n == null || n.trashed) {
            return driveFail("3", "No such file");
        }
        if (!validName(name)) {
            return driveOk("Invalid name");
        }
        Node other = child(user, n.parent, name);
        if (other != null && other != n) {
            return driveOk("A file or folder with this name already exists");
        }
        n.name = name;
        n.mtime = System.currentTimeMillis();
        return driveOk("");
    }

    Resp copyOrMove(String user, Map<?, ?> params, boolean copy) throws IOException {
        String dest = folderId(str(params.get("destDirId")));
        if (!isFolder(user, dest)) {
            return driveFail("3", "No such folder");
        }
        List<String> result = new ArrayList<>();
        for (String id : ids(params.get("fileIds"))) {
            Node n = own(user, id);
            if (n == null || n.trashed) {
                return driveFail("3", "No such file: " + id);
            }
            List<Node> tree = subtree(n);
            for (Node m : tree) {
                if (m.id.equals(dest)) {
                    return driveFail("10", "A folder cannot go into itself");
                }
            }
            if (copy) {
                result.add(copyTree(user, n, dest, freeName(user, dest, n.name)).id);
            } else {
                if (!n.parent.equals(dest)) {
                    if (child(user, dest, n.name) != null) {
                        return driveFail("4", "A file or folder with this name already exists: " + n.name);
                    }
                    n.parent = dest;
                    n.mtime = System.currentTimeMillis();
                }
                result.add(n.id);
            }
        }
        return driveOk(result);
    }

    Node copyTree(String user, Node source, String dest, String name) throws IOException {
        Node copy = newNode(user, dest, name, source.folder);
        copy.size = source.size;
        copy.md5 = source.md5;
        if (source.folder) {
            for (Node c : children(user, source.id)) {
                copyTree(user, c, copy.id, c.name);
            }
        } else {
            Files.copy(filesDir.resolve(source.id), filesDir.resolve(copy.id));
        }
        return copy;
    }

    Resp upload(String user, Map<?, ?> params, Part file) throws Exception {
        if (file == null) {
            return driveFail("9", "No file");
        }
        String name = str(params.get("fileName"));
        if (!validName(name)) {
            name = URLDecoder.decode(file.filename, StandardCharsets.UTF_8);
        }
        if (!validName(name)) {
            return driveFail("9", "Invalid file name");
        }
        String folder = folderId(str(params.get("folderId")));
        Node target = ownFile(user, str(params.get("fileId")));
        if (target == null) {
            if (!isFolder(user, folder)) {
                return driveFail("3", "No such folder");
            }
            target = child(user, folder, name);
            if (target != null && target.folder) {
                return driveFail("4", "A folder with this name already exists");
            }
        }
        long usedBytes = 0;
        for (Node n : nodes.values()) {
            if (n.owner.equals(user) && !n.folder && n != target) {
                usedBytes += n.size;
            }
        }
        if (usedBytes + file.data.length > QUOTA_MB * 1048576) {
            return driveFail("7", "Not enough space in the cloud drive");
        }
        if (target == null) {
            target = newNode(user, folder, name, false);
        } else {
            target.version++;
        }
        Files.write(filesDir.resolve(target.id), file.data);
        target.size = file.data.length;
        target.md5 = hex(MessageDigest.getInstance("MD5").digest(file.data));
        target.mtime = System.currentTimeMillis();
        target.access = target.mtime;
        target.inRecent = true;
        return driveOk(obj("fileId", target.id, "name", target.name));
    }

    Resp driveDownload(Req r) {
        Account a = sessionAccount(r);
        if (a == null) {
            return fail(401, "502", "Not logged in or login expired");
        }
        Node n = downloadable(a.userId, r.param("fileId"));
        if (n == null) {
            return fail(404, "3", "No such file");
        }
        n.access = System.currentTimeMillis();
        n.inRecent = true;
        return sendFile(filesDir.resolve(n.id), n.name);
    }

    // ---------------------------------------------------------------- conversion, usage log

    Resp convertUpload(Req r) throws IOException {
        Part file = r.file("file");
        if (file == null || file.data.length == 0) {
            return json(obj("errorcode", 9, "message", "No file"));
        }
        String id = Base64.getEncoder().encodeToString(("upload/" + newId() + "/" + file.filename).getBytes(StandardCharsets.UTF_8));
        Path target = convertDir.resolve(newId());
        Files.write(target, file.data);
        convertUploads.put(id, target);
        return json(obj("errorcode", 0, "message", "ok", "data", obj("data", id, "srcFileSize", String.valueOf(file.data.length))));
    }

    /** Converts the upload at once (the app then polls fileInfo) and keeps the result under a hash. */
    Resp asyncConvert(Req r) throws IOException {
        Object body = Json.parse(new String(r.body, StandardCharsets.UTF_8));
        Map<?, ?> request = body instanceof Map ? (Map<?, ?>) body : new HashMap<>();
        String source = str(request.get("srcRelativePath"));
        if (source == null || !convertUploads.containsKey(source)) {
            return json(obj("errorcode", 2, "message", "Source file not found; upload it first"));
        }
        String uploaded = new String(Base64.getDecoder().decode(source), StandardCharsets.UTF_8);
        String name = uploaded.substring(uploaded.indexOf('/', "upload/".length()) + 1);
        String target = Map.of("3", "pdf", "36", "docx", "81", "xlsx", "80", "pptx")
                .get(String.valueOf(intParam(request.get("convertType"), 0)));
        if (target == null || ("pdf".equals(target) == "pdf".equals(extension(name)))) {
            return json(obj("errorcode", 4, "message", "This conversion is not available for " + name));
        }
        String hash = newId();
        Path result = convertDir.resolve("result-" + hash);
        String password = str(request.get("password"));
        try {
            if ("pdf".equals(target)) {
                DocumentConverter.toPdf(convertUploads.get(source), extension(name), result);
            } else {
                DocumentConverter.fromPdf(convertUploads.get(source), password == null ? "" : password, target, result);
            }
        } catch (org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException e) {
            return json(obj("errorcode", 5, "message", "Wrong password for " + name));
        } catch (Exception e) {
            System.out.println("cannot convert " + name + ": " + e);
            return json(obj("errorcode", 6, "message", name + " cannot be read as a ." + extension(name) + " file"));
        }
        int dot = name.lastIndexOf('.');
        convertResults.put(hash, new String[]{result.toString(), (dot < 0 ? name : name.substring(0, dot)) + "." + target});
        // the phone polls fileInfo with the hash; the desk and minipad download the viewUrl at once
        return json(obj("errorcode", 0, "message", "ok", "data", obj("fileHash", hash, "viewUrl", resultUrl(hash))));
    }

    static String resultUrl(String hash) {
        return "http://pdf.office-cloud.example/convert/result?fileHash=" + hash;
    }

    Resp convertInfo(Req r) {
        String hash = r.param("fileHash");
        if (hash == null || !convertResults.containsKey(hash)) {
            return json(obj("errorcode", 1, "message", "No such conversion"));
        }
        return json(obj("errorcode", 0, "message", "ok", "data", obj("code", 0, "viewUrl", resultUrl(hash))));
    }

    Resp convertResult(Req r) {
        String[] result = convertResults.get(String.valueOf(r.param("fileHash")));
        if (result == null) {
            return json(404, obj("errorcode", 1, "message", "No such conversion"));
        }
        Resp resp = sendFile(Paths.get(result[0]), result[1]);
        // the app takes the name from the second part of this header, as "filename=NAME"
        resp.disposition = "attachment;filename=" + java.net.URLEncoder.encode(result[1], StandardCharsets.UTF_8).replace("+", "%20");
        return resp;
    }

    Resp usageLog(Req r) throws IOException {
        Object body = Json.parse(new String(r.body, StandardCharsets.UTF_8));
        if (!(body instanceof Map) || !((Map<?, ?>) body).containsKey("md5")) {
            return fail(400, "9", "Expected {params, md5}");
        }
        Files.writeString(dataDir.resolve("usage.log"), now() + " " + Json.write(body) + "\n",
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return json(obj("code", "0", "msg", "ok"));
    }

    // ---------------------------------------------------------------- templates

    static int typeOfTemplate(String ext) {
        switch (ext) {
            case "doc": case "docx": case "wps": case "wpt": case "dot": case "dotx": return 0;
            case "ppt": case "pptx": case "dps": case "dpt": case "pot": case "potx": return 1;
            case "xls": case "xlsx": case "et": case "ett": case "xlt": case "xltx": return 2;
            default: return -1;
        }
    }

    List<Template> scanTemplates() throws Exception {
        List<Template> list = new ArrayList<>();
        try (Stream<Path> walk = Files.walk(templatesDir, 2)) {
            for (Path f : walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                Path rel = templatesDir.relativize(f);
                String fileName = f.getFileName().toString();
                int type = typeOfTemplate(extension(fileName));
                if (type < 0) {
                    continue;
                }
                Template t = new Template();
                t.file = f;
                t.ext = extension(fileName);
                t.type = type;
                t.name = fileName.substring(0, fileName.length() - t.ext.length() - 1);
                t.label = rel.getNameCount() > 1 ? rel.getName(0).toString() : "";
                t.id = hex(MessageDigest.getInstance("SHA-1").digest(rel.toString().getBytes(StandardCharsets.UTF_8))).substring(0, 12);
                list.add(t);
            }
        }
        Map<Integer, Integer> perType = new HashMap<>();
        for (Template t : list) {
            int index = perType.merge(t.type, 1, Integer::sum) - 1;
            t.showType = index % 3 + 1;
        }
        return list;
    }

    Map<String, Object> templateJson(Template t, String who) throws IOException {
        String preview = TEMPLATES + "preview/" + t.id + ".png";
        return obj("templateId", t.id, "name", t.name, "type", t.type, "showType", t.showType,
                "downloadUrl", TEMPLATES + "file/" + t.id + "." + t.ext, "imgUrl", preview, "shrinkUrl", preview,
                "imgList", List.of(preview),
                "createTime", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(Files.getLastModifiedTime(t.file).toMillis())),
                "browseNum", browseCounts.getOrDefault(t.id, 0), "size", Files.size(t.file),
                "isCollected", collected.getOrDefault(who, Set.of()).contains(t.id));
    }

    Resp templateList(List<Template> list, String who) throws IOException {
        List<Object> data = new ArrayList<>();
        for (Template t : list) {
            data.add(templateJson(t, who));
        }
        return json(obj("code", "1001", "msg", "ok", "data", data, "count", data.size()));
    }

    Resp templates(Req r, String path) throws Exception {
        Account a = sessionAccount(r);
        String who = a == null ? "guest" : a.userId;
        List<Template> all = scanTemplates();
        int type = intParam(r.param("type"), 0);
        switch (path) {
            case "showList/": {
                int showType = intParam(r.param("showType"), 0);
                return templateList(all.stream().filter(t -> t.type == type && (showType == 0 || t.showType == showType))
                        .collect(Collectors.toList()), who);
            }
            case "labelList/": {
                List<Object> labels = new ArrayList<>();
                Set<String> seen = new HashSet<>();
                for (Template t : all) {
                    if (t.type == type && !t.label.isEmpty() && seen.add(t.label)) {
                        labels.add(obj("labelid", t.label, "name", t.label, "type", type,
                                "imgUrl", TEMPLATES + "preview/" + t.id + ".png"));
                    }
                }
                return json(obj("code", "1001", "msg", "ok", "data", labels, "count", labels.size()));
            }
            case "templateList/": {
                String key = r.param("key");
                String label = r.param("labelid");
                List<Template> hits = all.stream().filter(t -> t.type == type
                        && (label == null || label.isEmpty() || label.equals(t.label))
                        && (key == null || key.isEmpty() || t.name.toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT))
                        || key.equals(t.label))).collect(Collectors.toList());
                return templateList(page(hits, intParam(r.param("offset"), 0) + 1, TEMPLATE_PAGE), who);
            }
            case "collectList":
            case "downloadList": {
                Set<String> ids = ("collectList".equals(path) ? collected : downloaded).getOrDefault(who, Set.of());
                return templateList(all.stream().filter(t -> ids.contains(t.id)).collect(Collectors.toList()), who);
            }
            case "collect/": {
                Set<String> mine = collected.computeIfAbsent(who, k -> new HashSet<>());
                for (String id : ids(r.param("templateId"))) {
                    if (type == 1) {
                        mine.add(id);
                    } else {
                        mine.remove(id);
                    }
                }
                return json(obj("code", "1001", "msg", "ok"));
            }
            case "userDownload/":
                downloaded.computeIfAbsent(who, k -> new HashSet<>()).addAll(ids(r.param("templateId")));
                return json(obj("code", "1001", "msg", "ok"));
            case "templateQuery": {
                String id = r.param("templateId");
                for (Template t : all) {
                    if (t.id.equals(id)) {
                        browseCounts.merge(id, 1, Integer::sum);
                        return json(obj("code", "1001", "msg", "ok", "data", templateJson(t, who)));
                    }
                }
                return json(obj("code", "404", "msg", "No such template"));
            }
            default:
                break;
        }
        if (path.startsWith("file/") || path.startsWith("preview/")) {
            String id = path.substring(path.indexOf('/') + 1, path.lastIndexOf('.'));
            for (Template t : all) {
                if (t.id.equals(id)) {
                    if (path.startsWith("preview/")) {
                        return bytes("image/png", Png.preview(t.type, t.name.hashCode()));
                    }
                    downloaded.computeIfAbsent(who, k -> new HashSet<>()).add(id);
                    return sendFile(t.file, t.name + "." + t.ext);
                }
            }
        }
        return fail(404, "404", "No such template path: " + path);
    }


    // ---------------------------------------------------------------- default template catalogue

    /**
     * The catalogue a data folder without templates starts with: for each kind (Word, spreadsheet,
     * presentation) 18 plain documents, two under each of nine labels (the home shows nine
     * categories and three rows of six), each holding its own title.
     * They are minimal Office Open XML packages written here.
     */
    static final class Catalogue {
        static final String[] LABELS = {"Work", "Study", "Life", "Finance", "Career", "Marketing", "Teaching", "Travel", "Events"};
        static final String[][] TOPICS = {
                {"Weekly report", "Meeting minutes"}, {"Lecture notes", "Thesis outline"}, {"Recipe", "Checklist"},
                {"Household budget", "Invoice"}, {"Resume", "Cover letter"}, {"Product plan", "Campaign brief"},
                {"Lesson plan", "Timetable"}, {"Travel plan", "Packing list"}, {"Invitation", "Party schedule"}};
        static final String DECL = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>";
        static final String REL = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
        static final String PKG = "http://schemas.openxmlformats.org/package/2006/";
        static final String CT = "application/vnd.openxmlformats-officedocument.";

        static void make(Path dir) throws IOException {
            for (int l = 0; l < LABELS.length; l++) {
                Path labelDir = Files.createDirectories(dir.resolve(LABELS[l]));
                for (String topic : TOPICS[l]) {
                    write(labelDir.resolve(topic + ".docx"), docx(topic));
                    write(labelDir.resolve(topic + ".xlsx"), xlsx(topic));
                    write(labelDir.resolve(topic + ".pptx"), pptx(topic));
                }
            }
        }

        static String esc(String text) {
            return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        }

        static void write(Path file, Map<String, String> parts) throws IOException {
            try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(file))) {
                for (Map.Entry<String, String> part : parts.entrySet()) {
                    zip.putNextEntry(new ZipEntry(part.getKey()));
                    zip.write((DECL + part.getValue()).getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
            }
        }

        static String types(String... overrides) {
            StringBuilder s = new StringBuilder("<Types xmlns=\"" + PKG + "content-types\">"
                    + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                    + "<Default Extension=\"xml\" ContentType=\"application/xml\"/>");
            for (int i = 0; i < overrides.length; i += 2) {
                s.append("<Override PartName=\"/").append(overrides[i]).append("\" ContentType=\"").append(CT)
                        .append(overrides[i + 1]).append("+xml\"/>");
            }
            return s.append("</Types>").toString();
        }

        /** Relationships: pairs of type (after .../relationships/) and target. */
        static String rels(String... pairs) {
            StringBuilder s = new StringBuilder("<Relationships xmlns=\"" + PKG + "relationships\">");
            for (int i = 0; i < pairs.length; i += 2) {
                s.append("<Relationship Id=\"rId").append(i / 2 + 1).append("\" Type=\"").append(REL).append('/')
                        .append(pairs[i]).append("\" Target=\"").append(pairs[i + 1]).append("\"/>");
            }
            return s.append("</Relationships>").toString();
        }

        static Map<String, String> docx(String title) {
            Map<String, String> p = new LinkedHashMap<>();
            p.put("[Content_Types].xml", types("word/document.xml", "wordprocessingml.document.main"));
            p.put("_rels/.rels", rels("officeDocument", "word/document.xml"));
            p.put("word/document.xml", "<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\">"
                    + "<w:body><w:p><w:r><w:t>" + esc(title) + "</w:t></w:r></w:p></w:body></w:document>");
            return p;
        }

        static Map<String, String> xlsx(String title) {
            String ns = "xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\"";
            Map<String, String> p = new LinkedHashMap<>();
            p.put("[Content_Types].xml", types("xl/workbook.xml", "spreadsheetml.sheet.main",
                    "xl/worksheets/sheet1.xml", "spreadsheetml.worksheet"));
            p.put("_rels/.rels", rels("officeDocument", "xl/workbook.xml"));
            p.put("xl/workbook.xml", "<workbook " + ns + " xmlns:r=\"" + REL + "\"><sheets>"
                    + "<sheet name=\"Sheet1\" sheetId=\"1\" r:id=\"rId1\"/></sheets></workbook>");
            p.put("xl/_rels/workbook.xml.rels", rels("worksheet", "worksheets/sheet1.xml"));
            p.put("xl/worksheets/sheet1.xml", "<worksheet " + ns + "><sheetData><row r=\"1\"><c r=\"A1\" t=\"inlineStr\">"
                    + "<is><t>" + esc(title) + "</t></is></c></row></sheetData></worksheet>");
            return p;
        }

        static Map<String, String> pptx(String title) {
            String ns = "xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" xmlns:r=\"" + REL
                    + "\" xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\"";
            String tree = "<p:cSld><p:spTree><p:nvGrpSpPr><p:cNvPr id=\"1\" name=\"\"/><p:cNvGrpSpPr/><p:nvPr/></p:nvGrpSpPr>"
                    + "<p:grpSpPr/>%s</p:spTree></p:cSld>";
            String map = "<p:clrMap bg1=\"lt1\" tx1=\"dk1\" bg2=\"lt2\" tx2=\"dk2\" accent1=\"accent1\" accent2=\"accent2\""
                    + " accent3=\"accent3\" accent4=\"accent4\" accent5=\"accent5\" accent6=\"accent6\" hlink=\"hlink\" folHlink=\"folHlink\"/>";
            StringBuilder colors = new StringBuilder();
            String[] names = {"dk1", "lt1", "dk2", "lt2", "accent1", "accent2", "accent3", "accent4", "accent5", "accent6", "hlink", "folHlink"};
            String[] rgb = {"000000", "FFFFFF", "1F497D", "EEECE1", "4F81BD", "C0504D", "9BBB59", "8064A2", "4BACC6", "F79646", "0000FF", "800080"};
            for (int i = 0; i < names.length; i++) {
                colors.append("<a:").append(names[i]).append("><a:srgbClr val=\"").append(rgb[i]).append("\"/></a:").append(names[i]).append('>');
            }
            String fill = "<a:solidFill><a:schemeClr val=\"phClr\"/></a:solidFill>";
            String line = "<a:ln><a:solidFill><a:schemeClr val=\"phClr\"/></a:solidFill></a:ln>";
            String font = "<a:latin typeface=\"Calibri\"/><a:ea typeface=\"\"/><a:cs typeface=\"\"/>";
            Map<String, String> p = new LinkedHashMap<>();
            p.put("[Content_Types].xml", types("ppt/presentation.xml", "presentationml.presentation.main",
                    "ppt/slides/slide1.xml", "presentationml.slide", "ppt/slideLayouts/slideLayout1.xml", "presentationml.slideLayout",
                    "ppt/slideMasters/slideMaster1.xml", "presentationml.slideMaster", "ppt/theme/theme1.xml", "theme"));
            p.put("_rels/.rels", rels("officeDocument", "ppt/presentation.xml"));
            p.put("ppt/presentation.xml", "<p:presentation " + ns + "><p:sldMasterIdLst><p:sldMasterId id=\"2147483648\" r:id=\"rId1\"/>"
                    + "</p:sldMasterIdLst><p:sldIdLst><p:sldId id=\"256\" r:id=\"rId2\"/></p:sldIdLst>"
                    + "<p:sldSz cx=\"9144000\" cy=\"6858000\"/><p:notesSz cx=\"6858000\" cy=\"9144000\"/></p:presentation>");
            p.put("ppt/_rels/presentation.xml.rels", rels("slideMaster", "slideMasters/slideMaster1.xml", "slide", "slides/slide1.xml",
                    "theme", "theme/theme1.xml"));
            p.put("ppt/slides/slide1.xml", "<p:sld " + ns + ">" + String.format(tree, "<p:sp><p:nvSpPr><p:cNvPr id=\"2\" name=\"Title\"/>"
                    + "<p:cNvSpPr/><p:nvPr/></p:nvSpPr><p:spPr><a:xfrm><a:off x=\"457200\" y=\"2743200\"/><a:ext cx=\"8229600\" cy=\"1143000\"/>"
                    + "</a:xfrm></p:spPr><p:txBody><a:bodyPr/><a:p><a:r><a:t>" + esc(title) + "</a:t></a:r></a:p></p:txBody></p:sp>")
                    + "</p:sld>");
            p.put("ppt/slides/_rels/slide1.xml.rels", rels("slideLayout", "../slideLayouts/slideLayout1.xml"));
            p.put("ppt/slideLayouts/slideLayout1.xml", "<p:sldLayout " + ns + " type=\"blank\">" + String.format(tree, "")
                    + "</p:sldLayout>");
            p.put("ppt/slideLayouts/_rels/slideLayout1.xml.rels", rels("slideMaster", "../slideMasters/slideMaster1.xml"));
            p.put("ppt/slideMasters/slideMaster1.xml", "<p:sldMaster " + ns + ">" + String.format(tree, "") + map
                    + "<p:sldLayoutIdLst><p:sldLayoutId id=\"2147483649\" r:id=\"rId1\"/></p:sldLayoutIdLst></p:sldMaster>");
            p.put("ppt/slideMasters/_rels/slideMaster1.xml.rels", rels("slideLayout", "../slideLayouts/slideLayout1.xml",
                    "theme", "../theme/theme1.xml"));
            p.put("ppt/theme/theme1.xml", "<a:theme xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" name=\"Plain\">"
                    + "<a:themeElements><a:clrScheme name=\"Plain\">" + colors + "</a:clrScheme>"
                    + "<a:fontScheme name=\"Plain\"><a:majorFont>" + font + "</a:majorFont><a:minorFont>" + font + "</a:minorFont></a:fontScheme>"
                    + "<a:fmtScheme name=\"Plain\"><a:fillStyleLst>" + fill.repeat(3) + "</a:fillStyleLst>"
                    + "<a:lnStyleLst>" + line.repeat(3) + "</a:lnStyleLst>"
                    + "<a:effectStyleLst>" + "<a:effectStyle><a:effectLst/></a:effectStyle>".repeat(3) + "</a:effectStyleLst>"
                    + "<a:bgFillStyleLst>" + fill.repeat(3) + "</a:bgFillStyleLst></a:fmtScheme></a:themeElements></a:theme>");
            return p;
        }
    }

    // ---------------------------------------------------------------- JSON

    static final class Json {
        static String write(Object o) {
            StringBuilder s = new StringBuilder();
            write(o, s);
            return s.toString();
        }

        static void write(Object o, StringBuilder s) {
            if (o == null) {
                s.append("null");
            } else if (o instanceof String) {
                s.append('"');
                for (char c : ((String) o).toCharArray()) {
                    switch (c) {
                        case '"': s.append("\\\""); break;
                        case '\\': s.append("\\\\"); break;
                        case '\n': s.append("\\n"); break;
                        case '\r': s.append("\\r"); break;
                        case '\t': s.append("\\t"); break;
                        default:
                            if (c < 0x20) {
                                s.append(String.format("\\u%04x", (int) c));
                            } else {
                                s.append(c);
                            }
                    }
                }
                s.append('"');
            } else if (o instanceof Map) {
                s.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    if (!first) {
                        s.append(',');
                    }
                    first = false;
                    write(String.valueOf(e.getKey()), s);
                    s.append(':');
                    write(e.getValue(), s);
                }
                s.append('}');
            } else if (o instanceof Iterable) {
                s.append('[');
                boolean first = true;
                for (Object v : (Iterable<?>) o) {
                    if (!first) {
                        s.append(',');
                    }
                    first = false;
                    write(v, s);
                }
                s.append(']');
            } else {
                s.append(o);
            }
        }

        static Object parse(String text) {
            Json p = new Json(text);
            p.space();
            Object value = p.value();
            p.space();
            if (p.at < text.length()) {
                throw new IllegalArgumentException("trailing text in JSON");
            }
            return value;
        }

        private final String t;
        private int at;

        private Json(String text) {
            t = text;
        }

        private void space() {
            while (at < t.length() && Character.isWhitespace(t.charAt(at))) {
                at++;
            }
        }

        private Object value() {
            char c = t.charAt(at);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                at++;
                space();
                if (t.charAt(at) == '}') {
                    at++;
                    return m;
                }
                while (true) {
                    space();
                    String key = string();
                    space();
                    expect(':');
                    space();
                    m.put(key, value());
                    space();
                    if (t.charAt(at) == ',') {
                        at++;
                    } else {
                        expect('}');
                        return m;
                    }
                }
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                at++;
                space();
                if (t.charAt(at) == ']') {
                    at++;
                    return list;
                }
                while (true) {
                    space();
                    list.add(value());
                    space();
                    if (t.charAt(at) == ',') {
                        at++;
                    } else {
                        expect(']');
                        return list;
                    }
                }
            }
            if (c == '"') {
                return string();
            }
            if (t.startsWith("true", at)) {
                at += 4;
                return true;
            }
            if (t.startsWith("false", at)) {
                at += 5;
                return false;
            }
            if (t.startsWith("null", at)) {
                at += 4;
                return null;
            }
            int start = at;
            while (at < t.length() && "+-0123456789.eE".indexOf(t.charAt(at)) >= 0) {
                at++;
            }
            String number = t.substring(start, at);
            if (number.isEmpty()) {
                throw new IllegalArgumentException("bad JSON at " + start);
            }
            return number.matches("-?\\d+") ? (Object) Long.parseLong(number) : (Object) Double.parseDouble(number);
        }

        private String string() {
            expect('"');
            StringBuilder s = new StringBuilder();
            while (true) {
                char c = t.charAt(at++);
                if (c == '"') {
                    return s.toString();
                }
                if (c == '\\') {
                    char e = t.charAt(at++);
                    switch (e) {
                        case 'n': s.append('\n'); break;
                        case 'r': s.append('\r'); break;
                        case 't': s.append('\t'); break;
                        case 'b': s.append('\b'); break;
                        case 'f': s.append('\f'); break;
                        case 'u': s.append((char) Integer.parseInt(t.substring(at, at + 4), 16)); at += 4; break;
                        default: s.append(e);
                    }
                } else {
                    s.append(c);
                }
            }
        }

        private void expect(char c) {
            if (at >= t.length() || t.charAt(at) != c) {
                throw new IllegalArgumentException("expected '" + c + "' in JSON at " + at);
            }
            at++;
        }
    }

    // ---------------------------------------------------------------- PNG pictures (no fonts needed)

    static final class Png {
        /** 5x7 digits, one string of 35 cells each (row by row, "#" = ink). */
        static final String[] DIGITS = {
                ".###.#...##..###.#.###..##...#.###.",
                "..#...##....#....#....#....#...###.",
                ".###.#...#....#...#...#...#...#####",
                "#####...#...#.....#.....##...#.###.",
                "...#...##..#.#.#..#.#####...#....#.",
                "######....####.....#....##...#.###.",
                "..##..#...#....####.#...##...#.###.",
                "#####....#...#...#...#....#....#...",
                ".###.#...##...#.###.#...##...#.###.",
                ".###.#...##...#.####....#...#..##.."};

        static byte[] captcha(String code, SecureRandom random) {
            int scale = 4, w = 120, h = 44;
            int[] px = new int[w * h];
            java.util.Arrays.fill(px, 0xF2F2E6);
            for (int i = 0; i < 160; i++) {
                px[random.nextInt(w * h)] = 0x9AA0B0;
            }
            for (int d = 0; d < code.length(); d++) {
                String glyph = DIGITS[code.charAt(d) - '0'];
                int ox = 10 + d * 26, oy = 8 + random.nextInt(6);
                for (int cell = 0; cell < 35; cell++) {
                    if (glyph.charAt(cell) == '#') {
                        fill(px, w, ox + (cell % 5) * scale, oy + (cell / 5) * scale, scale, scale, 0x1F3A93);
                    }
                }
            }
            return encode(w, h, px);
        }

        static byte[] preview(int type, int seed) {
            int w = 120, h = 160;
            int color = type == 0 ? 0x2B579A : type == 1 ? 0xC43E1C : 0x217346;
            int[] px = new int[w * h];
            java.util.Arrays.fill(px, 0xFFFFFF);
            fill(px, w, 0, 0, w, 28, color);
            for (int line = 0; line < 9; line++) {
                int len = 50 + Math.floorMod(seed >> line, 40);
                fill(px, w, 12, 40 + line * 12, len, 5, 0xC8C8C8);
            }
            return encode(w, h, px);
        }

        static void fill(int[] px, int w, int x, int y, int fw, int fh, int rgb) {
            for (int j = y; j < y + fh; j++) {
                for (int i = x; i < x + fw; i++) {
                    if (i >= 0 && i < w && j >= 0 && j * w + i < px.length) {
                        px[j * w + i] = rgb;
                    }
                }
            }
        }

        static byte[] encode(int w, int h, int[] px) {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    int c = px[y * w + x];
                    raw.write(c >> 16 & 0xFF);
                    raw.write(c >> 8 & 0xFF);
                    raw.write(c & 0xFF);
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!deflater.finished()) {
                z.write(buf, 0, deflater.deflate(buf));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            writeInt(ihdr, w);
            writeInt(ihdr, h);
            ihdr.writeBytes(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        }

        static void writeInt(ByteArrayOutputStream out, int v) {
            out.write(v >>> 24);
            out.write(v >>> 16 & 0xFF);
            out.write(v >>> 8 & 0xFF);
            out.write(v & 0xFF);
        }

        static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
            writeInt(out, data.length);
            byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
            CRC32 crc = new CRC32();
            crc.update(t);
            crc.update(data);
            out.writeBytes(t);
            out.writeBytes(data);
            writeInt(out, (int) crc.getValue());
        }
    }

    // ---------------------------------------------------------------- document conversion

    /**
     * The conversion server's work at its plainest, through Apache PDFBox and Apache POI: PDF to Word
     * (a paragraph a line, a page break a page), to Excel (a sheet a page, a row a line, cells where
     * the line has tabs or wide gaps) and to PowerPoint (a slide a page); Word, Excel and PowerPoint
     * (.docx, .doc, .xlsx, .xls, .pptx, .ppt) to PDF as their text: the paragraphs, the rows of each sheet (formulas as their values), the text of each
     * slide, each sheet and slide from a new page. The PDF's font is DejaVu Sans where the system has
     * it, else Helvetica; a character it lacks comes out as "?".
     */
    static final class DocumentConverter {

        static void fromPdf(Path source, String password, String target, Path out) throws IOException {
            List<List<String>> pages = new ArrayList<>();
            try (org.apache.pdfbox.pdmodel.PDDocument pdf = org.apache.pdfbox.Loader.loadPDF(source.toFile(), password)) {
                org.apache.pdfbox.text.PDFTextStripper stripper = new org.apache.pdfbox.text.PDFTextStripper();
                for (int i = 1; i <= pdf.getNumberOfPages(); i++) {
                    stripper.setStartPage(i);
                    stripper.setEndPage(i);
                    pages.add(List.of(stripper.getText(pdf).split("\\r?\\n")));
                }
            }
            try (OutputStream file = Files.newOutputStream(out)) {
                if ("docx".equals(target)) {
                    try (org.apache.poi.xwpf.usermodel.XWPFDocument doc = new org.apache.poi.xwpf.usermodel.XWPFDocument()) {
                        for (int i = 0; i < pages.size(); i++) {
                            for (String line : pages.get(i)) {
                                doc.createParagraph().createRun().setText(line);
                            }
                            if (i < pages.size() - 1) {
                                doc.createParagraph().createRun().addBreak(org.apache.poi.xwpf.usermodel.BreakType.PAGE);
                            }
                        }
                        doc.write(file);
                    }
                } else if ("xlsx".equals(target)) {
                    try (org.apache.poi.xssf.usermodel.XSSFWorkbook book = new org.apache.poi.xssf.usermodel.XSSFWorkbook()) {
                        for (int i = 0; i < pages.size(); i++) {
                            org.apache.poi.ss.usermodel.Sheet sheet = book.createSheet("Page " + (i + 1));
                            int row = 0;
                            for (String line : pages.get(i)) {
                                String[] cells = line.trim().split("\\t| {2,}");
                                org.apache.poi.ss.usermodel.Row r = sheet.createRow(row++);
                                for (int c = 0; c < cells.length; c++) {
                                    r.createCell(c).setCellValue(cells[c]);
                                }
                            }
                        }
                        book.write(file);
                    }
                } else {
                    try (org.apache.poi.xslf.usermodel.XMLSlideShow show = new org.apache.poi.xslf.usermodel.XMLSlideShow()) {
                        java.awt.Dimension size = show.getPageSize();
                        for (List<String> page : pages) {
                            org.apache.poi.xslf.usermodel.XSLFTextBox box = show.createSlide().createTextBox();
                            box.setAnchor(new java.awt.geom.Rectangle2D.Double(20, 20, size.width - 40, size.height - 40));
                            box.setText(String.join("\n", page));
                        }
                        show.write(file);
                    }
                }
            }
        }

        static void toPdf(Path source, String extension, Path out) throws IOException {
            List<List<String>> parts = new ArrayList<>();
            switch (extension) {
                case "docx":
                case "doc":
                    try (org.apache.poi.extractor.POITextExtractor text = org.apache.poi.extractor.ExtractorFactory.createExtractor(source.toFile())) {
                        parts.add(List.of(text.getText().split("\\r?\\n")));
                    }
                    break;
                case "xlsx":
                case "xls":
                    try (org.apache.poi.ss.usermodel.Workbook book = org.apache.poi.ss.usermodel.WorkbookFactory.create(source.toFile(), null, true)) {
                        org.apache.poi.ss.usermodel.DataFormatter format = new org.apache.poi.ss.usermodel.DataFormatter();
                        org.apache.poi.ss.usermodel.FormulaEvaluator values = book.getCreationHelper().createFormulaEvaluator();
                        for (org.apache.poi.ss.usermodel.Sheet sheet : book) {
                            List<String> rows = new ArrayList<>();
                            for (org.apache.poi.ss.usermodel.Row row : sheet) {
                                List<String> cells = new ArrayList<>();
                                for (org.apache.poi.ss.usermodel.Cell cell : row) {
                                    cells.add(format.formatCellValue(cell, values));
                                }
                                rows.add(String.join("   ", cells));
                            }
                            parts.add(rows);
                        }
                    }
                    break;
                case "pptx":
                case "ppt":
                    try (org.apache.poi.sl.usermodel.SlideShow<?, ?> show = org.apache.poi.sl.usermodel.SlideShowFactory.create(source.toFile(), null, true)) {
                        for (org.apache.poi.sl.usermodel.Slide<?, ?> slide : show.getSlides()) {
                            List<String> lines = new ArrayList<>();
                            for (org.apache.poi.sl.usermodel.Shape<?, ?> shape : slide.getShapes()) {
                                if (shape instanceof org.apache.poi.sl.usermodel.TextShape) {
                                    lines.addAll(List.of(((org.apache.poi.sl.usermodel.TextShape<?, ?>) shape).getText().split("\\r?\\n")));
                                }
                            }
                            parts.add(lines);
                        }
                    }
                    break;
                default:
                    throw new IOException("only Word, Excel and PowerPoint files are read");
            }
            writePdf(parts, out);
        }

        /** Writes the lines on A4 pages, wrapped to the width, each part from a new page. */
        static void writePdf(List<List<String>> parts, Path out) throws IOException {
            try (org.apache.pdfbox.pdmodel.PDDocument pdf = new org.apache.pdfbox.pdmodel.PDDocument()) {
                Path ttf = Paths.get("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf");
                org.apache.pdfbox.pdmodel.font.PDFont font = Files.isRegularFile(ttf)
                        ? org.apache.pdfbox.pdmodel.font.PDType0Font.load(pdf, ttf.toFile())
                        : new org.apache.pdfbox.pdmodel.font.PDType1Font(org.apache.pdfbox.pdmodel.font.Standard14Fonts.FontName.HELVETICA);
                float size = 11, leading = 15, margin = 50;
                org.apache.pdfbox.pdmodel.common.PDRectangle a4 = org.apache.pdfbox.pdmodel.common.PDRectangle.A4;
                float width = a4.getWidth() - 2 * margin;
                for (List<String> part : parts) {
                    List<String> lines = new ArrayList<>();
                    for (String line : part) {
                        StringBuilder shown = new StringBuilder();
                        line.codePoints().forEach(cp -> shown.appendCodePoint(encodable(font, cp) ? cp : '?'));
                        String rest = shown.toString();
                        while (rest.length() > 1 && font.getStringWidth(rest) / 1000 * size > width) {
                            int cut = rest.length() - 1;
                            while (cut > 1 && font.getStringWidth(rest.substring(0, cut)) / 1000 * size > width) {
                                cut--;
                            }
                            lines.add(rest.substring(0, cut));
                            rest = rest.substring(cut);
                        }
                        lines.add(rest);
                    }
                    int perPage = (int) ((a4.getHeight() - 2 * margin) / leading);
                    for (int from = 0; from < Math.max(1, lines.size()); from += perPage) {
                        org.apache.pdfbox.pdmodel.PDPage page = new org.apache.pdfbox.pdmodel.PDPage(a4);
                        pdf.addPage(page);
                        try (org.apache.pdfbox.pdmodel.PDPageContentStream text = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdf, page)) {
                            text.beginText();
                            text.setFont(font, size);
                            text.setLeading(leading);
                            text.newLineAtOffset(margin, a4.getHeight() - margin);
                            for (String line : lines.subList(from, Math.min(lines.size(), from + perPage))) {
                                text.showText(line);
                                text.newLine();
                            }
                            text.endText();
                        }
                    }
                }
                pdf.save(out.toFile());
            }
        }

        static boolean encodable(org.apache.pdfbox.pdmodel.font.PDFont font, int codePoint) {
            try {
                font.encode(new String(Character.toChars(codePoint)));
                return codePoint >= ' ';
            } catch (IOException | IllegalArgumentException e) {
                return false;
            }
        }
    }
}
