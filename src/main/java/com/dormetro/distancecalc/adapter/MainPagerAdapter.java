package com.dormetro.distancecalc.adapter;

import android.support.v4.a.h;
import android.support.v4.a.m;
import android.support.v4.a.q;

import com.dormetro.distancecalc.ThreeDFragment;
import com.dormetro.distancecalc.TwoPointFragment;

public class MainPagerAdapter extends q {

	public MainPagerAdapter(m fm) {
		super(fm);
	}

	@Override
	public int b() {
		// Must match the number of cases in a().
		return 2;
	}


	@Override
	public h a(int position) {
		switch (position) {
		case 0:
			return new TwoPointFragment();
		case 1:
			return new ThreeDFragment();
		}
		// Any position other than 0 or 1 yields null.
		return null;
	}

}
