/*
 * Base activity for screens with a bottom tab bar. Subclasses supply the layout, onCreate sets it
 * and requires a BottomNavigationView with id bottom_navigation, and the remaining methods select,
 * read, show or hide its items.
 */
package de.selvivo.android.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.selvivo.android.R;

public abstract class BottomTabBaseActivity extends RequestedOrientationActivity {

	protected BottomNavigationView bottomNavigationView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());

		bottomNavigationView = findViewById(R.id.bottom_navigation);

		// Fails at creation so later calls never meet a null bottomNavigationView.
		if (bottomNavigationView == null) {
			throw new RuntimeException("The activity which extends the BottomTabBaseActivity must have a BottomNavigationView with id = bottom_navigation! ");
		}
	}

	public abstract int getLayoutId();

	public void selectItem(int position) {
		final Menu menu = bottomNavigationView.getMenu();
		// Positions below zero or at or beyond the menu size are ignored; for example, with 4
		// items only 0 to 3 pass.
		if ((menu.size() - 1) >= position && position >= 0) {
			bottomNavigationView.setSelectedItemId(position);
		}
	}

	/**
	 * Returns the id of the selected tab
	 *
	 * @return int of the selected item id
	 */
	public int getSelectedItem() {
		return bottomNavigationView.getSelectedItemId();
	}

	public void hideTabs() {
		bottomNavigationView.setVisibility(View.GONE);
	}

	public void showTabs() {
		bottomNavigationView.setVisibility(View.VISIBLE);
	}
}
