/*
 * Converts a fetched image list into EidImage entries and passes them, with the caller's string
 * listener, to the repository's deleteAndInsertAllEidImages. Fetch failures reach that listener as
 * ConnectionError, and progress callbacks are ignored.
 */
package com.evlara.islamiccalendar.data.repositories

import com.evlara.islamiccalendar.data.enums.ErrorType
import com.evlara.islamiccalendar.data.models.EidImage
import com.evlara.islamiccalendar.data.models.Image
import com.evlara.islamiccalendar.utils.listeners.ResponseListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EidImagesOnlineListener(
    private val responseListener: ResponseListener<String>,
    private val repo: ImagesRepo
) : ResponseListener<List<Image>> {


    override fun onSuccess(response: List<Image>?) {
        val list = mutableListOf<EidImage>()
        // Expects a non-null list; each Image is wrapped in the order it arrives.
        for (image in response!!) {
            list.add(EidImage(image))
        }
        if (list.size > 0) {
            // A new IO-dispatcher scope runs the repository call, so onSuccess returns before the
            // replacement finishes.
            CoroutineScope(Dispatchers.IO).launch {
                 repo.deleteAndInsertAllEidImages(list, responseListener)
            }
        } else {
            // An empty result is reported as a connection failure
            responseListener.onFailure(ErrorType.ConnectionError)
        }
    }

    override fun onFailure(type: ErrorType) {
        responseListener.onFailure(ErrorType.ConnectionError)

    }

    override fun onProgress() {
    }
}
