package com.app.yardbook.presentation.calculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.yardbook.R;
import com.app.yardbook.models.calculators.AreaReport;
import com.app.yardbook.models.calculators.CubicFeetReport;
import com.app.yardbook.models.calculators.CubicYardsReport;
import com.app.yardbook.models.calculators.LandscapeCalculator;

/**
 * One calculator page: the sizes of one shape and a depth in, the area and the volumes out.
 */
public class CalculatorFragment extends Fragment {

    private static final String ARG_AREA_TYPE = "arg_area_type";

    public static CalculatorFragment newInstance(int areaType) {
        Bundle args = new Bundle();
        args.putInt(ARG_AREA_TYPE, areaType);

        CalculatorFragment fragment = new CalculatorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calculator, container, false);

        int areaType = getArguments().getInt(ARG_AREA_TYPE);
        EditText editLength = view.findViewById(R.id.editLength);
        EditText editWidth = view.findViewById(R.id.editWidth);
        EditText editRadius = view.findViewById(R.id.editRadius);
        EditText editDepth = view.findViewById(R.id.editDepth);
        TextView area = view.findViewById(R.id.area);
        TextView volumeCubicFeet = view.findViewById(R.id.volumeCubicFeet);
        TextView volumeCubicYards = view.findViewById(R.id.volumeCubicYards);

        // A circle is sized by its radius, the other shapes by length and width.
        boolean circle = areaType == LandscapeCalculator.AREA_TYPE_CIRCLE;
        editLength.setVisibility(circle ? View.GONE : View.VISIBLE);
        editWidth.setVisibility(circle ? View.GONE : View.VISIBLE);
        editRadius.setVisibility(circle ? View.VISIBLE : View.GONE);

        view.findViewById(R.id.btnCalculate).setOnClickListener(v -> {
            LandscapeCalculator calculator = new LandscapeCalculator(areaType);
            calculator.setLength(readNumber(editLength));
            calculator.setWidth(readNumber(editWidth));
            calculator.setRadius(readNumber(editRadius));
            calculator.setDepth(readNumber(editDepth));
            calculator.calculate();

            area.setText(new AreaReport().getReport(calculator));
            volumeCubicFeet.setText(new CubicFeetReport().getReport(calculator));
            volumeCubicYards.setText(new CubicYardsReport().getReport(calculator));
        });

        return view;
    }

    /**
     * An empty field, or one that is not a number, counts as 0.
     */
    private static double readNumber(EditText editText) {
        try {
            return Double.parseDouble(editText.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
