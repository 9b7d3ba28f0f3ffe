package com.evlara.islamiccalendar.data.enums

/**
 * Two content kinds; their names match the type string HadeethAndAthkar stores.
 */
enum class HadeethType {
    HADEETH,
    ATHKAR
}
