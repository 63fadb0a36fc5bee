// Stand-in for ExoPlayer 2.11.8's analytics collector (not served): tracks the media periods a source
// reports; the stand-in sources create none, so the list stays empty.
package d.e.b.b.a1;

import com.google.android.exoplayer2.util.Clock;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final Periods g = new Periods();

    /**
     * The clock is ignored, because this stub reads no time.
     */
    public a_2(Clock clock) {
    }

    // A media period has been released: forgets it.
    public void t(int windowIndex, Object mediaPeriodId) {
        for (a_3 period : new ArrayList<>(g.a)) {
            if (period.c == windowIndex && period.a == mediaPeriodId) {
                g.a.remove(period);
            }
        }
    }

    public static final class Periods {
        public final List<a_3> a = new ArrayList<>();
    }

    public static final class a_3 {
        public Object a;
        public int c;
    }
}
