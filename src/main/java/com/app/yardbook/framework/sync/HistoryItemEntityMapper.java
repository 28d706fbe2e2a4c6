/*
 * Maps one server record of a deleted object to a HistoryItem. It copies the name and ids and
 * parses both timestamps with the base mapper's stringToDate.
 */
package com.app.yardbook.framework.sync;

import com.app.yardbook.framework.shared.base.BaseMapper;
import com.bribedor.domain.sync.HistoryItem;

/**
 * Converts one deleted-object record of the server into a HistoryItem.
 */
public class HistoryItemEntityMapper extends BaseMapper<HistoryItemEntity, HistoryItem> {

    @Override
    public HistoryItem map(HistoryItemEntity entity) {
        HistoryItem historyItem = new HistoryItem(entity.getId());
        historyItem.setObjectName(entity.getObjectName());
        // A missing object_id becomes 0, so a null Long is never unboxed.
        historyItem.setObjectId(entity.getObjectId() != null ? entity.getObjectId() : 0);
        historyItem.setCreatedAt(stringToDate(entity.getCreatedAt()));
        historyItem.setUpdatedAt(stringToDate(entity.getUpdatedAt()));
        return historyItem;
    }
}
