/*
 * Screen for adding or editing a property: the property id and an optional customer id arrive as
 * intent extras and are handed to the view model's init, and the view model's live data then fills
 * the bound layout. Free-text fields stream each edit into matching view model setters. Customer,
 * type and state are picked from dialogs instead of typed. Saving is triggered from the menu, and
 * the view model answers through bus events: a validation event is shown as a toast, and a saved
 * event returns RESULT_OK and closes the screen.
 */
package com.app.yardbook.presentation.property;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.app.yardbook.R;
import com.app.yardbook.databinding.ActivityPropertyEditBinding;
import com.app.yardbook.framework.property.PropertyInjection;
import com.app.yardbook.presentation.property.event.PropertySavedEvent;
import com.app.yardbook.presentation.property.event.ValidationMessageEvent;
import com.app.yardbook.presentation.property.viewmodel.PropertyEditViewModel;
import com.app.yardbook.presentation.shared.RxTextWatcher;
import com.app.yardbook.presentation.shared.base.BaseActivity;
import com.bribedor.domain.customer.Customer;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PropertyEditActivity extends BaseActivity {

    /**
     * Keys for the intent extras, read back as longs that default to 0 when absent.
     */
    private static final String EXTRA_PROPERTY_ID = "extra_property_id";
    private static final String EXTRA_CUSTOMER_ID = "extra_customer_id";

    /**
     * Builds the launch intent without a customer id, so onCreate passes 0 as the customer id to
     * the view model's init.
     */
    public static Intent buildIntent(final Context context, final long propertyId) {
        final Intent intent = new Intent(context, PropertyEditActivity.class);
        intent.putExtra(EXTRA_PROPERTY_ID, propertyId);
        return intent;
    }

    /**
     * Also carries a customer id, which onCreate forwards to the view model's init alongside the
     * property id.
     */
    public static Intent buildIntent(final Context context, final long propertyId, final long customerId) {
        final Intent intent = new Intent(context, PropertyEditActivity.class);
        intent.putExtra(EXTRA_PROPERTY_ID, propertyId);
        intent.putExtra(EXTRA_CUSTOMER_ID, customerId);
        return intent;
    }

    private ActivityPropertyEditBinding binding;
    private PropertyEditViewModel viewModel;
    /**
     * Latest customer list from the view model. It is null until that live data first emits, and
     * showCustomersDialog reads it by index.
     */
    private List<Customer> customers;
    /**
     * Holds the text-watcher subscriptions made in initializeUI, and is cleared in onDestroy so
     * they stop feeding the view model.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate layout, instantiate view model and bind view model to layout
        binding = DataBindingUtil.setContentView(this, R.layout.activity_property_edit);
        // The factory from PropertyInjection builds the view model, and ViewModelProviders returns
        // the same instance to this activity across configuration changes.
        viewModel = ViewModelProviders.of(this, PropertyInjection.provideViewModelFactory(this)).get(PropertyEditViewModel.class);
        binding.setViewModel(viewModel);
        // Setting the lifecycle owner lets the layout's bindings observe live data exposed by the
        // view model.
        binding.setLifecycleOwner(this);

        // View initialization
        initializeToolbar();
        // initializeUI subscribes text watchers to methods of viewModel, so it must run after the
        // view model is assigned above.
        initializeUI();

        // Observe changes
        viewModel.getPropertyLiveData().observe(this, property -> binding.setProperty(property));
        viewModel.getCustomersLiveData().observe(this, customers -> this.customers = customers);
        // Once a customer is set, the customer field shows that name and is disabled so it can't
        // be picked again. A null customer leaves the field unchanged.
        viewModel.getCustomerLiveData().observe(this, customer -> {
            if (customer != null) {
                final String customerName = customer.getContactFirstName() + " " + customer.getContactLastName();
                binding.editCustomer.setText(customerName);
                binding.editCustomer.setEnabled(false);
            }
        });

        // Called after the observers are registered. Missing extras reach init as 0; for example,
        // buildIntent(context, 0) leads to init(0, 0).
        viewModel.init(getIntent().getLongExtra(EXTRA_PROPERTY_ID, 0), getIntent().getLongExtra(EXTRA_CUSTOMER_ID, 0));
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // Both handled cases still fall through to the superclass call below rather than
            // returning true themselves.
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.action_save:
                viewModel.saveProperty();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onValidationMessage(final ValidationMessageEvent event) {
        // The event carries a string resource id, which is resolved here to text and shown as a
        // long toast.
        showToast(getString(event.getStringId()), Toast.LENGTH_LONG);
    }

    @Subscribe
    public void onPropertySaved(final PropertySavedEvent event) {
        // Reports success to the calling screen through RESULT_OK before closing.
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void initializeToolbar() {
        // Toolbar elevation
        ViewCompat.setElevation(binding.includedToolbar.toolbar, 8.0F);

        // Set toolbar and hide the default title
        setSupportActionBar(binding.includedToolbar.toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Same extra as in onCreate: an id above 0 means an existing property, so 0 or a
            // missing extra shows the add title.
            final long propertyId = getIntent().getLongExtra(EXTRA_PROPERTY_ID, 0);
            if (propertyId > 0) {
                binding.includedToolbar.title.setText(R.string.property_edit);
            } else {
                binding.includedToolbar.title.setText(R.string.property_add);
            }

            actionBar.setTitle(0);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initializeUI() {
        // Shared by the three picker fields. It opens the matching dialog only when a field gains
        // focus, and losing focus does nothing.
        final View.OnFocusChangeListener onFocusChangeListener = (v, hasFocus) -> {
            if (!hasFocus) return;

            switch (v.getId()) {
                case R.id.editCustomer:
                    showCustomersDialog();
                    break;

                case R.id.editType:
                    showPropertyTypeDialog();
                    break;

                case R.id.editState:
                    showStateDialog();
                    break;
            }
        };

        // TYPE_NULL keeps the soft keyboard from opening, so the field acts as a tap target. The
        // click listener covers taps on a field that already has focus, where no focus change
        // fires.
        binding.editCustomer.setInputType(InputType.TYPE_NULL);
        binding.editCustomer.setOnFocusChangeListener(onFocusChangeListener);
        binding.editCustomer.setOnClickListener(v -> showCustomersDialog());

        binding.editType.setInputType(InputType.TYPE_NULL);
        binding.editType.setOnFocusChangeListener(onFocusChangeListener);
        binding.editType.setOnClickListener(v -> showPropertyTypeDialog());

        binding.editState.setInputType(InputType.TYPE_NULL);
        binding.editState.setOnFocusChangeListener(onFocusChangeListener);
        binding.editState.setOnClickListener(v -> showStateDialog());

        // Each watcher pushes its field's text into one view model setter as the text changes.
        disposables.add(RxTextWatcher.from(binding.editCity).subscribe(viewModel::setCity));
        disposables.add(RxTextWatcher.from(binding.editZipCode).subscribe(viewModel::setZipCode));
        disposables.add(RxTextWatcher.from(binding.editAddressLine1).subscribe(viewModel::setAddressLine1));
        disposables.add(RxTextWatcher.from(binding.editAddressLine2).subscribe(viewModel::setAddressLine2));
        disposables.add(RxTextWatcher.from(binding.editPricePerCut).subscribe(viewModel::setPricePerCut));
        disposables.add(RxTextWatcher.from(binding.editPropertySize).subscribe(viewModel::setPropertySize));
        disposables.add(RxTextWatcher.from(binding.editLawnSize).subscribe(viewModel::setLawnSize));
        disposables.add(RxTextWatcher.from(binding.editMulchQuantity).subscribe(viewModel::setMulchQuantity));
        disposables.add(RxTextWatcher.from(binding.editManagerName).subscribe(viewModel::setManagerName));
        disposables.add(RxTextWatcher.from(binding.editManagerContact).subscribe(viewModel::setManagerContact));
    }

    private void showCustomersDialog() {
        // No dialog opens while the customer list is not yet loaded or is empty.
        if (customers == null || customers.isEmpty()) return;

        // Display names are built in list order, so the dialog's selected index maps straight back
        // to the same customer in the list.
        final String[] customerArray = new String[customers.size()];
        for (int i = 0; i != customers.size(); i++) {
            final Customer customer = customers.get(i);
            customerArray[i] = customer.getContactFirstName() + " " + customer.getContactLastName();
        }

        new AlertDialog.Builder(this)
                .setTitle(R.string.choose_customer)
                .setItems(customerArray, (dialog, which) -> {
                    final Customer customer = customers.get(which);
                    viewModel.setCustomer(customer);
                }).show();
    }

    private void showPropertyTypeDialog() {
        // The chosen display string itself is what gets stored as the property type.
        final String[] typeArray = getResources().getStringArray(R.array.property_type_array);

        new AlertDialog.Builder(this)
                .setTitle(R.string.property_type)
                .setItems(typeArray, (dialog, which) -> viewModel.setPropertyType(typeArray[which])).show();
    }

    private void showStateDialog() {
        // Names are shown from one array, but the stored value is taken from state_id_array at the
        // same index, so both resources must keep matching order and length.
        final String[] stateArray = getResources().getStringArray(R.array.state_name_array);

        new AlertDialog.Builder(this)
                .setTitle(R.string.state)
                .setItems(stateArray, (dialog, which) -> {
                    final String[] stateArrayId = getResources().getStringArray(R.array.state_id_array);
                    viewModel.setState(stateArrayId[which]);
                }).show();
    }

}
