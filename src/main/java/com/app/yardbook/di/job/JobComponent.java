/*
 * Declares a Dagger subcomponent in JobScope whose inject methods fill the injected fields of the
 * three job screens passed to them.
 */
package com.app.yardbook.di.job;

import com.app.yardbook.presentation.job.BaseJobsViewFragment;
import com.app.yardbook.presentation.job.JobDetailActivity;
import com.app.yardbook.presentation.job.JobFilterBottomSheetDialogFragment;

import dagger.Subcomponent;

@JobScope
@Subcomponent
public interface JobComponent {

    void inject(BaseJobsViewFragment baseJobsViewFragment);
    void inject(JobFilterBottomSheetDialogFragment jobFilterBottomSheetDialogFragment);
    void inject(JobDetailActivity jobDetailActivity);

}
