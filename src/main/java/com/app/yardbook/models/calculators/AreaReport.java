package com.app.yardbook.models.calculators;

/**
 * The area in square feet, for example "100 sq ft".
 */
public class AreaReport extends CalculationReport {

    @Override
    public String getReport(LandscapeCalculator calculator) {
        return format.format(calculator.getAreaInSquareFeet()) + " sq ft";
    }
}
