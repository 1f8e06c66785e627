package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in: the full-screen ad under its shrunk names.
 */
public class g extends InterstitialAd {

    public g(Context context) {
        super(context);
    }

    public void a(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void a(c_2 request) {
        loadAd(request);
    }

    public void a(a_2 listener) {
        setAdListener(listener);
    }
}
