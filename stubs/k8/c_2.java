// Stand-in for the UMP consent SDK's ConsentRequestParameters and its Builder (obfuscated k8.c_2 / c_2.a_2).
package k8;

public final class c_2 {
    /** tagForUnderAgeOfConsent */
    public final boolean a;

    public c_2(a_2 builder) {
        this.a = builder.a;
    }

    public static final class a_2 {
        public boolean a;
    }
}
