// Stand-in for the ad SDK's internal (Dagger) module that provides the request environment.
package ads.listener;

import android.os.Bundle;

public class RequestEnvironmentModule implements InstanceProvider<Bundle> {
    public final Bundle environment;

    public RequestEnvironmentModule(Bundle environment) {
        this.environment = environment;
    }

    public Bundle getEnvironment() {
        return environment;
    }

    @Override
    public Bundle get() {
        return environment;
    }
}
