/*
 * Turns a domain Property into ContentValues keyed by the properties table's column names, for
 * PropertySQLDataSource to write. The keys must match the names PropertyCursorMapper reads, or a
 * value written here is never read back.
 */
package com.app.yardbook.framework.property.persistence;

import android.content.ContentValues;

import com.app.yardbook.framework.shared.base.BaseMapper;
import com.bribedor.domain.property.Property;

/**
 * Flattens a Property into the columns of the properties table.
 */
public class PropertyContentValuesMapper extends BaseMapper<Property, ContentValues> {

    @Override
    public ContentValues map(Property value) {
        ContentValues values = new ContentValues();
        // The id is written explicitly, so the row keeps the same id as the Property.
        values.put("id", value.getId());
        values.put("addressLine1", value.getAddressLine1());
        values.put("addressLine2", value.getAddressLine2());
        values.put("country", value.getCountry());
        values.put("city", value.getCity());
        values.put("state", value.getState());
        values.put("zipCode", value.getZipCode());
        // Coordinates are stored as they stand. A property mapped from a server record without
        // them holds 0.0, which UpdateNotGeoCodedSqlSpecification looks for.
        values.put("latitude", value.getLatitude());
        values.put("longitude", value.getLongitude());
        values.put("name", value.getName());
        values.put("size", value.getSize());
        values.put("lawnSize", value.getLawnSize());
        values.put("billingName", value.getBillingName());
        values.put("createdById", value.getCreatedById());
        values.put("updatedById", value.getUpdatedById());
        values.put("jobDescription", value.getJobDescription());
        values.put("managerName", value.getManagerName());
        values.put("managerContact", value.getManagerContact());
        values.put("mulchQuantity", value.getMulchQuantity());
        values.put("pricePerCut", value.getPricePerCut());
        values.put("primaryPhotoId", value.getPrimaryPhotoId());
        values.put("propertyType", value.getPropertyType());
        values.put("customerId", value.getCustomerId());
        // A null date leaves the column NULL. Otherwise the ISO-8601 text starts with its
        // yyyy-MM-dd, which the date LIKE queries match.
        values.put("createdAt", dateToString(value.getCreatedAt()));
        values.put("updatedAt", dateToString(value.getUpdatedAt()));
        // Stored as the Dirty ordinal (SYNCED = 0).
        values.put("dirty", value.getDirty().ordinal());
        return values;
    }
}
