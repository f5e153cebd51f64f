/*
 * Runs the Python stub server as a child process and points RequestSender at it. The single static
 * process field means one server at a time, and every start needs a matching stop. data and
 * start(JSONObject) let a test change the served data before starting. waitFor pumps Robolectric's
 * main looper while requests complete, and texts reads what the views show.
 */
package cn.zalvovo.cate.falconnectcate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.aurora.derive.http.RequestSender;
import org.json.JSONObject;

/**
 * Starts stubs/server.py on a free port for the job tests and points the app at it.
 */
public final class TestServer {
    /**
     * The process from the latest start; stop acts only on it.
     */
    private static Process process;

    public static void start(String... args) throws Exception {
        List<String> command = new ArrayList<String>();
        command.add("python3");
        command.add(new File("stubs/server.py").getAbsolutePath());
        command.add("--port");
        // Port 0 lets the server pick a free port, which it reports on its first output line.
        command.add("0");
        for (String arg : args) {
            command.add(arg);
        }
        // Error output is merged into standard output, so an early failure becomes the first line
        // and appears in the assertion message.
        process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Blocks until the server prints its first line, or returns null if it exits first.
        String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        assertTrue("server did not start: " + line, line != null && line.startsWith("listening on "));
        // substring(13) drops the 13 characters of "listening on ", so "listening on 54321" gives
        // port 54321.
        RequestSender.setServerUrl("http://127.0.0.1:" + line.substring(13).trim() + "/");
    }

    /** stubs/server-data.json, for a test to edit and hand to start(JSONObject). */
    public static JSONObject data() throws Exception {
        // The path is relative to the working directory, as with stubs/server.py, so tests must
        // run from the module root.
        return new JSONObject(new String(Files.readAllBytes(new File("stubs/server-data.json").toPath()), "UTF-8"));
    }

    /** Starts the server on a copy of data. */
    public static void start(JSONObject data) throws Exception {
        File file = File.createTempFile("server-data", ".json");
        // The copy is removed when the JVM ends, not when the server stops.
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes("UTF-8"));
        // The server reads the copy, so the original data file stays unchanged.
        start("--data", file.getPath());
    }

    public static void stop() {
        if (process != null) {
            // destroy does not wait for the process to exit.
            process.destroy();
        }
    }

    /** Runs the main looper until condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // A condition that holds on the third check returns after about 20 ms of sleep. One that
        // never holds fails the assertion once 10000 ms have passed.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling the main looper runs posted callbacks, so answers delivered to the main
            // thread reach the views between checks.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** The texts of the shown TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        // Hidden subtrees are skipped entirely, but views that are offscreen or have no area still
        // count, unlike in StartLauncher.print.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
