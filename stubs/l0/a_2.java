// Stand-in for In-App Messaging's lambda that reads an impression's campaign id.
package l0;

import io.reactivex.functions.Function;

import oa.c0_2;

public final class a_2 implements Function<c0_2.Impression, String> {
    public static final a_2 z = new a_2();

    @Override
    public String apply(c0_2.Impression impression) {
        return impression.campaignId;
    }
}
