// Stand-in for the Google Mobile Ads SDK's app-open ad manager factory (obfuscated ads.listener.tl): the manager it
// makes asks the fake ad service (am) and hands the answer to the listener set with V1.
package ads.listener;

import android.content.Context;

import u4.k_2;

public final class tl {
    private final am service;

    public tl(am service, Context context, gl size, String adUnitId, ty adapterCreator) {
        this.service = service;
    }

    public Object d(Context context, boolean unused) {
        return new xm() {
            wg_2 listener;

            @Override
            public void i1(ml options) {
            }

            @Override
            public void V1(wg_2 l) {
                listener = l;
            }

            @Override
            public void L3(mo request) {
                service.request(new am.Result() {
                    @Override
                    public void loaded() {
                        if (listener != null && listener.a != null) listener.a.d(new w4.a_2());
                    }

                    @Override
                    public void failed(k_2 error) {
                        if (listener != null && listener.a != null) listener.a.b(error);
                    }
                });
            }

            @Override
            public void D() {
                listener = null;
            }
        };
    }
}
