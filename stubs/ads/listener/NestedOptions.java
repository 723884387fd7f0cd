// Stand-in for the ad SDK's internal nested message type NestedOptions of ConfigMessage.
package ads.listener;

public final class NestedOptions {
}
