package android.support.v4.a;

import android.app.FragmentManager;

/**
 * Stand-in for the support library's fragment manager, under its short name: it carries the
 * platform's fragment manager to the pager adapter.
 */
public class m {

    final FragmentManager platform;

    public m(FragmentManager platform) {
        this.platform = platform;
    }
}
