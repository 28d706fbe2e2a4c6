/*
 * Backs the job detail screen: loads one job from the local store and then fills in its property,
 * customer, notes, expenses and before/after photos. jobLiveData is the shared hub: loaders read
 * it, change the same Job instance and set it again so observers redraw. User actions change
 * status, clock in or out, reschedule, delete, or edit expenses and photos, and results go to the
 * UI as LiveData values or EventBus events. Each Rx chain runs on the io scheduler, delivers on
 * the ui scheduler and is added to disposables. loadJob must run first; most actions do nothing,
 * or compare against the shown job, until it has.
 */
package com.app.yardbook.presentation.job.viewmodel;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.yardbook.R;
import com.app.yardbook.common.Event;
import com.app.yardbook.di.UseCaseInjection;
import com.app.yardbook.framework.beforeafter.persistence.BeforeAfterPhotosByJobIdSqlSpecification;
import com.app.yardbook.framework.expense.persistence.ExpensesByJobIdSqlSpecification;
import com.app.yardbook.framework.job.model.JobBackup;
import com.app.yardbook.framework.job.persistence.sqlite.JobBackupSqlDataSource;
import com.app.yardbook.framework.job.persistence.sqlite.JobsByDateAndParentIdSqlSpecification;
import com.app.yardbook.framework.note.persistence.NotesForJobSqlSpecification;
import com.app.yardbook.framework.shared.persistence.FileStorage;
import com.app.yardbook.presentation.beforeafter.event.AddBeforeAfterPhotoClickEvent;
import com.app.yardbook.presentation.expense.event.AddExpenseEvent;
import com.app.yardbook.presentation.job.event.BeforeAfterPhotoReloadedEvent;
import com.app.yardbook.presentation.job.event.CallClickEvent;
import com.app.yardbook.presentation.job.event.CustomerClickEvent;
import com.app.yardbook.presentation.job.event.JobDeletedEvent;
import com.app.yardbook.presentation.job.event.JobStartDateUpdatedEvent;
import com.app.yardbook.presentation.job.event.JobUpdate422ErrorEvent;
import com.app.yardbook.presentation.job.event.PropertyClickEvent;
import com.app.yardbook.presentation.job.event.ShowCancelJobDialogEvent;
import com.app.yardbook.presentation.job.event.ShowOnMapClickEvent;
import com.app.yardbook.presentation.job.event.UnableToRescheduleEvent;
import com.app.yardbook.presentation.shared.base.BaseNotesViewModel;
import com.app.yardbook.presentation.shared.event.ErrorEvent;
import com.app.yardbook.presentation.shared.event.ShowProgressDialogEvent;
import com.app.yardbook.presentation.timeclock.event.ShowAnotherJobCompletionDialogEvent;
import com.app.yardbook.presentation.timeclock.event.ShowJobCompletionDialogEvent;
import com.app.yardbook.presentation.timeclock.event.StartLocationDetectionEvent;
import com.bribedor.data.beforeafter.BeforeAfterPhotoRepository;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.expense.ExpenseRepository;
import com.bribedor.data.interactor.ClockInJobUseCase;
import com.bribedor.data.interactor.ClockOutJobUseCase;
import com.bribedor.data.job.JobRepository;
import com.bribedor.data.note.NoteRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.data.scheduler.SchedulerProvider;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.data.timeclock.TimesheetRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.DirtyStartDate;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.expense.Expense;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.job.JobStatus;
import com.bribedor.domain.note.NoteParent;
import com.bribedor.domain.property.Property;
import com.bribedor.domain.timeclock.Timesheet;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * Fills the BaseNotesViewModel hooks from the loaded job, so notes are scoped to that job and its
 * customer.
 */
public class JobDetailViewModel extends BaseNotesViewModel {

