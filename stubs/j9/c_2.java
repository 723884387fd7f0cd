// Stand-in for Crashlytics' DisabledBreadcrumbSource: gives no breadcrumbs.
package j9;

public class c_2 implements b_2 {
    @Override
    public void c(a_2 handler) {
    }
}
