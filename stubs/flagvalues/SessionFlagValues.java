// Stand-in for the ad SDK's internal session flag: its value in the flag store, or its default.
package flagvalues;

import flags.FlagRegistry;

public final class SessionFlagValues {
    public final String name;
    public final Object fallback;

    public SessionFlagValues(String name, Object fallback) {
        this.name = name;
        this.fallback = fallback;
    }

    public Object value() {
        return FlagRegistry.store.get(name, fallback);
    }
}
