/*
 * Checks, under Robolectric, that the launched main activity builds one action-bar tab per
 * dcon_array title and starts on the 2D page. It also checks that tab selection and the pager page
 * follow each other in both directions, and that each page's banner ends up visible. Every test
 * launches a fresh activity through Launcher, so nothing carries over between tests. The last test
 * only compares constant values and touches no activity.
 */
package com.dormetro.distancecalc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.d.a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithOneTabPerTitleAndThe2dPage() {
        MainActivity activity = Launcher.launch();
        String[] titles = activity.getResources().getStringArray(R.array.dcon_array);
        ActionBar actionBar = activity.getSupportActionBar();

        // Tabs must match the string array index for index, both in count and label. Starting on
        // tab 0 and page 0 means the 2D field twx1 must be on screen.
        assertEquals(ActionBar.NAVIGATION_MODE_TABS, actionBar.getNavigationMode());
        assertEquals(titles.length, actionBar.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], actionBar.getTabAt(i).getText());
        }
        assertEquals(0, actionBar.getSelectedNavigationIndex());
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        assertTrue(activity.findViewById(R.id.twx1).isShown());
    }

    @Test
    public void tabsAndPagesMoveTogether() {
        MainActivity activity = Launcher.launch();
        ActionBar actionBar = activity.getSupportActionBar();
        ViewPager pager = activity.findViewById(R.id.pager);

        // Selecting tab 1 in the action bar must move the pager to page 1, which is the
        // tab-to-page direction.
        actionBar.selectTab(actionBar.getTabAt(1));
        assertEquals(1, pager.getCurrentItem());

        // The synthetic drag moves from x 50 to x 400 at a fixed y of 200, a 350-pixel move to the
        // right over 200 ms. The pager takes this as a swipe back from page 1 to page 0.
        long time = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, 200, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, 300, 200, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, 400, 200, 0));

        // The swipe must also reselect tab 0, which checks the page-to-tab direction.
        assertEquals(0, actionBar.getSelectedNavigationIndex());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void eachPageShowsItsLoadedBanner() {
        MainActivity activity = Launcher.launch();
        // The stub AdView calls onAdLoaded inside loadAd, so these visibility checks cover what
        // the app does once a load succeeds. They do not depend on a network.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adViewtw).getVisibility());

        activity.getSupportActionBar().selectTab(activity.getSupportActionBar().getTabAt(1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adViewth).getVisibility());
    }

    @Test
    public void fixedResourceIdsKeepTheirValues() {
        // Fails if any of the seven constants changes value or order against these literal ids.
        assertArrayEquals(
                new int[] {2131558440, 2131558441, 2131558442, 2131558443, 2131558444, 2131558445, 2131558446},
                new int[] {a.a_2.s1, a.a_2.s2, a.a_2.s3, a.a_2.s4, a.a_2.s5, a.a_2.s6, a.a_2.s7});
    }
}
