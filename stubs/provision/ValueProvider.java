// Stand-in for the ad SDK's internal provider (a javax.inject.Provider).
package provision;

public interface ValueProvider {
    Object get();
}
