/*
 * Shows a swipeable tutorial of image slides with a dot indicator and a Done button that appears
 * once the last slide is reached. initializeUI wires the pager, its adapter and the indicator, and
 * the pager and indicator share one page listener that reveals the button. openAppOnDoneClicked
 * changes Done from going back to launching MainActivity and closing the host activity. It relies
 * on views set in initializeUI, so it must run after onCreateView.
 */
package com.app.yardbook.presentation.tutorial;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.app.yardbook.R;
import com.app.yardbook.presentation.main.MainActivity;
import com.app.yardbook.presentation.shared.base.BaseFragment;
import com.viewpagerindicator.CirclePageIndicator;

public class TutorialFragment extends BaseFragment {

    public static final String TAG = TutorialFragment.class.getSimpleName();

    private Button btnDone;
    private ProgressBar progressBar;
    private CirclePageIndicator pageIndicator;
    private ViewPager viewPager;
    private TutorialFragmentAdapter tutorialFragmentAdapter;
    /**
     * False until openAppOnDoneClicked sets it; read each time Done is tapped to choose between
     * opening the main screen and going back.
     */
    private boolean needOpenAppOnDoneClicked;

    public TutorialFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial, container, false);

        // Consumes every touch that reaches the root, so touches do not fall through to views
        // behind the tutorial.
        view.setOnTouchListener((v, event) -> true);

        initializeUI(view);
        return view;
    }

    private ViewPager.SimpleOnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // With four pages this fires at position 3; nothing hides the button again, so it
            // stays visible after swiping back.
            if (position == tutorialFragmentAdapter.getCount() - 1) {
                btnDone.setVisibility(View.VISIBLE);
            }
        }
    };

    private void initializeUI(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        pageIndicator = view.findViewById(R.id.pageIndicator);
        progressBar = view.findViewById(R.id.progressBar);
        btnDone = (Button) view.findViewById(R.id.btnDone);

        btnDone.setOnClickListener(v -> {
            if (needOpenAppOnDoneClicked) {
                Intent openMainScreenIntent = new Intent(getContext(), MainActivity.class);
                startActivity(openMainScreenIntent);
                // The new activity is started before the host finishes, and the fade transition is
                // set right after finish so it applies to this switch.
                getActivity().finish();
                getActivity()
                        .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else {
                getActivity().onBackPressed();
            }
        });
        // INVISIBLE keeps the button's layout space, so the page listener only has to reveal it
        // and the layout does not shift.
        btnDone.setVisibility(View.INVISIBLE);

        tutorialFragmentAdapter = new TutorialFragmentAdapter(getChildFragmentManager());
        viewPager.setAdapter(tutorialFragmentAdapter);
        viewPager.addOnPageChangeListener(onPageChangeListener);

        pageIndicator.setViewPager(viewPager);
        pageIndicator.setOnPageChangeListener(onPageChangeListener);
        pageIndicator.setFillColor(Color.WHITE);
        // The getColor overload that takes a theme exists from API 23 (M); older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pageIndicator.setStrokeColor(getResources().getColor(R.color.colorPrimary, null));
            pageIndicator.setPageColor(getResources().getColor(R.color.colorPrimary, null));
        } else {
            pageIndicator.setStrokeColor(getResources().getColor(R.color.colorPrimary));
            pageIndicator.setPageColor(getResources().getColor(R.color.colorPrimary));
        }
        pageIndicator.setRadius(12);
    }

    public void openAppOnDoneClicked() {
        needOpenAppOnDoneClicked = true;
        // progressBar is assigned in initializeUI, so this must only be called once the view has
        // been created.
        progressBar.setVisibility(View.INVISIBLE);
    }
}
