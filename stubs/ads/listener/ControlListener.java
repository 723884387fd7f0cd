// Stand-in for the ad SDK's internal media control type ControlListener (a parameter type of MediaControl).
package ads.listener;

public interface ControlListener {
}
