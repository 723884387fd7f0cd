// Stand-in for the ad SDK's internal background executor.
package background;

import java.util.concurrent.Executor;

public interface BackgroundExecutor extends Executor {
}
