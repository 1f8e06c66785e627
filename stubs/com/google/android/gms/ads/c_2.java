package com.google.android.gms.ads;

/**
 * Stand-in: the ads request under its shrunk name, built by new c_2.a().a().
 */
public class c_2 extends AdRequest {

    public static class a {
        public c_2 a() {
            return new c_2();
        }
    }
}
