/*
 * Converts a JSON role string into User.RoleType for Gson, the reverse of RoleTypeJsonSerializer;
 * a recognised name maps to its constant and anything else maps to null.
 */
package com.app.yardbook.framework.shared.network.gson;

import android.util.Log;

import com.app.yardbook.models.User;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class RoleTypeJsonDeserializer implements JsonDeserializer<User.RoleType> {

    public RoleTypeJsonDeserializer() {
    }

    @Override
    public User.RoleType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A Java null element returns null without being read.
        if (json == null) {
            return null;

        } else {
            // A number or boolean primitive is read as its text, so 1 becomes "1" and falls to the
            // default case.
            String value = json.getAsString();
            // Logs each incoming value at debug level before matching.
            Log.d("My", "RoleTypeDeserializer value: " + value);

                // Matching is exact and case-sensitive against the strings RoleTypeJsonSerializer
                // writes. Any other role name becomes null instead of failing the parse.
                switch (value) {

                    case "Admin":
                        return User.RoleType.ADMIN;

                    case "Limited Access":
                        return User.RoleType.LIMITED_ACCESS;

                    default:
                        return null;


                }

        }

    }

}
