/*
 * Starts a node script as a child process and copies its combined output lines into a shared list
 * on a daemon thread. Tests can wait for lines with a given prefix, POST JSON to localhost:49155
 * and stop the process. The constructor returns only after a "listening" line, so publish can
 * connect at once. waitFor idles the Robolectric main looper between checks, so app callbacks run
 * while a test waits.
 */
package com.free.kbc.liveanswer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs the stand-in server of stubs/server for a test class and publishes to it as an operator would. */
class LiveServer {
    private final Process process;
    private final List<String> lines = new ArrayList<>();

    LiveServer() throws Exception {
        // stderr is merged into stdout, so error lines also land in the list, and the single pipe
        // is drained by the reader thread.
        process = new ProcessBuilder("node", "stubs/server/server.js").redirectErrorStream(true).start();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = in.readLine()) != null; ) {
                    // The list is locked because this thread appends while the test thread counts
                    // lines.
                    synchronized (lines) {
                        lines.add(line);
                    }
                }
            } catch (Exception ignored) {
            }
        });
        // As a daemon, a reader blocked on the pipe never keeps the JVM alive.
        reader.setDaemon(true);
        reader.start();
        awaitLines("listening", 1);
    }

    void awaitLines(String start, int count) {
        waitFor(() -> {
            synchronized (lines) {
                // Counts every line seen since the process started, so counts are cumulative, not
                // per call.
                return lines.stream().filter(l -> l.startsWith(start)).count() >= count;
            }
        });
    }

    void publish(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:49155" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request and waits for the server's reply, so publish
        // returns only after the server has answered.
        connection.getResponseCode();
    }

    void stop() throws Exception {
        process.destroy();
        process.waitFor();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void waitFor(BooleanSupplier condition) {
        // The ten-second deadline is wall time; the condition is checked before the deadline, so a
        // condition that holds late still returns.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idle runs all main-looper work that is due without moving virtual time; the 20 ms
            // sleep gives background threads time to deliver.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
