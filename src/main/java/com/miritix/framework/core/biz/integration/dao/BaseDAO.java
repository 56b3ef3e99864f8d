package com.miritix.framework.core.biz.integration.dao;

import com.miritix.framework.core.common.model.PageResult;
import com.miritix.framework.core.exception.DAOException;

import java.util.LinkedHashMap;

/**
 * 
 * 基础的DAO的Support
 */
public interface BaseDAO {

    /**
     * All operations report persistence failures as DAOException.
     */
    public abstract void saveEntity(Object t) throws DAOException;

    public abstract void deleteEntity(Object t) throws DAOException;

    /**
     * Removes the single entity of type mark identified by id.
     */
    public abstract <T> void deleteEntity(Class<T> mark, Object id) throws DAOException;

    /**
     * Same as the single-id form, applied to each id in the array.
     */
    public abstract <T> void deleteEntity(Class<T> mark, Object[] ids) throws DAOException;

    public abstract void updateEntity(Object t) throws DAOException;

    /**
     * The result is typed by mark, so no cast is needed.
     */
    public abstract <T> T findEntity(Class<T> mark, Object id) throws DAOException;

    /**
     * 
     * @param mark
     * @param pageIndex
     * @param pageSize
     * @param hasql like condition : "... where name like ? and age >=? order by XXX , jkljak ...."
     *        <br>
     *        (if you don't need any ordered parameter just give like:
     *        "order by id desc" ),<header>Note:<header><br>
     *        1. Entity must match the ordered parameters.<br>
     *        2. Sql should follow with the instance's @field
     * @param queryParams
     * @param orderParam like {"id":"desc","name":"asc"}
     * @return
     */
    public abstract <E> PageResult<E> listEntity(Class<E> mark, Integer pageIndex, Integer pageSize, String hasql, Object[] queryParams,
                                                 LinkedHashMap<String, String> orderParam) throws DAOException;

    /**
     * 
     * @param mark
     * @param pageIndex
     * @param pageSize
     * @return
     * @throws DAOException
     */
    public abstract <E> PageResult<E> listEntity(Class<E> mark, Integer pageIndex, Integer pageSize) throws DAOException;

}
