/*
 * Form screen for adding a timesheet, backed by AddTimesheetViewModel. Pickers for date, job and
 * task name, plus a typed hours field, push values into the view model, and its timesheet LiveData
 * is bound back into the layout. Saving is handed to the view model, and the outcome arrives as
 * event-bus events: a validation message shows a toast, and a saved event returns RESULT_OK and
 * finishes. A job-click event sets the job and closes the job chooser dialog.
 */
package com.app.yardbook.presentation.timeclock;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.Injection;
import com.app.yardbook.R;
import com.app.yardbook.BribedorApp;
import com.app.yardbook.databinding.ActivityAddTimesheetBinding;
import com.app.yardbook.framework.timeclock.TimeClockInjection;
import com.app.yardbook.presentation.property.event.ValidationMessageEvent;
import com.app.yardbook.presentation.shared.RxTextWatcher;
import com.app.yardbook.presentation.shared.base.BaseActivity;
import com.app.yardbook.presentation.timeclock.event.TimesheetJobItemClickEvent;
import com.app.yardbook.presentation.timeclock.event.TimesheetSavedEvent;
import com.app.yardbook.presentation.timeclock.viewmodel.AddTimesheetViewModel;
import com.app.yardbook.utils.Utils;
import com.bribedor.domain.job.Job;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class AddTimesheetActivity extends BaseActivity {

    private ActivityAddTimesheetBinding binding;

    private AddTimesheetViewModel viewModel;
    /**
     * Kept so the job-click handler can dismiss the dialog; it is set to null once dismissed.
     */
    private AlertDialog chooseJobDialog;

    /**
     * Holds the hours text-watcher subscription, which is cleared in onDestroy.
     */
    private CompositeDisposable disposables = new CompositeDisposable();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_timesheet);
        binding.setLifecycleOwner(this);

        // The view model comes from a factory supplied by TimeClockInjection and is scoped to this
        // activity, so it survives configuration changes.
        viewModel = ViewModelProviders.of(this, TimeClockInjection.provideViewModelFactory(this)).get(AddTimesheetViewModel.class);

        initializeToolbar();
        initializeUI();

        // Job and task name are alternatives. A timesheet with a positive job id shows the task
        // field as not selected, and one with a task name but no job shows the job field as not
        // selected.
        viewModel.getTimesheetLiveData().observe(this, timesheet -> {
            binding.setTimesheet(timesheet);
            if(timesheet != null) {
                if(timesheet.getJobId() > 0) {
                    binding.editTaskName.setText(R.string.not_selected);
                } else if(!TextUtils.isEmpty(timesheet.getTaskName())){
                    binding.editJob.setText(R.string.not_selected);
                }
            }
        });

        viewModel.init(BribedorApp.getInstance().getSavedUser());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.action_save:
                Utils.showKeyboard(this, false, binding.editHours);
                viewModel.saveTimesheet();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onValidationMessage(ValidationMessageEvent event) {
        showToast(getString(event.getStringId()), Toast.LENGTH_LONG);
    }

    @Subscribe
    public void onTimesheetSaved(TimesheetSavedEvent event) {
        setResult(RESULT_OK);
        finish();
    }

    @Subscribe
    public void onTimesheetJobItemClicked(TimesheetJobItemClickEvent event) {
        // The dialog may already be gone, so the dismissal is guarded; the job is set either way.
        if (chooseJobDialog != null && chooseJobDialog.isShowing()) {
            chooseJobDialog.dismiss();
            chooseJobDialog = null;
        }
        viewModel.setJob(event.getJob());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        disposables.clear();
    }

    /**
     * Initializes and configs the toolbar.
     */
    private void initializeToolbar() {
        ViewCompat.setElevation(binding.includedToolbar.toolbar, 8f);
        setSupportActionBar(binding.includedToolbar.toolbar);

        ActionBar actionBar = getSupportActionBar();
        // Without a support action bar, the title and up button are left unset.
        if (actionBar == null) return;

        // The action bar title is cleared so that only the custom title view in the toolbar layout
        // shows the screen name.
        actionBar.setTitle(0);
        actionBar.setDisplayHomeAsUpEnabled(true);
        binding.includedToolbar.title.setText(R.string.add_timesheet_screen_title);
    }

    private void initializeUI() {

        // TYPE_NULL keeps the keyboard from opening on these fields, so each one is edited only
        // through the picker its click opens.
        binding.editDate.setInputType(InputType.TYPE_NULL);
        // The picker opens on the view model's current date.
        binding.editDate.setOnClickListener(view -> showDatePicker(viewModel.getDate()));

        binding.editJob.setInputType(InputType.TYPE_NULL);
        binding.editJob.setOnClickListener(view -> showJobsDialog());

        binding.editTaskName.setInputType(InputType.TYPE_NULL);
        binding.editTaskName.setOnClickListener(view -> showTaskNamesDialog());

        // Each text change re-parses the whole field. Text that is not a valid float, such as an
        // empty field or a lone '.', is ignored and leaves the previous hours in the view model.
        disposables.add(RxTextWatcher.from(binding.editHours)
                .subscribe(event -> {
                    try {
                        viewModel.setHours(Float.parseFloat(binding.editHours.getText().toString()));
                    } catch (NumberFormatException e) {}
                }));
    }

    private void showJobsDialog() {
        List<Job> jobs = viewModel.getJobs();

        // An empty job list opens no dialog at all.
        if(!jobs.isEmpty()) {
            TimesheetJobsRecyclerViewAdapter adapter = new TimesheetJobsRecyclerViewAdapter(Injection.provideEventBus());
            adapter.setJobs(jobs);

            RecyclerView recyclerView = new RecyclerView(this);
            // set the view for the Dialog
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.add_timesheet_job)
                    .setView(recyclerView);

            chooseJobDialog = builder.create();
            chooseJobDialog.show();
        }
    }

    private void showTaskNamesDialog() {
        List<String> taskNames = viewModel.getTaskNames();

        if(!taskNames.isEmpty()) {
            // Copies the list into an array because setItems takes a String array; the click index
            // maps back into that array.
            String[] items = new String[taskNames.size()];

            for (int i = 0; i != taskNames.size(); ++i) {
                items[i] = taskNames.get(i);
            }

            new AlertDialog.Builder(this)
                    .setTitle(R.string.add_timesheet_task_type)
                     .setItems(items, (dialog, which) -> {
                        // The 'which' argument contains the index position
                        // of the selected item
                        String selectedTask = items[which];
                        viewModel.setTaskName(selectedTask);
                    }).show();
        }
    }

    private void showDatePicker(DateTime dateTime) {
        new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {

            // DatePickerDialog months are zero-based while Joda months are one-based, hence the +1
            // here and the -1 when the picker opens: picking March reports month 2, which is
            // stored as 3.
            DateTime date = new DateTime(year, month+1, dayOfMonth, 0, 0, 0, 0);

            viewModel.setDate(date);
        }, dateTime.getYear(), dateTime.getMonthOfYear() -1, dateTime.getDayOfMonth()).show();
    }
}
