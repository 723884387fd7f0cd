package ads.listener;

import com.google.android.gms.internal.ads.zzcpa;

/**
 * An asynchronous equivalent to {@link java.util.concurrent.Callable}. Implementors of this
 * interface are allowed to throw checked exceptions.
 */
public interface AsyncCallable<V> {
    /**
     * Starts the computation and returns a future of its result.
     *
     * @throws zzcpa if unable to compute a result
     */
    ResultFuture<V> call() throws zzcpa;
}
