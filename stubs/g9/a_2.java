// Stand-in for Crashlytics' AnalyticsDeferredProxy: the breadcrumb source and the handlers kept while it is disabled.
package g9;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public volatile j9.b_2 c = new j9.c_2();
    public final List<j9.a_2> d = new ArrayList<>();
}
