// Stand-in for the ad SDK's internal (Dagger) module of the signal bundle.
package ads.listener;

public class BundleModule {
}
