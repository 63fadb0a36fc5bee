// Stand-in for ExoPlayer 2.11.8's clock (not served): a is the default one; the stand-in reads no time.
package d.e.b.b.m1;

public interface e_2 {
    e_2 a = new e_2() {
    };
}
