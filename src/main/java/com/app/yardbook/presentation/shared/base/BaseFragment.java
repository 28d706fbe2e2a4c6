/*
 * A shared fragment base. While the fragment is resumed, it subscribes to the shared event bus for
 * error events. It also listens through LocalBroadcastManager for a sync-finished broadcast and
 * turns certain sync errors into a warning dialog. Errors are written to Logcat and to Crashlytics
 * before an overridable hook runs; when a user is saved, their id, email and company time are
 * logged too. Both subscriptions are made in onResume and removed in onPause, so callbacks arrive
 * only while the fragment is in the foreground. It also offers guarded helpers for the action bar
 * title, toasts and warning dialogs.
 */
package com.app.yardbook.presentation.shared.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.yardbook.Injection;
import com.app.yardbook.R;
import com.app.yardbook.BribedorApp;
import com.app.yardbook.models.TimezoneValidator;
import com.app.yardbook.models.User;
import com.app.yardbook.presentation.shared.event.ErrorEvent;
import com.crashlytics.android.Crashlytics;

import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseFragment extends Fragment {

    private EventBus eventBus;
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;

            String action = intent.getAction();

            if ("com.app.yardbook.SYNC_FINISHED".equals(action)) {
                // The error travels as a Serializable extra. When the extra is absent, null is
                // passed on, and onSyncFinished then shows nothing.
                Throwable throwable = (Throwable) intent.getSerializableExtra("sync_error");
                onSyncFinished(throwable);
            }
        }
    };

    public BaseFragment() {
        this.eventBus = Injection.provideEventBus();
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    protected void setTitle(int id) {
        // When the host is not an AppCompatActivity, the cast throws ClassCastException, which is
        // swallowed so the title is simply left unchanged.
        try {
            ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(id);
            }
        } catch (ClassCastException ignored) {}
    }

    public void showWarningDialog(String message) {
        // Does nothing while the fragment is detached. The empty OK listener still closes the
        // dialog, because AlertDialog buttons dismiss it by default.
        if (getContext() != null) {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.warning)
                    .setMessage(message)
                    .setPositiveButton(R.string.btn_label_ok, (dialog1, which) -> {

                    })
                    .show();
        }
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.register(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.app.yardbook.SYNC_FINISHED");
        // Local broadcasts stay inside this process. This registration is undone in onPause.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, intentFilter);
    }

    @Subscribe
    public void onError(ErrorEvent errorEvent) {
        Log.e(BaseFragment.class.getSimpleName(), errorEvent.getThrowable().getMessage(), errorEvent.getThrowable());
        User user = BribedorApp.getInstance().getSavedUser();
        // The user line is logged before the exception so it is attached to the same Crashlytics
        // report. It is skipped when no user is saved.
        if (user != null) {
            Crashlytics.log("User {id: " + user.getUserId() + ", email: " + user.getEmail() + ", company_current_time: " + user.getCompanyCurrentTime() + "}");
        }
        Crashlytics.logException(errorEvent.getThrowable());
        handleOnErrorEvent(errorEvent);
    }

    /**
     * Empty by default. Subclasses override it to react after the error has been logged.
     */
    protected void handleOnErrorEvent(ErrorEvent event) {

    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
    }

    protected void showToast(String message, int duration) {
        // Both checks stop a toast from being built after the fragment has been detached from its
        // host.
        if (isAdded() && getContext() != null) {
            Toast.makeText(getContext(), message, duration).show();
        }
    }

    /**
     * Overload that takes a string resource id instead of text.
     */
    protected void showToast(int messageId, int duration) {
        if (isAdded() && getContext() != null) {
            Toast.makeText(getContext(), messageId, duration).show();
        }
    }

    /**
     * Only two cases show a dialog. One is a throwable whose message is exactly "Timezone Error",
     * which shows the TimezoneValidator result message. The other is a TimeoutException, which
     * shows a fixed text. A null throwable, or any other kind of error, shows nothing.
     */
    protected void onSyncFinished(Throwable throwable) {
        if (throwable != null && getContext() != null) {
            // The message is compared as exact, case-sensitive text, and this check runs before
            // the type test.
            if ("Timezone Error".equals(throwable.getMessage())) {
                User user = BribedorApp.getInstance().getSavedUser();
                TimezoneValidator timezoneValidator = new TimezoneValidator(getContext(), user);
                TimezoneValidator.Result validatorResult = timezoneValidator.validate();
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.warning)
                        .setMessage(validatorResult.getMessage())
                        .setPositiveButton(R.string.btn_label_ok,
                                (dialog, which) -> dialog.dismiss())
                        .show();
            } else if (throwable instanceof TimeoutException) {
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.warning)
                        .setMessage(R.string.message_timeout_exception_during_sync)
                        .setPositiveButton(R.string.btn_label_ok,
                                (dialog, which) -> dialog.dismiss())
                        .show();
            }
        }
    }
}
