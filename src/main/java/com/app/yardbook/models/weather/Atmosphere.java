package com.app.yardbook.models.weather;

public class Atmosphere {

    private final int humidityInPercent;

    public Atmosphere(int humidityInPercent) {
        this.humidityInPercent = humidityInPercent;
    }

    public int getHumidityInPercent() {
        return humidityInPercent;
    }
}
