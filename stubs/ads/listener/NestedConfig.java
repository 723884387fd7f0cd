// Stand-in for the ad SDK's internal nested message type NestedConfig of ConfigMessage.
package ads.listener;

public final class NestedConfig {
}
