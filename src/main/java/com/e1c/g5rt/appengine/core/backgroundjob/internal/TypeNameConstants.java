/*
 * Fixed names that ScheduledJobDtoSerializer pairs with value classes in its type table, plus
 * REF_TYPE, which it hands to its type resolver separately.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal;

public interface TypeNameConstants {

    String REF_TYPE = "g5-ref-type";

    /**
     * Each constant from here down names exactly one class in that table; for example, NUMBER_TYPE
     * stands for BigDecimal and DATETIME_TYPE for LocalDateTime.
     */
    String ENUM_ITEM_TYPE = "g5-enum-item";
    String BYTE_STRING_TYPE = "g5-byte-string";
    String UUID_TYPE = "g5-uuid";
    String BOOLEAN_TYPE = "g5-boolean";
    String STRING_TYPE = "g5-string";
    String NUMBER_TYPE = "g5-number";
    String UNDEFINED_VALUE_TYPE = "g5-undefined-value";
    String INSTANT_TYPE = "g5-instant";
    String TIMEZONE_TYPE = "g5-timezone";
    String DURATION_TYPE = "g5-duration";
    String DATETIME_TYPE = "g5-datetime";
    String DATE_TYPE = "g5-date";
    String TIME_TYPE = "g5-time";
    String TYPE_TYPE = "g5-type";
    String ITEM_REFERENCE_TYPE = "g5-item-reference";
    String NULL_TYPE = "g5-null";
    String BINARY_DATA_REF_TYPE = "g5-binary-data-ref";
    String ARRAY_TYPE = "g5-array";
    String SET_TYPE = "g5-set";
    String KEY_AND_VALUE_TYPE = "g5-key-and-value";
    String MAP_TYPE = "g5-map";
    String STORABLE_STRUCTURE_TYPE = "g5-storable-structure";
}
