// Stand-in for the ad SDK's internal executors.
package ads.listener;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static final Executor BACKGROUND = AsyncTask.THREAD_POOL_EXECUTOR;
}
