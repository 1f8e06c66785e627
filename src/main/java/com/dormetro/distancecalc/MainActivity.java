/*
 * Shows the app's pages in a ViewPager fed by MainPagerAdapter and mirrors them as action-bar
 * tabs, one tab for each entry of the dcon_array string resource. Choosing a tab moves the pager
 * to the same index, and swiping the pager selects the tab at that index. Tab positions and page
 * positions are therefore treated as the same numbers, so both lists need the same order. The
 * options menu opens the about screen or one of two store links, or offers the app's share text
 * through a chooser.
 */
package com.dormetro.distancecalc;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.dormetro.distancecalc.adapter.MainPagerAdapter;

public class MainActivity extends AppCompatActivity implements ActionBar.TabListener {

    private ViewPager pager;
    private MainPagerAdapter pagerAdapter;
    private ActionBar actionBar;
    /**
     * Loaded once in onCreate; its length decides how many tabs are added.
     */
    private String[] tabTitles;

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction transaction) {
        // A tab's position is used directly as the page index, so tab i always shows page i of the
        // adapter.
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction transaction) {

    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction transaction) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so that the inflated layout and action bar
        // pick it up.
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_main);

        tabTitles = getResources().getStringArray(R.array.dcon_array);

        pager = findViewById(R.id.pager);
        actionBar = getSupportActionBar();
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        // Tab navigation mode is what makes the tabs added below appear in the action bar.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        for(String title : tabTitles){
            // Registering this activity as the listener routes every tab choice to onTabSelected.
            actionBar.addTab(actionBar.newTab().setText(title).setTabListener(this));
        }

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab in step after a swipe; the onTabSelected call this triggers asks
                // the pager for the page it already shows.
                actionBar.setSelectedNavigationItem(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mainmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch starts its activity (a store link only when an app can open it) and then
        // still returns the superclass result. Unknown ids fall through to the same call.
        int id = item.getItemId();
        Intent msharing, sharing, about, rating, sparkle;
        switch (id){
            case R.id.aboutmenu:
                about = new Intent(this, AboutActivity.class);
                this.startActivity(about);
                return super.onOptionsItemSelected(item);
            case R.id.ratemenu:
                rating = new Intent(Intent.ACTION_VIEW);
                // The market scheme is only handled by an installed store app, hence the catch
                // below.
                rating.setData(Uri.parse("market://details?id=com.dormetro.distancecalc"));
                try {
                    MainActivity.this.startActivity(rating);
                } catch (ActivityNotFoundException e) {
                    // No app-store app to open the link: nothing to show.
                }
                return super.onOptionsItemSelected(item);
            case R.id.msharemenu:
                msharing = new Intent(Intent.ACTION_SEND);
                // Both share entries send the same resource text, with the app name as the
                // subject.
                msharing.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.sharedetails_name));
                msharing.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                msharing.setDataAndType(Uri.parse(""), "text/plain");
                // Wrapping the intent in a chooser lists the apps that accept text/plain and shows
                // the via_name title.
                sharing = Intent.createChooser(msharing, getResources().getString(R.string.via_name));
                MainActivity.this.startActivity(sharing);
                return super.onOptionsItemSelected(item);
            case R.id.sparklemenu:
                sparkle = new Intent(Intent.ACTION_VIEW);
                // Opens a store search rather than a details page, with the same handling when no
                // store app is present.
                sparkle.setData(Uri.parse("market://search?q=pub:\"Example Apps\""));
                try {
                    MainActivity.this.startActivity(sparkle);
                } catch (ActivityNotFoundException e) {
                    // No app-store app to open the link: nothing to show.
                }
                return super.onOptionsItemSelected(item);
            case R.id.sharemenu:
                // Builds the same share as the msharemenu case, reusing the sharing variable for
                // the chooser.
                sharing = new Intent(Intent.ACTION_SEND);
                sharing.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.sharedetails_name));
                sharing.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                sharing.setDataAndType(Uri.parse(""), "text/plain");
                sharing = Intent.createChooser(sharing, getResources().getString(R.string.via_name));
                MainActivity.this.startActivity(sharing);
                return super.onOptionsItemSelected(item);

        }

        return super.onOptionsItemSelected(item);
    }
}
