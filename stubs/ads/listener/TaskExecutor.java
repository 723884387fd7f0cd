// Stand-in for the ad SDK's internal executor of task steps.
package ads.listener;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class TaskExecutor {
    public final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }

    /** Steps that wait until both futures are done. */
    public TaskSteps<Void> join(TaskType type, Future<?> first, Future<?> second) {
        return new TaskSteps<>(() -> {
            first.get();
            second.get();
            return null;
        }, type, this);
    }
}
