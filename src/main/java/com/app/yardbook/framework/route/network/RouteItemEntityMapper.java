/*
 * Copies a server RouteItemEntity onto a new domain RouteItem, setting absent numbers to 0 and
 * parsing the timestamps.
 */
package com.app.yardbook.framework.route.network;

import com.app.yardbook.framework.route.RouteItemEntity;
import com.app.yardbook.framework.shared.base.BaseMapper;
import com.bribedor.domain.route.RouteItem;

/**
 * Converts the server's route item into the domain RouteItem. Absent numbers become 0.
 */
public class RouteItemEntityMapper extends BaseMapper<RouteItemEntity, RouteItem> {

    @Override
    public RouteItem map(RouteItemEntity entity) {
        RouteItem routeItem = new RouteItem(entity.getId());
        // The server's activity_id arrives as jobId, and a stop without it gets job id 0.
        routeItem.setJobId(entity.getJobId() != null ? entity.getJobId() : 0);
        routeItem.setName(entity.getName());
        // A missing position becomes 0, so such a stop sorts before any stop with a positive
        // position under RouteItemsByRouteIdSqlSpecification's ORDER BY position.
        routeItem.setPosition(entity.getPosition() != null ? entity.getPosition() : 0);
        routeItem.setRouteId(entity.getRouteId() != null ? entity.getRouteId() : 0);
        routeItem.setCreatedAt(stringToDate(entity.getCreatedAt()));
        routeItem.setUpdatedAt(stringToDate(entity.getUpdatedAt()));
        return routeItem;
    }
}
