// Stand-in for the ad SDK's internal web settings of ads.
package ads.listener;

public class AdWebSettings {
}
