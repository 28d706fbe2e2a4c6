package com.app.yardbook.presentation.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.app.yardbook.R;
import com.app.yardbook.databinding.ActivityCustomerEditBinding;
import com.app.yardbook.dialogs.CustomProgressDialog;
import com.app.yardbook.framework.customer.CustomerInjection;
import com.app.yardbook.presentation.customer.event.CustomerSavedEvent;
import com.app.yardbook.presentation.customer.viewmodel.CustomerEditViewModel;
import com.app.yardbook.presentation.shared.RxTextWatcher;
import com.app.yardbook.presentation.shared.base.BaseActivity;
import com.app.yardbook.presentation.shared.event.ErrorEvent;
import com.app.yardbook.presentation.shared.event.ShowProgressDialogEvent;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.Subscribe;

/**
 * Adds a customer (id 0) or edits the one whose id is given.
 */
public class CustomerEditActivity extends BaseActivity {

    private static final String EXTRA_CUSTOMER_ID = "extra_customer_id";

    public static Intent buildIntent(final Context context, final long customerId) {
        final Intent intent = new Intent(context, CustomerEditActivity.class);
        intent.putExtra(EXTRA_CUSTOMER_ID, customerId);
        return intent;
    }

    private ActivityCustomerEditBinding binding;
    private CustomerEditViewModel viewModel;
    private CustomProgressDialog progressDialog;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_edit);
        viewModel = ViewModelProviders.of(this, CustomerInjection.provideViewModelFactory(this))
                .get(CustomerEditViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        initializeToolbar();

        viewModel.getCustomerLiveData().observe(this, customer -> {
            binding.setCustomer(customer);
            // The fields report edits only once they show a customer, since the setters write
            // into it.
            if (disposables.size() == 0) {
                binding.executePendingBindings();
                initializeUI();
            }
        });

        viewModel.init(getIntent().getLongExtra(EXTRA_CUSTOMER_ID, 0));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.action_save:
                viewModel.saveCustomer();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onShowProgressDialog(ShowProgressDialogEvent event) {
        progressDialog = new CustomProgressDialog(this, getString(R.string.please_wait));
        progressDialog.show();
    }

    @Subscribe
    public void onCustomerSaved(CustomerSavedEvent event) {
        dismissProgressDialog();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void handleOnErrorEvent(ErrorEvent errorEvent) {
        dismissProgressDialog();
        showToast(errorEvent.getThrowable().getMessage(), Toast.LENGTH_LONG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        disposables.clear();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    private void initializeToolbar() {
        setSupportActionBar(binding.includedToolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(0);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (getIntent().getLongExtra(EXTRA_CUSTOMER_ID, 0) > 0) {
            binding.includedToolbar.title.setText(R.string.customer_edit);
        } else {
            binding.includedToolbar.title.setText(R.string.customer_add);
        }
    }

    private void initializeUI() {
        disposables.add(RxTextWatcher.from(binding.editFirstName).subscribe(viewModel::setFirstName));
        disposables.add(RxTextWatcher.from(binding.editLastName).subscribe(viewModel::setLastName));
        disposables.add(RxTextWatcher.from(binding.editEmail).subscribe(viewModel::setEmail));
        disposables.add(RxTextWatcher.from(binding.editPhone).subscribe(viewModel::setPhone));
        disposables.add(RxTextWatcher.from(binding.editMobile).subscribe(viewModel::setMobile));
        disposables.add(RxTextWatcher.from(binding.editFax).subscribe(viewModel::setFax));
        disposables.add(RxTextWatcher.from(binding.editCity).subscribe(viewModel::setCity));
        disposables.add(RxTextWatcher.from(binding.editZipCode).subscribe(viewModel::setZipCode));
        disposables.add(RxTextWatcher.from(binding.editAddressLine1).subscribe(viewModel::setAddressLine1));
        disposables.add(RxTextWatcher.from(binding.editAddressLine2).subscribe(viewModel::setAddressLine2));
        disposables.add(RxTextWatcher.from(binding.editBusinessName).subscribe(viewModel::setBusinessName));
        disposables.add(RxTextWatcher.from(binding.editCustomerSource).subscribe(viewModel::setCustomerSource));
        disposables.add(RxTextWatcher.from(binding.editReferredBy).subscribe(viewModel::setReferredBy));
        disposables.add(RxTextWatcher.from(binding.editJobInstructions).subscribe(viewModel::setJobInstructions));
        // Text that is not a number, such as "" or ".", is ignored, so the last valid discount stays.
        disposables.add(RxTextWatcher.from(binding.editDiscount).subscribe(text -> {
            try {
                viewModel.setDiscount(Double.parseDouble(text));
            } catch (NumberFormatException e) {}
        }));

        binding.switchProspect.setOnCheckedChangeListener((button, checked) -> viewModel.setProspect(checked));

        // State, invoice delivery and payment term are picked from lists, never typed.
        final String[] stateNames = getResources().getStringArray(R.array.state_name_array);
        final String[] stateIds = getResources().getStringArray(R.array.state_id_array);
        initializePicker(binding.editState, R.string.state, stateNames, which -> viewModel.setState(stateIds[which]));

        final String[] invoicePrefs = getResources().getStringArray(R.array.invoice_delivery_pref_array);
        initializePicker(binding.editInvoiceDeliveryPref, R.string.invoice_delivery_pref, invoicePrefs,
                which -> viewModel.setInvoiceDeliveryPrefs(invoicePrefs[which]));

        final String[] paymentTerms = getResources().getStringArray(R.array.payment_term_array);
        initializePicker(binding.editPaymentTerm, R.string.payment_term, paymentTerms,
                which -> viewModel.setPaymentTerm(paymentTerms[which]));
    }

    private void initializePicker(EditText editText, int titleId, String[] items, OnItemPicked onItemPicked) {
        editText.setInputType(InputType.TYPE_NULL);
        editText.setFocusable(false);
        editText.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle(titleId)
                .setItems(items, (dialog, which) -> onItemPicked.onItemPicked(which))
                .show());
    }

    private interface OnItemPicked {
        void onItemPicked(int which);
    }
}
