package com.google.android.gms.ads;

/**
 * Stand-in: the ads listener under its shrunk name, where a(int) hears a failed load.
 */
public abstract class a_2 extends AdListener {

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        a(errorCode);
    }

    /** The ad failed to load. */
    public void a(int errorCode) {
    }
}
