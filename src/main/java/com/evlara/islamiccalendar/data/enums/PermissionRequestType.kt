package com.evlara.islamiccalendar.data.enums

/**
 * This class contains the list of available permission requests
 */
enum class PermissionRequestType {
    /**
     * Each constant picks which runtime permission request is made.
     */
    WRITE_STORAGE,
    LOCATION
}
