/*
 * A binder-style interface for registering a task request and for stopping.
 */
package ads.listener;

import android.os.IInterface;

public interface TaskService extends IInterface {
  public void register(TaskRequest request);

  void stop();
}
