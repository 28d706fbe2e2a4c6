package com.app.yardbook.models.calculators;

/**
 * The volume in cubic feet, for example "50 cu ft".
 */
public class CubicFeetReport extends CalculationReport {

    @Override
    public String getReport(LandscapeCalculator calculator) {
        return format.format(calculator.getVolumeInCubicFeet()) + " cu ft";
    }
}
