/*
 * Checks whether the offset from UTC of the user's company current time equals the device's
 * current offset. On a match it marks the result valid. On a mismatch it logs a
 * timezone_difference analytics event and builds a localized message stating the gap. Result
 * starts invalid with no message, so a null user and a mismatch both give isValid false, and only
 * the mismatch case can carry a message.
 */
package com.app.yardbook.models;

import android.content.Context;
import android.os.Bundle;

import com.app.yardbook.R;
import com.app.yardbook.utils.DateUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class TimezoneValidator {

    private Context context;
    private User user;

    public TimezoneValidator(Context context, User user) {
        this.context = context;
        this.user = user;
    }

    public Result validate() {
        Result result = new Result();
        if (user == null) {
            result.isValid = false;
            return result;
        }
        // Only offsets are compared, not zone ids, so two different zones at +3600 both pass; a
        // null companyCurrentTime throws here.
        int userOffsetSeconds = user.getCompanyCurrentTime().getOffset().getTotalSeconds();
        int androidOffsetSeconds = ZonedDateTime.now().getOffset().getTotalSeconds();
        if (userOffsetSeconds != androidOffsetSeconds) {
            // Absolute gap, e.g. user +19800 and device +3600 give 16200 seconds.
            int timeDifferenceInSeconds = Math.abs(userOffsetSeconds - androidOffsetSeconds);
            postTimezoneDifferenceEventOnFirebase(timeDifferenceInSeconds, user);

            String formattedDifference = DateUtils.getFormattedTimeDifference(timeDifferenceInSeconds);
            // Without a context the message stays null, though isValid is still false.
            if (context != null) {
                result.message = context.getString(R.string.error_message_timezone, formattedDifference);
            }
        } else {
            result.isValid = true;
        }
        return result;
    }

    private void postTimezoneDifferenceEventOnFirebase(int differenceInSeconds, User user) {
        Bundle bundle = new Bundle();
        bundle.putLong("user_id", user.getUserId());
        bundle.putString("email", user.getEmail());
        bundle.putString("company_current_time",
                DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(user.getCompanyCurrentTime()));
        bundle.putInt("difference_in_seconds", differenceInSeconds);
        if (context != null) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.logEvent("timezone_difference", bundle);
        }
    }

    public class Result {
        private boolean isValid = false;
        private String message = null;

        Result() {}

        public boolean isValid() {
            return isValid;
        }

        public String getMessage() {
            return message;
        }
    }
}
