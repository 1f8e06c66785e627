/*
 * Drives the 3D page of the main activity after selecting tab 1. It types coordinates into six
 * fields and checks the distance field, the clear button and the share button. The distance should
 * appear only once all six fields hold numbers. It is shown with two decimals, and sharing is
 * refused while any field is empty. Share.press checks the chooser and returns the text for
 * comparison.
 */
package com.dormetro.distancecalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreeDFragmentTest {

    private MainActivity activity;
    private EditText x1, y1, z1, x2, y2, z2, distance;

    @Before
    public void launchOnThe3dTab() {
        activity = Launcher.launch();
        activity.getSupportActionBar().selectTab(activity.getSupportActionBar().getTabAt(1));
        x1 = activity.findViewById(R.id.thx1);
        y1 = activity.findViewById(R.id.thy1);
        z1 = activity.findViewById(R.id.thz1);
        x2 = activity.findViewById(R.id.thx2);
        y2 = activity.findViewById(R.id.thy2);
        z2 = activity.findViewById(R.id.thz2);
        distance = activity.findViewById(R.id.thdistance);
    }

    private void typePoints() {
        x1.setText("0");
        y1.setText("0");
        z1.setText("0");
        x2.setText("1");
        y2.setText("2");
        // With five of six fields filled, the distance must still be blank. The result must come
        // from typing the last field, not from an earlier one.
        assertEquals("", distance.getText().toString());
        z2.setText("2");
    }

    @Test
    public void showsTheDistanceAsTheLastFieldIsTyped() {
        typePoints();
        // From (0,0,0) to (1,2,2), the distance is sqrt(1 + 4 + 4) = 3, shown with two decimals as
        // "3.00".
        assertEquals("3.00", distance.getText().toString());
    }

    @Test
    public void clearEmptiesTheFieldsAndFocusesX1() {
        typePoints();
        // Focus is moved away from x1 first, so the clear button's refocus on x1 can be seen.
        z1.requestFocus();
        activity.findViewById(R.id.thclear).performClick();
        for (EditText field : new EditText[] {x1, y1, z1, x2, y2, z2, distance}) {
            assertEquals("", field.getText().toString());
        }
        assertTrue(x1.hasFocus());
    }

    @Test
    public void sharesTheFilledFieldsOnly() {
        typePoints();
        String[] headers = activity.getResources().getStringArray(R.array.dcon_array);
        // The shared text is the tab-1 title, one "name : value" line per field, the distance line
        // and the store link, with blank lines between the blocks.
        assertEquals(headers[1] + "\n\nX1 : 0\nY1 : 0\nZ1 : 0\nX2 : 1\nY2 : 2\nZ2 : 2\n\n"
                        + activity.getString(R.string.distance_name) + " : 3.00"
                        + "\n\nhttps://play.google.com/store/apps/details?id=com.dormetro.distancecalc",
                Share.press(activity, R.id.thshare));

        z1.setText("");
        activity.findViewById(R.id.thshare).performClick();
        // Share.press already took the first chooser, so null here means the click with z1 empty
        // started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
