/*
 * An int check that passes only 0 and 1, so test(2) and test(-1) are false; INSTANCE is a single
 * shared instance.
 */
package ads.listener;

public final class ZeroOrOnePredicate implements IntValueCheck {

  public static final IntValueCheck INSTANCE = new ZeroOrOnePredicate();

  @Override
  public final boolean test(int x) {
    return x == 0 || x == 1;
  }
}
