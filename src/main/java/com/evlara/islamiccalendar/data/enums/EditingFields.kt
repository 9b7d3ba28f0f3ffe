package com.evlara.islamiccalendar.data.enums

/**
 * Lists three editable display settings: background color, background image and text size.
 */
enum class EditingFields {
    BACKGROUND_COLOR,
    BACKGROUND_IMAGE,
    TEXT_SIZE
}
