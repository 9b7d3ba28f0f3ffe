/*
 * Two-valued status, online or offline, kept as an enum rather than a boolean.
 */
package com.evlara.islamiccalendar.data.enums;

public enum SystemStatus {
    online,
    offline
}
