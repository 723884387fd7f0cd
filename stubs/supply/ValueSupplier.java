// Stand-in for the ad SDK's internal supplier of request settings.
package supply;

import ads.listener.RequestSettings;

public interface ValueSupplier {
    RequestSettings supply();
}
