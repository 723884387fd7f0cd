// Stand-in for the UMP consent SDK's component lookup (obfuscated h6.r0_2): Q(activity).Y() = the form factory,
// whose a.a_7() gives a form builder (ap0) and b.get() the available form data (null: none).
package h6;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicReference;

import ads.listener.ap0;
import k8.e_2;

public final class r0_2 {
    public static final class Builders {
        private final f_2 component;

        Builders(f_2 component) {
            this.component = component;
        }

        public ap0 a_7() {
            ap0 builder = new ap0();
            builder.v = component;
            return builder;
        }
    }

    public static final class FormFactory {
        public final Builders a;
        public final AtomicReference<l_2.Data> b;

        FormFactory(Builders a, AtomicReference<l_2.Data> b) {
            this.a = a;
            this.b = b;
        }
    }

    private final Activity activity;

    private r0_2(Activity activity) {
        this.activity = activity;
    }

    public static r0_2 Q(Activity activity) {
        return new r0_2(activity);
    }

    public FormFactory Y() {
        return new FormFactory(new Builders(new f_2(activity.getApplication())), e_2.a(activity).c.b);
    }
}
