// Stand-in for the ad SDK's internal settings of an ad request.
package ads.listener;

public class RequestSettings {
}
