// Stand-in for Firebase Remote Config's component (RemoteConfigComponent, not served): one config
// object per namespace.
package d.e.c.r;

import java.util.HashMap;
import java.util.Map;

public class p {

    private final Map<String, g_2> configs = new HashMap<>();

    /** get(namespace): the config of that namespace, made on first use. */
    public synchronized g_2 b(String namespace) {
        g_2 config = configs.get(namespace);
        if (config == null) {
            config = new g_2();
            configs.put(namespace, config);
        }
        return config;
    }
}
