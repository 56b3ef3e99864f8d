/*
 * Marker interface with no members, so implementing it requires nothing.
 */
package com.miritix.framework.core.biz.mapper;

public interface BaseMapper {
    
}
