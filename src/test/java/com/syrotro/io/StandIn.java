package com.syrotro.io;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syrotro.io.repository.source.RemoteDataSourceImpl;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The server stand-in that .ci/run starts (README: office.server, standin.data): the codes it
 * prints, accounts made through the app's own calls, and waiting for the app's Rx chains.
 */
public final class StandIn {

    private StandIn() {
    }

    /**
     * Makes sure a stand-in runs: the one named by office.server (.ci/run starts it), or else one
     * started here for this test JVM, on a free port of this machine.
     */
    public static synchronized void ensureRunning() {
        if (server() != null) {
            return;
        }
        try {
            start();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static void start() throws IOException {
        Path data = Files.createTempDirectory(Paths.get("target"), "stand-in-");
        // the classpath of its conversion libraries, which Maven writes (pom.xml: stand-in-classpath)
        String classpath = new String(Files.readAllBytes(Paths.get("target/stand-in.classpath")), StandardCharsets.UTF_8).trim();
        Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", classpath, "stubs/server/OfficeStandInServer.java", "0", data.toString())
                .redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        java.io.BufferedReader out = new java.io.BufferedReader(
                new java.io.InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        for (String line = out.readLine(); line != null; line = out.readLine()) {
            int at = line.indexOf("http://127.0.0.1:");
            if (line.contains("listening") && at >= 0) {
                System.setProperty("standin.data", data.toString());
                System.setProperty("office.server", line.substring(at).split(" ")[0]);
                new Thread(() -> out.lines().forEach(l -> { })).start();
                return;
            }
        }
        throw new IOException("the server stand-in did not start");
    }

    public static String server() {
        return System.getProperty("office.server");
    }

    public static Path dataDir() {
        return Paths.get(System.getProperty("standin.data", "target/stand-in-data"));
    }

    /** A phone number no other test uses (the stand-in keeps its accounts while it runs). */
    public static String newPhone() {
        return "138" + String.format("%08d", new Random().nextInt(100_000_000));
    }

    /** The code of the newest codes.log line that contains the text, e.g. "SMS to 13800000000". */
    public static String code(String about) throws IOException {
        List<String> lines = Files.readAllLines(dataDir().resolve("codes.log"), StandardCharsets.UTF_8);
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).contains(about)) {
                return lines.get(i).substring(lines.get(i).lastIndexOf(": ") + 2).trim();
            }
        }
        throw new AssertionError("the stand-in printed no code for " + about);
    }

    /** Waits (running the app's main looper) until the stand-in has printed a code about the text, e.g. an SMS the app asked for. */
    public static String awaitCode(String about) {
        String[] found = {null};
        await(() -> {
            try {
                found[0] = code(about);
                return true;
            } catch (AssertionError | IOException e) {
                return false;
            }
        });
        return found[0];
    }

    /** A cookie of the app's cookie jar for the stand-in's address, or null. */
    public static Cookie cookie(String name) {
        for (Cookie c : RemoteDataSourceImpl.getInstance().getCookieJar().loadForRequest(HttpUrl.get(server()))) {
            if (c.name().equals(name)) {
                return c;
            }
        }
        return null;
    }

    /** The captcha code the stand-in printed for the image the app fetched last. */
    public static String captchaCode() throws IOException {
        return code("captcha " + cookie("captcha_id").value());
    }

    /** Registers the phone through the app's calls (captcha, SMS of type 3, registration). */
    public static void register(String phone, String password) throws IOException {
        RemoteDataSourceImpl remote = RemoteDataSourceImpl.getInstance();
        remote.getCaptcha().blockingFirst();
        remote.requireSmsCode(new FormBody.Builder().add("phone", phone).add("type", "3")
                .add("captcha", captchaCode()).build()).blockingFirst();
        remote.registerUser(phone, code("SMS to " + phone), password).blockingFirst();
    }

    /** Registers and logs in a new account through the app; returns its phone. */
    public static String loggedIn(String password) throws IOException {
        String phone = newPhone();
        register(phone, password);
        RemoteDataSourceImpl.getInstance().loginByPassword(phone, password, "", "").blockingFirst();
        return phone;
    }

    /** Runs the main looper (results the app observes on the main thread) until done, at most AppDriver.PATIENCE_MILLIS. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + com.syrotro.office.AppDriver.PATIENCE_MILLIS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app's call did not finish in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The one value of an app call, run as the app runs it (chains that deliver on the main thread
     * need the main looper to run); an error of the call is thrown as such.
     */
    public static <T> T take(Observable<T> call) {
        AtomicReference<Object> outcome = new AtomicReference<>();
        call.subscribe(v -> outcome.compareAndSet(null, new Object[]{v}), outcome::set);
        await(() -> outcome.get() != null);
        if (outcome.get() instanceof Throwable) {
            Throwable error = (Throwable) outcome.get();
            throw error instanceof RuntimeException ? (RuntimeException) error : new RuntimeException(error);
        }
        @SuppressWarnings("unchecked") T value = (T) ((Object[]) outcome.get())[0];
        return value;
    }

    /** The error an app call ends with. */
    public static Throwable error(Observable<?> call) {
        try {
            take(call);
        } catch (RuntimeException e) {
            return e.getClass() == RuntimeException.class && e.getCause() != null ? e.getCause() : e;
        }
        throw new AssertionError("the call succeeded");
    }

    /** A file with these bytes in the app's cache folder. */
    public static File localFile(String name, byte[] data) throws IOException {
        File file = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), data);
        return file;
    }

    /**
     * Registers and logs in an account from outside the app (another device) and returns the
     * session cookie the stand-in sets, as the app's cookie jar would keep it.
     */
    public static Cookie outsideSession(String phone, String password) throws IOException {
        List<Cookie> jar = new ArrayList<>();
        OkHttpClient http = new OkHttpClient.Builder().cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                jar.addAll(cookies);
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                return jar;
            }
        }).build();
        String auth = server();
        call(http, new Request.Builder().url(auth + "/api/challenge/captcha").build());
        String captcha = code("captcha " + jar.get(0).value());
        call(http, new Request.Builder().url(auth + "/api/challenge/sms").post(new FormBody.Builder()
                .add("phone", phone).add("type", "3").add("captcha", captcha).build()).build());
        RequestBody empty = RequestBody.create(null, new byte[0]);
        call(http, new Request.Builder().url(auth + "/api/account/register/phone?phone=" + phone + "&code="
                + code("SMS to " + phone) + "&password=" + password + "&passwordR=" + password).post(empty).build());
        call(http, new Request.Builder().url(auth + "/api/account/login?id=" + phone + "&password=" + password)
                .post(empty).build());
        return jar.get(jar.size() - 1);
    }

    /** Ends a session on the stand-in from outside the app (its login is then gone there). */
    public static void endSession(Cookie session) throws IOException {
        OkHttpClient http = new OkHttpClient();
        call(http, new Request.Builder().url(server() + "/api/account/logout")
                .header("Cookie", session.name() + "=" + session.value()).build());
    }

    private static void call(OkHttpClient http, Request request) throws IOException {
        try (Response response = http.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException(request.url() + ": " + response.code() + " " + response.body().string());
            }
        }
    }
}
