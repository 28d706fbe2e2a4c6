package com.app.yardbook.presentation;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.app.yardbook.R;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.job.JobStatus;
import com.bribedor.domain.property.Property;
import com.bumptech.glide.Glide;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * The static adapters the data binding classes call for values that need more than a plain text.
 */
public class BindingAdapters {

    private static final String BROWSED_DATE_PATTERN = "EEE, MMM d, yyyy";
    private static final String TIME_PATTERN = "h:mm aa";
    private static final String DATE_TIME_PATTERN = "MMM d, yyyy h:mm aa";
    private static final String DATE_PATTERN = "MM/dd/yyyy";

    private BindingAdapters() {
    }

    private static String print(String pattern, DateTime dateTime) {
        return dateTime == null ? "" : DateTimeFormat.forPattern(pattern).print(dateTime);
    }

    private static String customerName(Customer customer) {
        if (customer == null) {
            return "";
        }
        String name = TextUtils.join(" ", new String[]{
                customer.getContactFirstName() == null ? "" : customer.getContactFirstName(),
                customer.getContactLastName() == null ? "" : customer.getContactLastName()}).trim();
        return name.isEmpty() && customer.getBusinessName() != null ? customer.getBusinessName() : name;
    }

    private static int statusColor(JobStatus status) {
        if (status == JobStatus.COMPLETED) {
            return R.color.job_status_completed;
        } else if (status == JobStatus.CANCELLED) {
            return R.color.job_status_cancelled;
        }
        return R.color.job_status_active;
    }

    @BindingAdapter("jobBrowsedDate")
    public static void setJobBrowsedDate(TextView view, DateTime date) {
        view.setText(print(BROWSED_DATE_PATTERN, date));
    }

    @BindingAdapter("jobRecyclerItemStatus")
    public static void setJobRecyclerItemStatus(View view, JobStatus status) {
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), statusColor(status)));
    }

    @BindingAdapter("waypointBackground")
    public static void setWaypointBackground(TextView view, JobStatus status) {
        if (status == JobStatus.COMPLETED) {
            view.setBackgroundResource(R.drawable.baloon_job_completed_filled);
        } else if (status == JobStatus.CANCELLED) {
            view.setBackgroundResource(R.drawable.baloon_job_cancelled_filled);
        } else {
            view.setBackgroundResource(R.drawable.baloon_job_active_filled);
        }
    }

    @BindingAdapter("jobRecyclerItemName")
    public static void setJobRecyclerItemName(TextView view, Job job) {
        view.setText(job == null ? "" : job.getName());
    }

    @BindingAdapter("jobRecyclerItemStartDate")
    public static void setJobRecyclerItemStartDate(TextView view, Job job) {
        view.setText(job == null ? "" : print(TIME_PATTERN, job.getStartDate()));
    }

    @BindingAdapter("jobRecyclerItemAddress")
    public static void setJobRecyclerItemAddress(TextView view, Job job) {
        Property property = job == null ? null : job.getProperty();
        if (property == null) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText(property.getAddressLine1() + ", " + property.getCity());
    }

    @BindingAdapter("jobCustomerName")
    public static void setJobCustomerName(TextView view, Job job) {
        String name = job == null ? "" : customerName(job.getCustomer());
        view.setVisibility(name.isEmpty() ? View.GONE : View.VISIBLE);
        view.setText(name);
    }

    @BindingAdapter("jobDetailStartDate")
    public static void setJobDetailStartDate(TextView view, DateTime startDate) {
        view.setText(print(DATE_TIME_PATTERN, startDate));
    }

    @BindingAdapter("jobDetailAddressLine2")
    public static void setJobDetailAddressLine2(TextView view, Property property) {
        if (property == null) {
            view.setText("");
            return;
        }
        view.setText(property.getCity() + ", " + property.getState() + " " + property.getZipCode());
    }

    @BindingAdapter("jobDetailCustomerName")
    public static void setJobDetailCustomerName(TextView view, Customer customer) {
        view.setText(customerName(customer));
    }

    @BindingAdapter("jobDetailInstructions")
    public static void setJobDetailInstructions(TextView view, Job job) {
        Customer customer = job == null ? null : job.getCustomer();
        view.setText(customer == null ? "" : customer.getJobDescription());
    }

    @BindingAdapter("jobDetailInstructionsVisibility")
    public static void setJobDetailInstructionsVisibility(TextView view, Job job) {
        Customer customer = job == null ? null : job.getCustomer();
        boolean empty = customer == null || TextUtils.isEmpty(customer.getJobDescription());
        view.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @BindingAdapter("noteDate")
    public static void setNoteDate(TextView view, DateTime date) {
        view.setText(print(DATE_TIME_PATTERN, date));
    }

    @BindingAdapter("attachmentExtension")
    public static void setAttachmentExtension(TextView view, String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        view.setText(dot < 0 ? "" : fileName.substring(dot + 1).toUpperCase(Locale.US));
    }

    @BindingAdapter("timesheetDate")
    public static void setTimesheetDate(TextView view, DateTime date) {
        view.setText(print(DATE_PATTERN, date));
    }

    @BindingAdapter("expenseDate")
    public static void setExpenseDate(TextView view, DateTime date) {
        view.setText(print(DATE_PATTERN, date));
    }

    @BindingAdapter("expenseAmount")
    public static void setExpenseAmount(TextView view, double amount) {
        view.setText(String.format(Locale.US, "$%.2f", amount));
    }

    @BindingAdapter("expensePhoto")
    public static void setExpensePhoto(ImageView view, String link) {
        if (TextUtils.isEmpty(link)) {
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view.getContext()).load(link).into(view);
    }

    @BindingAdapter("areaSize")
    public static void setAreaSize(TextView view, float areaSize) {
        NumberFormat formatter = NumberFormat.getInstance();
        formatter.setMaximumFractionDigits(2);
        view.setText(formatter.format(areaSize) + " sq ft");
    }

    @BindingAdapter("customerDiscount")
    public static void setCustomerDiscount(TextView view, double discount) {
        NumberFormat formatter = NumberFormat.getInstance(Locale.US);
        formatter.setMaximumFractionDigits(2);
        formatter.setGroupingUsed(false);
        view.setText(formatter.format(discount));
    }

    /**
     * Shows the state name for a stored state id; state_id_array and state_name_array are
     * parallel.
     */
    @BindingAdapter("customerState")
    public static void setCustomerState(TextView view, String stateId) {
        String[] ids = view.getResources().getStringArray(R.array.state_id_array);
        String[] names = view.getResources().getStringArray(R.array.state_name_array);
        for (int i = 0; i < ids.length && i < names.length; i++) {
            if (ids[i].equals(stateId)) {
                view.setText(names[i]);
                return;
            }
        }
        view.setText(stateId);
    }

    @BindingAdapter("customerTags")
    public static void setCustomerTags(LinearLayout layout, List<String> tags) {
        layout.removeAllViews();
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            TextView tagView = new TextView(layout.getContext());
            tagView.setText(tag);
            tagView.setPadding(8, 4, 8, 4);
            tagView.setBackgroundColor(ContextCompat.getColor(layout.getContext(), R.color.chip_background));
            layout.addView(tagView);
        }
    }
}
