// Stand-in for the UMP consent SDK's FormError (obfuscated k8.b_2).
package k8;

public final class b_2 {
    public final int a;
    public final String b;

    public b_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
