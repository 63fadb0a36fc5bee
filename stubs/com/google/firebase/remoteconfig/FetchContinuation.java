// Stand-in for Firebase Remote Config's fetch continuation (not served): turns a successful fetch
// into a Task<Void>; a failed fetch stays failed (onSuccessTask passes the failure on).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Properties;

public class FetchContinuation implements SuccessContinuation<Properties, Void> {

    public static final FetchContinuation INSTANCE = new FetchContinuation();

    @Override
    public Task<Void> then(Properties fetched) {
        return Tasks.forResult(null);
    }
}
