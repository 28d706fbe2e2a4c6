package com.app.yardbook.framework.sync;

import com.app.yardbook.Injection;
import com.bribedor.data.sync.HistoryItemRepository;
import com.bribedor.data.sync.HistoryItemRepositoryImpl;

/**
 * Wiring for the server's list of deleted objects (read from the server only).
 */
public final class HistoryItemInjection {

    private HistoryItemInjection() { }

    public static HistoryItemRepository provideHistoryItemRepository() {
        return new HistoryItemRepositoryImpl(
                new HistoryItemRetrofitDataSource(Injection.getBribedorApi(), new HistoryItemEntityMapper()));
    }
}
