// Stand-in for the ad SDK's internal description of the ad an event is about.
package ads.listener;

public class AdInfo {
}
