// Stand-in for the ad SDK's internal registry that holds the flag store.
package flags;

public final class FlagRegistry {
    public static final FlagStore store = new FlagStore();
}
