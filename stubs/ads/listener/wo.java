// Stand-in for the Google Mobile Ads SDK's empty remote object (obfuscated ads.listener.wo) behind the fallback loader.
package ads.listener;

public final class wo {
}
