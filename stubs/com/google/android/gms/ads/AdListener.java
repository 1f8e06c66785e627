package com.google.android.gms.ads;

/**
 * Stand-in for the ads library's listener (no ad service runs here): onAdFailedToLoad, a() =
 * loaded, c() = closed, all empty by default.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    /** The ad loaded. */
    public void a() {
    }

    /** The ad closed. */
    public void c() {
    }
}
