/*
 * A stateless action and flag reader. read returns the current session flag value taken from the
 * SessionFlags supplier.
 */
package ads.listener;

public final class PlaceholderProvider implements ListenerAction, flags.FlagReader {

  /**
   * INSTANCE and SECONDARY_INSTANCE behave the same way and differ only by identity.
   */
  public static final PlaceholderProvider INSTANCE = new PlaceholderProvider();

  public static final PlaceholderProvider SECONDARY_INSTANCE = new PlaceholderProvider();

  @Override
  public Object read() {
    flags.FlagStore store = flags.FlagRegistry.store;
    return ((flagvalues.SessionFlagValues) flagvalues.SessionFlags.INSTANCE.supplier.get()).value();
  }

  @Override
  public void accept(Object target) {
    // Only checks the target's type; no action is taken.
    AdSlot proxy = (AdSlot) target;
  }
}
