// Stand-in for the UMP consent SDK's merged Runnable (obfuscated r5.f0_2); kind 13, the only one used, is the
// consent form's load timeout.
package r5;

import h6.l_2;

public final class f0_2 implements Runnable {
    private final l_2 form;

    public f0_2(l_2 form, int kind) {
        this.form = form;
    }

    @Override
    public void run() {
        form.timedOut();
    }
}
