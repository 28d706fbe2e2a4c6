package com.app.yardbook.presentation.calculator;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.app.yardbook.R;
import com.app.yardbook.databinding.ActivityCalculatorsBinding;
import com.app.yardbook.models.calculators.LandscapeCalculator;
import com.app.yardbook.presentation.shared.base.BaseActivity;

/**
 * Landscape calculators: the spinner picks the shape and its page fills frameLayout.
 */
public class CalculatorsActivity extends BaseActivity {

    // In the order of R.array.calculator_types_array.
    private static final int[] AREA_TYPES = {
            LandscapeCalculator.AREA_TYPE_RECTANGLE,
            LandscapeCalculator.AREA_TYPE_TRIANGLE,
            LandscapeCalculator.AREA_TYPE_CIRCLE
    };

    private ActivityCalculatorsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_calculators);

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.title_calculators);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.frameLayout, CalculatorFragment.newInstance(AREA_TYPES[position]))
                        .commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
