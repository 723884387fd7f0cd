// Stand-in for In-App Messaging's InAppMessageStreamManager: here only its impression store.
package oa;

public class m0_2 {
    public final c0_2 g;

    public m0_2(c0_2 impressions) {
        this.g = impressions;
    }
}
