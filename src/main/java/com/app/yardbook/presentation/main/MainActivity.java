/*
 * Hosts the app's main screen: a navigation drawer whose items swap fragments into one container,
 * open other screens or log out. onCreate inflates the layout, injects preferences, turns on the
 * sync alarm and builds the drawer, whose header and item visibility come from the saved user.
 * Fragments hand in their toolbar through setToolbar so the drawer toggle follows it, and change
 * the shown screen through replaceFragment, which first empties any back stack. Back presses close
 * the drawer, pop the stack, or need a second press within three seconds to finish. Logout clears
 * cookies, sync, preferences and tables, then opens the login screen.
 */
package com.app.yardbook.presentation.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.yardbook.AppPreferences;
import com.app.yardbook.R;
import com.app.yardbook.BribedorApp;
import com.app.yardbook.databinding.ActivityMainBinding;
import com.app.yardbook.di.Injector;
import com.app.yardbook.models.User;
import com.app.yardbook.models.managers.TimeClockLocationDetector;
import com.app.yardbook.presentation.calculator.CalculatorsActivity;
import com.app.yardbook.presentation.customer.CustomersFragment;
import com.app.yardbook.presentation.expense.ExpensesFragment;
import com.app.yardbook.presentation.job.JobsFragment;
import com.app.yardbook.presentation.login.LogInActivity;
import com.app.yardbook.presentation.property.PropertiesFragment;
import com.app.yardbook.presentation.shared.base.BaseActivity;
import com.app.yardbook.presentation.sync.SettingsFragment;
import com.app.yardbook.presentation.sync.SyncFragment;
import com.app.yardbook.presentation.timeclock.TimeClockFragment;
import com.app.yardbook.presentation.weather.WeatherFragment;
import com.app.yardbook.services.SyncService;
import com.app.yardbook.utils.CookieUtils;
import com.app.yardbook.utils.PreferenceCleaner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.navigation.NavigationView;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import javax.inject.Inject;

public class MainActivity extends BaseActivity {

    /**
     * Window in milliseconds within which a second back press at the root finishes the activity;
     * doFinishActivity compares against it.
     */
    private static final int BACK_PRESS_TIME_INTERVAL = 3000;

    @Inject AppPreferences appPreferences;

    private ActionBarDrawerToggle toggle;
    private ActivityMainBinding binding;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * can never finish, since the current time minus 0 is far above 3000.
     */
    private long mPrevBackPressed = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // Fills appPreferences, which onResume and onDestroy read.
        Injector.getInstance().getAppComponent().inject(this);

        // The true flag turns the sync alarm on; logout calls the same method with false.
        SyncService.setServiceAlarm(this, true);

        initializeUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A stored 0 means no install time has been saved, so the first resume records the current
        // time and later resumes leave it unchanged.
        if (appPreferences.getAppInstalledTimestamp() == 0) {
            appPreferences.setAppInstalledTimestamp(System.currentTimeMillis());
        }
    }

    @Override
    public void setTitle(int titleId) {
        // Titles go only to the support action bar; before setToolbar has installed one the call
        // does nothing.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(titleId);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every destruction resets the last viewed job state and date to fixed values, then
        // releases the ORM helper through OpenHelperManager.
        appPreferences.setLastViewedJobState(10);
        appPreferences.setLastViewedJobsDate(0);
        OpenHelperManager.releaseHelper();
    }


    @Override
    public void onBackPressed() {
        // Handling order: an open drawer closes first, then the back stack pops, and only with
        // neither does the double-press exit apply.
        DrawerLayout drawerLayout  = binding.drawerLayout;
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START, true);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            doFinishActivity();
        }
    }

    @SuppressWarnings("ConstantConditions")
    public void setToolbar(Toolbar toolbar) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(0);
            }
            // The old toggle is detached before a new one is made, so repeated calls leave one
            // toggle listening on the drawer.
            binding.drawerLayout.removeDrawerListener(toggle);
            toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, toolbar,
                    R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

                @Override
                public void onDrawerClosed(View view) {
                    super.onDrawerClosed(view);
                }
            };
            binding.drawerLayout.addDrawerListener(toggle);
            // syncState sets the toolbar's drawer indicator to match the drawer's current open or
            // closed state.
            toggle.syncState();
        }
    }

    private void initializeUI() {
        // Header text, photo, settings button and hidden items are set only when a saved user
        // exists; the item listener and the first fragment below are set either way.
        User user = BribedorApp.getInstance().getSavedUser();
        if (user != null) {
            NavigationView navigationView = binding.navigationView;

            // All header views come from the navigation view's first header; the title shows the
            // user's email.
            TextView tvTitle = navigationView.getHeaderView(0).findViewById(R.id.tvTitle);
            tvTitle.setText(user.getEmail());

            ImageView imageView = navigationView.getHeaderView(0).findViewById(R.id.imageView);
            // Glide loads the user's photo URL into the header image and caches the transformed
            // result on disk.
            Glide.with(this)
                    .load(user.getPhotoUrl())
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(imageView);

            ImageButton btnSettings = navigationView.getHeaderView(0).findViewById(R.id.btnSettings);
            // The settings button sits in the header, not the menu, so the item listener below
            // never sees it and it closes the drawers itself.
            btnSettings.setOnClickListener(v -> {
                replaceFragment(new SettingsFragment(), false);
                binding.drawerLayout.closeDrawers();
            });

            // Users without this permission string lose the expenses entry; the null check skips a
            // menu that lacks the item.
            if (!user.isPermissionAvailable("mobile_expense_read_write")) {
                final MenuItem item = navigationView.getMenu().findItem(R.id.nav_expenses);
                if (item != null) {
                    item.setVisible(false);
                }
            }

            // Limited-access users lose both the customers and the properties entries.
            if (user.getRoleType() == User.RoleType.LIMITED_ACCESS) {
                final MenuItem customerItem = navigationView.getMenu().findItem(R.id.nav_customers);
                if (customerItem != null) {
                    customerItem.setVisible(false);
                }

                final MenuItem propertyItem = navigationView.getMenu().findItem(R.id.nav_properties);
                if (propertyItem != null) {
                    propertyItem.setVisible(false);
                }
            }
        }

        // Each item either replaces the content with a new fragment instance, kept off the back
        // stack, or starts another activity; an id not listed only closes the drawer. Returning
        // true shows the tapped item as selected.
        binding.navigationView.setNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.nav_jobs:
                    replaceFragment(new JobsFragment(), false);
                    break;
                case R.id.nav_weather:
                    replaceFragment(new WeatherFragment(), false);
                    break;
                case R.id.nav_time_clock:
                    replaceFragment(new TimeClockFragment(), false);
                    break;
                case R.id.nav_customers:
                    replaceFragment(new CustomersFragment(), false);
                    break;
                case R.id.nav_properties:
                    replaceFragment(new PropertiesFragment(), false);
                    break;
                case R.id.nav_expenses:
                    replaceFragment(new ExpensesFragment(), false);
                    break;
                case R.id.nav_sync:
                    replaceFragment(new SyncFragment(), false);
                    break;
                case R.id.nav_calculators:
                    startActivity(new Intent(MainActivity.this, CalculatorsActivity.class));
                    break;
                case R.id.nav_logout:
                    logout();
                    break;
                case R.id.nav_more_features:
                    // Opens the sign-in web page in whichever app handles ACTION_VIEW for that
                    // address.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.lawnplanner.example/users/sign_in"));
                    startActivity(intent);
                    break;
            }
            // The drawer closes after every selection, logout included, while its confirmation
            // dialog stays up.
            binding.drawerLayout.closeDrawer(GravityCompat.START, true);
            return true;
        });

        // Keeps the drawer's checked item in step with the fragment shown at start. A screen
        // recreated with its fragment (after the process was killed, say) keeps that fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout) == null) {
            binding.navigationView.setCheckedItem(R.id.nav_jobs);
            replaceFragment(new JobsFragment(), false);
        }
    }

    /**
     * Shows the fragment in frameLayout, tagged with its simple class name. All back stack entries
     * are popped first, inclusive, so the new fragment becomes a root screen; with addToBackStack
     * true it is the single stack entry and back returns to the root left after the pops.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.replace(R.id.frameLayout, fragment,
                fragment.getClass().getSimpleName()).commit();
    }

    private void doFinishActivity() {
        // Example: a press at time t shows the toast and stores t; a press at t+2000 finishes,
        // while one at t+4000 shows the toast again and stores the new time.
        if (System.currentTimeMillis() - mPrevBackPressed < BACK_PRESS_TIME_INTERVAL) {
            finish();
        } else {
            Toast.makeText(this, R.string.press_back_again, Toast.LENGTH_SHORT).show();
            mPrevBackPressed = System.currentTimeMillis();
        }
    }

    private void logout() {
        // Nothing is cleared unless the user confirms; cancel only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.logout)
                .setMessage(R.string.logout_confirm)
                .setPositiveButton(R.string.btn_label_ok, (dialog, which) -> {
                    // Clear cookies
                    CookieUtils.clear(this);
                    // Disable sync process
                    SyncService.setServiceAlarm(this, false);
                    // Both the alarm and any running sync service are stopped before the data wipe
                    // below.
                    stopService(new Intent(this, SyncService.class));
                    // A location still awaited for a timesheet is not saved after the wipe.
                    TimeClockLocationDetector.getInstance(this).stop();
                    // Clear databases and preferences
                    clearDatabasesAndPreferences();
                    // Move to log in screen and finish this activity
                    startActivity(new Intent(this, LogInActivity.class));
                    // Finishing removes the main screen, so going back from the login screen does
                    // not return to it.
                    finish();
                })
                .setNegativeButton(R.string.btn_label_cancel, (dialog, which) -> {
                    // Do nothing
                }).show();
    }

    /**
     * Clears the preferences through PreferenceCleaner, then truncates every table the app's
     * database helper manages on the app's database.
     */
    private void clearDatabasesAndPreferences() {
        // Clear all preferences
        PreferenceCleaner.clear(this);
        // Clear the databases
        BribedorApp.getInstance().getDbHelper()
                .truncateAllTables(BribedorApp.getInstance().getDatabase());
    }
}
