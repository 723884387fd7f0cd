// Stand-in for the ad SDK's internal request registered with a TaskService.
package ads.listener;

public class TaskRequest {
}
