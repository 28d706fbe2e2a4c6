package com.app.yardbook.models.calculators;

/**
 * The volume in cubic yards, for example "1.85 cu yd".
 */
public class CubicYardsReport extends CalculationReport {

    @Override
    public String getReport(LandscapeCalculator calculator) {
        return format.format(calculator.getVolumeInCubicYards()) + " cu yd";
    }
}
