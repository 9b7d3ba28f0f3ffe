package com.evlara.islamiccalendar.data.enums

/**
 * Two ways of asking for a location: last known or single live.
 */
enum class RequestedLocationType {
    LAST_KNOWN,
    SINGLE_LIVE
}
