/*
 * Builds the job screens' view models from one set of dependencies given at construction, so every
 * model it creates shares the same repositories, user and event bus. create tests the requested
 * class against four view model types in a fixed order and gives each new model its own
 * DefaultSchedulerProvider; any other class raises IllegalArgumentException.
 */
package com.app.yardbook.presentation.job.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.yardbook.framework.job.persistence.sqlite.JobBackupSqlDataSource;
import com.app.yardbook.framework.shared.persistence.FileStorage;
import com.app.yardbook.framework.shared.scheduler.DefaultSchedulerProvider;
import com.app.yardbook.models.User;
import com.bribedor.data.beforeafter.BeforeAfterPhotoRepository;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.expense.ExpenseRepository;
import com.bribedor.data.job.JobFilterRepository;
import com.bribedor.data.job.JobRepository;
import com.bribedor.data.note.NoteRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.data.route.RouteItemRepository;
import com.bribedor.data.route.RouteRepository;
import com.bribedor.data.timeclock.TimesheetRepository;

import org.greenrobot.eventbus.EventBus;

public class JobViewModelFactory implements ViewModelProvider.Factory {
  private JobRepository jobRepository;
  private PropertyRepository propertyRepository;
  private CustomerRepository customerRepository;
  private NoteRepository noteRepository;
  private ExpenseRepository expenseRepository;
  private BeforeAfterPhotoRepository beforeAfterRepository;
  private RouteRepository routeRepository;
  private RouteItemRepository routeItemRepository;
  private JobFilterRepository jobFilterRepository;
  private JobBackupSqlDataSource jobBackupSqlDataSource;
  private TimesheetRepository timesheetRepository;
  private User user;
  private FileStorage fileStorage;
  private EventBus eventBus;

  public JobViewModelFactory(JobRepository jobRepository, PropertyRepository propertyRepository, CustomerRepository customerRepository, NoteRepository noteRepository, ExpenseRepository expenseRepository, BeforeAfterPhotoRepository beforeAfterRepository, RouteRepository routeRepository, RouteItemRepository routeItemRepository, JobFilterRepository jobFilterRepository, JobBackupSqlDataSource jobBackupSqlDataSource, TimesheetRepository timesheetRepository, User user, FileStorage fileStorage, EventBus eventBus) {
    this.jobRepository = jobRepository;
    this.propertyRepository = propertyRepository;
    this.customerRepository = customerRepository;
    this.noteRepository = noteRepository;
    this.expenseRepository = expenseRepository;
    this.beforeAfterRepository = beforeAfterRepository;
    this.routeRepository = routeRepository;
    this.routeItemRepository = routeItemRepository;
    this.jobFilterRepository = jobFilterRepository;
    this.jobBackupSqlDataSource = jobBackupSqlDataSource;
    this.timesheetRepository = timesheetRepository;
    this.user = user;
    this.fileStorage = fileStorage;
    this.eventBus = eventBus;
  }

  /**
   * Each test is modelClass.isAssignableFrom(X), true when X is modelClass or a subtype of it, so
   * the new X is a valid T and the unchecked casts hold.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // Order matters: a request for a shared supertype such as ViewModel matches here first and
    // yields a JobsViewModel.
    if (modelClass.isAssignableFrom(JobsViewModel.class)) {
      return (T) (new JobsViewModel(eventBus));
    }

    if (modelClass.isAssignableFrom(JobListViewModel.class)) {
      return (T) new JobListViewModel(new DefaultSchedulerProvider(), jobRepository, customerRepository, propertyRepository, routeItemRepository, jobFilterRepository, jobBackupSqlDataSource, user, eventBus);
    }

    if (modelClass.isAssignableFrom(JobDetailViewModel.class)) {
      // This call passes propertyRepository before customerRepository, the reverse of the list and
      // map calls.
      return (T) new JobDetailViewModel(new DefaultSchedulerProvider(), jobRepository, propertyRepository, customerRepository, noteRepository, expenseRepository, beforeAfterRepository, timesheetRepository, jobBackupSqlDataSource, fileStorage, eventBus);
    }

    if (modelClass.isAssignableFrom(JobMapViewModel.class)) {
      // Unlike the list and detail models, the map model gets no backup data source.
      return (T) new JobMapViewModel(new DefaultSchedulerProvider(), jobRepository, customerRepository, propertyRepository, routeItemRepository, jobFilterRepository, user, eventBus);
    }

    throw new IllegalArgumentException("Unknown ViewModel class");
  }
}
