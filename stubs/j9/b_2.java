// Stand-in for Crashlytics' BreadcrumbSource: takes a handler for its breadcrumbs.
package j9;

public interface b_2 {
    void c(a_2 handler);
}
