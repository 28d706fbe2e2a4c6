/*
 * Builds the time clock use cases by hand from the static wiring classes. The timesheet query
 * needs four repositories, for timesheets, jobs, properties and customers, while clock-in and
 * clock-out need only the timesheet repository. All three use cases also take the scheduler
 * provider from Injection.
 */
package com.app.yardbook.di;

import android.content.Context;

import com.app.yardbook.BribedorApp;
import com.app.yardbook.Injection;
import com.app.yardbook.framework.customer.CustomerInjection;
import com.app.yardbook.framework.property.PropertyInjection;
import com.app.yardbook.framework.timeclock.TimeClockInjection;
import com.bribedor.data.interactor.ClockInJobUseCase;
import com.bribedor.data.interactor.ClockOutJobUseCase;
import com.bribedor.data.interactor.GetTimesheetUseCase;

/**
 * Static factory methods for the time clock's use cases. Callers pass no Context, so the
 * repositories are built on the application instance; every call builds new objects.
 */
public final class UseCaseInjection {

    /**
     * Private so the class is used only through its static methods.
     */
    private UseCaseInjection() { }

    public static GetTimesheetUseCase provideGetTimesheetUseCase() {
        // Fetched once here and shared by the four repository lookups below.
        Context context = BribedorApp.getInstance();
        return new GetTimesheetUseCase(Injection.provideSchedulerProvider(),
                TimeClockInjection.getTimesheetRepository(context),
                Injection.getJobRepository(context),
                PropertyInjection.provideRepository(context),
                CustomerInjection.getCustomerRepository(context));
    }

    public static ClockInJobUseCase provideClockInJobUseCase() {
        return new ClockInJobUseCase(Injection.provideSchedulerProvider(),
                TimeClockInjection.getTimesheetRepository(BribedorApp.getInstance()));
    }

    public static ClockOutJobUseCase provideClockOutJobUseCase() {
        return new ClockOutJobUseCase(Injection.provideSchedulerProvider(),
                TimeClockInjection.getTimesheetRepository(BribedorApp.getInstance()));
    }
}
