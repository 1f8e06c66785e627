package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ads library's banner (no ad network here): a plain solid placeholder. A load
 * reports the banner loaded to its listener at once.
 */
public class AdView extends View {

    private AdListener listener;

    /**
     * The attributes only reach View. The ad size and unit id that the real AdView reads from
     * layout XML are ignored here.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub makes no check that an ad size and unit id were set, unlike the real AdView. The
     * real one throws IllegalStateException from loadAd when either is missing.
     */
    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /** Nothing runs between loads here. */
    public void resume() {
    }

    /** Nothing runs between loads here. */
    public void pause() {
    }

    /** The listener hears nothing more. */
    public void destroy() {
        listener = null;
    }
}
