// Stand-in for the ad SDK's internal check of an int value (a proto enum verifier).
package ads.listener;

public interface IntValueCheck {
    boolean test(int value);
}
