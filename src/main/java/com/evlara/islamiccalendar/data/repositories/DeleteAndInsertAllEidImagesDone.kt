/*
 * Reports that all Eid images were deleted and reinserted by sending a fixed success message.
 */
package com.evlara.islamiccalendar.data.repositories

import com.evlara.islamiccalendar.utils.listeners.ResponseListener

internal class DeleteAndInsertAllEidImagesDone(
    private val responseListener: ResponseListener<String>
) {
    fun invoke() {
        responseListener.onSuccess("Updated Successfully!!!!")
    }
}
