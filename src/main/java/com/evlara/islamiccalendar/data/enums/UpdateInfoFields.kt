package com.evlara.islamiccalendar.data.enums

/**
 * Nine updatable data sets; all but PRAYER_TIMES have a version column in UpdateInfoDao.
 */
enum class UpdateInfoFields {
    EID_IMAGES,
    RAMADAN_IMAGES,
    GENERAL_IMAGES,
    HADEETH,
    APP_VERSION,
    PRAYER_TIMES,
    USER_MESSAGE,
    ATHKAR,
    ATHKAR_CATEGORIES
}
