// Stand-in for the ad SDK's remote response info (an AIDL interface).
package ads.listener;

public interface RemoteResponseInfo {
}
