// Stand-in for ExoPlayer 2.11.8's media crypto type (not served): only a type parameter here.
package d.e.b.b.d1;

public interface o {
}
