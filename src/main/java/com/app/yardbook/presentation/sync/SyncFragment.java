/*
 * Displays the signed-in user's photo and email, the app version and the state of the most recent
 * synchronization, and starts a sync from a button. updateUI rebuilds all of these. It runs on
 * view creation, whenever a local CHECK_SYNC_STATUS broadcast arrives while the fragment is
 * resumed, and when the base class reports onSyncFinished. The sync card reads its status from the
 * last SyncHistoryData and shows a relative time label built from the last sync date in
 * AppPreferences. A new sync is refused when the device is offline or the last history entry is
 * still processing.
 */
package com.app.yardbook.presentation.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.yardbook.AppPreferences;
import com.app.yardbook.R;
import com.app.yardbook.BribedorApp;
import com.app.yardbook.databinding.FragmentSyncBinding;
import com.app.yardbook.di.Injector;
import com.app.yardbook.models.SyncHistoryData;
import com.app.yardbook.models.User;
import com.app.yardbook.presentation.BaseToolbarFragment;
import com.app.yardbook.services.SyncService;
import com.app.yardbook.sync.Synchronization;
import com.app.yardbook.utils.NetworkStateUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import javax.inject.Inject;

public class SyncFragment extends BaseToolbarFragment implements View.OnClickListener {

    private FragmentSyncBinding binding;

    @Inject
    AppPreferences appPreferences;

    /**
     * Refreshes the whole screen on each status broadcast; it is registered only between onResume
     * and onPause.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateUI();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to come before initializeUI, because updateUI reads appPreferences for the
        // last sync date.
        Injector.getInstance().getAppComponent().inject(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sync, container, false);
        initializeToolbar();
        initializeUI();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // register broadcast receiver that checks the sync state
        IntentFilter intentFilter = new IntentFilter("com.app.yardbook.CHECK_SYNC_STATUS");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnSync:
                onSyncClicked();
                break;

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so broadcast-driven updates stop while the
        // fragment is paused.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onSyncFinished(Throwable error) {
        super.onSyncFinished(error);
        updateUI();
    }

    private void initializeUI() {
        binding.includedCardViewSync.btnSync.setOnClickListener(this);
        updateUI();
    }

    private void updateUI() {
        User user = BribedorApp.getInstance().getSavedUser();
        // With no saved user, the photo and email keep whatever they showed before; only the sync
        // status and version are refreshed.
        if (user != null) {
            Glide.with(getContext())
                    .load(user.getPhotoUrl())
                    .error(R.drawable.default_user_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.ivUserPhoto);
            binding.tvEmail.setText(user.getEmail());
        }
        showSyncStatus();
        PackageInfo packageInfo;
        try {
            // If the package info cannot be read, the version label is left unchanged.
            packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            binding.tvAppVersion.setText(getString(R.string.text_label_version_with_value, packageInfo.versionName));
        } catch (Exception e) {
            // Ignore exception
        }
    }

    /**
     * Shows the sync processing state on the UI
     */
    private void showSyncStatus() {
        SyncHistoryData syncHistory = Synchronization.getLastSyncHistory();
        if (syncHistory == null) {
            binding.includedCardViewSync.tvSyncStatus.setText(getString(R.string.not_sync_yet));
            binding.includedCardViewSync.tvSyncTime.setVisibility(View.INVISIBLE);
        } else {
            // status 1: processing, 2: completed, 5: failed with errors
            binding.includedCardViewSync.progressBar.setVisibility(syncHistory.getSyncStatus() == 1 ? View.VISIBLE : View.INVISIBLE);
            // The progress bar and status icon are mutually exclusive: status 1 shows only the
            // spinner, and every other status shows only the icon.
            binding.includedCardViewSync.ivStatus.setVisibility(syncHistory.getSyncStatus() == 1 ? View.INVISIBLE : View.VISIBLE);
            // Statuses other than 1, 2 and 5 leave the previous text and icon in place, but the
            // time label below is still shown.
            switch (syncHistory.getSyncStatus()) {
                case 1:
                    binding.includedCardViewSync.tvSyncStatus.setText(R.string.sync_processing);
                    break;
                case 2:
                    binding.includedCardViewSync.tvSyncStatus.setText(R.string.sync_completed);
                    binding.includedCardViewSync.ivStatus.setImageResource(R.drawable.ic_sync_success);
                    break;
                case 5:
                    binding.includedCardViewSync.tvSyncStatus.setText(R.string.sync_failed_with_errors);
                    binding.includedCardViewSync.ivStatus.setImageResource(R.drawable.ic_sync_failed);
                    break;
            }
            // The time label is made visible again here because the no-history branch hides it.
            binding.includedCardViewSync.tvSyncTime.setVisibility(View.VISIBLE);
            showLastSuccessfulSyncTime();
        }
    }

    /**
     * Shows the last sync time on the UI
     */
    private void showLastSuccessfulSyncTime() {
        // A stored date of zero or less means no successful sync is recorded.
        if (appPreferences.getLastSyncDate() <= 0) {
            binding.includedCardViewSync.tvSyncTime.setText(getString(R.string.not_sync_yet));
        } else {
            long lastSyncDiff = System.currentTimeMillis() - appPreferences.getLastSyncDate();
            binding.includedCardViewSync.tvSyncTime.setText(getLastSyncDiffString(lastSyncDiff));
        }
    }

    /**
     * Sorts an elapsed time in milliseconds into a relative label, rounding down by integer
     * division. For example, 90,000 ms gives one minute, 150,000 ms gives 150000/60000 = 2
     * minutes, 5,400,000 ms gives one hour, and 9,000,000 ms gives 9000000/3600000 = 2 hours. A
     * negative difference falls into the under-a-minute branch.
     */
    private String getLastSyncDiffString(long lastSyncDiff) {
        String strLastSyncDiff = "";
        if (lastSyncDiff < 60000) { // Less than a minute
            strLastSyncDiff = getString(R.string.time_second_ago);
        } else if (lastSyncDiff >= 60000 && lastSyncDiff < 120000) {
            strLastSyncDiff = getString(R.string.time_minute_ago, 1);
        } else if (lastSyncDiff >= 120000 && lastSyncDiff < 3600000) { // Minutes
            strLastSyncDiff = getString(R.string.time_minutes_ago, lastSyncDiff / 60000);
        } else if (lastSyncDiff >= 3600000 && lastSyncDiff < 7200000) {
            strLastSyncDiff = getString(R.string.time_hour_ago, 1);
        } else if (lastSyncDiff >= 7200000) { // Hours
            strLastSyncDiff = getString(R.string.time_hours_ago, lastSyncDiff / 3600000);
        }
        return strLastSyncDiff;
    }

    private void onSyncClicked() {
        NetworkStateUtil networkStateUtil = new NetworkStateUtil(getContext());
        if (!networkStateUtil.isConnected()) {
            // An offline tap only shows a toast; no sync history is read.
            showToast(getString(R.string.err_msg_no_internet), Toast.LENGTH_SHORT);
        } else {
            // check sync state
            SyncHistoryData syncHistoryData = Synchronization.getLastSyncHistory();

            // A missing history counts as idle, so the very first sync is allowed.
            if (syncHistoryData == null || syncHistoryData.getSyncStatus() != 1) {
                SyncService.sync(getActivity());
            } else {
                showToast(getString(R.string.err_msg_sync_processing), Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Initializes and configs the toolbar.
     */
    private void initializeToolbar() {
        // initialize toolbar
        setActivityToolbar(binding.toolbar);
        binding.toolbar.setTitle(R.string.navigation_item_sync);
    }
}
