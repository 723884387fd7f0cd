// Stand-in for the ad SDK's internal (Dagger) provider of a value.
package ads.listener;

public interface InstanceProvider<T> {
    T get();
}