    /**
     * Holds the job being shown; loadProperty, loadCustomer and the status flows change this same
     * instance and set it again to notify observers.
     */
    private MutableLiveData<Job> jobLiveData = new MutableLiveData<>();
    /**
     * Holds the timesheet the user is clocked in on, or null when there is none; a timesheet tied
     * to a job is published only after attachJobToTimesheet has set its job.
     */
    private MutableLiveData<Timesheet> timesheetLiveData = new MutableLiveData<>();
    /**
     * Set only when a job is loaded; it mirrors the Property also attached to the job, for data
     * binding and the click handlers.
     */
    private ObservableField<Property> property = new ObservableField<>();
    /**
     * Set only when a job is loaded; it mirrors the Customer attached to the job, and the customer
     * and call handlers read it.
     */
    private ObservableField<Customer> customer = new ObservableField<>();
    private MutableLiveData<List<Expense>> expensesLiveData = new MutableLiveData<>();
    private MutableLiveData<List<BeforeAfterPhoto>> beforeAfterLiveData = new MutableLiveData<>();
    /**
     * Wrapped in Event so that each status change is handled once and not again after a
     * configuration change.
     */
    private MutableLiveData<Event<JobStatus>> jobStatusChangedEvent = new MutableLiveData<>();
    /**
     * Fires with the new start date once a reschedule has been saved locally.
     */
    private MutableLiveData<Event<DateTime>> jobStartDateChangedEvent = new MutableLiveData<>();

    private SchedulerProvider schedulerProvider;
    private JobRepository jobRepository;
    private PropertyRepository propertyRepository;
    private CustomerRepository customerRepository;
    private ExpenseRepository expenseRepository;
    private BeforeAfterPhotoRepository beforeAfterRepository;
    private TimesheetRepository timesheetRepository;
    /**
     * Stores the job id together with the start date it had before a reschedule.
     */
    private JobBackupSqlDataSource jobBackupSqlDataSource;

    /**
     * The note repository, file storage and event bus go to the base class, which uses them for
     * the notes features.
     */
    JobDetailViewModel(SchedulerProvider schedulerProvider,
                       JobRepository jobRepository,
                       PropertyRepository propertyRepository,
                       CustomerRepository customerRepository,
                       NoteRepository noteRepository,
                       ExpenseRepository expenseRepository,
                       BeforeAfterPhotoRepository beforeAfterRepository,
                       TimesheetRepository timesheetRepository,
                       JobBackupSqlDataSource jobBackupSqlDataSource,
                       FileStorage fileStorage,
                       EventBus eventBus) {
        super(noteRepository, fileStorage, eventBus);
        this.schedulerProvider = schedulerProvider;
        this.jobRepository = jobRepository;
        this.propertyRepository = propertyRepository;
        this.customerRepository = customerRepository;
        this.expenseRepository = expenseRepository;
        this.beforeAfterRepository = beforeAfterRepository;
        this.timesheetRepository = timesheetRepository;
        this.jobBackupSqlDataSource = jobBackupSqlDataSource;
    }

    /**
     * Returns null until loadJob has set a job, so notes can only be queried for a loaded job.
     */
    @Override
    protected Specification getLoadNotesSpecification() {
        Job job = jobLiveData.getValue();
        return job != null ? new NotesForJobSqlSpecification(job.getId()) : null;
    }

    @Override
    protected NoteParent getNoteParent() {
        return NoteParent.JOB;
    }

    /**
     * Falls back to the base value before a job is loaded; clockIn relies on this id.
     */
    @Override
    protected long getJobId() {
        Job job = jobLiveData.getValue();
        return job != null ? job.getId() : super.getJobId();
    }

    @Override
    protected long getCustomerId() {
        Job job = jobLiveData.getValue();
        return job != null ? job.getCustomerId() : super.getCustomerId();
    }

    public LiveData<Job> getJobLiveData() {
        return jobLiveData;
    }

    public Job getJob() {
        return jobLiveData.getValue();
    }

    public LiveData<Timesheet> getTimesheetLiveData() {
        return timesheetLiveData;
    }

    public LiveData<List<Expense>> getExpensesLiveData() {
        return expensesLiveData;
    }

    public LiveData<List<BeforeAfterPhoto>> getBeforeAfterLiveData() {
        return beforeAfterLiveData;
    }

    public LiveData<Event<JobStatus>> getJobStatusChangedEvent() {
        return jobStatusChangedEvent;
    }

    public LiveData<Event<DateTime>> getJobStartDateChangedEvent() {
        return jobStartDateChangedEvent;
    }

    public ObservableField<Property> getProperty() {
        return property;
    }

    public ObservableField<Customer> getCustomer() {
        return customer;
    }

