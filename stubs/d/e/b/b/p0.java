// Stand-in for ExoPlayer 2.11.8's default event-listener methods (not served): they do nothing.
package d.e.b.b;

public class p0 {

    public static void a(q0.a_2 listener, boolean isPlaying) {
    }

    public static void d(q0.a_2 listener, int reason) {
    }
}
