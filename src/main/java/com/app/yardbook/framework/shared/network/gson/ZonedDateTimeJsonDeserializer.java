/*
 * Builds a ThreeTenBP ZonedDateTime from a JSON string in ISO offset form when Gson meets that
 * type; deserialize unwraps the primitive and hands its text to parseDate.
 */
package com.app.yardbook.framework.shared.network.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class ZonedDateTimeJsonDeserializer implements JsonDeserializer<ZonedDateTime> {

    @Override
    public ZonedDateTime deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
            throws JsonParseException {

        // Any failure is rethrown as JsonParseException with the original cause kept. That covers
        // a non-primitive element, a null element, or text that fails to parse.
        try {

            return parseDate(json.getAsJsonPrimitive().getAsString());

        }

        catch (Exception exception) {

            throw new JsonParseException(exception.getMessage(), exception);

        }

    }

    private ZonedDateTime parseDate(final String value) {

        // ISO_OFFSET_DATE_TIME needs an offset such as +02:00 or Z, and parse must consume the
        // whole string, so a trailing bracketed zone id is rejected; the result's zone is a fixed
        // offset.
        return ZonedDateTime.parse(value, DateTimeFormatter.ISO_OFFSET_DATE_TIME);

    }

}
