/*
 * Drives the audio-job tests the way a device would. tone and probe run ffmpeg and ffprobe on the
 * host; start builds, starts and records a service under Robolectric, and runUntil keeps starting
 * the services the app queued and running the main looper until a condition holds. The services
 * map and startId are static, so forgetEarlierTests clears the map whenever a new test's
 * application shows up.
 */
package com.dorsalia.ffmpeg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The device's part in the audio-job tests: makes audio files with ffmpeg, runs the services the app starts (as
 * Android would; Robolectric only records startService) and its main thread, and reads results with ffprobe.
 */
public final class JobHost {
    /**
     * Passed as the start id to each service started, rising by one each time across tests.
     */
    static int startId;
    /** The last instance started of each service class in this test's application. */
    static final Map<Class<?>, Service> services = new HashMap<>();
    /**
     * The application the map belongs to; a different one means a new test.
     */
    static Application application;

    /** A sine tone of the given length under the external storage's Music folder, encoded by its extension. */
    static File tone(String name, int hz, int seconds) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Music");
        dir.mkdirs();
        File file = new File(dir, name);
        // lavfi's sine source makes the tone at 44100 Hz; -y overwrites a file left from earlier,
        // and ffmpeg picks the container and codec from the name's extension.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=" + hz + ":sample_rate=44100:duration=" + seconds,
                "-y", file.getPath());
        return file;
    }

    /** Starts each service the app asked for and runs the main looper until done holds (at most a minute). */
    public static void runUntil(BooleanSupplier done) throws Exception {
        forgetEarlierTests();
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + 60000;
        // The deadline is checked before each step, so a condition that never holds fails after 60
        // s with an AssertionError.
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("the job did not end");
            Intent next = shadowOf(app).getNextStartedService();
            if (next != null) {
                // Queued services are all started before the looper runs again, so work they post
                // is ready when it idles.
                start(next);
                continue;
            }
            // Idling runs the main-thread tasks due now; the 50 ms sleep lets work on other
            // threads move on between passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One last idle runs what the final step posted before the test reads the results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Service start(Intent intent) throws Exception {
        // The intent must name its component explicitly, and the class named there must be a
        // Service.
        Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        forgetEarlierTests();
        // create then startCommand follows the calls Android makes on a first start, with flags 0.
        Service service = Robolectric.buildService(type, intent).create().startCommand(0, ++startId).get();
        // Only the latest instance per class is kept, so stopped reports on the newest one.
        services.put(type, service);
        return service;
    }

    static void forgetEarlierTests() {
        if (application != RuntimeEnvironment.getApplication()) {
            application = RuntimeEnvironment.getApplication();
            services.clear();
        }
    }

    /** Whether the last started instance of the service has stopped itself. */
    public static boolean stopped(Class<?> type) {
        // A service never started here counts as not stopped.
        return services.containsKey(type) && shadowOf(services.get(type)).isStoppedBySelf();
    }

    static double duration(String path) throws Exception {
        return Double.parseDouble(probe(path, "format=duration"));
    }

    static String title(String path) throws Exception {
        return probe(path, "format_tags=title");
    }

    public static String probe(String path, String entries) throws Exception {
        // nw=1:nk=1 prints the bare value with no section wrapper or key, so duration can parse it
        // directly.
        return run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "default=nw=1:nk=1", path).trim();
    }

    static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Stderr is merged and read to the end before waitFor, so a full pipe cannot stall the
        // process and error text ends up in the failure message.
        String out = new String(process.getInputStream().readAllBytes());
        if (process.waitFor() != 0) throw new AssertionError(Arrays.toString(command) + ": " + out);
        return out;
    }
}
