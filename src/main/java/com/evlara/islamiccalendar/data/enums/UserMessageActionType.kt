package com.evlara.islamiccalendar.data.enums

/**
 * Three action kinds a user message can carry: URL, INFO or NONE.
 */
enum class UserMessageActionType {
    URL,
    INFO,
    NONE
}
