// Stand-in for FirebaseRemoteConfigSettings and its builder.
package unnamed;

public class RemoteConfigSettings {
    public final long minimumFetchInterval;

    public RemoteConfigSettings(Builder builder, Object unused) {
        this.minimumFetchInterval = builder.minimumFetchInterval;
    }

    public static class Builder {
        /**
         * Starts at 0; Firebase's builder defaults to twelve hours.
         */
        public long minimumFetchInterval;
    }
}
