/*
 * Dagger Factory for ClockOutJobUseCase that builds the use case from a scheduler provider and a
 * timesheet repository, each drawn from its own Provider.
 */
package com.bribedor.data.interactor;

import com.bribedor.data.scheduler.SchedulerProvider;
import com.bribedor.data.timeclock.TimesheetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClockOutJobUseCase_Factory implements Factory<ClockOutJobUseCase> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<TimesheetRepository> timesheetRepositoryProvider;

  public ClockOutJobUseCase_Factory(Provider<SchedulerProvider> schedulerProvider, Provider<TimesheetRepository> timesheetRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.timesheetRepositoryProvider = timesheetRepositoryProvider;
  }

  @Override
  public ClockOutJobUseCase get() {
    // Each call resolves both providers and constructs a new use case; no instance is kept here.
    return new ClockOutJobUseCase(schedulerProvider.get(), timesheetRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the two providers in a new factory.
   */
  public static ClockOutJobUseCase_Factory create(Provider<SchedulerProvider> schedulerProvider, Provider<TimesheetRepository> timesheetRepositoryProvider) {
    return new ClockOutJobUseCase_Factory(schedulerProvider, timesheetRepositoryProvider);
  }

  /**
   * Builds the use case directly from ready instances, skipping the Provider lookups.
   */
  public static ClockOutJobUseCase newClockOutJobUseCase(SchedulerProvider schedulerProvider, TimesheetRepository timesheetRepository) {
    return new ClockOutJobUseCase(schedulerProvider, timesheetRepository);
  }
}
