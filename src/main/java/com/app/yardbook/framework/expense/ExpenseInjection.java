/*
 * Builds the expense object graph by hand. A repository joins a SQLite source (with cursor and
 * ContentValues mappers), a Retrofit source (with the entity mapper) and a network state provider,
 * and a view-model factory is built on top. The shared pieces — database, API, event bus and
 * network provider — come from Injection.
 */
package com.app.yardbook.framework.expense;

import android.content.Context;

import com.app.yardbook.Injection;
import com.app.yardbook.framework.expense.network.ExpenseEntityMapper;
import com.app.yardbook.framework.expense.network.ExpenseRetrofitDataSource;
import com.app.yardbook.framework.expense.persistence.ExpenseContentValuesMapper;
import com.app.yardbook.framework.expense.persistence.ExpenseCursorMapper;
import com.app.yardbook.framework.expense.persistence.ExpenseSQLiteDataSource;
import com.app.yardbook.framework.shared.persistence.LocalFileStorage;
import com.app.yardbook.presentation.expense.viewmodel.ExpenseViewModelFactory;
import com.bribedor.data.expense.ExpenseRepository;
import com.bribedor.data.expense.ExpenseRepositoryImpl;

/**
 * Wiring for expenses. Each call builds a new repository with its own data sources.
 */
public final class ExpenseInjection {

    /**
     * Private constructor, so the class cannot be instantiated and is used only through its static
     * methods.
     */
    private ExpenseInjection() { }

    public static ExpenseViewModelFactory provideViewModelFactory(Context context) {
        // Creates a new LocalFileStorage on each call, using the given context.
        return new ExpenseViewModelFactory(getExpenseRepository(context), new LocalFileStorage(context),
                Injection.provideEventBus());
    }

    public static ExpenseRepository getExpenseRepository(Context context) {
        return new ExpenseRepositoryImpl(
                new ExpenseSQLiteDataSource(Injection.getSqLiteDatabase(),
                        new ExpenseCursorMapper(), new ExpenseContentValuesMapper()),
                new ExpenseRetrofitDataSource(Injection.getBribedorApi(), new ExpenseEntityMapper()),
                Injection.getNetworkStateProvider(context));
    }
}
