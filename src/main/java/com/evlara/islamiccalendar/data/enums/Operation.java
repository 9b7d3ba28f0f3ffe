/*
 * Ten constants naming data operations, from single-row writes to whole-table and lookup queries.
 */
package com.evlara.islamiccalendar.data.enums;

public enum Operation {
    Insert,
    Update,
    Delete,
    SelectAll,
    SelectById,
    SelectDaysByMonth,
    InsertAll,
    IsFirstRun,
    getFistAndLast,
    getCurrentDay
}
