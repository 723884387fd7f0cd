// Stand-in for the Google Mobile Ads SDK's AdError (obfuscated u4.a_2; the SDK is not served in a usable version).
package u4;

public class a_2 {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