    /**
     * The job is set before the other loads start: loadProperty and loadCustomer drop their
     * results when jobLiveData is empty, and getLoadNotesSpecification returns null without it.
     */
    public void loadJob(long jobId) {
        disposables.add(
                jobRepository.getLocal(jobId)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe((job, e) -> {
                            if (job != null) {
                                jobLiveData.setValue(job);
                                loadProperty(job.getPropertyId());
                                loadCustomer(job.getCustomerId());
                                loadNotes(getLoadNotesSpecification());
                                loadExpenses(job.getId());
                                loadBeforeAfters(job.getId());
                            }
                            // Checked apart from the job branch, so either a job or an error
                            // reaches the UI.
                            if (e != null) {
                                getEventBus().post(new ErrorEvent(e));
                            }
                        })
        );
    }

    /**
     * An id of 0 means the user is not clocked in, so the timesheet is cleared without a query.
     */
    public void loadCurrentTimesheet(long timesheetId) {
        Timber.d("loadCurrentTimesheet(id = %s)", timesheetId);
        if (timesheetId == 0) {
            timesheetLiveData.setValue(null);
        } else {
            disposables.add(timesheetRepository.getLocal(timesheetId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(timesheet -> {
                        // A timesheet tied to a job is published only after its Job is fetched, so
                        // observers never see a job id without the job. A timesheet with job id 0
                        // is published at once.
                        if (timesheet.getJobId() != 0) {
                            attachJobToTimesheet(timesheet);
                        } else {
                            timesheetLiveData.setValue(timesheet);
                        }
                    }, e -> getEventBus().post(new ErrorEvent(e)))
            );
        }
    }

    /**
     * Does nothing until loadProperty has filled the field.
     */
    public void onPropertyClicked() {
        Property property = this.property.get();
        if (property != null) {
            getEventBus().post(new PropertyClickEvent(property.getId()));
        }
    }

    public void onShowOnMapClicked() {
        Property property = this.property.get();
        if (property != null) {
            double latitude = property.getLatitude();
            double longitude = property.getLongitude();
            String query = property.getAddressLine1() + ", " + property.getCity();
            getEventBus().post(new ShowOnMapClickEvent(latitude, longitude, query));
        }
    }

    public void onCustomerClicked() {
        Customer customer = this.customer.get();
        if (customer != null) {
            getEventBus().post(new CustomerClickEvent(customer.getId()));
        }
    }

    /**
     * Posts only when the customer is loaded and has a non-empty mobile number; any other number
     * on the customer is not used.
     */
    public void onCallClicked() {
        Customer customer = this.customer.get();
        if (customer != null) {
            String phone = customer.getMobile();
            if (!TextUtils.isEmpty(phone)) {
                getEventBus().post(new CallClickEvent(phone));
            }
        }
    }

    /**
     * The left button toggles the status: ACTIVE goes to COMPLETED, and COMPLETED or CANCELLED go
     * back to ACTIVE. The change is set on the shown job and pushed at once through
     * updateJobStatusRealTime.
     */
    public void onLeftChangeStatusButtonClicked() {
        Job job = getJob();
        if (job != null) {
            JobStatus nextStatus = null;
            switch (job.getStatus()) {
                case ACTIVE:
                    nextStatus = JobStatus.COMPLETED;
                    break;
                case COMPLETED:
                case CANCELLED:
                    nextStatus = JobStatus.ACTIVE;
                    break;
            }
            job.setStatus(nextStatus);

            updateJobStatusRealTime(job);
        }
    }

    /**
     * From ACTIVE or COMPLETED the right button asks the view to confirm the cancel with a dialog.
     * From CANCELLED it sets COMPLETED directly and pushes the change.
     */
    public void onRightChangeStatusButtonClicked() {
        Job job = getJob();
        if (job != null) {
            switch (job.getStatus()) {
                case ACTIVE:
                case COMPLETED:
                    getEventBus().post(new ShowCancelJobDialogEvent());
                    break;
                case CANCELLED:
                    job.setStatus(JobStatus.COMPLETED);
                    updateJobStatusRealTime(job);
                    break;
            }
        }
    }

    /**
     * Marks the shown job CANCELLED and pushes it; nothing happens when no job is loaded.
     */
    public void cancelJob() {
        Job job = jobLiveData.getValue();
        if (job != null) {
            job.setStatus(JobStatus.CANCELLED);
            updateJobStatusRealTime(job);
        }
    }

    /**
     * Clocks in on the shown job within the given community. On success the returned timesheet
     * gets its job through attachJobToTimesheet, and location detection starts for the new
     * timesheet id.
     */
    public void clockIn(long communityId) {
        ClockInJobUseCase.Params params = new ClockInJobUseCase.Params(communityId, getJobId());
        ClockInJobUseCase clockInJobUseCase = UseCaseInjection.provideClockInJobUseCase();
        disposables.add(clockInJobUseCase.execute(params).subscribe(timesheet -> {
            attachJobToTimesheet(timesheet);
            getEventBus().post(new StartLocationDetectionEvent(timesheet.getId()));
        }, e -> getEventBus().post(new ErrorEvent(e))));
    }

    /**
     * Does nothing unless a timesheet is current. Clocking out and the completion prompt are two
     * separate subscriptions started together, so the prompt does not wait for clock-out to
     * finish.
     */
    public void clockOut() {
        Timesheet timesheet = timesheetLiveData.getValue();
        if (timesheet != null) {
            ClockOutJobUseCase clockOutJobUseCase = UseCaseInjection.provideClockOutJobUseCase();
            // On completion, location detection is signalled with the old timesheet id before the
            // timesheet is cleared; the lambda keeps that id after timesheetLiveData becomes null.
            disposables.add(clockOutJobUseCase.execute(timesheet).doOnComplete(() -> {
                getEventBus().post(new StartLocationDetectionEvent(timesheet.getId()));
                timesheetLiveData.setValue(null);
            }).subscribe(ignored -> {}, e -> getEventBus().post(new ErrorEvent(e))));

            // Offer to complete the clocked-out job unless it is already completed
            Job job = timesheet.getJob();
            if (job != null) {
                // The property is attached because the dialog for another job receives the whole
                // Job object.
                disposables.add(jobRepository.getLocal(job.getId())
                        .flatMapObservable(this::attachProperty)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(localJob -> {
                            if (localJob.getStatus() == JobStatus.COMPLETED) {
                                return;
                            }

                            // Needs the shown job to be loaded. The shown job's dialog needs only
                            // its id; for any other job the loaded Job is passed, so the dialog
                            // can show it without going back to the screen's state.
                            Job currentJob = getJob();
                            if (localJob.getId() == currentJob.getId()) {
                                getEventBus().post(new ShowJobCompletionDialogEvent(localJob.getId()));
                            } else {
                                getEventBus().post(new ShowAnotherJobCompletionDialogEvent(localJob));
                            }
                        }, e -> getEventBus().post(new ErrorEvent(e)))
                );
            }
        }
    }

    public void startLocationDetection() {
        Timesheet timesheet = timesheetLiveData.getValue();
        if (timesheet != null) {
            getEventBus().post(new StartLocationDetectionEvent(timesheet.getId()));
        }
    }

    /**
     * Needs a loaded job. If jobId is the shown job, updateJobStatusRealTime also refreshes
     * jobLiveData and the timesheet. Otherwise the other job is loaded, marked COMPLETED and
     * UPDATED, and pushed.
     */
    public void updateTimesheetJobAsCompleted(long jobId) {
        Job job = getJob();
        if (job.getId() == jobId) {
            job.setStatus(JobStatus.COMPLETED);
            updateJobStatusRealTime(job);
        } else {
            disposables.add(jobRepository.getLocal(jobId)
                    .flatMap(localJob -> {
                        localJob.setStatus(JobStatus.COMPLETED);
                        localJob.setUpdatedAt(DateTime.now());
                        localJob.setDirty(Dirty.UPDATED);
                        // toSingleDefault turns the push's completion into the updated job, so the
                        // subscriber can read its status.
                        return jobRepository.updateJobStatusRealTime(localJob)
                                .toSingleDefault(localJob);
                    })
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe(disposable -> {
                        // The progress dialog is posted when the chain is subscribed, before the
                        // job is read.
                        getEventBus().post(new ShowProgressDialogEvent(R.string.progress_dialog_message_status_updating));
                    })
                    .subscribe(localJob -> {
                // Fires COMPLETED on the shared status event even when the completed job is not
                // the one shown.
                jobStatusChangedEvent.setValue(new Event<>(localJob.getStatus()));
            }, e -> {
                        // A rejected update is told apart only by the error message containing
                        // "422", for example a message such as "HTTP 422", and then gets its own
                        // event carrying the job id.
                        if (e.getMessage() != null && e.getMessage().contains("422")) {
                            getEventBus().post(new JobUpdate422ErrorEvent(jobId));
                        } else {
                            getEventBus().post(new ErrorEvent(e));
                        }
                    }));
        }
    }

    public void onAddExpenseClicked() {
        Job job = jobLiveData.getValue();
        if (job != null) {
            getEventBus().post(new AddExpenseEvent(job.getId()));
        }
    }

    /**
     * Runs as the completion step after an expense is deleted. It only reads the LiveData and
     * starts a new query chain, so it can run off the UI thread.
     */
    public void reloadExpenses() {
        Job job = jobLiveData.getValue();
        if (job != null) {
            loadExpenses(job.getId());
        }
    }

    /**
     * doOnComplete comes before subscribeOn and observeOn, so reloadExpenses runs on the thread
     * where the repository completes. The list update still reaches the UI through loadExpenses'
     * own observeOn.
     */
    public void deleteExpense(Expense expense) {
        // Expenses never synced are removed outright; others are marked for deletion
        if (expense.getDirty() == Dirty.ADDED) {
            disposables.add(
                    expenseRepository.deleteLocal(expense)
                            .doOnComplete(this::reloadExpenses)
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .subscribe(() -> {}, e -> getEventBus().post(new ErrorEvent(e)))
            );
        } else {
            expense.setDirty(Dirty.DELETED);
            expense.setUpdatedAt(DateTime.now());
            disposables.add(
                    expenseRepository.insertOrUpdate(expense)
                            .doOnComplete(this::reloadExpenses)
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .subscribe(() -> {}, e -> getEventBus().post(new ErrorEvent(e)))
            );
        }
    }

    public void onAddBeforeAfterClicked() {
        Job job = jobLiveData.getValue();
        if (job != null) {
            getEventBus().post(new AddBeforeAfterPhotoClickEvent(job));
        }
    }

    public void reloadBeforeAfterPhotos() {
        Job job = jobLiveData.getValue();
        if (job != null) {
            loadBeforeAfters(job.getId());
        }
    }

    /**
     * Same day and same time does nothing; same day with another time, or any day for a job with
     * no parent, saves at once. For example, a job with parent 5 moved to the next day is saved
     * only if no job with parent 5 is already on that date; otherwise UnableToRescheduleEvent is
     * posted.
     */
    public void rescheduleJob(DateTime newStartDate) {
        Job job = jobLiveData.getValue();
        if (job == null) {
            return;
        }

        // The job must have a start date, because both comparisons read its fields.
        if (isDateEquals(job.getStartDate(), newStartDate)) {
            if (!isTimeEquals(job.getStartDate(), newStartDate)) {
                rescheduleJobInLocalDb(job, newStartDate);
            }
        } else if (job.getParentId() == 0L) {
            rescheduleJobInLocalDb(job, newStartDate);
        } else {
            // A job with a parent cannot be moved to a day that already has a job with the same parent
            disposables.add(jobRepository.queryLocal(new JobsByDateAndParentIdSqlSpecification(newStartDate, job.getParentId()))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(jobs -> {
                        if (jobs.isEmpty()) {
                            rescheduleJobInLocalDb(job, newStartDate);
                        } else {
                            getEventBus().post(new UnableToRescheduleEvent());
                        }
                    }, e -> getEventBus().post(new ErrorEvent(e)))
            );
        }
    }

    /**
     * Needs a loaded job. Deleting the shown job posts JobDeletedEvent so the view can leave;
     * another job is fetched and deleted with no event on success.
     */
    public void deleteJob(long jobId) {
        Job job = getJob();
        if (job.getId() == jobId) {
            disposables.add(jobRepository.deleteLocal(job)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(() -> getEventBus().post(new JobDeletedEvent()), e -> getEventBus().post(new ErrorEvent(e)))
            );
        } else {
            disposables.add(jobRepository.getLocal(jobId)
                    .flatMapCompletable(localJob -> jobRepository.deleteLocal(localJob))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(() -> {}, e -> getEventBus().post(new ErrorEvent(e)))
            );
        }
    }

    /**
     * Ids of 0 or less mean the job has no property, so nothing is queried.
     */
    private void loadProperty(long propertyId) {
        if (propertyId > 0) {
            disposables.add(propertyRepository.getLocal(propertyId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(property -> {
                        // The job is read again when the result arrives, because the property is
                        // set on the job as well as the field. Setting the same job again makes
                        // LiveData notify.
                        Job job = jobLiveData.getValue();
                        if (job != null) {
                            this.property.set(property);
                            job.setProperty(property);
                            jobLiveData.setValue(job);
                        }
                    }, e -> {})
            );
        }
    }

    /**
     * Mirrors loadProperty: the customer is set on the field and on the job, and the job is
     * published again.
     */
    private void loadCustomer(long customerId) {
        if (customerId > 0) {
            disposables.add(customerRepository.getLocal(customerId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(customer -> {
                        Job job = jobLiveData.getValue();
                        if (job != null) {
                            this.customer.set(customer);
                            job.setCustomer(customer);
                            jobLiveData.setValue(job);
                        }
                    }, e -> getEventBus().post(new ErrorEvent(e)))
            );
        }
    }

    /**
     * Replaces the whole expense list with the job's local rows; the add and delete flows call it
     * again through reloadExpenses.
     */
    private void loadExpenses(long jobId) {
        ExpensesByJobIdSqlSpecification specification = new ExpensesByJobIdSqlSpecification(jobId);
        disposables.add(
                expenseRepository.queryLocal(specification)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(expenses -> expensesLiveData.setValue(expenses),
                                e -> getEventBus().post(new ErrorEvent(e))
                        )
        );
    }

    /**
     * Replaces the whole photo list with the job's local before/after photos.
     */
    private void loadBeforeAfters(long jobId) {
        BeforeAfterPhotosByJobIdSqlSpecification specification = new BeforeAfterPhotosByJobIdSqlSpecification(jobId);
        disposables.add(
                beforeAfterRepository.queryLocal(specification)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(photos -> beforeAfterLiveData.setValue(photos),
                                e -> getEventBus().post(new ErrorEvent(e))
                        )
        );
    }

    /**
     * Package-private so status flows can share it. The job is stamped with the current time and
     * Dirty.UPDATED before the push. Its status has already been changed by the caller.
     */
    void updateJobStatusRealTime(Job job) {
        job.setUpdatedAt(DateTime.now());
        job.setDirty(Dirty.UPDATED);
        disposables.add(
                jobRepository.updateJobStatusRealTime(job)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .doOnSubscribe(disposable -> {
                            // The progress dialog is posted on subscribe, so it shows before the
                            // network call.
                            getEventBus().post(new ShowProgressDialogEvent(R.string.progress_dialog_message_status_updating));
                        })
                        .subscribe(() -> {
                            jobLiveData.setValue(job);
                            jobStatusChangedEvent.setValue(new Event<>(job.getStatus()));

                            // When a timesheet tied to a job is current, its job is fetched again
                            // so the timesheet shows the new status.
                            Timesheet timesheet = timesheetLiveData.getValue();
                            if (timesheet != null && timesheet.getJobId() > 0L) {
                                attachJobToTimesheet(timesheet);
                            }
                        }, e -> {
                            if (e.getMessage() != null && e.getMessage().contains("422")) {
                                getEventBus().post(new JobUpdate422ErrorEvent(job.getId()));
                            } else {
                                getEventBus().post(new ErrorEvent(e));
                            }
                        })
        );
    }

    /**
     * Saves the new start date locally and stores the old date in a JobBackup. After that it
     * reloads the job, pushes the start date and fires jobStartDateChangedEvent.
     * DirtyStartDate.UPDATED flags the start date change apart from the job's Dirty state.
     */
    private void rescheduleJobInLocalDb(Job job, DateTime newStartDate) {
        job.setUpdatedAt(DateTime.now());
        job.setDirtyStartDate(DirtyStartDate.UPDATED);
        // Captured before setStartDate; taken after, the backup would hold the new date.
        DateTime oldStartDate = job.getStartDate();
        job.setStartDate(newStartDate);
        // The previous start date is kept as a backup
        disposables.add(jobRepository.insertOrUpdate(job)
                .toSingleDefault(job)
                .flatMapCompletable(localJob -> {
                    JobBackup jobBackup = new JobBackup(localJob.getId(), oldStartDate);
                    return jobBackupSqlDataSource.insertOrUpdate(jobBackup);
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(() -> {
                    // The reload reads the saved row from the local store, while putJobStartDate
                    // sends the in-memory job.
                    reloadJob();
                    putJobStartDate(job);
                    jobStartDateChangedEvent.setValue(new Event<>(newStartDate));
                }, e -> getEventBus().post(new ErrorEvent(e)))
        );
    }

    /**
     * Fetches the shown job again by id and replaces the LiveData value with the stored copy.
     */
    private void reloadJob() {
        Job job = jobLiveData.getValue();
        if (job != null) {
            disposables.add(jobRepository.getLocal(job.getId())
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                            localJob -> jobLiveData.setValue(localJob),
                            e -> getEventBus().post(new ErrorEvent(e))
                    )
            );
        }
    }

    private void putJobStartDate(Job job) {
        // Unlike the status flows, the progress dialog is posted right away, not on subscribe.
        getEventBus().post(new ShowProgressDialogEvent(R.string.progress_dialog_message_status_updating));
        disposables.add(jobRepository.putJobStartDate(job)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        () -> getEventBus().post(new JobStartDateUpdatedEvent()),
                        e -> getEventBus().post(new ErrorEvent(e))
                )
        );
    }

    /**
     * Compares day, month and year as each DateTime reports them in its own time zone, so the time
     * of day does not matter.
     */
    private boolean isDateEquals(DateTime dateTime1, DateTime dateTime2) {
        return dateTime1.getDayOfMonth() == dateTime2.getDayOfMonth()
                && dateTime1.getMonthOfYear() == dateTime2.getMonthOfYear()
                && dateTime1.getYear() == dateTime2.getYear();
    }

    /**
     * getMinuteOfDay is hour times 60 plus minutes, so 9:30 gives 570 and 9:45 gives 585, and
     * those are not equal. Seconds and milliseconds are ignored.
     */
    private boolean isTimeEquals(DateTime dateTime1, DateTime dateTime2) {
        return dateTime1.getHourOfDay() == dateTime2.getHourOfDay()
                && dateTime1.getMinuteOfDay() == dateTime2.getMinuteOfDay();
    }

    /**
     * Fetches the photo from the remote source, saves it locally, and then tells the view which
     * list position to refresh.
     */
    public void reloadBeforeAfterPhoto(long photoId, int photoPosition) {
        disposables.add(beforeAfterRepository.getRemote(photoId)
                .flatMapCompletable(photo -> updateBeforeAfterPhoto(photo, photoPosition))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(() -> {}, e -> getEventBus().post(new ErrorEvent(e)))
        );
    }

    /**
     * Stamps the current time on the photo before saving. The reloaded event goes out only after
     * the save completes, carrying the photo and its list position.
     */
    private Completable updateBeforeAfterPhoto(BeforeAfterPhoto photo, int position) {
        photo.setUpdatedAt(DateTime.now());
        return beforeAfterRepository.insertOrUpdate(photo)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnComplete(() -> getEventBus().post(new BeforeAfterPhotoReloadedEvent(photo, position)));
    }

    /**
     * Sets the fetched job on the timesheet and sets the same timesheet instance again, so
     * observers redraw even when it was already current.
     */
    private void attachJobToTimesheet(Timesheet timesheet) {
        disposables.add(jobRepository.getLocal(timesheet.getJobId())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(job -> {
                    timesheet.setJob(job);
                    timesheetLiveData.setValue(timesheet);
                }, e -> getEventBus().post(new ErrorEvent(e))));
    }

    // Emits the job with its property attached; the job alone if the property can't be loaded
    private Observable<Job> attachProperty(Job job) {
        // A property id of 0 or less means there is no property to attach.
        if (job.getPropertyId() > 0) {
            return propertyRepository.getLocal(job.getPropertyId()).toObservable()
                    .flatMap(property -> {
                    job.setProperty(property);
                    return Observable.just(job);
                }, e -> Observable.just(job), Observable::empty, 1);
        } else {
            return Observable.just(job);
        }
    }

}
