// Stand-in for the ad SDK's internal (Dagger) module that provides the context.
package ads.listener;

import android.content.Context;

public class ContextModule implements InstanceProvider<Context> {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Context get() {
        return context;
    }
}
