/*
 * Orders Application objects alphabetically by name through one shared comparator instance; any
 * other argument type fails the cast with ClassCastException.
 */
package app.allowedapps;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Application;

import java.util.Comparator;

public final class AppNameComparator implements Comparator {
    public static final AppNameComparator instance = new AppNameComparator();

    @Override
    public final int compare(Object first, Object second) {
        Application application = (Application) first;
        Application otherApplication = (Application) second;
        // String.compareTo is case-sensitive, so "Zoom" sorts before "app"; a null name on either
        // side throws NullPointerException.
        return application.getName().compareTo(otherApplication.getName());
    }
}
