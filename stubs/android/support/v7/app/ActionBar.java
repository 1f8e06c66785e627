package android.support.v7.app;

import android.support.v4.app.FragmentTransaction;

/**
 * Stand-in for the support library's action bar, under the short member names the shrunk app
 * calls. Every call goes to the platform's action bar, whose tab events reach the app's listeners.
 */
public class ActionBar {

    public static final int NAVIGATION_MODE_TABS = android.app.ActionBar.NAVIGATION_MODE_TABS;

    private final android.app.ActionBar platform;

    ActionBar(android.app.ActionBar platform) {
        this.platform = platform;
    }

    /** Sets the navigation mode. */
    public void b(int mode) {
        platform.setNavigationMode(mode);
    }

    /** Makes a new tab. */
    public Tab b() {
        return new Tab(platform.newTab());
    }

    /** Adds a tab. */
    public void a(Tab tab) {
        platform.addTab(tab.platform);
    }

    /** Selects the tab at this index. */
    public void a(int index) {
        platform.setSelectedNavigationItem(index);
    }

    public static class Tab {

        final android.app.ActionBar.Tab platform;

        Tab(android.app.ActionBar.Tab platform) {
            this.platform = platform;
        }

        /** The tab's position. */
        public int a() {
            return platform.getPosition();
        }

        /** Sets the tab's text. */
        public Tab a(CharSequence text) {
            platform.setText(text);
            return this;
        }

        public Tab setTabListener(final TabListener listener) {
            platform.setTabListener(new android.app.ActionBar.TabListener() {
                @Override
                public void onTabSelected(android.app.ActionBar.Tab tab, android.app.FragmentTransaction ft) {
                    listener.a(Tab.this, null);
                }

                @Override
                public void onTabUnselected(android.app.ActionBar.Tab tab, android.app.FragmentTransaction ft) {
                    listener.b(Tab.this, null);
                }

                @Override
                public void onTabReselected(android.app.ActionBar.Tab tab, android.app.FragmentTransaction ft) {
                    listener.c(Tab.this, null);
                }
            });
            return this;
        }
    }

    /** a: tab selected, b: unselected, c: reselected. */
    public interface TabListener {
        void a(Tab tab, FragmentTransaction transaction);

        void b(Tab tab, FragmentTransaction transaction);

        void c(Tab tab, FragmentTransaction transaction);
    }
}
