// Stand-in for the ad SDK's internal (Dagger) factory of a value: a provider too.
package ads.listener;

public interface InstanceFactory<T> extends InstanceProvider<T> {
    @Override
    T get();
}
