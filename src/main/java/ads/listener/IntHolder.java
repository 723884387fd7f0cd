package ads.listener;

/** A {@link ValueFactory} that always produces the same int value. */
public final class IntHolder implements ValueFactory {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return value;
    }
}
