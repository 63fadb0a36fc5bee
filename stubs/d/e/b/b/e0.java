// Stand-in for ExoPlayer 2.11.8's library info (not served): names the modules the release log prints.
package d.e.b.b;

public class e0 {

    // The stand-in is one module, its core.
    public static String b() {
        return "goog.exo.core";
    }
}
