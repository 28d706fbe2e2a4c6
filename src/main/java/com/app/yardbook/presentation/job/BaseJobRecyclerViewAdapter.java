/*
 * Turns swipes on job list rows into event-bus posts. A right swipe changes the row's job status
 * and posts a status-change event; a left swipe posts a request to show that job on a map.
 * Subclasses map a row position to its job. Each swipe records the position, job and direction, so
 * the code handling those events can ask which row was last swiped and how.
 */
package com.app.yardbook.presentation.job;

import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.presentation.job.event.ChangeJobStatusEvent;
import com.app.yardbook.presentation.job.event.ShowJobOnMapEvent;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.job.JobStatus;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseJobRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected static final int SWIPE_DIRECTION_LEFT = 1;
    protected static final int SWIPE_DIRECTION_RIGHT = 2;
    /**
     * Holds -1 until the first swipe.
     */
    private int lastSwipedPosition = -1;
    private Job lastSwipedJob;
    private EventBus eventBus;
    private int swipeDirection;

    BaseJobRecyclerViewAdapter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    int getLastSwipedPosition() {
        return lastSwipedPosition;
    }

    protected int getSwipeDirection() {
        return swipeDirection;
    }

    void setLastSwipedPosition(int lastSwipedPosition) {
        this.lastSwipedPosition = lastSwipedPosition;
    }

    Job getLastSwipedJob() {
        return lastSwipedJob;
    }

    protected abstract Job getJobByPosition(int position);

    void onRightSwipe(int swipedItemPosition) {
        swipeDirection = SWIPE_DIRECTION_RIGHT;
        lastSwipedPosition = swipedItemPosition;
        Job job = getJobByPosition(swipedItemPosition);
        // ACTIVE becomes COMPLETED, and COMPLETED or CANCELLED goes back to ACTIVE; any other
        // status stays as it is, but the event is still posted.
        switch (job.getStatus()) {
            case ACTIVE:
                job.setStatus(JobStatus.COMPLETED);
                break;
            case COMPLETED:
            case CANCELLED:
                job.setStatus(JobStatus.ACTIVE);
                break;
            default:
                break;
        }
        // The job changed in place is the one kept here and the one sent in the event.
        lastSwipedJob = job;
        eventBus.post(new ChangeJobStatusEvent(job));
    }

    void onLeftSwipe(int lastSwipedPosition) {
        swipeDirection = SWIPE_DIRECTION_LEFT;
        this.lastSwipedPosition = lastSwipedPosition;
        lastSwipedJob = getJobByPosition(lastSwipedPosition);
        eventBus.post(new ShowJobOnMapEvent(lastSwipedJob));
    }
}
