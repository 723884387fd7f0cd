// Stand-in for the ad SDK's internal step run before an opened ad is announced.
package ads.listener;

public interface AdInitializer {
    void initialize();
}
