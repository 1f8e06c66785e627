/*
 * Supplies a view pager with two pages, creating a new fragment whenever getItem is asked:
 * position 0 is the two-point distance page and position 1 is ThreeDFragment.
 */
package com.dormetro.distancecalc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dormetro.distancecalc.ThreeDFragment;
import com.dormetro.distancecalc.TwoPointFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

	public MainPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		// Must match the number of cases in getItem().
		return 2;
	}


	@Override
	public Fragment getItem(int position) {
		switch (position) {
		case 0:
			return new TwoPointFragment();
		case 1:
			return new ThreeDFragment();
		}
		// Any other position yields null; the pager asks only for positions below getCount, which
		// is 2.
		return null;
	}

}
