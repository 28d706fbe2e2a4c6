package com.app.yardbook.models.weather;

/**
 * The forecast of one day: its short name, the condition code and the high and low temperatures.
 */
public class WeatherOfDay {

    private final String day;
    private final int code;
    private final int highTemperature;
    private final int lowTemperature;

    public WeatherOfDay(String day, int code, int highTemperature, int lowTemperature) {
        this.day = day;
        this.code = code;
        this.highTemperature = highTemperature;
        this.lowTemperature = lowTemperature;
    }

    public String getDay() {
        return day;
    }

    public int getCode() {
        return code;
    }

    public int getHighTemperature() {
        return highTemperature;
    }

    public int getLowTemperature() {
        return lowTemperature;
    }
}
