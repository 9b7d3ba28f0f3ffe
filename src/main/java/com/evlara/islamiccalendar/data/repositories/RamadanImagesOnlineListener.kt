/*
 * Turns each fetched Image into a RamadanImage and gives the list to ImagesRepo, which replaces
 * the stored Ramadan images in an IO coroutine and answers the string listener. Any failure raised
 * by this class itself is sent as ConnectionError.
 */
package com.evlara.islamiccalendar.data.repositories

import com.evlara.islamiccalendar.data.enums.ErrorType
import com.evlara.islamiccalendar.data.models.Image
import com.evlara.islamiccalendar.data.models.RamadanImage
import com.evlara.islamiccalendar.utils.listeners.ResponseListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RamadanImagesOnlineListener(private val responseListener: ResponseListener<String>,private val repo: ImagesRepo) :
    ResponseListener<List<Image>> {
    override fun onSuccess(response: List<Image>?) {
        val listRamadanImages = java.util.ArrayList<RamadanImage>()
        // Throws if the response is null, since onFailure is not called for that case.
        for (image in response!!) {
            listRamadanImages.add(RamadanImage(image))
        }
        // An empty result is reported as a connection failure
        if (listRamadanImages.size > 0) {
            // A fresh scope per call, bound to no lifecycle; completion comes back only through
            // responseListener.
            CoroutineScope(Dispatchers.IO).launch {
                repo.deleteAndInsertAllRamadanImages(listRamadanImages,responseListener)
            }
        } else {
            responseListener.onFailure(ErrorType.ConnectionError)
        }
    }

    override fun onFailure(type: ErrorType) {
        // Whatever type arrives is replaced by ConnectionError.
        responseListener.onFailure(ErrorType.ConnectionError)
    }

    override fun onProgress() {

    }
}
