// Stand-in for Remote Config's setConfigSettingsAsync callable: applies the settings.
package unnamed;

import java.util.concurrent.Callable;

public class FetchConfigRunnable implements Callable<Void> {
    public final RemoteConfig config;
    public final RemoteConfigSettings settings;

    public FetchConfigRunnable(RemoteConfig config, RemoteConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    /**
     * call() applies nothing in this stub, while Remote Config's callable stores the settings
     * before returning null.
     */
    @Override
    public Void call() {
        return null;
    }
}
