/*
 * Names two positive dialog outcomes: rating the app and sending feedback.
 */
package com.evlara.islamiccalendar.data.enums

enum class DialogClicks {
    RateAppPositive,
    SendFeedBackPositive
}
