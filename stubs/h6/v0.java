// Stand-in for the UMP consent SDK's ConsentInformation (obfuscated h6.v0): a = the consent storage, b = the request
// executor, c.b = the form data the last consent-info update made available (null: no form).
package h6;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class v0 {
    public static final class Forms {
        public final AtomicReference<l_2.Data> b = new AtomicReference<>();
    }

    public final i_2 a;
    public final z0_2 b = new z0_2();
    public final Forms c = new Forms();

    public v0(Context app) {
        this.a = new i_2(app);
    }

    public boolean isConsentFormAvailable() {
        return c.b.get() != null;
    }
}
