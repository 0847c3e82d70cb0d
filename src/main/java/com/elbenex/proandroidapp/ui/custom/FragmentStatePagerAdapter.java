/*
 * Keeps one fragment per page in mFragments, indexed by position, and adds or removes fragments in
 * a single FragmentTransaction. The pager's instantiateItem and destroyItem calls fill that
 * transaction, and finishUpdate commits it. A page already in the list is returned without calling
 * getItem. A destroyed page leaves a null slot, so getItem builds a fresh fragment when the page
 * comes back. setPrimaryItem gives only the current page a visible menu and user-visible hint, and
 * saveState and restoreState carry the list through the fragment manager under keys "f" plus the
 * position.
 */
package com.elbenex.proandroidapp.ui.custom;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pager adapter with one fragment per page whose fragment list is open to subclasses.
 */
public abstract class FragmentStatePagerAdapter extends PagerAdapter {

    private final FragmentManager mFragmentManager;
    private FragmentTransaction mCurTransaction;
    private Fragment mCurrentPrimaryItem;

    /**
     * Slots may be null; subclasses can read or prefill the list, and instantiateItem uses any
     * non-null entry instead of calling getItem.
     */
    protected ArrayList<Fragment> mFragments = new ArrayList<>();

    public FragmentStatePagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mFragments.size() > position && mFragments.get(position) != null) {
            return mFragments.get(position);
        }
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        Fragment fragment = getItem(position);
        // New pages start hidden; setPrimaryItem turns the menu and hint on for whichever page
        // becomes current.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        // Pads with nulls so that set works for a position past the end: with size 1 and position
        // 3, three nulls are added (indices 1 to 3) before index 3 is set.
        while (mFragments.size() <= position) {
            mFragments.add(null);
        }
        mFragments.set(position, fragment);
        mCurTransaction.add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // Clearing the slot makes the next instantiateItem for this position call getItem again,
        // because the adapter keeps nothing of the removed fragment.
        mFragments.set(position, null);
        mCurTransaction.remove((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // Committing with state loss allowed means an update after the state is saved does not
            // throw. executePendingTransactions then runs the transaction at once, so the
            // fragments' views exist when the pager calls isViewFromObject.
            mCurTransaction.commitAllowingStateLoss();
            mCurTransaction = null;
            mFragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        Bundle state = new Bundle();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment f = mFragments.get(i);
            // Only fragments still added to the manager can be stored; null and detached slots are
            // skipped, so the saved keys may have gaps.
            if (f != null && f.isAdded()) {
                mFragmentManager.putFragment(state, "f" + i, f);
            }
        }
        return state;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state == null) {
            return;
        }
        Bundle bundle = (Bundle) state;
        bundle.setClassLoader(loader);
        mFragments.clear();
        for (String key : bundle.keySet()) {
            // Keys without the "f" prefix are ignored. The position is parsed back from the key:
            // "f3" gives index 3, and the list is padded to four entries before the fragment goes
            // in.
            if (key.startsWith("f")) {
                int index = Integer.parseInt(key.substring(1));
                Fragment f = mFragmentManager.getFragment(bundle, key);
                if (f != null) {
                    while (mFragments.size() <= index) {
                        mFragments.add(null);
                    }
                    // Restored pages start with their menu hidden until setPrimaryItem picks the
                    // current one.
                    f.setMenuVisibility(false);
                    mFragments.set(index, f);
                }
            }
        }
    }
}
