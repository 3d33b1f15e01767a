/*
 * Shows one category image grid inside a ViewPager and keeps the selected page when the activity
 * is recreated. onCreate opens the app's SQLite database, attaches the adapter and restores the
 * saved page. onSaveInstanceState stores the current page under STATE_POSITION, and onDestroy
 * closes the database that onCreate opened.
 */
package net.prilenor.venussolutions.SNKMarketting.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewParent;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import net.prilenor.venussolutions.SNKMarketting.R;
import net.prilenor.venussolutions.SNKMarketting.fragment.CategoryImageGridFragment;
import net.prilenor.venussolutions.SNKMarketting.globalvars;

public class GridImageActivity extends FragmentActivity {

	private ViewPager pager;
	ProgressDialog progressBar;
	/**
	 * onSaveInstanceState writes the page under this Bundle key and onCreate reads it back, so
	 * both must use the same string for the page to be restored.
	 */
	private static final String STATE_POSITION = "STATE_POSITION";

	SharedPreferences AppSettings;
	Connection conn = null;
	Statement stmt;
	ResultSet reset;
	SQLiteDatabase db;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_complex);
		progressBar = new ProgressDialog(this);
		// The database is opened here and closed in onDestroy, so it stays open for the activity's
		// whole lifetime.
		db = openOrCreateDatabase(globalvars.SQLDBName, Context.MODE_PRIVATE, null);
		// A fresh launch has no saved bundle and starts on page 0. After recreation the stored
		// index is used instead.
		int pagerPosition = savedInstanceState != null ? savedInstanceState.getInt(STATE_POSITION) : 0;

		pager = findViewById(R.id.pager);
		pager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager()));
		pager.setCurrentItem(pagerPosition);

		// Colour the window title bar red, if it exists
		View title = getWindow().findViewById(android.R.id.title);
		if (title != null) {
			ViewParent parent = title.getParent();
			// Only a View parent can take a background colour, so parents of any other ViewParent
			// type are left alone.
			if (parent !=null && parent instanceof View) {
					View v = (View) parent;
					v.setBackgroundColor(Color.RED);
			}
		}

		this.setTitle(globalvars.ImagePagerTitle);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(STATE_POSITION, pager.getCurrentItem());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		db.close();
	}

	/**
	 * Supplies a single page. The grid fragment is built once, when the adapter is created, and
	 * the same instance is returned for every request for position 0.
	 */
	private class ImagePagerAdapter extends FragmentPagerAdapter {

		Fragment categorizedgridFragment = new CategoryImageGridFragment();

		ImagePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return 1;
		}

		@Override
		public Fragment getItem(int position) {

			switch (position) {
				case 0:
					return categorizedgridFragment;
				default:
					// getCount returns 1, so the pager only asks for position 0 and never reaches
					// this branch.
					return null;
			}
		}

		@Override
		public CharSequence getPageTitle(int position) {

			switch (position) {
				case 0:
					return getString(R.string.title_Empty);

				default:
					return null;
			}
		}
	}
}
