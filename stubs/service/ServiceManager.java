// Stand-in for the ad SDK's internal service manager: the parts it is built from.
package service;

import background.BackgroundExecutor;

public final class ServiceManager {
    public final ServiceStore store;
    public final ServiceConnector connector;
    public final ServiceScheduler scheduler;
    public final BackgroundExecutor executor;

    public ServiceManager(ServiceStore store, ServiceConnector connector, ServiceScheduler scheduler, BackgroundExecutor executor) {
        this.store = store;
        this.connector = connector;
        this.scheduler = scheduler;
        this.executor = executor;
    }
}
