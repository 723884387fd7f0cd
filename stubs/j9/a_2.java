// Stand-in for Crashlytics' BreadcrumbHandler.
package j9;

public interface a_2 {
}
