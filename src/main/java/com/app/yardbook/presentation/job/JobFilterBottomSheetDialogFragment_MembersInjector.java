/*
 * Fills the jobFilterRepository field of a JobFilterBottomSheetDialogFragment from a Provider.
 * create wraps the provider, and injectMembers takes a value from it on each call. The static
 * injectJobFilterRepository writes the field directly, which works because the field is
 * package-private and this class is in the same package.
 */
package com.app.yardbook.presentation.job;

import com.bribedor.data.job.JobFilterRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobFilterBottomSheetDialogFragment_MembersInjector
    implements MembersInjector<JobFilterBottomSheetDialogFragment> {
  private final Provider<JobFilterRepository> jobFilterRepositoryProvider;

  public JobFilterBottomSheetDialogFragment_MembersInjector(
      Provider<JobFilterRepository> jobFilterRepositoryProvider) {
    this.jobFilterRepositoryProvider = jobFilterRepositoryProvider;
  }

  public static MembersInjector<JobFilterBottomSheetDialogFragment> create(
      Provider<JobFilterRepository> jobFilterRepositoryProvider) {
    return new JobFilterBottomSheetDialogFragment_MembersInjector(jobFilterRepositoryProvider);
  }

  @Override
  public void injectMembers(JobFilterBottomSheetDialogFragment instance) {
    // Calls the provider on every injection, so scoping decides whether instances are shared.
    injectJobFilterRepository(instance, jobFilterRepositoryProvider.get());
  }

  public static void injectJobFilterRepository(
      JobFilterBottomSheetDialogFragment instance, JobFilterRepository jobFilterRepository) {
    instance.jobFilterRepository = jobFilterRepository;
  }
}
