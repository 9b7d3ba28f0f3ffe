/*
 * Fixed set of three constants naming the settings and today screens.
 */
package com.evlara.islamiccalendar.data.enums;

public enum  ActivityFrom {
    SettingsActivity,
    SettingsFragment,
    TodayFragment
}
