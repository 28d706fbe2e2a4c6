/*
 * Decides whether to ask an admin user to review the app and runs the dialog chain that follows.
 * Local rules on role, review date, job status change count and elapsed days come first; the
 * server then confirms, and only then is the first dialog shown. A yes leads to a store rating
 * prompt and a no to an optional written feedback message, each posted back to the server. The
 * singleton holds injected services, a show counter and the subscriptions that clear cancels.
 */
package com.app.yardbook.models.managers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.app.yardbook.AppPreferences;
import com.app.yardbook.R;
import com.app.yardbook.BribedorApp;
import com.app.yardbook.di.Injector;
import com.app.yardbook.framework.shared.network.YardbookApi;
import com.app.yardbook.models.User;
import com.app.yardbook.utils.NetworkStateUtil;
import com.bribedor.data.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class ReviewDialogHandler {
    /**
     * Created lazily on the first getInstance call, without locking.
     */
    private static ReviewDialogHandler ourInstance;

    @Inject
    AppPreferences appPreferences;

    @Inject
    YardbookApi bribedorApi;

    @Inject
    SchedulerProvider schedulerProvider;

    /**
     * Counts server replies since the local rules last failed; the dialog shows only when it is
     * zero, so at most once per such run.
     */
    private int countOfReviewDialogShows = 0;
    private CompositeDisposable disposables = new CompositeDisposable();

    public static ReviewDialogHandler getInstance() {
        if (ourInstance == null) {
            ourInstance = new ReviewDialogHandler();
        }
        return ourInstance;
    }

    private ReviewDialogHandler() {
        // Fills the @Inject fields; everything below relies on them being set.
        Injector.getInstance().getAppComponent().inject(this);
    }

    public void showEnjoyingBribedorDialogIfNeeded(Context context) {
        // Failing the local rules resets the counter, so the next eligible run may show the dialog
        // again.
        if (!isReviewDialogShouldBeShown()) {
            countOfReviewDialogShows = 0;
            return; // do nothing
        }

        NetworkStateUtil networkStateUtil = new NetworkStateUtil(context);
        if (!networkStateUtil.isConnected()) {
            return; // do nothing
        }

        // The server has the final say; its reply is handled on the UI thread.
        disposables.add(bribedorApi.getShouldPromptForGoogleReview()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(result -> {
                    // The context must be an Activity; a closing one gets no dialog and no
                    // timestamp update.
                    if (((Activity) context).isFinishing()) {
                        return;
                    }

                    // The prompt time is recorded even when the server says no, which restarts the
                    // seven-day wait.
                    appPreferences.setLastPromptedTimeForReviewDialog(System.currentTimeMillis());

                    if ((countOfReviewDialogShows == 0) && result.getResult()) {
                        createEnjoyingBribedorDialog(context).show();
                    }

                    countOfReviewDialogShows++;
                }, Throwable::printStackTrace));
    }

    /**
     * Disposes pending server calls; the handler stays usable afterwards.
     */
    public void clear() {
        disposables.clear();
    }

    private boolean isReviewDialogShouldBeShown() {
        User currentUser = BribedorApp.getInstance().getSavedUser();
        if (currentUser == null) {
            return false;
        }

        long lastPromptedTimeForReviewDialog = appPreferences.getLastPromptedTimeForReviewDialog();
        // On the first check the prompt time is seeded with now, so the seven-day gap counts from
        // then.
        if (lastPromptedTimeForReviewDialog == 0) {
            appPreferences.setLastPromptedTimeForReviewDialog(System.currentTimeMillis());
        }

        // user is admin
        boolean shouldBeShown = currentUser.getRoleType() == User.RoleType.ADMIN;
        // user has not left a review yet
        shouldBeShown = shouldBeShown && currentUser.getReviewedDate() == null;

        if (shouldBeShown) {
            // Test addresses show on every third status change: counts 3, 6 and 9 pass, while 0, 4
            // or 5 fail, and the day rules are skipped.
            if (currentUser.getEmail().contains("@qa-accounts.example")) { // if email is for testing
                int countOfChanges = appPreferences.getCountOfJobStatusChanged();
                return countOfChanges != 0 && countOfChanges % 3 == 0; // do dialog shows every 3 status changes
            } else {
                // Other admins need the count to be a multiple of 100, including 0, at least 30
                // days since install and at least 7 days since the last prompt. Example: count
                // 200, installed 40 days ago and last prompted 8 days ago passes; prompted 3 days
                // ago fails.
                shouldBeShown = appPreferences.getCountOfJobStatusChanged() % 100 == 0;
                // app used next 30 days (after install date)
                DateTime appInstallTime = new DateTime(appPreferences.getAppInstalledTimestamp());
                Days daysSinceAppInstall = Days.daysBetween(appInstallTime, DateTime.now());
                shouldBeShown = shouldBeShown && (daysSinceAppInstall.getDays() >= 30);

                // last prompt time
                DateTime appLastPromptTime = new DateTime(appPreferences.getLastPromptedTimeForReviewDialog());
                Days daysAfterLastPrompt = Days.daysBetween(appLastPromptTime, DateTime.now());
                shouldBeShown = shouldBeShown && (daysAfterLastPrompt.getDays() >= 7);
            }
        }

        return shouldBeShown;
    }

    private AlertDialog createEnjoyingBribedorDialog(Context context) {
        return new AlertDialog.Builder(context)
                .setMessage(R.string.enjoying_bribedor)
                .setPositiveButton(R.string.yes_exclamation_point, (dialog, which) -> showRatingDialog(context))
                .setNegativeButton(R.string.not_really, (dialog, which) -> showFeedbackDialog(context))
                .create();
    }

    private void showRatingDialog(Context context) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.how_about_rating_on_google_play)
                .setPositiveButton(R.string.ok_sure, (dialog, which) -> {
                    // Tries the Play Store app's market link first and falls back to the web page
                    // when no activity can open it.
                    String packageName = context.getPackageName();
                    try {
                        // check if Google Play market installed
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException anfe) {
                        // otherwise navigate via browser
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                    postAndroidFeedbackInBackground(true); // TODO: need to check actual review
                })
                .setNegativeButton(R.string.no_thanks, (dialog, which) -> {
                    postAndroidFeedbackInBackground(false);
                })
                .show();
    }

    private void showFeedbackDialog(Context context) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.would_you_mind_give_us_feedback)
                .setPositiveButton(R.string.ok_sure, (dialog, which) -> showInputDialog(context))
                .setNegativeButton(R.string.no_thanks, (dialog, which) -> {})
                .show();
    }

    private void showInputDialog(Context context) {
        // Inflated with no parent, since the dialog hosts the view.
        View commentsView = LayoutInflater.from(context).inflate(R.layout.view_edit_text, null);
        final EditText input = (EditText) commentsView.findViewById(R.id.editText);
        new AlertDialog.Builder(context)
                .setTitle(R.string.type_a_message)
                .setView(commentsView)
                .setPositiveButton(R.string.btn_label_ok, (dialog, which) -> {
                    String feedbackMessage = input.getText().toString();
                    postAndroidFeedbackInBackground(feedbackMessage);
                })
                .show();
    }

    /**
     * Reports whether the user went to the store; the reply is ignored and failures are only
     * printed.
     */
    private void postAndroidFeedbackInBackground(boolean googleReviewLeft) {
        Map<String, String> paramsForReview = new HashMap<>();
        paramsForReview.put("google_review_left", googleReviewLeft ? "true" : "false");

        disposables.add(bribedorApi.postAndroidFeedback(paramsForReview)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(() -> {
                }, Throwable::printStackTrace));
    }

    /**
     * Sends the typed feedback text, possibly empty, the same way.
     */
    private void postAndroidFeedbackInBackground(String feedbackMessage) {
        Map<String, String> paramsForFeedback = new HashMap<>();
        paramsForFeedback.put("feedback_message", feedbackMessage);

        disposables.add(bribedorApi.postAndroidFeedback(paramsForFeedback)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(() -> {
                }, Throwable::printStackTrace));
    }
}
