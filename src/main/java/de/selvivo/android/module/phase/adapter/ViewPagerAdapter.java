/*
 * Pager adapter over a fixed list of fragments and a parallel list of titles, both indexed by page
 * position. registeredFragments starts with the supplied fragments. instantiateItem then
 * overwrites each entry with the instance the superclass actually attaches, which may be one
 * restored from saved state, so later lookups by position return the attached fragment.
 */
package de.selvivo.android.module.phase.adapter;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> titles;
    SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public ViewPagerAdapter(List<Fragment> fragments, List<String> titles, FragmentManager fm) {
        super(fm);

        // The page count comes from fragments alone, so titles needs at least as many entries.
        // With 3 fragments and 2 titles, asking for the title of page 2 throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < fragments.size(); i++) {
            registeredFragments.put(i, fragments.get(i));
        }
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return registeredFragments.get(position);
    }

    @Override
    public int getCount() {
        return registeredFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // Any exception from restoring saved pager state is discarded, and the adapter keeps the
        // pages it was built with.
        try {
            super.restoreState(state, loader);
        } catch (Exception e) {
        }
    }

}
