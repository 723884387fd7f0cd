/*
 * Adapts a ValueSupplier to an InstanceFactory, returning whatever the supplier produces on each
 * call, either untyped or typed as RequestSettings.
 */
package ads.listener;

/** Provider that delegates provision to given source. */
@SuppressWarnings("rawtypes")
public final class DelegatingProvider implements InstanceFactory {

  public final supply.ValueSupplier source;

  public DelegatingProvider(supply.ValueSupplier source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    return source.supply();
  }

  /**
   * Returns the same supplied value as get(), typed for callers such as the default branch of
   * SwitchProvider.
   */
  public final RequestSettings getSettings() {
    return source.supply();
  }
}
