// Stand-in for the ad SDK's internal service part ServiceStore.
package service;

public interface ServiceStore {
}
