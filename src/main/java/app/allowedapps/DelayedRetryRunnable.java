/*
 * Runnable that moves the connecting display on by one: when run, it calls showConnectingState on
 * the fragment with the stored attempt number plus one.
 */
package app.allowedapps;

import util.Preconditions;
import app.strings.EncodedStrings;

public final class DelayedRetryRunnable implements Runnable {
    public final int attempt;
    public final MainFragment target;

    public DelayedRetryRunnable(MainFragment mainFragment, int attempt) {
        this.target = mainFragment;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        MainFragment mainFragment = this.target;
        int attempt = this.attempt;
        Preconditions.checkNotNull(mainFragment, EncodedStrings.decode(-123945224395982L));
        // The increment makes each run ask for the next attempt, e.g. a runnable built with
        // attempt 2 shows attempt 3.
        mainFragment.showConnectingState(attempt + 1);
    }
}
