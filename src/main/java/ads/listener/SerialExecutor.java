/*
 * Queued tasks wait in an ArrayDeque and are handed one at a time to a single-thread pool. active
 * holds the task handed over last, and a new task starts at once only when active is null. The
 * fields are typed Object because the provider form stores its four providers in the same fields,
 * so each form's methods work only on instances built by its own constructor; otherwise the casts
 * throw ClassCastException.
 */
package ads.listener;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Runs queued tasks one at a time; the four-argument form instead acts as a provider
// that builds a ServiceManager from four component providers held in the same fields.
public final class SerialExecutor implements provision.ValueProvider {
    public Object active;
    public final Object executor;
    public final Object queue;
    public final Object tasks;

    public SerialExecutor() {
        this.tasks = new ArrayDeque();
        this.active = null;
        this.queue = new LinkedBlockingQueue();
        // Core and maximum pool size are both 1, so at most one task runs at a time, and the
        // LinkedBlockingQueue is unbounded.
        this.executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, (BlockingQueue) this.queue);
    }

    /**
     * execute and scheduleNext share this object's monitor, so checking active and handing off a
     * task cannot interleave with another execute.
     */
    public synchronized void execute(QueuedTask task) {
        task.owner = this;
        ((ArrayDeque) this.tasks).add(task);
        // While a task is active, a new one only waits in tasks and starts when scheduleNext is
        // called again.
        if (this.active == null) {
            scheduleNext();
        }
    }

    public synchronized void scheduleNext() {
        // poll returns null on an empty deque, which resets active to null so that the next
        // execute starts its task at once.
        QueuedTask next = (QueuedTask) ((ArrayDeque) this.tasks).poll();
        this.active = next;
        if (next != null) {
            next.executeOnExecutor((ThreadPoolExecutor) this.executor);
        }
    }

    public SerialExecutor(provision.ValueProvider storeProvider, provision.ValueProvider connectorProvider, provision.ValueProvider schedulerProvider, provision.ValueProvider executorProvider) {
        this.queue = storeProvider;
        this.executor = connectorProvider;
        this.tasks = schedulerProvider;
        this.active = executorProvider;
    }

    @Override
    public Object get() {
        // Each call asks all four providers again and builds a new ServiceManager.
        return new service.ServiceManager((service.ServiceStore) ((provision.ValueProvider) this.queue).get(), (service.ServiceConnector) ((provision.ValueProvider) this.executor).get(), (service.ServiceScheduler) ((provision.ValueProvider) this.tasks).get(), (background.BackgroundExecutor) ((provision.ValueProvider) this.active).get());
    }
}
