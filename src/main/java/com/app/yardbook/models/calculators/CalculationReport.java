/*
 * Base for text reports built from a LandscapeCalculator, sharing a number formatter capped at two
 * decimal places.
 */
package com.app.yardbook.models.calculators;

import java.text.NumberFormat;

public abstract class CalculationReport {
    protected NumberFormat format = NumberFormat.getInstance();

    public CalculationReport() {
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(0);
    }

    public abstract String getReport(LandscapeCalculator calculator);
}
