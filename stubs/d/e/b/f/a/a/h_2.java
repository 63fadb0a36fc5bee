// Stand-in for Play Core 1.x's in-app update module (not served): holds the context the update
// component is built from.
package d.e.b.f.a.a;

import android.content.Context;

public class h_2 {

    public final Context context;

    public h_2(Context context) {
        this.context = context;
    }
}
