/*
 * Drives LandscapeCalculator directly: set the sizes and depth, call calculate, then read the area
 * and the volumes. The results are checked for each shape, for an unknown shape code, and for a
 * calculator whose calculate was never called.
 */
package com.app.yardbook.models.calculators;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LandscapeCalculatorTest {

    /**
     * Every setter is called whatever the shape, so a shape that ignores some sizes still gets
     * them as input.
     */
    private static LandscapeCalculator calculate(int type, double length, double width, double radius, double depth) {
        LandscapeCalculator calculator = new LandscapeCalculator(type);
        calculator.setLength(length);
        calculator.setWidth(width);
        calculator.setRadius(radius);
        calculator.setDepth(depth);
        calculator.calculate();
        return calculator;
    }

    @Test
    public void areaAndVolumesPerShape() {
        LandscapeCalculator rectangle = calculate(LandscapeCalculator.AREA_TYPE_RECTANGLE, 10, 10, 0, 6);
        // Depth is in inches. A 10 by 10 rectangle gives 100 sq ft, and 6 in is half a foot, so
        // the volume is 100 × 0.5 = 50 cu ft, and 50 / 27 ≈ 1.85 cu yd.
        assertEquals(100, rectangle.getAreaInSquareFeet(), 1e-9);
        assertEquals(50, rectangle.getVolumeInCubicFeet(), 1e-9);
        assertEquals(50 / 27.0, rectangle.getVolumeInCubicYards(), 1e-9);

        // The triangle is half of length times width: 6 × 9 / 2 = 27 sq ft. At 12 in deep that is
        // also 27 cu ft.
        assertEquals(27, calculate(LandscapeCalculator.AREA_TYPE_TRIANGLE, 6, 9, 0, 12).getAreaInSquareFeet(), 1e-9);
        assertEquals(27, calculate(LandscapeCalculator.AREA_TYPE_TRIANGLE, 6, 9, 0, 12).getVolumeInCubicFeet(), 1e-9);
        // A radius of 2 gives exactly 12.56 within 1e-9, so π is taken as 3.14 (3.14 × 4). Math.PI
        // would give about 12.566 and fail this check.
        assertEquals(12.56, calculate(LandscapeCalculator.AREA_TYPE_CIRCLE, 0, 0, 2, 0).getAreaInSquareFeet(), 1e-9);
    }

    @Test
    public void unknownShapeAndUncalculatedGiveZero() {
        // Shape code 99 matches no shape, so every result stays 0 even though all sizes are set.
        LandscapeCalculator unknown = calculate(99, 10, 10, 10, 10);
        assertEquals(0, unknown.getAreaInSquareFeet(), 0);
        assertEquals(0, unknown.getVolumeInCubicYards(), 0);
        // Without a call to calculate the getters return 0, so the results are only filled in by
        // calculate.
        LandscapeCalculator notRun = new LandscapeCalculator(LandscapeCalculator.AREA_TYPE_RECTANGLE);
        notRun.setLength(3);
        notRun.setWidth(3);
        assertEquals(0, notRun.getAreaInSquareFeet(), 0);
    }
}
