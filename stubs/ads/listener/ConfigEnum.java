// Stand-in for the ad SDK's internal enum of ConfigMessage: its verifier accepts the numbers 0 and 1.
package ads.listener;

public final class ConfigEnum {
    public static final IntValueCheck VERIFIER = ZeroOrOnePredicate.INSTANCE;
}
