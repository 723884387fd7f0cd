package ads.listener;

import java.util.Set;

/**
 * Class that dispatches {@code AdLifecycleListener} events to many listeners - aka
 * multicasting.
 */
public final class ListenerDispatcher extends ListenerSetDispatcher<AdLifecycleListener> implements AdLifecycleListener {

  /**
   * Create a new {@code ListenerDispatcher} with the given collection of suppliers.
   *
   * @param listenerSuppliers the collection of listener suppliers to multicast
   */
  public ListenerDispatcher(Set<ListenerEntry<AdLifecycleListener>> listenerSuppliers) {
    super(listenerSuppliers);
  }

  @Override
  public final void onStart(AdInfo info) {
    dispatch(new callbacks.StartAction(info, 6));
  }

  @Override
  public final void onVisibilityChanged(boolean visible) {
    dispatch(new VisibilityAction(visible));
  }

  @Override
  public final void onFinish() {
    dispatch(CommonActions.FINISH);
  }

  @Override
  public final void onCancel(AdInfo info) {
    dispatch(new actions.CancelAction(info, 10));
  }

  @Override
  public final void onError(AdInfo info) {
    dispatch(new ErrorAction(info,11));
  }

  @Override
  public final void onEnabledChanged(boolean enabled) {
    dispatch(new EnabledAction(enabled));
  }
}
