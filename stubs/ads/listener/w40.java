// Stand-in for the Google Mobile Ads SDK's internal RewardedAd loader (obfuscated ads.listener.w40): a is the remote
// rewarded-ad service, which asks the fake ad service (am) and answers through the v40 wrapper.
package ads.listener;

import android.content.Context;

import u4.k_2;

public final class w40 {
    public final g40 a;
    public final Context b;

    public w40(Context context, String adUnitId) {
        this.b = context;
        this.a = (request, callback) -> cm.f.b.request(new am.Result() {
            @Override
            public void loaded() {
                callback.a.d(new j5.a_2());
            }

            @Override
            public void failed(k_2 error) {
                callback.a.b(error);
            }
        });
    }
}
