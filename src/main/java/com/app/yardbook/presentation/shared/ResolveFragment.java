/*
 * Pages through every sync record stored with conflict status, one ConflictObjectFragment per
 * page, with previous and next buttons and an "n/total" label. The records are read once in
 * onCreateView, ordered by id ascending, and handed to the pager adapter. Pages change by swipe,
 * which only updates the label, or by buttons, which also move the pager. After a child page
 * saves, goToNextPageAfterSaveData moves to the next page, wraps from the last page to the first,
 * or leaves the screen when only one page exists.
 */
package com.app.yardbook.presentation.shared;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.app.yardbook.R;
import com.app.yardbook.BribedorApp;
import com.app.yardbook.adapters.ConflictObjectsPagerAdapter;
import com.app.yardbook.models.SyncObjectData;
import com.app.yardbook.presentation.shared.base.BaseFragment;
import com.app.yardbook.sqlite.daos.SyncObjectDataDao;

import java.util.List;

public class ResolveFragment extends BaseFragment{
    private Toolbar toolbar;

    private ViewPager mPager;
    private ConflictObjectsPagerAdapter mPagerAdapter;
    private TextView txtPageNav;

    private LayoutInflater inflater;

    private SyncObjectDataDao syncObjectDataDao;
    List<SyncObjectData> dataList;

    public static ResolveFragment newInstance() {
        ResolveFragment fragment = new ResolveFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sync_resolve, container, false);

        this.inflater = inflater;

        toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.resolve_sync_issues);
        // The toolbar's navigation icon acts as the system back press.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        syncObjectDataDao = new SyncObjectDataDao(BribedorApp.getInstance().getDatabase());
        // The status constant is turned into a String because selection arguments are strings.
        dataList = syncObjectDataDao.getAll("object_status=?",
                new String[]{SyncObjectData.OBJECT_STATUS_CONFLICT + ""}, null, null,
                "id asc ");

        mPager = (ViewPager) v.findViewById(R.id.pager);
        // Pages managed by the child fragment manager have this fragment as their parent, which
        // ConflictObjectFragment relies on when it casts getParentFragment.
        mPagerAdapter = new ConflictObjectsPagerAdapter(this.getChildFragmentManager(), dataList);
        mPager.setAdapter(mPagerAdapter);
        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // false because the pager is already on this page; only the label needs updating.
                goToPage(position, false);
            }
        });

        txtPageNav = (TextView) v.findViewById(R.id.txtPageNav);
        v.findViewById(R.id.btnPrevPage).setOnClickListener(mClickListener);
        v.findViewById(R.id.btnNextPage).setOnClickListener(mClickListener);

        // With no records, index 0 fails the bounds check against a count of zero, so the label
        // keeps its layout text.
        goToPage(0, false);

        return v;
    }

    /**
     * Indices outside 0 to count-1 are ignored, so Previous on the first page and Next on the last
     * do nothing; with 3 pages and current index 2, Next calls goToPage(3) and returns. The flag
     * tells whether the pager must be moved or is already there.
     */
    private void goToPage(int newPageIndex, boolean isNextPageButtonClick){
        if(newPageIndex > mPagerAdapter.getCount() - 1 || newPageIndex < 0){
            return;
        }

        if(isNextPageButtonClick){
            mPager.setCurrentItem(newPageIndex);
        }

        // The label is 1-based: index 1 of 3 pages gives "2/3", inserted into the format string
        // resource.
        String pageNav = "" + (newPageIndex + 1) + "/" + mPagerAdapter.getCount();
        txtPageNav.setText(getString(R.string.sync_conflict_item, pageNav));

        if(newPageIndex == mPagerAdapter.getCount() - 1 ){

        }else{

        }
    }

    /**
     * With 4 pages and current index 3, this wraps to page 0; with 1 page it leaves the screen.
     * Moving the pager also fires onPageSelected, which sets the same label again.
     */
    public void goToNextPageAfterSaveData(){
        if(mPagerAdapter.getCount() == 1){
            getActivity().onBackPressed();
        }else if(mPager.getCurrentItem() == mPagerAdapter.getCount() - 1){
            goToPage(0, true);
        }else{
            goToPage(mPager.getCurrentItem() + 1, true);
        }
    }

    /**
     * Both buttons step one page from the pager's current item, and goToPage drops steps that go
     * past either end.
     */
    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btnPrevPage:
                    goToPage(mPager.getCurrentItem() - 1, true);
                    break;
                case R.id.btnNextPage:
                    goToPage(mPager.getCurrentItem() + 1, true);
                    break;
            }
        }
    };
}
