// Stand-in for the ad SDK's internal chain of task steps: build() runs them on the executor.
package ads.listener;

import java.util.concurrent.Callable;

public final class TaskSteps<T> {
    public final Callable<T> work;
    public final TaskType type;
    public final TaskExecutor executor;

    public TaskSteps(Callable<T> work, TaskType type, TaskExecutor executor) {
        this.work = work;
        this.type = type;
        this.executor = executor;
    }

    public static <T> TaskSteps<T> start(T value, TaskType type, TaskExecutor executor) {
        return new TaskSteps<>(() -> value, type, executor);
    }

    /** These steps, then next; the result is next's. */
    public <R> TaskSteps<R> transform(Callable<R> next) {
        Callable<T> first = work;
        return new TaskSteps<>(() -> {
            first.call();
            return next.call();
        }, type, executor);
    }

    public ResultFuture<T> build() {
        ResultFuture<T> future = new ResultFuture<>(work);
        executor.executor.execute(future);
        return future;
    }
}
