/*
 * Starts the main activity through the package's launch intent, the same path the home screen
 * uses, and fails the test if that intent names a different activity class.
 */
package com.dormetro.distancecalc;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app the way its users do: the launcher activity that the manifest declares. */
final class Launcher {

    private Launcher() {
    }

    static MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so the tabs, pager and
        // fragment views exist before any test looks them up.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }
}
