/*
 * Routes each connection request to one of Spring's configured target data sources, choosing by
 * the key CustomerContextHolder.getCustomerType() returns at that moment.
 */
package com.miritix.framework.core.biz.integration.dao.multids;

import java.util.logging.Logger;

import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

public class DynamicDataSource extends AbstractRoutingDataSource {

    @Override
    protected Object determineCurrentLookupKey() {
        return CustomerContextHolder.getCustomerType();
    }

    @Override
    public Logger getParentLogger() {
        return null;
    }

}
