package com.app.yardbook.presentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.yardbook.presentation.main.MainActivity;
import com.app.yardbook.presentation.shared.base.BaseFragment;

/**
 * A screen with its own toolbar. Inside MainActivity the toolbar gets the drawer toggle.
 */
public class BaseToolbarFragment extends BaseFragment {

    protected void setActivityToolbar(Toolbar toolbar) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setToolbar(toolbar);
        } else if (getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        }
    }
}
