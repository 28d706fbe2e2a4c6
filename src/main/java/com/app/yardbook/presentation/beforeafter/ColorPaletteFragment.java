package com.app.yardbook.presentation.beforeafter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

/**
 * A row of colour swatches for the drawing editor; a tap hands the colour to the callback.
 */
public class ColorPaletteFragment extends Fragment {

    public static final String TAG = ColorPaletteFragment.class.getSimpleName();

    private static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.YELLOW,
            Color.GREEN, Color.BLUE};

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout palette = new LinearLayout(getContext());
        palette.setOrientation(LinearLayout.HORIZONTAL);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (int color : COLORS) {
            View swatch = new View(getContext());
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onColorSelected(color);
                }
            });
            palette.addView(swatch, new LinearLayout.LayoutParams(size, size));
        }
        return palette;
    }

    public interface Callback {
        void onColorSelected(int color);
    }
}
