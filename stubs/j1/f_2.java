// Stand-in for In-App Messaging's lambda that maps any value to the campaign it was asked about.
package j1;

import io.reactivex.functions.Function;

public final class f_2 implements Function<Object, Object> {
    public final Object item;
    public final int kind;

    public f_2(Object item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object apply(Object ignored) {
        return item;
    }
}
