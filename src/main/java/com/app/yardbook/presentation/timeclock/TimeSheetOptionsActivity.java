/*
 * Lets the user start a new timesheet, either for a task option or for one of today's jobs. On an
 * io thread it loads today's jobs for the saved user from the local database, attaches each job's
 * property and customer, and lists the result. A task button, a dialog item or a job row (through
 * the event bus) builds a clocked-in timesheet stamped with the current time and saves it locally.
 * On success the activity finishes with RESULT_OK and the timesheet id under "id", which
 * TimeClockFragment reads for request 113.
 */
package com.app.yardbook.presentation.timeclock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.yardbook.Injection;
import com.app.yardbook.R;
import com.app.yardbook.BribedorApp;
import com.app.yardbook.databinding.ActivityTimeSheetOptionsBinding;
import com.app.yardbook.framework.customer.CustomerInjection;
import com.app.yardbook.framework.job.persistence.sqlite.JobByDateAndFilterSqlSpecification;
import com.app.yardbook.framework.property.PropertyInjection;
import com.app.yardbook.framework.timeclock.TimeClockInjection;
import com.app.yardbook.models.User;
import com.app.yardbook.presentation.shared.base.BaseActivity;
import com.app.yardbook.presentation.timeclock.event.TimesheetJobItemClickEvent;
import com.app.yardbook.utils.FontUtil;
import com.bribedor.data.job.JobRepository;
import com.bribedor.data.timeclock.TimesheetRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.timeclock.Timesheet;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class TimeSheetOptionsActivity extends BaseActivity implements View.OnClickListener {

    private ActivityTimeSheetOptionsBinding binding;
    private TimesheetJobsRecyclerViewAdapter jobsAdapter;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read in onCreate; it supplies the company task options and filters the job query.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_time_sheet_options);
        initializeToolbar();
        initializeRecyclerView();

        Typeface typeface = FontUtil.get(this, "font/roboto_regular.ttf");
        binding.tvTaskOptionsLabel.setTypeface(typeface);
        binding.tvJobs.setTypeface(typeface);
        binding.btnGeneral.setOnClickListener(this);
        binding.btnLunch.setOnClickListener(this);
        binding.btnBreak.setOnClickListener(this);
        binding.btnDriving.setOnClickListener(this);
        binding.layoutDialogTaskOptions.setOnClickListener(this);

        user = BribedorApp.getInstance().getSavedUser();
        // The number of company task options decides which selector, if any, is shown.
        showTaskOptionsUI(user.getCompanyTimesheetOptionsAsList());
        getJobListFromLocalDb();
    }

    /**
     * An empty list hides the separator and both selectors. One to four options show the button
     * row; five or more show the dialog row instead. For example, three options give buttons and
     * six give the dialog row.
     */
    private void showTaskOptionsUI(List<String> timesheetTaskOptions) {
        // Hide UI
        if (timesheetTaskOptions.isEmpty()) {
            binding.separator.setVisibility(View.GONE);
            binding.layoutButtonsTaskOptions.setVisibility(View.GONE);
            binding.layoutDialogTaskOptions.setVisibility(View.GONE);
            return;
        }

        // With four options or fewer, show buttons; otherwise show the dialog selector.
        if (timesheetTaskOptions.size() <= 4) {
            binding.layoutButtonsTaskOptions.setVisibility(View.VISIBLE);
            binding.layoutDialogTaskOptions.setVisibility(View.GONE);
        } else {
            binding.layoutDialogTaskOptions.setVisibility(View.VISIBLE);
            binding.layoutButtonsTaskOptions.setVisibility(View.GONE);
        }
    }

    /**
     * Splits the queried list into single jobs, attaches the property and then the customer, and
     * collects them back into one list. The work runs on the io scheduler and the results are
     * delivered on the main thread; an error shows a long toast.
     */
    private void getJobListFromLocalDb() {
        JobRepository jobRepository = Injection.getJobRepository(this);
        disposables.add(jobRepository.queryLocal(new JobByDateAndFilterSqlSpecification(DateTime.now(), user, null))
                .flatMap(Observable::fromIterable)
                .flatMap(this::attachProperty)
                .flatMap(this::attachCustomer)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showJobs, e -> showToast(e.getMessage(), Toast.LENGTH_LONG)));
    }

    /**
     * A failed lookup still emits the job without a property, so one bad record does not fail the
     * whole list. The concurrency of 1 allows only one inner stream at a time.
     */
    private Observable<Job> attachProperty(Job job) {
        if (job.getPropertyId() > 0) {
            return PropertyInjection.provideRepository(this).getLocal(job.getPropertyId()).toObservable()
                    .flatMap(property -> {
                        job.setProperty(property);
                        return Observable.just(job);
                    }, e -> Observable.just(job), Observable::empty, 1);
        } else {
            return Observable.just(job);
        }
    }

    /**
     * Same pattern as attachProperty: a lookup error emits the job without a customer, and a
     * customer id of 0 or less skips the lookup.
     */
    private Observable<Job> attachCustomer(Job job) {
        if (job.getCustomerId() > 0) {
            return CustomerInjection.getCustomerRepository(this).getLocal(job.getCustomerId()).toObservable()
                    .flatMap(customer -> {
                        job.setCustomer(customer);
                        return Observable.just(job);
                    }, e -> Observable.just(job), Observable::empty, 1);
        } else {
            return Observable.just(job);
        }
    }

    void showJobs(List<Job> jobs) {
        jobsAdapter.setJobs(jobs);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is the up arrow enabled in initializeToolbar. Finishing without setResult returns
        // RESULT_CANCELED, which the fragment ignores.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onTimesheetJobItemClicked(TimesheetJobItemClickEvent event) {
        // A job timesheet carries only the job id and no task name.
        Timesheet timesheet = createTimesheet();
        timesheet.setJobId(event.getJob().getId());
        saveTimesheetInLocalDb(timesheet);
    }

    @Override
    public void onClick(View v) {
        // Created before the switch, so each branch only sets the task name; the dialog lambda
        // captures this same instance.
        Timesheet timesheet = createTimesheet();
        switch (v.getId()) {
            case R.id.btnGeneral:
                timesheet.setTaskName(getString(R.string.task_type_general));
                saveTimesheetInLocalDb(timesheet);
                break;
            case R.id.btnLunch:
                timesheet.setTaskName(getString(R.string.task_type_lunch));
                saveTimesheetInLocalDb(timesheet);
                break;
            case R.id.btnBreak:
                timesheet.setTaskName(getString(R.string.task_type_break));
                saveTimesheetInLocalDb(timesheet);
                break;
            case R.id.btnDriving:
                timesheet.setTaskName(getString(R.string.task_type_driving));
                saveTimesheetInLocalDb(timesheet);
                break;
            case R.id.layoutDialogTaskOptions:
                // Copied so that appending the not-selected entry leaves the user's own list
                // unchanged.
                List<String> companyTimesheetOptions = new ArrayList<>(user.getCompanyTimesheetOptionsAsList());
                companyTimesheetOptions.add(getString(R.string.not_selected));
                final String[] items = companyTimesheetOptions.toArray(new String[companyTimesheetOptions.size()]);
                new AlertDialog.Builder(this)
                        .setTitle(R.string.task_options)
                        .setItems(items, (dialog, which) -> {
                            String selectedItem = items[which];
                            binding.tvTaskOption.setText(selectedItem);
                            // The last entry is the appended not-selected option. Picking it only
                            // updates the label and keeps the activity open.
                            if (which != items.length - 1) { //The last Item is for "Not Selected" option
                                timesheet.setTaskName(selectedItem);
                                saveTimesheetInLocalDb(timesheet);
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes pending queries and saves, so their callbacks do not run on a finished
        // activity.
        disposables.clear();
    }

    private void initializeToolbar() {
        // Toolbar
        setSupportActionBar(binding.includedToolbar.toolbar);
        // Remove Title label
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("");
            // Use this to set up the back button
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            // Title
            binding.includedToolbar.title.setText(R.string.select_a_task);
        }
    }

    private void initializeRecyclerView() {
        jobsAdapter = new TimesheetJobsRecyclerViewAdapter(Injection.provideEventBus());
        binding.recyclerViewJobs.setAdapter(jobsAdapter);
        binding.recyclerViewJobs.setLayoutManager(new LinearLayoutManager(this));
        // Set item animator to DefaultAnimator
        binding.recyclerViewJobs.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        binding.recyclerViewJobs.addItemDecoration(dividerDecoration);

    }

    /**
     * The id comes from the current epoch millis, and the created, updated and in times share one
     * instant. The date is today truncated to midnight in the default zone; for example,
     * 14:35:12.250 becomes 00:00:00.000 of the same day. The employee id stays unset when there is
     * no saved user.
     */
    private Timesheet createTimesheet() {
        Timesheet timesheet = new Timesheet(System.currentTimeMillis());
        timesheet.setCreatedAt(DateTime.now());
        timesheet.setUpdatedAt(timesheet.getCreatedAt());
        timesheet.setInTime(timesheet.getCreatedAt());
        User currentUser = BribedorApp.getInstance().getSavedUser();
        if (currentUser != null) {
            timesheet.setEmployeeId(currentUser.getEmployeeId());
        }
        timesheet.setDate(DateTime.now().withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0));
        timesheet.setDirty(Dirty.ADDED);
        return timesheet;
    }

    /**
     * Only a completed insertOrUpdate finishes the activity with the new id. An error shows a
     * toast and leaves the user on the screen to try again.
     */
    private void saveTimesheetInLocalDb(Timesheet timesheet) {
        TimesheetRepository timesheetRepository = TimeClockInjection.getTimesheetRepository(this);
        disposables.add(timesheetRepository.insertOrUpdate(timesheet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> finishWithTimeSheet(timesheet.getId()), e -> showToast(e.getMessage(), Toast.LENGTH_LONG)));
    }

    private void finishWithTimeSheet(long timesheetId) {
        Intent intent = new Intent();
        // The "id" key must match the getLongExtra call in TimeClockFragment.onActivityResult.
        intent.putExtra("id", timesheetId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
