// Stand-in for Firebase Remote Config's "set config settings" job (not served): run on the config's
// executor, it stores the settings in the config.
package d.e.c.r;

import java.util.concurrent.Callable;

public class f_2 implements Callable<Void> {

    private final g_2 config;
    private final l settings;

    public f_2(g_2 config, l settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
