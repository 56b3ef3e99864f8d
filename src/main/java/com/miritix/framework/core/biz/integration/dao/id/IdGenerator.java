/*
 * Contract for producing a new identifier, with failures reported as DAOException.
 */
package com.miritix.framework.core.biz.integration.dao.id;

import com.miritix.framework.core.exception.DAOException;

import java.io.Serializable;

public interface IdGenerator {

    public Serializable generate() throws DAOException;
}
