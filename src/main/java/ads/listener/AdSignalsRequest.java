package ads.listener;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.List;

/** Builds the signals bundle and the request result futures for an ad request. */
public final class AdSignalsRequest {
    public final ApplicationInfo appInfo;
    public final List<String> assetNames;
    public final SignalSource<Bundle> bundleSource;
    public final AdClock clock;
    public final String adUnitId;
    public final TaskExecutor executor;
    public final LazyValue<ResultFuture<String>> futureSignals;
    public final String packageName;
    public final PackageInfo packageInfo;

    /** Collects the signals bundle as a {@link TaskType#SIGNALS} task. */
    public final ResultFuture<Bundle> buildSignalsBundle() {
        return TaskSteps
                .start(bundleSource.collect(new Bundle()), TaskType.SIGNALS, executor)
                .build();
    }

    /**
     * Joins the signals bundle with the pending signals as a {@link TaskType#REQUEST_PARCEL} task
     * and turns them into a {@link SignalsResult}.
     */
    public final ResultFuture<SignalsResult> requestSignals() {
        final ResultFuture<Bundle> bundle = buildSignalsBundle();

        return executor
                .join(TaskType.REQUEST_PARCEL, bundle, futureSignals.get())
                .transform(new SignalsTransform(this, bundle, 0))
                .build();
    }

    public AdSignalsRequest(
            TaskExecutor executor,
            AdClock clock,
            ApplicationInfo appInfo,
            String packageName,
            List<String> assetNames,
            PackageInfo packageInfo,
            LazyValue<ResultFuture<String>> futureSignals,
            String adUnitId,
            SignalSource<Bundle> bundleSource) {
        this.executor = executor;
        this.clock = clock;
        this.appInfo = appInfo;
        this.packageName = packageName;
        this.assetNames = assetNames;
        this.packageInfo = packageInfo;
        this.futureSignals = futureSignals;
        this.adUnitId = adUnitId;
        this.bundleSource = bundleSource;
    }
}
