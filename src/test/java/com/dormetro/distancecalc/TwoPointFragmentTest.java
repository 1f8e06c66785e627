/*
 * Drives the 2D page of the main activity, which is shown at launch. It types two points and
 * checks that the distance appears only when all four fields hold numbers, shown with two
 * decimals. It also checks how lone "-" and "." entries are completed or blank the result, and
 * that clear empties every field and puts focus on x1. Share must send the filled fields through
 * Share.press and start nothing once a field is blank.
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
public class TwoPointFragmentTest {

    private MainActivity activity;
    private EditText x1, y1, x2, y2, distance;

    @Before
    public void launch() {
        activity = Launcher.launch();
        x1 = activity.findViewById(R.id.twx1);
        y1 = activity.findViewById(R.id.twy1);
        x2 = activity.findViewById(R.id.twx2);
        y2 = activity.findViewById(R.id.twy2);
        distance = activity.findViewById(R.id.twdistance);
    }

    private void typePoints() {
        x1.setText("0");
        y1.setText("0");
        x2.setText("3");
        // The distance stays blank until y2 is typed.
        assertEquals("", distance.getText().toString());
        y2.setText("4");
    }

    @Test
    public void showsTheDistanceAsTheLastFieldIsTyped() {
        typePoints();
        // From (0,0) to (3,4), the distance is sqrt(9 + 16) = 5, shown as "5.00".
        assertEquals("5.00", distance.getText().toString());
    }

    @Test
    public void completesOrBlanksPartialInput() {
        typePoints();
        x1.setText("-");
        // A lone "-" is not a number, so the distance blanks.
        assertEquals("", distance.getText().toString());
        x1.append(".");
        // Adding "." to "-" turns the field into "-0.". The point (-0,0) then gives the same 5.00
        // distance to (3,4).
        assertEquals("-0.", x1.getText().toString());
        assertEquals("5.00", distance.getText().toString());
        y1.setText(".");
        // A lone "." is turned into "0." and counts as 0.
        assertEquals("0.", y1.getText().toString());
        assertEquals("5.00", distance.getText().toString());
        y2.setText("");
        // Emptying any field blanks the distance again.
        assertEquals("", distance.getText().toString());
    }

    @Test
    public void clearEmptiesTheFieldsAndFocusesX1() {
        typePoints();
        y1.requestFocus();
        activity.findViewById(R.id.twclear).performClick();
        for (EditText field : new EditText[] {x1, y1, x2, y2, distance}) {
            assertEquals("", field.getText().toString());
        }
        assertTrue(x1.hasFocus());
    }

    @Test
    public void sharesTheFilledFieldsOnly() {
        typePoints();
        String[] headers = activity.getResources().getStringArray(R.array.dcon_array);
        assertEquals(headers[0] + "\n\nX1 : 0\nY1 : 0\nX2 : 3\nY2 : 4\n\n"
                        + activity.getString(R.string.distance_name) + " : 5.00"
                        + "\n\nhttps://play.google.com/store/apps/details?id=com.dormetro.distancecalc",
                Share.press(activity, R.id.twshare));

        // A single space counts as an unfilled field, so the share click must start nothing. The
        // earlier chooser was already taken by Share.press.
        y2.setText(" ");
        activity.findViewById(R.id.twshare).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
