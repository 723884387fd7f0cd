// Stand-in for the Google Mobile Ads SDK's mediation adapter creator (obfuscated ads.listener.ty); no mediation here.
package ads.listener;

public final class ty {
}
