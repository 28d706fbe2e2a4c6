/*
 * Drives swipe gestures on job list rows and paints what is revealed behind a swiped row. A right
 * swipe can complete, and onSwiped then hands the position to the adapter's onRightSwipe. For a
 * left swipe, onChildDraw calls onLeftSwipe once when the row passes a threshold, and on release
 * isSwipedBack makes convertToAbsoluteDirection report no direction, so the row springs back. The
 * two flags are shared between onChildDraw, a touch listener it installs on the RecyclerView, and
 * convertToAbsoluteDirection, and they are reset when the finger lifts or the gesture is
 * cancelled. Swipes are turned off for header rows and while action mode is on.
 */
package com.app.yardbook.presentation.job;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.R;
import com.bribedor.domain.job.Job;

public class SwipeToChangeStatusCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * Icon size and margin are in dp and scaled by screen density where used; BG_CORNER_OFFSET is
     * applied in raw pixels.
     */
    private static final int ICON_SIZE = 72;
    private static final int MARGIN = 16;
    private static final int BG_CORNER_OFFSET = 20;

    private Drawable activatedDrawable;
    private Drawable completedDrawable;
    private Drawable mapDrawable;
    private int iconSize;

    private ColorDrawable background;
    private int activeColor;
    private int completedColor;

    private BaseJobRecyclerViewAdapter adapter;

    private float density;

    /**
     * Set when a left swipe is released and consumed by the next convertToAbsoluteDirection call.
     */
    private boolean isSwipedBack;
    /**
     * Limits onLeftSwipe to one call per gesture; cleared on finger up or cancel.
     */
    private boolean isOpenOnMapNotificationSent;

    private boolean isActionModeEnabled;

    SwipeToChangeStatusCallback(Context context, BaseJobRecyclerViewAdapter adapter) {
        // No drag directions, and swiping is allowed both left and right.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);

        this.adapter = adapter;

        density = context.getResources().getDisplayMetrics().density;
        iconSize = (int) (ICON_SIZE * density);

        activatedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_timer_sand_white_72dp);
        completedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_check_white_72dp);
        mapDrawable = ContextCompat.getDrawable(context, R.drawable.ic_google_maps_white_54dp);

        activeColor = ContextCompat.getColor(context, R.color.job_status_active);
        completedColor = ContextCompat.getColor(context, R.color.job_status_completed);

        background = new ColorDrawable(completedColor);
    }

    public void setAdapter(BaseJobRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    public void setActionModeEnabled(boolean actionModeEnabled) {
        this.isActionModeEnabled = actionModeEnabled;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        // Returning 0 tells ItemTouchHelper the row may not be swiped away, so it animates back.
        // The flag is cleared so only this one release is affected.
        if (isSwipedBack) {
            isSwipedBack = false;
            return 0;
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDirection) {
        int position = viewHolder.getAdapterPosition();
        // Only a right swipe is passed to the adapter here; the left action is triggered from
        // onChildDraw.
        if (swipeDirection == ItemTouchHelper.RIGHT) {
            adapter.onRightSwipe(position);
        }
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (isActionModeEnabled) {
            return 0;
        }

        // Header rows carry no job and cannot be swiped.
        if (viewHolder instanceof JobRecyclerViewAdapter.ViewHolderHeader) {
            return 0;
        }

        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        View itemView = viewHolder.itemView;
        // getAdapterPosition() is -1 while the row has no adapter position, for example during
        // removal. The job then stays null and the draw helpers paint nothing.
        Job job = viewHolder.getAdapterPosition() > -1 ? adapter.getJobByPosition(viewHolder.getAdapterPosition()) : null;

        // The threshold is two margins plus one icon, 104 dp, so at density 2.0 the row must slide
        // left past x = -208 px. The flag makes onLeftSwipe fire once per gesture even though
        // onChildDraw runs every frame.
        if (itemView.getX() <= -(MARGIN * density * 2 + ICON_SIZE * density)
                && !isOpenOnMapNotificationSent) {
            isOpenOnMapNotificationSent = true;

            if (viewHolder.getAdapterPosition() > -1) {
                adapter.onLeftSwipe(viewHolder.getAdapterPosition());
            }
        }

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // A new listener replaces the previous one on every swipe frame. On finger up or
            // cancel it marks a left swipe for spring-back and re-arms the left-swipe
            // notification. Returning false leaves the event to the RecyclerView and
            // ItemTouchHelper.
            recyclerView.setOnTouchListener((v, evt) -> {
                if (dX < 0) {
                    isSwipedBack = evt.getAction() == MotionEvent.ACTION_CANCEL
                            || evt.getAction() == MotionEvent.ACTION_UP;
                }

                if (evt.getAction() == MotionEvent.ACTION_CANCEL
                        || evt.getAction() == MotionEvent.ACTION_UP) {
                    isOpenOnMapNotificationSent = false;
                }

                return false;
            });
        }

        if (dX > 0) {
            drawSwipeToRightBackground(c, itemView, dX, job);
            drawSwipeToRightIcon(c, itemView, dX, job);
        } else if (dX < 0) {
            drawSwipeToLeftBackground(c, itemView, dX, job);
            drawSwipeToLeftIcon(c, itemView, dX, job);
        } else {
            // With no offset the bounds are empty, so nothing is painted.
            background.setBounds(0, 0, 0, 0);
            background.draw(c);
        }
    }

    private void drawSwipeToRightBackground(Canvas c, View itemView, float dX, Job job) {
        if (job == null) {
            return;
        }

        // The band runs from the row's left edge to its moving edge plus BG_CORNER_OFFSET px. An
        // ACTIVE job shows the completed color and a COMPLETED or CANCELLED job the active color;
        // any other status keeps the last color set.
        background.setBounds(itemView.getLeft(), itemView.getTop(),
                itemView.getLeft() + (int) dX + BG_CORNER_OFFSET, itemView.getBottom());

        switch (job.getStatus()) {
            case ACTIVE:
                background.setColor(completedColor);
                break;

            case COMPLETED:
            case CANCELLED:
                background.setColor(activeColor);
                break;

            default:
                break;
        }

        // Painting stops once the row is within 32 px of being fully off screen: on a 1080 px wide
        // row, from dX 1048 on.
        if (dX < itemView.getWidth() - 32) {
            background.draw(c);
        }
    }

    private void drawSwipeToRightIcon(Canvas c, View itemView, float dX, Job job) {
        if (job == null) {
            return;
        }

        // The icon is 72 dp square, inset 16 dp from the left and centered vertically. The check
        // shows for ACTIVE jobs and the timer for COMPLETED or CANCELLED ones.
        int size = (int) (ICON_SIZE * density);
        int left = (int) (itemView.getLeft() + MARGIN * density);
        int top = itemView.getTop() + itemView.getHeight()/2 - size/2;
        switch (job.getStatus()) {
            case ACTIVE:
                completedDrawable.setBounds(left, top, left + size, top + size);

                if (dX < itemView.getWidth() - 32) {
                    completedDrawable.draw(c);
                }
                break;

            case COMPLETED:
            case CANCELLED:
                activatedDrawable.setBounds(left, top, left + size, top + size);

                if (dX < itemView.getWidth() - 32) {
                    activatedDrawable.draw(c);
                }
                break;

            default:
                break;
        }
    }

    private void drawSwipeToLeftBackground(Canvas c, View itemView, float dX, Job job) {
        if (job == null) {
            return;
        }

        // Mirror of the right-swipe band, from the right edge back to the moving edge minus the
        // offset, always in the completed color.
        background.setBounds(itemView.getRight(), itemView.getTop(),
                itemView.getRight() + (int) dX - BG_CORNER_OFFSET, itemView.getBottom());
        background.setColor(completedColor);

        if (dX > -itemView.getWidth() + 32) {
            background.draw(c);
        }
    }

    private void drawSwipeToLeftIcon(Canvas c, View itemView, float dX, Job job) {
        if (job == null) {
            return;
        }

        // The map icon sits 16 dp in from the row's right edge and is centered vertically.
        int left = (int) (itemView.getRight() - MARGIN * density - iconSize);
        int top = itemView.getTop()  + itemView.getHeight()/2 - iconSize/2;
        mapDrawable.setBounds(left, top, left + iconSize, top + iconSize);

        if (dX > -itemView.getWidth() + 32) {
            mapDrawable.draw(c);
        }
    }
}
