/*
 * Supplies the tutorial pager with four slide fragments, one per drawable, each built through
 * TutorialItemFragment.newInstance.
 */
package com.app.yardbook.presentation.tutorial;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.yardbook.R;

public class TutorialFragmentAdapter extends FragmentPagerAdapter {

    private static final int PAGE_COUNT = 4;

    public TutorialFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // getCount keeps positions within 0–3, so the null after the switch is reached only for an
        // out-of-range position; FragmentPagerAdapter calls this only when no fragment is stored
        // yet for that position.
        switch (position) {
            case 0:
                return createFragment(R.drawable.slide1);
            case 1:
                return createFragment(R.drawable.slide2);
            case 2:
                return createFragment(R.drawable.slide3);
            case 3:
                return createFragment(R.drawable.slide4);
        }
        return null;
    }

    private Fragment createFragment(int imageId) {
        return TutorialItemFragment.newInstance(imageId);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
