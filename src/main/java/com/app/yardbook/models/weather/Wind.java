package com.app.yardbook.models.weather;

public class Wind {

    private final double speed;

    public Wind(double speed) {
        this.speed = speed;
    }

    public double getSpeed() {
        return speed;
    }
}
