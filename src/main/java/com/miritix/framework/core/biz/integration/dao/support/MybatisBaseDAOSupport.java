/*
 * Implements the generic DAO contract over a MyBatis SqlSession supplied by SqlSessionDaoSupport,
 * resolving each call to a mapped statement named after the entity class. Single-entity operations
 * pass the entity or id straight to insert, delete, update or selectOne. Paged listing runs a
 * count statement and then a list statement with the same parameter map. A RuntimeException from
 * MyBatis is rethrown as DAOException naming the statement.
 */
package com.miritix.framework.core.biz.integration.dao.support;

import com.miritix.framework.core.biz.integration.dao.BaseDAO;
import com.miritix.framework.core.common.model.PageResult;
import com.miritix.framework.core.exception.DAOException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.session.RowBounds;
import org.mybatis.spring.support.SqlSessionDaoSupport;

/**
 * 以 MyBatis 实现的 BaseDAO.
 * 语句的 namespace 为实体类的全名，id 为 BaseDAO 的方法名，如 com.xx.User.saveEntity.
 */
public class MybatisBaseDAOSupport extends SqlSessionDaoSupport implements BaseDAO{

    @Override
    public void saveEntity(Object t) throws DAOException {
        // The statement name comes from the runtime class of the argument, so a subclass instance
        // needs its own mapped statement.
        String statement = getStatement(t.getClass(), "saveEntity");
        try {
            getSqlSession().insert(statement, t);
        } catch (RuntimeException e) {
            throw new DAOException("Failed to execute '" + statement + "'", e);
        }
    }

    @Override
    public void deleteEntity(Object t) throws DAOException {
        String statement = getStatement(t.getClass(), "deleteEntity");
        try {
            getSqlSession().delete(statement, t);
        } catch (RuntimeException e) {
            throw new DAOException("Failed to execute '" + statement + "'", e);
        }
    }

    @Override
    public <T> void deleteEntity(Class<T> mark, Object id) throws DAOException {
        String statement = getStatement(mark, "deleteEntity");
        try {
            getSqlSession().delete(statement, id);
        } catch (RuntimeException e) {
            throw new DAOException("Failed to execute '" + statement + "'", e);
        }
    }

    @Override
    public <T> void deleteEntity(Class<T> mark, Object[] ids) throws DAOException {
        // Runs one statement per id. An exception stops the loop, and the ids before it have
        // already been sent; an empty array does nothing.
        for (Object id : ids) {
            deleteEntity(mark, id);
        }
    }

    @Override
    public void updateEntity(Object t) throws DAOException {
        String statement = getStatement(t.getClass(), "updateEntity");
        try {
            getSqlSession().update(statement, t);
        } catch (RuntimeException e) {
            throw new DAOException("Failed to execute '" + statement + "'", e);
        }
    }

    @Override
    public <T> T findEntity(Class<T> mark, Object id) throws DAOException {
        String statement = getStatement(mark, "findEntity");
        try {
            // MyBatis selectOne returns null when no row matches and throws, wrapped here, when
            // more than one row does.
            return getSqlSession().selectOne(statement, id);
        } catch (RuntimeException e) {
            throw new DAOException("Failed to execute '" + statement + "'", e);
        }
    }

    /**
     * countEntity 与 listEntity 语句的参数为同一个 Map：hasql 为条件（mapper 中以 ${hasql} 引用），
     * 其中第 n 个 ? 改写为 #{queryParams[n]}，orderParam 拼接为 order by 子句，只用于 listEntity.
     */
    @Override
    public <E> PageResult<E> listEntity(Class<E> mark, Integer pageIndex, Integer pageSize, String hasql, Object[] queryParams, LinkedHashMap<String, String> orderParam) throws DAOException {
        String statement = getStatement(mark, "listEntity");
        Map<String, Object> params = new HashMap<String, Object>();
        // Example: name like ? and age >= ? becomes name like #{queryParams[0]} and age >=
        // #{queryParams[1]}, so queryParams must hold one value per ? in order.
        params.put("hasql", bindQueryParams(hasql));
        params.put("queryParams", queryParams);
        try {
            PageResult<E> pageResult = new PageResult<E>();
            // The count runs before the order by clause is appended, so it sees only the
            // condition; its result must be a Number.
            Number totalRecord = getSqlSession().selectOne(getStatement(mark, "countEntity"), params);
            pageResult.setTotalRecord(totalRecord.longValue());

            params.put("hasql", params.get("hasql") + getOrderBy(orderParam));
            //pageIndex 从 1 开始
            List<E> listResult = getSqlSession().selectList(statement, params, new RowBounds((pageIndex - 1) * pageSize, pageSize));
            pageResult.setListResult(listResult);
            return pageResult;
        } catch (RuntimeException e) {
            throw new DAOException("Failed to execute '" + statement + "'", e);
        }
    }

    @Override
    public <E> PageResult<E> listEntity(Class<E> mark, Integer pageIndex, Integer pageSize) throws DAOException {
        // An empty condition, no parameters and no order return the entity's rows page by page,
        // with the total count of all its rows.
        return listEntity(mark, pageIndex, pageSize, "", null, null);
    }

    private String getStatement(Class<?> mark, String methodName) {
        return mark.getName() + "." + methodName;
    }

    /**
     * Replaces every ? character, wherever it appears, with a numbered MyBatis placeholder; a null
     * condition yields an empty string.
     */
    private String bindQueryParams(String hasql) {
        StringBuilder sql = new StringBuilder();
        if (hasql != null) {
            int index = 0;
            for (char c : hasql.toCharArray()) {
                if (c == '?') {
                    sql.append("#{queryParams[").append(index++).append("]}");
                } else {
                    sql.append(c);
                }
            }
        }
        return sql.toString();
    }

    /**
     * Keys and values go into the SQL text as given, in the map's insertion order. For example,
     * {id=desc, name=asc} gives " order by id desc,name asc"; a null or empty map gives an empty
     * string.
     */
    private String getOrderBy(LinkedHashMap<String, String> orderParam) {
        StringBuilder orderBy = new StringBuilder();
        if (orderParam != null) {
            for (Map.Entry<String, String> entry : orderParam.entrySet()) {
                orderBy.append(orderBy.length() == 0 ? " order by " : ",")
                        .append(entry.getKey()).append(" ").append(entry.getValue());
            }
        }
        return orderBy.toString();
    }
}
