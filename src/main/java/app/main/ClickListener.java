package app.main;

import android.view.View;

import java.util.HashSet;

import app.adapters.ApplicationsAdapter;
import app.allowedapps.AllowedAppsFragment;
import app.vpn.support.AppPreferences;
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Application;

/**
 * kind 1 switches every listed app of an AllowedAppsFragment on: the blocked set is cleared and
 * the active count becomes the number of listed apps.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            ApplicationsAdapter adapter = ((AllowedAppsFragment) target).adapter;
            for (Application application : adapter.allApps) {
                application.setActive(true);
            }
            adapter.notifyDataSetChanged();
            AppPreferences.saveBlockedApps(new HashSet<>());
            adapter.activeCount = adapter.allApps.size();
            adapter.setActiveChanged(true);
            adapter.listener.onActiveCountChanged(adapter.activeCount);
        }
    }
}
