package com.app.yardbook.framework.shared.specification;

import com.bribedor.data.shared.specification.Specification;

/**
 * Points the rows that refer to a customer by its temporary local id at the id the server gave it.
 */
public class UpdateCustomerIdSpecification implements Specification {

    private final long newId;
    private final long localId;

    public UpdateCustomerIdSpecification(long newId, long localId) {
        this.newId = newId;
        this.localId = localId;
    }

    public long getNewId() {
        return newId;
    }

    public long getLocalId() {
        return localId;
    }
}
