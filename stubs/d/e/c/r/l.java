// Stand-in for Firebase Remote Config's settings (FirebaseRemoteConfigSettings, not served): kept by
// the config; the local file needs no fetch throttling, so nothing reads them further.
package d.e.c.r;

public class l {

    public final long minimumFetchIntervalInSeconds;

    public l(b_2 builder, Object unused) {
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static class b_2 {

        long minimumFetchIntervalInSeconds;

        /** setMinimumFetchIntervalInSeconds(seconds). */
        public void a(long seconds) {
            minimumFetchIntervalInSeconds = seconds;
        }
    }
}
