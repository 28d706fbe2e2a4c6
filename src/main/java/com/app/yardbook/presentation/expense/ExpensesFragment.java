package com.app.yardbook.presentation.expense;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.yardbook.Injection;
import com.app.yardbook.R;
import com.app.yardbook.databinding.FragmentExpensesBinding;
import com.app.yardbook.framework.expense.ExpenseInjection;
import com.app.yardbook.presentation.BaseToolbarFragment;
import com.app.yardbook.presentation.expense.event.ExpenseItemClickEvent;
import com.app.yardbook.presentation.expense.viewmodel.ExpenseListViewModel;

import org.greenrobot.eventbus.Subscribe;

/**
 * The Expenses screen: every stored expense, newest first. The button adds a general expense (no
 * job) and a tap on a row opens that expense's detail.
 */
public class ExpensesFragment extends BaseToolbarFragment {

    private static final int REQUEST_CODE_EXPENSE = 120;

    private FragmentExpensesBinding binding;
    private ExpenseListViewModel viewModel;
    private ExpenseRecyclerViewAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_expenses, container, false);
        viewModel = ViewModelProviders.of(this, ExpenseInjection.provideViewModelFactory(getContext())).get(ExpenseListViewModel.class);

        setActivityToolbar(binding.includedToolbar.toolbar);
        binding.includedToolbar.title.setText(R.string.expenses_screen_title);

        adapter = new ExpenseRecyclerViewAdapter(Injection.provideEventBus());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));

        binding.btnAdd.setOnClickListener(v -> startActivityForResult(
                ExpenseEditActivity.buildIntent(getContext(), 0, 0), REQUEST_CODE_EXPENSE));

        viewModel.getExpensesLiveData().observe(getViewLifecycleOwner(), expenses -> {
            adapter.setExpenses(expenses);
            binding.tvNoExpenses.setVisibility(expenses.isEmpty() ? View.VISIBLE : View.GONE);
        });
        viewModel.loadExpenses();

        return binding.getRoot();
    }

    @Subscribe
    public void onExpenseItemClicked(ExpenseItemClickEvent event) {
        startActivityForResult(ExpenseDetailActivity.buildIntent(getContext(), event.getExpense().getId()), REQUEST_CODE_EXPENSE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A saved new expense, or one edited from its detail, reloads the list.
        if (requestCode == REQUEST_CODE_EXPENSE && resultCode == Activity.RESULT_OK) {
            viewModel.loadExpenses();
        }
    }
}
