package com.app.yardbook.presentation.job.event;

/**
 * Event asking to show the current route among the filters.
 */
public class ShowRouteInFiltersEvent {
}
