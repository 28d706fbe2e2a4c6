/*
 * Stores Expense rows in the expenses SQLite table behind RxJava types that defer each statement
 * until subscription. Reads map cursors through the base class's fromCursorMapper, writes map
 * Expense objects with contentValuesMapper, and deletes target rows by id. insertOrUpdate(Expense)
 * checks getExpense first, so an older copy never overwrites a newer stored one. The
 * specification-based insertOrUpdate and delete each accept one type and throw for anything else.
 */
package com.app.yardbook.framework.expense.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.yardbook.framework.shared.persistence.SQLiteDataSource;
import com.app.yardbook.framework.shared.specification.GetNotSyncedObjectsSqlSpecification;
import com.bribedor.data.Mapper;
import com.bribedor.data.expense.UpdateExpenseByLocalIdSpecification;
import com.bribedor.data.shared.specification.GetNotSyncedObjectsSpecification;
import com.bribedor.data.shared.specification.ObjectByIdSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.expense.Expense;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Action;

import java.util.List;
import java.util.concurrent.Callable;

public class ExpenseSQLiteDataSource extends SQLiteDataSource<Expense> {

    private static final String TAG = ExpenseSQLiteDataSource.class.getSimpleName();

    /**
     * Produces column values for both the timestamp-guarded insert and the update-by-local-id
     * path.
     */
    private Mapper<Expense,ContentValues> contentValuesMapper;

    public ExpenseSQLiteDataSource(SQLiteDatabase database, Mapper<Cursor,Expense> fromCursorMapper,Mapper<Expense,ContentValues> contentValuesMapper)
    {
        super(database,fromCursorMapper);
        this.contentValuesMapper = contentValuesMapper;
    }

    @Override
    public Single<Expense> get(final long id)
    {
        return Single.fromCallable(new Callable<Expense>() {
            @Override
            public Expense call() {
                // The cursor is closed in finally whether mapping succeeds or throws.
                Cursor result = database.rawQuery("SELECT * FROM expenses WHERE id=" + id, new String[] {});
                try {
                    result.moveToFirst();
                    return fromCursorMapper.map(result);
                } finally {
                    if (result != null) {
                        result.close();
                    }
                }
            }
        });
    }

    @Override
    public Observable<List<Expense>> query(Specification specification)
    {
        // Any SqlSpecification is checked first and used as it is. A generic not-synced request
        // becomes a SQL specification bound to the expenses table.
        if(specification instanceof SqlSpecification){
            return getListObservable((SqlSpecification) specification);
        }else if(specification instanceof GetNotSyncedObjectsSpecification) {
            return getListObservable(new GetNotSyncedObjectsSqlSpecification("expenses"));
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }


    @Override
    public Completable insertOrUpdate(final Expense object)
    {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                // Writes when no row exists or when the incoming updatedAt is strictly later.
                // Equal timestamps leave the stored row untouched, so saving the same object twice
                // writes only once.
                Expense old = getExpense(object.getId());
                if (old == null || object.getUpdatedAt().isAfter(old.getUpdatedAt())) {
                    Log.d(TAG, "INSERT_OR_UPDATE: " + object);
                    // CONFLICT_REPLACE makes this a single insert-or-replace keyed by the table's
                    // unique constraints.
                    database.insertWithOnConflict("expenses", null, contentValuesMapper.map(object),
                            SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
        });
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        if(specification instanceof UpdateExpenseByLocalIdSpecification){
            final UpdateExpenseByLocalIdSpecification expenseByLocalIdSpecification = (UpdateExpenseByLocalIdSpecification) specification;
            return Completable.fromAction(new Action() {
                @Override
                public void run() {
                    // Rewrites the row with the local id using the server expense's values. The
                    // affected-row count is ignored, so a missing local row completes without
                    // error.
                    database.update("expenses",
                            contentValuesMapper.map(expenseByLocalIdSpecification.getServerExpense()),
                            "id = " + expenseByLocalIdSpecification.getLocalId(),
                            null);
                }
            });
        }
        throw new RuntimeException("Not implemented yet");
    }

    @Override
    public Completable delete(final Expense object)
    {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                // Deleting an id that has no row succeeds silently, since the returned count is
                // not checked.
                database.delete("expenses","id = " + object.getId(),null);

            }
        });
    }

    @Override
    public Completable delete(Specification specification) {
        // Only ObjectByIdSpecification is supported, and it deletes the same way as
        // delete(Expense). The type check and throw happen at call time, before any Completable
        // exists.
        if(specification instanceof ObjectByIdSpecification){
            final ObjectByIdSpecification objectByIdSpecification = (ObjectByIdSpecification) specification;
            return Completable.fromAction(new Action() {
                @Override
                public void run() throws Exception {
                    database.delete("expenses","id = " + objectByIdSpecification.getId(),null);
                }
            });
        }
        throw new RuntimeException("Not implemented yet");
    }


    private Expense getExpense(long id) {
        // A null result for an absent id tells insertOrUpdate to insert. The count check means an
        // empty cursor is never mapped.
        Cursor result = database.rawQuery("SELECT * FROM expenses WHERE id=" + id, null);
        try {
            if(result.getCount() > 0) {
                result.moveToFirst();
               return fromCursorMapper.map(result);
            } else {
                return null;
            }
        } finally {
            if (result != null) {
                result.close();
            }
        }

    }


}
