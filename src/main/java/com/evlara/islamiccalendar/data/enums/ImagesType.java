/*
 * Three constants labelling image groups: Ramadan, Eid and general.
 */
package com.evlara.islamiccalendar.data.enums;

public enum ImagesType {
    RAMADAN,
    EID,
    GENERAL
}
