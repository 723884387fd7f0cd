// Stand-in for the Google Mobile Ads SDK's VideoOptions and VideoOptions.Builder (obfuscated u4.q / q.a_2).
package u4;

public final class q {
    public final boolean a;

    public q(a_2 builder) {
        this.a = builder.a;
    }

    public static final class a_2 {
        /** startMuted */
        public boolean a = true;
    }
}
