/*
 * Shows a bottom sheet that loads the stored job filter, mirrors it onto checkboxes and text
 * fields, and on Apply writes the user's choices back into that filter and saves it. onCreateView
 * injects the repository, inflates the layout, makes the sheet open at full height, wires Apply
 * and subscribes to the repository query. Each emitted filter is kept in jobFilter and drawn by
 * showFilter. saveFilers reads the views into that same jobFilter object and saves it; on success
 * it dismisses the sheet and posts a JobFilterUpdatedEvent. Both subscriptions live in one
 * CompositeDisposable that is cleared when the view is destroyed.
 */
package com.app.yardbook.presentation.job;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;

import com.app.yardbook.Injection;
import com.app.yardbook.R;
import com.app.yardbook.databinding.DialogJobFilterBinding;
import com.app.yardbook.di.Injector;
import com.app.yardbook.presentation.job.event.JobFilterUpdatedEvent;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bribedor.data.job.JobFilterRepository;
import com.bribedor.domain.job.JobFilter;
import com.bribedor.domain.job.JobStatus;
import com.bribedor.domain.job.JobType;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class JobFilterBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Filled by the injection call at the start of onCreateView and null before it.
     */
    @Inject
    JobFilterRepository jobFilterRepository;

    /**
     * Holds the query and save subscriptions. clear() in onDestroyView drops them but leaves the
     * container usable, so a recreated view can add new ones.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private DialogJobFilterBinding binding;
    /**
     * Holds the filter last emitted by the query. saveFilers mutates it in place, so the saved and
     * posted filter is this same instance.
     */
    private JobFilter jobFilter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Must run before the query subscription below, which dereferences jobFilterRepository.
        Injector.getInstance().getJobComponent().inject(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_job_filter, container, false);

        // Retrieve the underlying BottomSheetBehavior
        getDialog()
                .setOnShowListener(dialog -> {
                    BottomSheetDialog d = (BottomSheetDialog) dialog;
                    FrameLayout bottomSheetDialog = d.findViewById(R.id.design_bottom_sheet);
                    if (bottomSheetDialog != null) {
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheetDialog.getParent();
                        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheetDialog);
                        // Setting the peek height to the sheet's measured height makes the
                        // collapsed state show the whole sheet, so it opens fully. This runs in
                        // the show listener because the height is known only after layout.
                        behavior.setPeekHeight(bottomSheetDialog.getHeight());
                        // Requests a new layout so the changed peek height takes effect.
                        coordinatorLayout.getParent().requestLayout();
                    }
                });

        binding.btnApply.setOnClickListener(view -> saveFilers());

        // saveFilers writes into the filter delivered here; Apply does nothing until it has
        // arrived.
        disposables.add(jobFilterRepository.query()
                .subscribe(jobFilter -> {
                    this.jobFilter = jobFilter;
                    showFilter(jobFilter);
                }, error -> Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show()));

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    private void showFilter(JobFilter filter) {

        List<JobStatus> statuses = filter.getStatuses();
        binding.chbCompleted.setChecked(statuses.contains(JobStatus.COMPLETED));
        binding.chbActive.setChecked(statuses.contains(JobStatus.ACTIVE));
        binding.chbCancelled.setChecked(statuses.contains(JobStatus.CANCELLED));

        binding.chbJob.setChecked(filter.getTypes().contains(JobType.JOB));
        binding.chbTask.setChecked(filter.getTypes().contains(JobType.TASK));
        binding.chbVisit.setChecked(filter.getTypes().contains(JobType.VISIT));

        binding.editEmployee.setText(filter.getEmployeeName());
        // Crews become one comma-joined string, for example [North, South] gives North,South,
        // which saveFilers splits back.
        binding.editCrew.setText(TextUtils.join(",", filter.getCrews()));
    }

    private void saveFilers() {

        if (jobFilter == null) {
            return;
        }

        // Statuses are collected in the fixed order COMPLETED, ACTIVE, CANCELLED. With nothing
        // checked, the filter gets an empty list; types below work the same way.
        List<JobStatus> statuses = new ArrayList<>();
        if (binding.chbCompleted.isChecked()) {
            statuses.add(JobStatus.COMPLETED);
        }
        if (binding.chbActive.isChecked()) {
            statuses.add(JobStatus.ACTIVE);
        }
        if (binding.chbCancelled.isChecked()) {
            statuses.add(JobStatus.CANCELLED);
        }
        jobFilter.setStatuses(statuses);

        List<JobType> types = new ArrayList<>();
        if (binding.chbJob.isChecked()) {
            types.add(JobType.JOB);
        }
        if (binding.chbTask.isChecked()) {
            types.add(JobType.TASK);
        }
        if (binding.chbVisit.isChecked()) {
            types.add(JobType.VISIT);
        }
        jobFilter.setTypes(types);

        jobFilter.setEmployeeName(binding.editEmployee.getText().toString());

        String crewText = binding.editCrew.getText().toString();
        if (!TextUtils.isEmpty(crewText)) {
            // The split is not trimmed and keeps inner empty parts: "North, South" gives North and
            // " South", and "a,,b" gives a, an empty string and b. Trailing empty parts are
            // dropped, so "a," gives just a.
            String[] crews = crewText.split(",");
            // Arrays.asList returns a fixed-size list backed by the split array.
            jobFilter.setCrews(Arrays.asList(crews));
        } else {
            // Empty text stores an empty list rather than the one-element list that splitting an
            // empty string would give.
            jobFilter.setCrews(Collections.emptyList());
        }

        // The filter was already changed above. If the save fails, the held object keeps the
        // edits, the error shows as a toast and the sheet stays open.
        disposables.add(jobFilterRepository.save(jobFilter)
                .subscribe(() -> {
                    dismiss();
                    // The event carries the same filter object that was just saved.
                    Injection.provideEventBus().post(new JobFilterUpdatedEvent(jobFilter));
                }, error -> Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show()));
    }
}
