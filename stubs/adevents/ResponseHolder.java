// Stand-in for the ad SDK's holder of an ad view's latest response info.
package adevents;

import ads.listener.RemoteResponseInfo;

public class ResponseHolder {
    public volatile RemoteResponseInfo info;

    public void update(RemoteResponseInfo info) {
        this.info = info;
    }
}
