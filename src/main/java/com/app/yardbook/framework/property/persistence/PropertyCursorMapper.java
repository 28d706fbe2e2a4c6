/*
 * Builds a domain Property from the row under the cursor. Each column is read by the name
 * PropertyContentValuesMapper writes, and date text is converted back through
 * BaseMapper.stringToDate. The caller positions the cursor on a row before each call.
 */
package com.app.yardbook.framework.property.persistence;

import android.database.Cursor;

import com.app.yardbook.framework.job.mapper.FromCursorMapper;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.property.Property;

/**
 * Reads one properties row.
 */
public class PropertyCursorMapper extends FromCursorMapper<Property> {

    @Override
    public Property map(Cursor cursor) {
        // Columns are looked up by name, so the query may return them in any order, as the SELECT
        // * specifications do.
        Property property = new Property(getLong(cursor, "id"));
        property.setAddressLine1(getString(cursor, "addressLine1"));
        property.setAddressLine2(getString(cursor, "addressLine2"));
        property.setCountry(getString(cursor, "country"));
        property.setCity(getString(cursor, "city"));
        property.setState(getString(cursor, "state"));
        property.setZipCode(getString(cursor, "zipCode"));
        property.setLatitude(getDouble(cursor, "latitude"));
        property.setLongitude(getDouble(cursor, "longitude"));
        property.setName(getString(cursor, "name"));
        property.setSize(getString(cursor, "size"));
        property.setLawnSize(getString(cursor, "lawnSize"));
        property.setBillingName(getString(cursor, "billingName"));
        property.setCreatedById(getLong(cursor, "createdById"));
        property.setUpdatedById(getLong(cursor, "updatedById"));
        property.setJobDescription(getString(cursor, "jobDescription"));
        property.setManagerName(getString(cursor, "managerName"));
        property.setManagerContact(getString(cursor, "managerContact"));
        property.setMulchQuantity(getString(cursor, "mulchQuantity"));
        property.setPricePerCut(getString(cursor, "pricePerCut"));
        property.setPrimaryPhotoId(getLong(cursor, "primaryPhotoId"));
        property.setPropertyType(getString(cursor, "propertyType"));
        property.setCustomerId(getLong(cursor, "customerId"));
        // Dates are read back from ISO-8601 text, and a NULL column, which the base class hands
        // over as empty text per BaseMapper, gives null.
        property.setCreatedAt(stringToDate(getString(cursor, "createdAt")));
        property.setUpdatedAt(stringToDate(getString(cursor, "updatedAt")));
        // dirty holds the Dirty ordinal; NULL reads as 0, SYNCED.
        property.setDirty(Dirty.values()[getInt(cursor, "dirty")]);
        return property;
    }
}
