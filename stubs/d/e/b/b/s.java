// Stand-in for ExoPlayer 2.11.8's base player (not served): here only the holder its listener lists keep.
package d.e.b.b;

public class s {

    public static final class a_2 {
        public final q0.a_2 a;

        public a_2(q0.a_2 listener) {
            this.a = listener;
        }
    }
}
