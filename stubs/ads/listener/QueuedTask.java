// Stand-in for the ad SDK's internal task of a SerialExecutor: runs its work, then lets the owner start the next.
package ads.listener;

import java.util.concurrent.ThreadPoolExecutor;

public class QueuedTask {
    public final Runnable work;
    public SerialExecutor owner;

    public QueuedTask(Runnable work) {
        this.work = work;
    }

    public void executeOnExecutor(ThreadPoolExecutor executor) {
        executor.execute(() -> {
            try {
                work.run();
            } finally {
                owner.scheduleNext();
            }
        });
    }
}
