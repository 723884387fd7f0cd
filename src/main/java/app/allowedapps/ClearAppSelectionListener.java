/*
 * Handles the click that deactivates every app in the allowed-apps adapter. It marks each
 * Application inactive and redraws the list. It then saves all their package names as blocked
 * through AppPreferences. Finally it resets the adapter's active counter to zero and tells the
 * adapter's listener.
 */
package app.allowedapps;

import android.view.View;

import app.adapters.ApplicationsAdapter;
import util.Preconditions;
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Application;
import app.vpn.support.AppPreferences;

import java.util.HashSet;
import java.util.Objects;

public final class ClearAppSelectionListener implements View.OnClickListener {
    public final AllowedAppsFragment fragment;

    public ClearAppSelectionListener(AllowedAppsFragment allowedAppsFragment) {
        this.fragment = allowedAppsFragment;
    }

    @Override
    public final void onClick(View view) {
        AllowedAppsFragment allowedAppsFragment = this.fragment;
        // Fails fast if the listener was built without its fragment, before the adapter is read.
        Preconditions.checkNotNull(allowedAppsFragment, "this$0");
        ApplicationsAdapter applicationsAdapter = allowedAppsFragment.adapter;
        Objects.requireNonNull(applicationsAdapter);
        // Every package name is collected because no app stays active after the loop; the HashSet
        // drops repeated package names.
        HashSet packageNames = new HashSet<>();
        for (Application application : applicationsAdapter.allApps) {
            application.setActive(false);
            packageNames.add(application.getPackageName());
        }
        applicationsAdapter.notifyDataSetChanged();
        AppPreferences.saveBlockedApps(packageNames);
        // The counter is set straight to 0 rather than recounted, which matches the loop that just
        // deactivated every entry; the changed flag and listener callback keep the adapter's
        // observers in step.
        applicationsAdapter.activeCount = 0;
        applicationsAdapter.setActiveChanged(true);
        applicationsAdapter.listener.onActiveCountChanged(0);
    }
}
