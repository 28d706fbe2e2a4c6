/*
 * Copies each field of a server PropertyEntity onto a new domain Property. Strings pass through,
 * boxed numbers are unboxed with a fallback, and the created and updated text is parsed by
 * BaseMapper.stringToDate. This is the Retrofit side's counterpart of PropertyCursorMapper, which
 * fills the same setters from a table row.
 */
package com.app.yardbook.framework.property.network;

import com.app.yardbook.framework.property.PropertyEntity;
import com.app.yardbook.framework.shared.base.BaseMapper;
import com.bribedor.domain.property.Property;

/**
 * Converts the server's property into the domain Property. Absent numbers become 0.
 */
public class PropertyEntityMapper extends BaseMapper<PropertyEntity, Property> {

    @Override
    public Property map(PropertyEntity entity) {
        // The id is the one number handed over without a null check.
        Property property = new Property(entity.getId());
        property.setAddressLine1(entity.getAddressLine1());
        property.setAddressLine2(entity.getAddressLine2());
        property.setCountry(entity.getCountry());
        property.setCity(entity.getCity());
        property.setState(entity.getState());
        property.setZipCode(entity.getZipCode());
        // A missing coordinate becomes 0.0, so JSON without latitude gives latitude 0.0. If
        // longitude is also 0, the stored row later matches UpdateNotGeoCodedSqlSpecification.
        property.setLatitude(entity.getLatitude() != null ? entity.getLatitude() : 0.0);
        property.setLongitude(entity.getLongitude() != null ? entity.getLongitude() : 0.0);
        property.setName(entity.getName());
        property.setSize(entity.getSize());
        property.setLawnSize(entity.getLawnSize());
        property.setBillingName(entity.getBillingName());
        property.setCreatedById(entity.getCreatedById() != null ? entity.getCreatedById() : 0);
        property.setUpdatedById(entity.getUpdatedById() != null ? entity.getUpdatedById() : 0);
        property.setJobDescription(entity.getJobDescription());
        property.setManagerName(entity.getManagerName());
        property.setManagerContact(entity.getManagerContact());
        property.setMulchQuantity(entity.getMulchQuantity());
        property.setPricePerCut(entity.getPricePerCut());
        property.setPrimaryPhotoId(entity.getPrimaryPhotoId() != null ? entity.getPrimaryPhotoId() : 0);
        property.setPropertyType(entity.getPropertyType());
        property.setCustomerId(entity.getCustomerId() != null ? entity.getCustomerId() : 0);
        // Null or empty text gives a null date, while malformed text makes Joda throw
        // IllegalArgumentException and the whole mapping fails.
        property.setCreatedAt(stringToDate(entity.getCreatedAt()));
        property.setUpdatedAt(stringToDate(entity.getUpdatedAt()));
        return property;
    }
}
