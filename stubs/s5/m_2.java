// Stand-in for the Google Mobile Ads SDK's bundled Preconditions (obfuscated s5.m_2): i = checkNotNull.
package s5;

public final class m_2 {
    private m_2() {
    }

    public static <T> T i(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }
}
