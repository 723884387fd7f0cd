// Stand-in for the ad SDK's internal service part ServiceConnector.
package service;

public interface ServiceConnector {
}
