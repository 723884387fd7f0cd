/*
 * Builds one of five ad objects on each get() call, choosing the branch by caseId: a listener
 * monitor, a native ad assembler, a context helper, a request task, or, for any other id, a load
 * coordinator. Each branch casts the four providers to the concrete module types it needs, so the
 * providers passed in must match the chosen case or the cast throws ClassCastException.
 */
package ads.listener;

import android.content.Context;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Provides one of five ad components, chosen by the case id given at construction.
 */
public final class SwitchProvider implements InstanceFactory {
    /**
     * Ids 0 to 3 select fixed branches, and 4 and every other value, including negatives, fall to
     * the default branch.
     */
    public final int caseId;
    public final InstanceProvider first;
    public final InstanceProvider second;
    public final InstanceProvider third;
    public final InstanceProvider fourth;

    public SwitchProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth,int caseId) {
                super();
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object get(){
        // Each call builds a fresh object, and nothing is cached between calls.
        switch (this.caseId) {
            case 0:
                // Case 0 reads the listener set through the first module's setFactory and does not
                // read third. BACKGROUND must be non-null, or requireNonNull throws
                // NullPointerException with the given message.
                Set listeners = ((ListenerSetFactory)((ListenerSetModule)this.first).setFactory).get();
                ListenerGroup group = new ListenerGroup(listeners);
                return new ListenerMonitor(group,((ListenerSetFactory)this.second).get(),Objects.requireNonNull(AdExecutors.BACKGROUND, "Cannot return null from a non-@Nullable @Provides method"),(ScheduledExecutorService)this.fourth.get());
            case 1:
                // Throws NullPointerException if the fourth module's loader source yields null.
                return new NativeAdAssembler(((NativeAdRenderer) this.first.get()), ((NativeAdSourceModule) this.second).getSource(), ((AdMonitor) this.third.get()),(NativeAdLoader) Objects.requireNonNull(((NativeAdLoaderModule)this.fourth).loaderSource.get(), "Cannot return null from a non-@Nullable @Provides method"));
            case 2:
                return new AdContextHelper((Context)this.first.get(),((AdWebSettings) ((AdSettingsModule)this.second).holder.settings),((AdRequestConfigModule)this.third).getConfig(),((AdSizeInfoFactory) ((AdSizeModule)this.fourth).factory).create());
            case 3:
                // Case 3 does not read first and uses the background executor directly.
                return new AdRequestTask(Objects.requireNonNull(AdExecutors.BACKGROUND, "Cannot return null from a non-@Nullable @Provides method"),(AdRequestTracker) this.second.get(),((AdRequestConfigModule) this.third).getConfig(),(String) this.fourth.get());
            default:
                // Needs third to be a RequestEnvironmentModule and fourth a DelegatingProvider,
                // whose getSettings supplies the request settings.
                return new AdLoadCoordinator((AdRequestQueue)this.first.get(), (AdResponseCache)this.second.get(), ((RequestEnvironmentModule)this.third).getEnvironment(),((DelegatingProvider)this.fourth).getSettings());
        }
    }
}
