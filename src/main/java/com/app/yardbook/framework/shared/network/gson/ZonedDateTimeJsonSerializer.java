/*
 * Gson serializer that writes a ZonedDateTime as a single JSON string.
 */
package com.app.yardbook.framework.shared.network.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Writes the ISO offset form ("2019-05-10T09:00:00-05:00") that ZonedDateTimeJsonDeserializer
 * reads back.
 */
public class ZonedDateTimeJsonSerializer implements JsonSerializer<ZonedDateTime> {

    @Override
    public JsonElement serialize(ZonedDateTime src, Type typeOfSrc, JsonSerializationContext context) {
        // ISO_OFFSET_DATE_TIME writes the offset and not the zone id, so a time in America/Chicago
        // comes out as -05:00 or -06:00. Nanoseconds appear only when non-zero, as in
        // 09:00:00.5-05:00.
        return new JsonPrimitive(src.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
    }
}
