// Stand-in for the ad SDK's internal kinds of tasks.
package ads.listener;

public enum TaskType {
    SIGNALS,
    REQUEST_PARCEL
}
