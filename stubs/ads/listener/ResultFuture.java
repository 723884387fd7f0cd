// Stand-in for the ad SDK's internal future of a task result.
package ads.listener;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class ResultFuture<V> extends FutureTask<V> {
    public ResultFuture(Callable<V> work) {
        super(work);
    }
}
