package android.support.v4.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment, under the short member names the shrunk app
 * calls. The platform's Fragment does the work: its callbacks reach the app's overrides, and the
 * app's super calls reach the platform's.
 */
public class h extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        h(savedInstanceState);
    }

    /** onActivityCreated */
    public void h(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onResume() {
        m();
    }

    /** onResume */
    public void m() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        n();
    }

    /** onPause */
    public void n() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        q();
    }

    /** onDestroy */
    public void q() {
        super.onDestroy();
    }

    /** The fragment's activity. */
    public final Activity d() {
        return getActivity();
    }

    /** The fragment's resources. */
    public final Resources e() {
        return getResources();
    }

    /** Starts an activity. */
    public void a(Intent intent) {
        startActivity(intent);
    }
}
