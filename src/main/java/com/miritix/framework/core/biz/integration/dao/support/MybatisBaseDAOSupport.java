package com.miritix.framework.core.biz.integration.dao.support;

import com.miritix.framework.core.biz.integration.dao.BaseDAO;
import com.miritix.framework.core.common.model.PageResult;
import com.miritix.framework.core.exception.DAOException;

import java.util.LinkedHashMap;

public class MybatisBaseDAOSupport implements BaseDAO{

    @Override
    public void saveEntity(Object t) throws DAOException {
        
    }

    @Override
    public void deleteEntity(Object t) throws DAOException {
        
    }

    @Override
    public <T> void deleteEntity(Class<T> mark, Object id) throws DAOException {
        
    }

    @Override
    public <T> void deleteEntity(Class<T> mark, Object[] ids) throws DAOException {
        
    }

    @Override
    public void updateEntity(Object t) throws DAOException {
        
    }

    @Override
    public <T> T findEntity(Class<T> mark, Object id) throws DAOException {
        return null;
    }

    @Override
    public <E> PageResult<E> listEntity(Class<E> mark, Integer pageIndex, Integer pageSize, String hasql, Object[] queryParams, LinkedHashMap<String, String> orderParam) throws DAOException {
        return null;
    }

    @Override
    public <E> PageResult<E> listEntity(Class<E> mark, Integer pageIndex, Integer pageSize) throws DAOException {
        return null;
    }

  
}
