// Stand-in for Play Core 1.x's own Task (com.google.android.play.core.tasks.Task, not served): a task
// that the stand-in app store completes at once, with a result or with a failure; listeners are
// called back on the executor they name.
package d.e.b.f.a.h;

import java.util.concurrent.Executor;

public class o<T> {

    private final T result;
    private final Exception exception;

    private o(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> o<T> forResult(T result) {
        return new o<>(result, null);
    }

    public static <T> o<T> forException(Exception exception) {
        return new o<>(null, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /** The result; throws when the task failed. */
    public T getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public Exception getException() {
        return exception;
    }

    /** addOnCompleteListener(executor, listener). */
    public o<T> c(Executor executor, final OnCompleteListener<T> listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(o.this);
            }
        });
        return this;
    }
}
