// Stand-in for the ad SDK's internal service part ServiceScheduler.
package service;

public interface ServiceScheduler {
}
