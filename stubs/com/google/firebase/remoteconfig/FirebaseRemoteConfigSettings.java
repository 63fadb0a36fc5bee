// Stand-in for Firebase Remote Config's settings (FirebaseRemoteConfigSettings, not served): kept by
// the config; the local file needs no fetch throttling, so nothing reads them further.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    public final long minimumFetchIntervalInSeconds;

    public FirebaseRemoteConfigSettings(Builder builder, Object unused) {
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static class Builder {

        long minimumFetchIntervalInSeconds;

        public void setMinimumFetchIntervalInSeconds(long seconds) {
            minimumFetchIntervalInSeconds = seconds;
        }
    }
}
