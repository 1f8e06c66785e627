package android.support.v4.a;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's FragmentPagerAdapter, under its short names: b() is the page
 * count and a(int) makes a page's fragment. The platform's fragment manager puts a page's fragment
 * into the pager the first time that page is shown and keeps it; only the current page shows.
 */
public abstract class q {

    private final m manager;

    public q(m manager) {
        this.manager = manager;
    }

    /** The number of pages. */
    public abstract int b();

    /** The fragment of a page. */
    public abstract h a(int position);

    /** Shows the page at position in container and hides the others. */
    public void showPage(ViewGroup container, int position) {
        FragmentManager fragments = manager.platform;
        FragmentTransaction transaction = fragments.beginTransaction();
        for (int i = 0; i < b(); i++) {
            String tag = "page:" + container.getId() + ":" + i;
            Fragment page = fragments.findFragmentByTag(tag);
            if (i == position && page == null) {
                transaction.add(container.getId(), a(i), tag);
            } else if (i == position) {
                transaction.show(page);
            } else if (page != null) {
                transaction.hide(page);
            }
        }
        transaction.commitNowAllowingStateLoss();
    }
}
