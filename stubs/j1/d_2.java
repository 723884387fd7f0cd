// Stand-in for In-App Messaging's lambda that takes the impressions out of the impression store.
package j1;

import io.reactivex.functions.Function;

import oa.c0_2;

public final class d_2 implements Function<c0_2, Iterable<c0_2.Impression>> {
    public static final d_2 y = new d_2();

    @Override
    public Iterable<c0_2.Impression> apply(c0_2 store) {
        return store.impressions;
    }
}
