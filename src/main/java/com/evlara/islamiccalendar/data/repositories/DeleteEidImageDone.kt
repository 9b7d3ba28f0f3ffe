/*
 * Signals that an Eid image deletion finished by passing an empty string to onSuccess.
 */
package com.evlara.islamiccalendar.data.repositories

import com.evlara.islamiccalendar.utils.listeners.ResponseListener

internal class DeleteEidImageDone(
    private val responseListener: ResponseListener<String>
) {
    fun invoke() {
        responseListener.onSuccess("")
    }
}
