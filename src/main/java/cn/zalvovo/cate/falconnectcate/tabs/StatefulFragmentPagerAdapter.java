/*
 * Backs a ViewPager with fragments that are removed when their page leaves the pager and are
 * rebuilt later from a saved instance state. Two lists, indexed by page position, hold each page's
 * live fragment and its last saved state, and either can be null. instantiateItem and destroyItem
 * queue adds and removes on one transaction that is started only when first needed, and
 * finishUpdate commits and runs it. setPrimaryItem makes only the current page's fragment
 * menu-visible and user-visible, and saveState and restoreState carry both lists across a restart
 * in a Bundle.
 */
package cn.zalvovo.cate.falconnectcate.tabs;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class StatefulFragmentPagerAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;

    /**
     * Shared by instantiateItem and destroyItem within one update pass; finishUpdate sets it back
     * to null, so the next pass begins a new transaction.
     */
    private FragmentTransaction currentTransaction = null;
    /**
     * Null where a page has not been destroyed yet; destroyItem fills a slot and instantiateItem
     * reads it back when that page is recreated.
     */
    private ArrayList<Fragment.SavedState> savedStates = new ArrayList<Fragment.SavedState>();
    /**
     * Null where no fragment is attached, so the list can have holes and can be shorter than the
     * page count.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private Fragment currentPrimaryFragment = null;

    public StatefulFragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
    @Override
    public Parcelable saveState() {
        Bundle state = null;
        // The states array is written only when there is at least one state; with no states and no
        // live fragments the method returns null.
        if (savedStates.size() > 0) {
            state = new Bundle();
            Fragment.SavedState[] fss = new Fragment.SavedState[savedStates.size()];
            savedStates.toArray(fss);
            state.putParcelableArray("states", fss);
        }
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            if (f != null) {
                if (state == null) {
                    state = new Bundle();
                }
                // Each live fragment is stored by reference under "f" plus its position, e.g. "f2"
                // for page 2, which restoreState parses back into an index.
                String key = "f" + i;
                fragmentManager.putFragment(state, key, f);
            }
        }
        return state;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment;
        // A fragment still attached at this position is returned as is, without touching the
        // transaction.
        if (fragments.size() > position) {
            fragment = fragments.get(position);
            if (fragment != null) {
                return fragment;
            }
        }

        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }

        fragment = getItem(position);
        // setInitialSavedState has to run before the fragment is added, so a page destroyed
        // earlier comes back with the state saved when it was removed.
        if (savedStates.size() > position) {
            Fragment.SavedState savedState = savedStates.get(position);
            if (savedState != null) {
                fragment.setInitialSavedState(savedState);
            }
        }
        // Pads with nulls so the set below does not throw when pages are created out of order;
        // e.g. position 3 on an empty list adds four nulls first.
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        // New fragments start hidden, and setPrimaryItem later turns these flags on for the
        // current page only.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        fragments.set(position, fragment);
        // The add is only queued and runs when finishUpdate commits; the container needs an id for
        // the fragment manager to place the fragment in it.
        currentTransaction.add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment)object;

        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        // The state is saved before the remove is queued, while the fragment is still attached;
        // the list is padded with nulls as in instantiateItem.
        while (savedStates.size() <= position) {
            savedStates.add(null);
        }
        savedStates.set(position, fragmentManager.saveFragmentInstanceState(fragment));
        fragments.set(position, null);

        currentTransaction.remove(fragment);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment)object;
        // Flags change only when the primary page really differs, so repeated calls for the same
        // page do nothing.
        if (fragment != currentPrimaryFragment) {
            if (currentPrimaryFragment != null) {
                currentPrimaryFragment.setMenuVisibility(false);
                currentPrimaryFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentPrimaryFragment = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (currentTransaction != null) {
            // commitAllowingStateLoss lets the commit go through even after the host has saved its
            // state, and executePendingTransactions then runs the adds and removes at once, so
            // added fragments have their views when this returns.
            currentTransaction.commitAllowingStateLoss();
            currentTransaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A view belongs to a page only when it is that page fragment's root view.
        return ((Fragment)object).getView() == view;
    }

    @Override
    public void startUpdate(ViewGroup container) {}

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state != null) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);
            Parcelable[] fss = bundle.getParcelableArray("states");
            // Both lists are rebuilt from scratch, so whatever they held before the restore is
            // dropped.
            savedStates.clear();
            fragments.clear();
            if (fss != null) {
                for (int i = 0; i < fss.length; i++) {
                    savedStates.add((Fragment.SavedState) fss[i]);
                }
            }
            Iterator<String> keys = bundle.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                // Only fragment keys begin with "f", and "states" does not, so the states array is
                // skipped here; the suffix parses to the position, e.g. "f12" gives 12.
                if (key.startsWith("f")) {
                    int index = Integer.parseInt(key.substring(1));
                    Fragment f = fragmentManager.getFragment(bundle, key);
                    if (f != null) {
                        while (fragments.size() <= index) {
                            fragments.add(null);
                        }
                        // Restored fragments are kept out of the options menu until setPrimaryItem
                        // picks one; their user-visible hint is not reset here.
                        f.setMenuVisibility(false);
                        fragments.set(index, f);
                    }
                }
            }
        }
    }

    public Fragment getFragment(int position) {
        // -1 yields null, a destroyed page yields null, and any position at or past the list size
        // makes ArrayList.get throw.
        return (position == -1)? null: fragments.get(position);
    }
}
