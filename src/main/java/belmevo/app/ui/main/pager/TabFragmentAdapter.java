/*
 * Defers creating each tab's real fragment until its page becomes primary. getItem hands out an
 * EmptyFragment placeholder, and setPrimaryItem swaps in the real fragment with its stored
 * arguments. getItemPosition then reports the placeholder as gone, so the pager asks getItem
 * again. setFragmentClasses must come before pages are requested, since it sizes the fragment
 * array.
 */
package belmevo.app.ui.main.pager;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import common.base.tools.log.AppLogger;

import belmevo.app.ui.main.EmptyFragment;

public class TabFragmentAdapter extends FragmentStatePagerAdapter {

    public static final String TAG = TabFragmentAdapter.class.getName();

    private Class<? extends Fragment> defaultFragmentClass = EmptyFragment.class;
    private Fragment[] fragments;
    private List<Class<? extends Fragment>> fragmentClasses = new ArrayList<>();
    private final SparseArray<Bundle> argumentsByPosition = new SparseArray<>();

    public TabFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragmentClasses.size();
    }

    // 遇到占位 Fragment 时，换成该位置真正的 Fragment 并刷新
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Only the first time a position becomes primary is handled. A placeholder is replaced by
        // a new real fragment, and notifyDataSetChanged makes the pager see POSITION_NONE for the
        // placeholder. Any other fragment, such as one restored from saved state, is kept as that
        // position's fragment.
        if(fragments[position]==null){
            if(object.getClass()== defaultFragmentClass){
                Fragment fragment = createFragment(fragmentClasses.get(position));
                fragments[position]=fragment;
                fragment.setArguments(argumentsByPosition.get(position));
                notifyDataSetChanged();
            }else{
                fragments[position] = (Fragment) object;
            }
        }

    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments[position];
        if(fragment==null){
            fragment = createFragment(defaultFragmentClass);
        }
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == object) {
                return i;
            }
        }
        return POSITION_NONE;
    }

    /**
     * Needs a public no-argument constructor. If reflection fails, the error is logged and a bare
     * Fragment is returned, never null.
     */
    private Fragment createFragment(Class aClass) {
        Fragment f = null;
        try {
            f = (Fragment) aClass.newInstance();
        } catch (IllegalAccessException e) {
            AppLogger.error(TAG, "构造失败" + e);
        } catch (InstantiationException e) {
            AppLogger.error(TAG, "构造失败" + e);
        }
        if (f == null) {
            f = new Fragment();
        }
        return f;
    }

    public void setFragmentClasses(List<Class<? extends Fragment>> fragmentClass) {
        // Copies the list and starts with one empty slot per class, dropping fragments created
        // earlier.
        this.fragmentClasses = new ArrayList<>(fragmentClass);
        fragments = new Fragment[fragmentClass.size()];
        notifyDataSetChanged();
    }

    public void setFragmentArguments(int position, Bundle args) {
        argumentsByPosition.put(position, args);
    }
}
