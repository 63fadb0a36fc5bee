// Stand-in for Firebase Remote Config's fetch continuation (not served): turns a successful fetch
// into a Task<Void>; a failed fetch stays failed (onSuccessTask passes the failure on).
package d.e.c.r;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Properties;

public class e_2 implements SuccessContinuation<Properties, Void> {

    public static final e_2 a = new e_2();

    @Override
    public Task<Void> then(Properties fetched) {
        return Tasks.forResult(null);
    }
}
