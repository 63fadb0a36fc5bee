// Stand-in for Play Core 1.x's task listener (com.google.android.play.core.tasks.OnCompleteListener,
// not served).
package d.e.b.f.a.h;

public interface OnCompleteListener<T> {

    void onComplete(o<T> task);
}
