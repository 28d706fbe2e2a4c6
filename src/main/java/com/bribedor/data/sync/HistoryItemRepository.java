/*
 * Read-only access: a single query method, with no device copy and no writes.
 */
package com.bribedor.data.sync;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.sync.HistoryItem;

import io.reactivex.Observable;

import java.util.List;

/**
 * The server's record of deleted objects.
 */
public interface HistoryItemRepository {

  Observable<List<HistoryItem>> query(Specification specification);
}
