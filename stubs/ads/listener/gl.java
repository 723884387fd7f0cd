// Stand-in for the Google Mobile Ads SDK's AdSize parcel (obfuscated ads.listener.gl); e() = the app-open ad's size.
package ads.listener;

public final class gl {
    public static gl e() {
        return new gl();
    }
}
