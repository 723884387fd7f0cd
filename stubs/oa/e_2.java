// Stand-in for In-App Messaging's lambda that logs whether a campaign was already seen.
package oa;

import io.reactivex.functions.Consumer;

public final class e_2 implements Consumer<Boolean> {
    public final bc.c_2 content;
    public final int kind;

    public e_2(bc.c_2 content, int kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public void accept(Boolean impressed) {
        z7.t0_2.C("Campaign " + (content.K() == 1 ? content.N() : content.I()).H() + " already impressed: " + impressed);
    }
}
