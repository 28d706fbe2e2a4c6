package com.bribedor.data.shared.specification;

/**
 * The rows changed on the device and not yet sent to the server; each local source turns it into
 * its own query.
 */
public class GetNotSyncedObjectsSpecification implements Specification {
}
