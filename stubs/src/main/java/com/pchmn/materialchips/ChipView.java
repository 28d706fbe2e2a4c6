// Stand-in for MaterialChips' ChipView (com.pchmn.materialchips.ChipView, a chip with a label and a
// delete button), which no package registry serves: a rounded row with a label and, when deletable,
// a delete icon that runs the listener given to setOnDeleteClicked.
package com.pchmn.materialchips;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ChipView extends LinearLayout {

    private final TextView label;
    private final ImageButton deleteButton;
    private final GradientDrawable background = new GradientDrawable();

    public ChipView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (8 * density);
        setPadding(2 * padding, padding / 2, padding / 2, padding / 2);
        background.setCornerRadius(16 * density);
        setBackground(background);

        label = new TextView(context);
        label.setPadding(0, 0, padding, 0);
        addView(label);

        deleteButton = new ImageButton(context);
        deleteButton.setBackground(null);
        deleteButton.setPadding(0, 0, 0, 0);
        deleteButton.setVisibility(GONE);
        addView(deleteButton);
    }

    public void setLabel(String text) {
        label.setText(text);
    }

    public void setLabelColor(int color) {
        label.setTextColor(color);
    }

    public void setChipBackgroundColor(int color) {
        background.setColor(color);
    }

    public void setDeletable(boolean deletable) {
        deleteButton.setVisibility(deletable ? VISIBLE : GONE);
    }

    public void setDeleteIcon(Drawable icon) {
        deleteButton.setImageDrawable(icon);
    }

    /** The colour of the round backing behind the delete icon (the caller passes chip_delete_background). */
    public void setDeleteIconColor(int color) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        deleteButton.setBackground(circle);
    }

    public void setOnDeleteClicked(View.OnClickListener listener) {
        deleteButton.setOnClickListener(listener);
    }
}
