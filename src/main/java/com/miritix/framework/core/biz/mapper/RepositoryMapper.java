/*
 * Annotation with no elements; lacking @Retention, it is kept only in class files and is not
 * visible to runtime reflection.
 */
package com.miritix.framework.core.biz.mapper;

public @interface RepositoryMapper {

}
