// Stand-in for In-App Messaging's merged lambdas: kind 0 streams an Iterable's items, kind 1 keeps "not seen".
package j1;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final class c_2 implements Function<Object, Observable<Object>>, Predicate<Boolean> {
    public static final c_2 z = new c_2(0);
    public static final c_2 A = new c_2(1);

    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable<Object> apply(Object items) {
        return Observable.fromIterable((Iterable<Object>) items);
    }

    @Override
    public boolean test(Boolean impressed) {
        return !impressed;
    }
}
