package com.google.android.gms.ads.d;

/**
 * Holds fixed resource ids as seven consecutive values; anything that refers to these entries by
 * number depends on them staying unchanged.
 */
public final class a {

    /**
     * Resource ids.
     */
    public static final class a_2 {
        /** This is 2131558440. */
        public static final int s1 = 2131558440;
        /** This is 2131558441. */
        public static final int s2 = 2131558441;
        /** This is 2131558442. */
        public static final int s3 = 2131558442;
        /** This is 2131558443. */
        public static final int s4 = 2131558443;
        /** This is 2131558444. */
        public static final int s5 = 2131558444;
        /** This is 2131558445. */
        public static final int s6 = 2131558445;
        /** This is 2131558446. */
        public static final int s7 = 2131558446;
    }
}
