// Stand-in for the ad SDK's copy of Guava's ComparisonChain: ACTIVE compares on, LESS and GREATER are decided.
package ads.listener;

import java.util.Comparator;

public abstract class CompareChain {
    /**
     * All three chains are public fields here, unlike Guava, where they are private and a chain is
     * begun only through ComparisonChain.start().
     */
    public static final CompareChain ACTIVE = new ComparisonChainActive();
    public static final CompareChain LESS = new Decided(-1);
    public static final CompareChain GREATER = new Decided(1);

    public abstract <T> CompareChain compareWith(T left, T right, Comparator<T> comparator);

    public abstract int getResult();

    public abstract CompareChain compareInts(int left, int right);

    public abstract CompareChain compareBooleans(boolean left, boolean right);

    public abstract CompareChain ignoreBooleans(boolean left, boolean right);

    /** A chain whose result is known: later comparisons do not change it. */
    private static final class Decided extends CompareChain {
        private final int result;

        Decided(int result) {
            this.result = result;
        }

        @Override
        public <T> CompareChain compareWith(T left, T right, Comparator<T> comparator) {
            return this;
        }

        @Override
        public int getResult() {
            return result;
        }

        @Override
        public CompareChain compareInts(int left, int right) {
            return this;
        }

        @Override
        public CompareChain compareBooleans(boolean left, boolean right) {
            return this;
        }

        @Override
        public CompareChain ignoreBooleans(boolean left, boolean right) {
            return this;
        }
    }
}
