// Stand-in for the ad SDK's internal media control type ControlOptions (a parameter type of MediaControl).
package ads.listener;

public interface ControlOptions {
}
