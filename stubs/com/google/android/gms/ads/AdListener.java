package com.google.android.gms.ads;

/**
 * Stand-in for the ads library's listener (no ad service runs here): its callbacks are empty by
 * default.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
