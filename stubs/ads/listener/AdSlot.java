// Stand-in for the ad SDK's internal ad slot.
package ads.listener;

public class AdSlot {
}
