// Stand-in for the ad SDK's internal factory of a value.
package ads.listener;

public interface ValueFactory {
    Object get();
}
