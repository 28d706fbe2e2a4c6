/*
 * Feeds a view pager one ConflictObjectFragment per sync conflict entry, in list order. The page
 * count and each page's data come from the same list given to the constructor, so that list must
 * be non-null and keep its size while the pager uses it.
 */
package com.app.yardbook.adapters;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.app.yardbook.models.SyncObjectData;
import com.app.yardbook.presentation.shared.ConflictObjectFragment;

import java.util.List;

public class ConflictObjectsPagerAdapter extends FragmentStatePagerAdapter {

    private List<SyncObjectData> listConflictObjects = null;

    public ConflictObjectsPagerAdapter(FragmentManager fm, List<SyncObjectData> listConflictObjects) {
        super(fm);
        this.listConflictObjects = listConflictObjects;
    }

    @Override
    public Fragment getItem(int position) {
        Log.i(getClass().getName(), "getItem:" + position);
        // Builds a fresh fragment for each request, so position must be below getCount.
        return ConflictObjectFragment.newInstance(listConflictObjects.get(position));
    }

    @Override
    public int getCount() {
        return listConflictObjects.size();
    }
}
