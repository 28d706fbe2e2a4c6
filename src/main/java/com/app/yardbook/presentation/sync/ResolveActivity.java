/*
 * Hosts a single ResolveFragment in the activity_fragment layout. The fragment is added on first
 * creation and looked up again by tag after recreation. A back press finishes the activity once
 * only the first back-stack entry remains.
 */
package com.app.yardbook.presentation.sync;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.yardbook.R;
import com.app.yardbook.presentation.shared.ResolveFragment;
import com.app.yardbook.presentation.shared.base.BaseActivity;

public class ResolveActivity extends BaseActivity {

    private Fragment currentFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment);

        // On recreation the fragment manager restores the fragment itself, so adding it again here
        // would stack a duplicate.
        if (savedInstanceState == null) {
            currentFragment = ResolveFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .addToBackStack("sync_resolve")
                    .add(R.id.fragmentContent, currentFragment, "customer_init")
                    .commit();
        } else {
            // The tag here has to match the one passed to add above.
            currentFragment = getSupportFragmentManager().findFragmentByTag("customer_init");
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // finish instead of popping the last fragment off the back stack
        if (fragmentManager.getBackStackEntryCount() <= 1) {
            finish();
        } else {
            fragmentManager.popBackStack();
        }
    }
}
