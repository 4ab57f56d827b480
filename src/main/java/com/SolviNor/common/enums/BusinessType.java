/*
 * Kinds of operation that a @Log annotation records in the operation log.
 */
package com.SolviNor.common.enums;

/**
 * 业务操作类型
 */
public enum BusinessType
{
    INSERT, UPDATE, DELETE, EXPORT
}
