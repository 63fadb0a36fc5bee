// Stand-in for Firebase Remote Config (FirebaseRemoteConfig, not served). There is no server: a fetch
// reads the local key/value (.properties) file whose path the Java system property
// "gallery.remote.config" names. It answers with a real Task: successful with the file's values when
// the file can be read, failed when it cannot. Activation makes the fetched values the ones e, c and
// d return (getString, getBoolean and getLong, under the short names the app calls them by); a
// missing key gives "", false or 0.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class FirebaseRemoteConfig {

    /** The system property that names the config file. */
    public static final String CONFIG_FILE_PROPERTY = "gallery.remote.config";

    /** Background executor for the config's own work (applying settings). */
    public final Executor executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "remote-config");
            thread.setDaemon(true);
            return thread;
        }
    });

    /** The fetch handler. */
    public final FetchHandler fetchHandler = new FetchHandler();

    volatile FirebaseRemoteConfigSettings settings;
    private Properties fetched;
    private Properties active = new Properties();

    /** The values of the last successful fetch become the active ones. */
    public synchronized void activate() {
        // Activation here is immediate and returns nothing; Firebase's activate returns a
        // Task<Boolean> that completes once the values are switched.
        if (fetched != null) {
            active = fetched;
            fetched = null;
        }
    }

    /** getString(key): "" when the key is missing. */
    public synchronized String e(String key) {
        return active.getProperty(key, "");
    }

    /** getBoolean(key): true for 1, true, t, yes, y or on (any case); false otherwise or when missing. */
    public boolean c(String key) {
        return e(key).matches("(?i)1|true|t|yes|y|on");
    }

    /** getLong(key): 0 when the key is missing or its value is not a whole number. */
    public long d(String key) {
        try {
            return Long.parseLong(e(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    synchronized void setFetched(Properties values) {
        fetched = values;
    }

    public class FetchHandler {

        /**
         * Reads the config file now, on every call (the interval only throttles a real server), and
         * answers with a completed Task.
         */
        public Task<Properties> fetch(long minimumFetchIntervalInSeconds) {
            String path = System.getProperty(CONFIG_FILE_PROPERTY);
            if (path == null || !new File(path).isFile()) {
                return Tasks.forException(new FileNotFoundException("no remote config file: set -D"
                        + CONFIG_FILE_PROPERTY + "=<path of a .properties file>"));
            }
            Properties values = new Properties();
            try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
                values.load(reader);
            } catch (IOException e) {
                return Tasks.forException(e);
            }
            // The file is read on the calling thread, so the Task is already complete when
            // returned; Firebase fetches from its server in the background.
            setFetched(values);
            return Tasks.forResult(values);
        }
    }
}
