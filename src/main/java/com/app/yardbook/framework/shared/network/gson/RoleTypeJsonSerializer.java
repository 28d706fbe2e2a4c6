/*
 * Maps each User.RoleType to the display string written into JSON through Gson's JsonSerializer
 * hook.
 */
package com.app.yardbook.framework.shared.network.gson;

import com.app.yardbook.models.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class RoleTypeJsonSerializer implements JsonSerializer<User.RoleType> {

    public RoleTypeJsonSerializer() {
    }

    @Override
    public JsonElement serialize(User.RoleType roleType, Type typeOfT, JsonSerializationContext context) {

        if (roleType == null)
            return null;

        // Only ADMIN and LIMITED_ACCESS have cases. A null input, or any other constant, returns
        // null instead of a string, so a constant added to RoleType needs a case here to be
        // written.
        switch (roleType) {

            case ADMIN:
                return new JsonPrimitive("Admin");

            case LIMITED_ACCESS:
                return new JsonPrimitive("Limited Access");

            default:
                return null;

        }

    }

}
