// Stand-in for the ad SDK's internal step that joins the signals bundle and the pending signals of a request.
package ads.listener;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class SignalsTransform implements Callable<SignalsResult> {
    public final AdSignalsRequest request;
    public final ResultFuture<Bundle> bundle;
    public final int kind;

    public SignalsTransform(AdSignalsRequest request, ResultFuture<Bundle> bundle, int kind) {
        this.request = request;
        this.bundle = bundle;
        this.kind = kind;
    }

    @Override
    public SignalsResult call() throws Exception {
        return new SignalsResult(bundle.get(), request.futureSignals.get().get());
    }
}
