/*
 * Checks each options-menu item of the main activity by firing it through the action bar's real
 * toolbar menu. Each test then reads the next intent the activity started. The about item's intent
 * is then resolved against the manifest and launched, to confirm the about screen shows its text.
 * Store links, the publisher search and both share items are checked down to their action, data
 * and extras. One test turns on Robolectric's activity checking, so the store items start with no
 * app able to handle them.
 */
package com.dormetro.distancecalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private MainActivity activity;

    @Before
    public void launch() {
        activity = Launcher.launch();
    }

    /** Picks the item from the action bar's real options menu and returns the activity it started. */
    private Intent pick(int itemId) {
        // The app's handler returns the superclass result, false, after starting its activity.
        Toolbar actionBar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
        // Firing the item through the toolbar's own menu uses the inflated menu resource. An id
        // missing from that menu does nothing, and pick then returns null.
        actionBar.getMenu().performIdentifierAction(itemId, 0);
        // getNextStartedActivity removes the intent it returns and gives null when nothing was
        // started. So each call to pick sees only the latest start.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aboutOpensTheAboutScreen() {
        Intent intent = pick(R.id.aboutmenu);
        // The intent must resolve to an activity declared in the manifest, not just name a class.
        assertNotNull(activity.getPackageManager().resolveActivity(intent, 0));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        TextView text = about.findViewById(R.id.abouttext);
        assertTrue(text.isShown());
        assertEquals(about.getString(R.string.about_text), text.getText().toString());
    }

    @Test
    public void rateOpensTheStorePage() {
        Intent intent = pick(R.id.ratemenu);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.dormetro.distancecalc", intent.getDataString());
    }

    @Test
    public void storeItemsWithoutAStoreAppOpenNothing() {
        // No app here handles market: links; the activity must stay up.
        shadowOf(activity.getApplication()).checkActivities(true);
        // With activity checking on, Robolectric throws for an intent that no activity resolves.
        // Each item passes only if the app absorbs that error, records no started activity and
        // keeps its window shown.
        for (int itemId : new int[] {R.id.ratemenu, R.id.sparklemenu}) {
            assertNull(pick(itemId));
            assertTrue(activity.getWindow().getDecorView().isShown());
        }
    }

    @Test
    public void bothShareItemsShareTheApp() {
        // Both share items must build the same chooser: the via_name title around a plain-text
        // send carrying sharedetails_name and app_name.
        for (int itemId : new int[] {R.id.msharemenu, R.id.sharemenu}) {
            Intent chooser = pick(itemId);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(activity.getString(R.string.via_name), chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertEquals(activity.getString(R.string.sharedetails_name), send.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        }
    }

    @Test
    public void moreAppsOpensThePublisherSearch() {
        Intent intent = pick(R.id.sparklemenu);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://search?q=pub:\"Example Apps\"", intent.getDataString());
    }
}
