// Stand-in for the Google Mobile Ads SDK's native AdLoader builder factory (obfuscated ads.listener.wl): the loader it
// builds asks the ad service (am) and hands each answer to the listeners set on the builder.
package ads.listener;

import android.content.Context;

import u4.e_2;
import u4.k_2;

public final class wl {
    private final am service;

    public wl(am service, Context context, String adUnitId, ty adapterCreator) {
        this.service = service;
    }

    public Object d(Context context, boolean unused) {
        return new tm() {
            f10 nativeListener;
            xk adListener;

            @Override
            public void I1(f10 listener) {
                nativeListener = listener;
            }

            @Override
            public void M1(xk listener) {
                adListener = listener;
            }

            @Override
            public void q1(ds options) {
            }

            @Override
            public e_2.RemoteLoader b() {
                return request -> service.request(new am.Result() {
                    @Override
                    public void loaded() {
                        if (nativeListener != null) nativeListener.a.onNativeAdLoaded(new e10());
                    }

                    @Override
                    public void failed(k_2 error) {
                        if (adListener != null) adListener.a.c(error);
                    }
                });
            }
        };
    }
}
