// Stand-in for the Google Mobile Ads SDK's LoadAdError (obfuscated u4.k_2): the error a failed ad load reports.
package u4;

public class k_2 extends a_2 {
    public k_2(int code, String message) {
        super(code, message);
    }
}
