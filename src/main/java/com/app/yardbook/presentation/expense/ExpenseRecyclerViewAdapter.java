package com.app.yardbook.presentation.expense;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.R;
import com.app.yardbook.databinding.RecyclerItemExpenseBinding;
import com.app.yardbook.presentation.expense.event.ExpenseItemClickEvent;
import com.app.yardbook.presentation.expense.event.ExpenseItemLongClickEvent;
import com.bribedor.domain.expense.Expense;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists expenses. A tap posts ExpenseItemClickEvent and a long press ExpenseItemLongClickEvent
 * with that row's expense.
 */
public class ExpenseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Expense> expenses = new ArrayList<>();
    private EventBus eventBus;

    public ExpenseRecyclerViewAdapter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void setExpenses(List<Expense> expenses) {
        this.expenses = expenses;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerItemExpenseBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.recycler_item_expense, parent, false);
        return new ViewHolder(binding, eventBus);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(expenses.get(position));
    }

    @Override
    public int getItemCount() {
        return expenses.size();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerItemExpenseBinding binding;
        private EventBus eventBus;

        ViewHolder(RecyclerItemExpenseBinding binding, EventBus eventBus) {
            super(binding.getRoot());
            this.binding = binding;
            this.eventBus = eventBus;
        }

        void bind(Expense expense) {
            binding.setExpense(expense);
            binding.executePendingBindings();
            binding.getRoot().setOnClickListener(v -> eventBus.post(new ExpenseItemClickEvent(expense)));
            binding.getRoot().setOnLongClickListener(v -> {
                eventBus.post(new ExpenseItemLongClickEvent(expense));
                return true;
            });
        }
    }
}
