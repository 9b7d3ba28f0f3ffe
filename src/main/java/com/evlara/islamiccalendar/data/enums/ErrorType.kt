package com.evlara.islamiccalendar.data.enums

/**
 * Lists six error or dismissal kinds; Firebase reports ConnectionError on empty results.
 */
enum class ErrorType {
    UsingDefaultLocation,
    ConnectionError,
    LoadLocalDataError,
    DialogCloseClick,
    DontWantToSendFeedback,
    CouldntRetreiveLocation
}
