// Stand-in for the ad SDK's internal lazy value (dagger.Lazy): get() always gives the same value.
package ads.listener;

public interface LazyValue<T> {
    T get();
}
