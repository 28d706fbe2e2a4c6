/*
 * A shared activity base. While the activity is resumed, it listens for a broadcast that carries a
 * minimum required app version. If the installed version code is lower, it shows a dialog that
 * cannot be cancelled. It also subscribes to the shared event bus, so error events go to
 * Crashlytics and then to an overridable hook. The receiver and the bus subscription are added in
 * onResume and removed in onPause, so they exist only while the activity is in the foreground.
 * Permission results are also passed on to every attached fragment.
 */
package com.app.yardbook.presentation.shared.base;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.yardbook.Injection;
import com.app.yardbook.R;
import com.app.yardbook.presentation.shared.event.ErrorEvent;
import com.crashlytics.android.Crashlytics;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseActivity extends AppCompatActivity {

    /**
     * Obtained once in the constructor. The same instance is registered in onResume and
     * unregistered in onPause.
     */
    private EventBus eventBus;
    /**
     * Created on the first block request and reused after that, so repeated broadcasts never stack
     * dialogs.
     */
    private AlertDialog blockDialog;

    // Blocks the UI while the installed version is below the required minimum.
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A missing extra gives 0. A non-negative version code never falls below 0, so such a
            // broadcast takes the hide branch.
            int minimalAndroidAppVersion = intent.getIntExtra("min_android_app_version", 0);
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                int currentAppVersion = pInfo.versionCode;
                // For example, installed 42 and required 45 shows the block dialog, while a
                // required value of 42 or lower hides it.
                if (currentAppVersion < minimalAndroidAppVersion) {
                    showBlockDialog();
                } else {
                    hideBlockDialog();
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    };

    public BaseActivity() {
        eventBus = Injection.provideEventBus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.app.yardbook.GET_MIN_ANDROID_APP_VERSION");
        // Not exported, so only broadcasts sent by this app are delivered to the receiver.
        ContextCompat.registerReceiver(this, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        eventBus.register(this);
    }

    /**
     * EventBus delivers each ErrorEvent here while the activity is resumed. The exception is
     * logged before subclasses get to react.
     */
    @Subscribe
    public void onErrorEvent(ErrorEvent errorEvent) {
        Crashlytics.logException(errorEvent.getThrowable());
        handleOnErrorEvent(errorEvent);
    }

    /**
     * Empty by default. Subclasses override it to react to an error after it has been logged.
     */
    protected void handleOnErrorEvent(ErrorEvent errorEvent) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, because unregistering a receiver that is not
        // registered throws.
        unregisterReceiver(broadcastReceiver);
        eventBus.unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Passes the result to every non-null fragment, so fragments still receive permission
        // results that arrive at the activity.
        if (fragments != null ) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

    protected void showToast(String message, int duration) {
        // Skips the toast once the activity is finishing.
        if (!isFinishing()) {
            Toast.makeText(this, message, duration).show();
        }
    }

    private void showBlockDialog() {
        if (blockDialog == null) {
            // Because the dialog is not cancellable, the back key and outside touches cannot close
            // it; only hideBlockDialog dismisses it.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.block_dialog_message)
                    .setCancelable(false);
            blockDialog = builder.create();
            blockDialog.show();
        } else if (!blockDialog.isShowing()) {
            blockDialog.show();
        }
    }

    private void hideBlockDialog() {
        if (blockDialog != null && blockDialog.isShowing()) {
            blockDialog.dismiss();
        }
    }
}
