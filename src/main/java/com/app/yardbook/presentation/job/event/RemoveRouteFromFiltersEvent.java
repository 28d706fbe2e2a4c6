package com.app.yardbook.presentation.job.event;

/**
 * Event asking to remove the route from the filters.
 */
public class RemoveRouteFromFiltersEvent {
}
