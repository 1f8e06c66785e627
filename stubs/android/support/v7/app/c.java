package android.support.v7.app;

import android.app.Activity;
import android.support.v4.a.m;

/**
 * Stand-in for the support library's base activity, under the short name the shrunk app calls.
 * It hands the work on to the platform's Activity, action bar and fragment manager.
 */
public class c extends Activity {

    private ActionBar actionBar;

    /** The activity's action bar. */
    public ActionBar g() {
        if (actionBar == null) {
            actionBar = new ActionBar(getActionBar());
        }
        return actionBar;
    }

    /** The activity's fragment manager. */
    public m f() {
        return new m(getFragmentManager());
    }
}
