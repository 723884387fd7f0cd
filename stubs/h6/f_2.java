// Stand-in for the UMP consent SDK's consent component (obfuscated h6.f_2): the application the forms belong to.
package h6;

import android.app.Application;

public final class f_2 {
    public final Application a;

    public f_2(Application app) {
        this.a = app;
    }
}
