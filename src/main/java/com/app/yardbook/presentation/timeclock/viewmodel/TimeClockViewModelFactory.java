/*
 * Creates the two timeclock view models from one shared set of repositories, a SchedulerProvider
 * and an EventBus handed to its constructor. create picks a model by the requested class:
 * TimeClockViewModel is built without the SchedulerProvider, AddTimesheetViewModel is built with
 * it, and any other class throws IllegalArgumentException.
 */
package com.app.yardbook.presentation.timeclock.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.job.JobRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.data.scheduler.SchedulerProvider;
import com.bribedor.data.timeclock.TimesheetRepository;

import org.greenrobot.eventbus.EventBus;

public class TimeClockViewModelFactory implements ViewModelProvider.Factory {
    private SchedulerProvider schedulerProvider;
    private TimesheetRepository timesheetRepository;
    private JobRepository jobRepository;
    private PropertyRepository propertyRepository;
    private CustomerRepository customerRepository;
    private EventBus eventBus;

    public TimeClockViewModelFactory(SchedulerProvider schedulerProvider,
                                     TimesheetRepository timesheetRepository,
                                     JobRepository jobRepository,
                                     PropertyRepository propertyRepository,
                                     CustomerRepository customerRepository,
                                     EventBus eventBus) {
        this.schedulerProvider = schedulerProvider;
        this.timesheetRepository = timesheetRepository;
        this.jobRepository = jobRepository;
        this.propertyRepository = propertyRepository;
        this.customerRepository = customerRepository;
        this.eventBus = eventBus;
    }

    /**
     * isAssignableFrom also matches supertypes, so a request for ViewModel itself matches the
     * first check and yields a TimeClockViewModel. The unchecked cast holds because the instance
     * built is always a subtype of modelClass.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(TimeClockViewModel.class)) {
            return (T) new TimeClockViewModel(timesheetRepository, jobRepository, propertyRepository, customerRepository, eventBus);
        } else if (modelClass.isAssignableFrom(AddTimesheetViewModel.class)) {
            return (T) new AddTimesheetViewModel(schedulerProvider, timesheetRepository, jobRepository,
                    propertyRepository, customerRepository, eventBus);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
