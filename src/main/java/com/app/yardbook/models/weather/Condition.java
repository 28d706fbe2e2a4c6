package com.app.yardbook.models.weather;

/**
 * The current weather: condition code, temperature and its text.
 */
public class Condition {

    private final int code;
    private final int temperature;
    private final String text;

    public Condition(int code, int temperature, String text) {
        this.code = code;
        this.temperature = temperature;
        this.text = text;
    }

    public int getCode() {
        return code;
    }

    public int getTemperature() {
        return temperature;
    }

    public String getText() {
        return text;
    }
}
