package com.app.yardbook.models.weather;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The weather of one region: where it is, the current condition, wind and atmosphere, and the
 * forecast of the coming days (today first).
 */
public class WeatherInfo {

    private String city;
    private String country;
    private Condition condition;
    private Wind wind;
    private Atmosphere atmosphere;
    private List<WeatherOfDay> days = new ArrayList<>();

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public Condition getCondition() {
        return condition;
    }

    public Wind getWind() {
        return wind;
    }

    public Atmosphere getAtmosphere() {
        return atmosphere;
    }

    public List<WeatherOfDay> getDays() {
        return days;
    }

    /**
     * Reads the weather service's format=json answer: location {city, country},
     * current_observation {wind {speed}, atmosphere {humidity}, condition {code, temperature, text}}
     * and forecasts [{day, code, high, low}]. A part that is absent stays null (the days list
     * stays empty).
     */
    public static class WeatherInfoJsonDeserializer implements JsonDeserializer<WeatherInfo> {

        @Override
        public WeatherInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            JsonObject root = json.getAsJsonObject();
            WeatherInfo info = new WeatherInfo();

            JsonObject location = object(root, "location");
            if (location != null) {
                info.city = string(location, "city");
                info.country = string(location, "country");
            }

            JsonObject observation = object(root, "current_observation");
            if (observation != null) {
                JsonObject wind = object(observation, "wind");
                if (wind != null) {
                    info.wind = new Wind(wind.get("speed").getAsDouble());
                }
                JsonObject atmosphere = object(observation, "atmosphere");
                if (atmosphere != null) {
                    info.atmosphere = new Atmosphere(atmosphere.get("humidity").getAsInt());
                }
                JsonObject condition = object(observation, "condition");
                if (condition != null) {
                    info.condition = new Condition(condition.get("code").getAsInt(),
                            condition.get("temperature").getAsInt(), string(condition, "text"));
                }
            }

            JsonElement forecasts = root.get("forecasts");
            if (forecasts != null && forecasts.isJsonArray()) {
                JsonArray array = forecasts.getAsJsonArray();
                for (JsonElement element : array) {
                    JsonObject day = element.getAsJsonObject();
                    info.days.add(new WeatherOfDay(string(day, "day"), day.get("code").getAsInt(),
                            day.get("high").getAsInt(), day.get("low").getAsInt()));
                }
            }
            return info;
        }

        private static JsonObject object(JsonObject parent, String name) {
            JsonElement element = parent.get(name);
            return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
        }

        private static String string(JsonObject parent, String name) {
            JsonElement element = parent.get(name);
            return element != null && !element.isJsonNull() ? element.getAsString() : null;
        }
    }
}
