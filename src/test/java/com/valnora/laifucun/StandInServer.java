package com.valnora.laifucun;

import android.os.Looper;

import com.valnora.laifucun.http.HttpUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the server stand-in (stubs/server/AppServer.java) as the README does, on the port that
 * the laifucun.url_base setting names, with one of the tests' data folders, and keeps the
 * requests it prints.
 */
public class StandInServer implements AutoCloseable {
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final Process process;

    public StandInServer(String dataFolder) throws IOException, InterruptedException {
        int port = URI.create(System.getProperty("laifucun.url_base")).getPort();
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        process = new ProcessBuilder(java, "stubs/server/AppServer.java",
                "src/test/resources/server/" + dataFolder, String.valueOf(port))
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String first = out.readLine();
        assertTrue("stand-in did not start: " + first, first != null && first.startsWith("listening"));
        Thread reader = new Thread(() -> {
            try {
                for (String line; (line = out.readLine()) != null; ) {
                    requests.add(line);
                }
            } catch (IOException ignored) {
                // the stand-in was stopped
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Ends the app's requests still under way (a list may keep asking for pages) and lets their
     * answers land now, so that none reaches a later test as a network error.
     */
    public static void endRequestsUnderWay() throws InterruptedException {
        OkHttpClient client = appClient();
        for (int quiet = 0; quiet < 5; ) {
            client.dispatcher().cancelAll();
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException answerForAClosedScreen) {
                // the screen it was meant for is gone
            }
            Thread.sleep(20);
            quiet = client.dispatcher().runningCallsCount() == 0 ? quiet + 1 : 0;
        }
    }

    /** The one HTTP client that all of the app's requests go through (HttpUtils'). */
    static OkHttpClient appClient() {
        try {
            Field field = HttpUtils.class.getDeclaredField("client");
            field.setAccessible(true);
            return (OkHttpClient) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void close() throws InterruptedException {
        try {
            endRequestsUnderWay();
        } finally {
            process.destroy();
            process.waitFor();
        }
    }
}
