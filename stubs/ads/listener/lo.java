// Stand-in for the Google Mobile Ads SDK's internal AdRequest builder (obfuscated ads.listener.lo).
package ads.listener;

import java.util.HashSet;
import java.util.Set;

public final class lo {
    /** Test device ids. */
    public final Set<String> d = new HashSet<>();
}
