package com.app.yardbook.framework.measurement;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an area measurement as the server sends it. geo_codes is the outline,
 * [{"lat":..,"lng":..},...], as a JSON text or as an array.
 */
public class MeasurementEntity {

    private Long id;
    @SerializedName("customer_id")
    private Long customerId;
    @SerializedName("property_id")
    private Long propertyId;
    private String name;
    private String note;
    private String address;
    private Float zoom;
    @SerializedName("area_size")
    private Float areaSize;
    @SerializedName("geo_codes")
    private JsonElement geoCodes;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    public Long getId() {
        return id;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public Long getPropertyId() {
        return propertyId;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getAddress() {
        return address;
    }

    public Float getZoom() {
        return zoom;
    }

    public Float getAreaSize() {
        return areaSize;
    }

    /**
     * The outline as JSON text, whether the server sent it as a string or as an array.
     */
    public String getGeoCodes() {
        if (geoCodes == null || geoCodes.isJsonNull()) {
            return null;
        }
        return geoCodes.isJsonPrimitive() ? geoCodes.getAsString() : geoCodes.toString();
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
