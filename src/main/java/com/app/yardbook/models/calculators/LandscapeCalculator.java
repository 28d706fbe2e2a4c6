/*
 * Computes a yard area from its shape and sizes, then the fill volume for a given depth in inches.
 * Callers set the sizes the shape needs, call calculate, then read the getters, which stay zero
 * until calculate runs.
 */
package com.app.yardbook.models.calculators;

public class LandscapeCalculator {
    public static final int AREA_TYPE_RECTANGLE = 10;
    public static final int AREA_TYPE_TRIANGLE = 11;
    public static final int AREA_TYPE_CIRCLE = 12;

    private int areaType;
    private double length;
    private double width;
    private double radius;
    private double depth;

    private double areaInSquareFeet;
    private double volumeInCubicFeet;
    private double volumeInCubicYards;

    public LandscapeCalculator(int areaType) {
        this.areaType = areaType;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void setDepth(double depth) {
        this.depth = depth;
    }

    /**
     * Order matters: volume is derived from the area just computed, and cubic yards from cubic
     * feet.
     */
    public void calculate() {
        areaInSquareFeet = calculateArea();
        volumeInCubicFeet = calculateVolumeInCubicFeet(areaInSquareFeet);
        // A cubic yard is 27 cubic feet, so 54 cubic feet gives 2 yards.
        volumeInCubicYards = volumeInCubicFeet / 27;
    }

    private double calculateArea() {
        switch (areaType) {
            case AREA_TYPE_RECTANGLE:
                return length * width;
            case AREA_TYPE_TRIANGLE:
                return (length * width) * 0.5;
            case AREA_TYPE_CIRCLE:
                double pi = 3.14;
                return radius * radius * pi;
        }
        // Any other type code yields zero area, and so zero volume.
        return 0;
    }

    // depth is given in inches
    private double calculateVolumeInCubicFeet(double areaInSquareFeet) {
        // Example: 100 square feet at 6 inches gives 100 * 0.5 = 50 cubic feet.
        return areaInSquareFeet * (depth / 12);
    }

    public double getAreaInSquareFeet() {
        return areaInSquareFeet;
    }

    public double getVolumeInCubicFeet() {
        return volumeInCubicFeet;
    }

    public double getVolumeInCubicYards() {
        return volumeInCubicYards;
    }
}
