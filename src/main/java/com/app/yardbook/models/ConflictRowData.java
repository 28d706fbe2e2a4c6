package com.app.yardbook.models;

import android.view.View;

/**
 * One choice of a conflicting field: the field, the value this choice keeps, and the view of the
 * other choice, which is cleared when this one is picked.
 */
public class ConflictRowData {

    private final String fieldName;
    private final String fieldValue;
    private final View pairView;

    public ConflictRowData(String fieldName, String fieldValue, View pairView) {
        this.fieldName = fieldName;
        this.fieldValue = fieldValue;
        this.pairView = pairView;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public View getPairView() {
        return pairView;
    }
}
