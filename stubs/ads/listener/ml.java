// Stand-in for the Google Mobile Ads SDK's app-open options parcel (obfuscated ads.listener.ml): the orientation.
package ads.listener;

public final class ml {
    public ml(int orientation) {
    }
}
