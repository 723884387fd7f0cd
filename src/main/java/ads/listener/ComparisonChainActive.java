/*
 * A comparison chain that has found no difference yet. Each compare method reduces its inputs to a
 * sign, and fromInt turns that sign into the LESS, GREATER or still-ACTIVE chain.
 */
package ads.listener;

import java.util.Comparator;

public final class ComparisonChainActive extends CompareChain {

  @Override
  public final <T> CompareChain compareWith(T left, T right, Comparator<T> comparator) {
    return this.fromInt(comparator.compare(left, right));
  }

  /**
   * Only the sign matters: fromInt(-7) gives LESS, fromInt(3) gives GREATER, and 0 keeps the chain
   * ACTIVE so later comparisons still count.
   */
  public static final CompareChain fromInt(int result) {
    return result < 0 ? LESS : result > 0 ? GREATER : ACTIVE;
  }

  /**
   * An active chain has seen only equal pairs, so its result is 0.
   */
  @Override
  public final int getResult() {
    return 0;
  }

  @Override
  public final CompareChain compareInts(int left, int right) {
    return this.fromInt((left < right ? -1 : (left > right ? 1 : 0)));
  }

  @Override
  public final CompareChain compareBooleans(boolean left, boolean right) {
    // false sorts before true, so compareBooleans(false, true) yields -1 and the chain becomes
    // LESS.
    return this.fromInt((left == right ? 0 : (!left ? -1 : 1)));
  }

  @Override
  public final CompareChain ignoreBooleans(boolean left, boolean right) {
    return fromInt(0);
  }
}
