/*
 * Builds the three customer view models from one set of dependencies handed in once at
 * construction. create checks the requested class in a fixed order and passes each view model only
 * the dependencies its constructor takes. The list view model gets just the customer repository
 * and event bus, and only the edit view model receives the scheduler provider and user.
 */
package com.app.yardbook.presentation.customer.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.yardbook.framework.shared.persistence.FileStorage;
import com.app.yardbook.models.User;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.note.NoteRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.data.scheduler.SchedulerProvider;

import org.greenrobot.eventbus.EventBus;

public class CustomerViewModelFactory implements ViewModelProvider.Factory {

    private SchedulerProvider schedulerProvider;
    private CustomerRepository customerRepository;
    private PropertyRepository propertyRepository;
    private NoteRepository noteRepository;
    private FileStorage fileStorage;
    private EventBus eventBus;
    private User user;

    public CustomerViewModelFactory(SchedulerProvider schedulerProvider,
                                    CustomerRepository customerRepository,
                                    PropertyRepository propertyRepository,
                                    NoteRepository noteRepository,
                                    FileStorage fileStorage,
                                    EventBus eventBus,
                                    User user) {
        this.schedulerProvider = schedulerProvider;
        this.customerRepository = customerRepository;
        this.propertyRepository = propertyRepository;
        this.noteRepository = noteRepository;
        this.fileStorage = fileStorage;
        this.eventBus = eventBus;
        this.user = user;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom matches when the requested class is this view model or one of its
        // supertypes. Asking for CustomersViewModel.class returns a CustomersViewModel, and the
        // unchecked cast to T relies on that match.
        if (modelClass.isAssignableFrom(CustomersViewModel.class)) {
            return (T) new CustomersViewModel(customerRepository, eventBus);
        } else if (modelClass.isAssignableFrom(CustomerDetailViewModel.class)) {
            return (T) new CustomerDetailViewModel(
                    customerRepository,
                    propertyRepository,
                    noteRepository,
                    fileStorage,
                    eventBus);
        } else if (modelClass.isAssignableFrom(CustomerEditViewModel.class)) {
            return (T) new CustomerEditViewModel(
                    schedulerProvider,
                    customerRepository,
                    eventBus,
                    user
            );
        } else {
            // Any other requested class fails here with an exception rather than returning null.
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
