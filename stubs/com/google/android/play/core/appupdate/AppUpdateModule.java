// Stand-in for Play Core 1.x's in-app update module (internal, not served): holds the context the
// update component is built from.
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateModule {

    public final Context context;

    public AppUpdateModule(Context context) {
        this.context = context;
    }
}
