/*
 * Spaces the items of a grid-laid RecyclerView evenly by giving each item insets derived from its
 * column. The spacing is converted from dp to pixels once in the constructor. getItemOffsets then
 * splits it between neighbouring columns so that each gap between two items adds up to one full
 * spacing.
 */
package com.app.yardbook.framework.shared.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SideSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private boolean includeEdge;
    private float spacingInDP;

    public SideSpaceItemDecoration(Context context, int spacingInDP, int spanCount, boolean includeEdge) {
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Holds pixels, not dp: 12 dp at density 2.0 becomes 24.
        this.spacingInDP = spacingInDP * displayMetrics.density;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view); // item position
        // Column comes from position alone, so every item is treated as taking one span.
        int column = position % spanCount; // item column

        if (includeEdge) {
            // With spanCount 3 and 12 px, columns get left/right 12/4, 8/8 and 4/12, so both outer
            // edges and every inner gap are 12.
            outRect.left = (int) (spacingInDP - column * spacingInDP / spanCount); // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (int) ((column + 1) * spacingInDP / spanCount); // (column + 1) * ((1f / spanCount) * spacing)

            // Positions 0 to spanCount-1 form the first row; only they get top space, while every
            // item gets bottom space, so rows end up one spacing apart.
            if (position < spanCount) { // top edge
                outRect.top = (int) spacingInDP;
            }
            outRect.bottom = (int) spacingInDP; // item bottom
        } else {
            // With spanCount 3 and 12 px, columns get 0/8, 4/4 and 8/0: outer edges stay flush and
            // each inner gap is still 12.
            outRect.left = (int) (column * spacingInDP / spanCount); // column * ((1f / spanCount) * spacing)
            outRect.right = (int) (spacingInDP - (column + 1) * spacingInDP / spanCount); // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            // Rows after the first are separated by their own top inset, leaving no space above
            // the first row.
            if (position >= spanCount) {
                outRect.top = (int) spacingInDP; // item top
            }
        }
    }
}
