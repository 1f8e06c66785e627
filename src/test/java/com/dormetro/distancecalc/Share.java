/*
 * Clicks a share button and checks the chooser it starts: the rvia_name title, a plain-text send
 * intent and a subject made of the app name plus the time of the share. It returns the shared text
 * so the caller can compare it. The default time zone is moved so that the local clock reads
 * minute 05 during the click, and it is put back afterwards.
 */
package com.dormetro.distancecalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Presses a share button and checks the chooser and subject that the app started. */
final class Share {

    private Share() {
    }

    /** Presses share with the local time set a few minutes past the hour; returns the shared text. */
    static String press(Activity activity, int buttonId) {
        TimeZone zone = TimeZone.getDefault();
        long now = System.currentTimeMillis();
        // now / 60000 % 60 is the current minute of the UTC hour, and the offset is 5 minus that
        // minute, in milliseconds. For example, at 14:47 UTC the offset is -42 minutes, so local
        // time reads 14:05. The offset always lies between -54 and +5 minutes, which fits an int.
        TimeZone.setDefault(new SimpleTimeZone((int) ((5 - now / 60000 % 60) * 60000), "five past"));
        try {
            SimpleDateFormat format = new SimpleDateFormat("MMMM dd, yyyy H:mm", Locale.US);
            // The time is read before and after the click, and the subject may match either
            // reading. This allows for the minute ticking over during the click.
            String before = format.format(new Date());
            activity.findViewById(buttonId).performClick();
            String after = format.format(new Date());

            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(activity.getString(R.string.rvia_name), chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            String subject = send.getStringExtra(Intent.EXTRA_SUBJECT);
            String prefix = activity.getString(R.string.app_name) + " - ";
            assertTrue(subject, subject.equals(prefix + before) || subject.equals(prefix + after));
            return send.getStringExtra(Intent.EXTRA_TEXT);
        } finally {
            // The default zone is JVM-wide and shared with later tests, so it is restored even
            // when an assertion fails.
            TimeZone.setDefault(zone);
        }
    }
}
