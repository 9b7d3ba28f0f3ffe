/*
 * Supplies locally stored Ramadan and Eid images as LiveData and refreshes each set from the
 * network when its recorded version lags a given online version. getRamadanImages and getEidImages
 * run the same chain: report progress, read the update info, download the images only if the
 * stored version is lower, then record the new version through changeUpdateInfo.
 */
package com.evlara.islamiccalendar.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import com.evlara.islamiccalendar.data.enums.ErrorType
import com.evlara.islamiccalendar.data.enums.UpdateInfoFields
import com.evlara.islamiccalendar.data.models.EidImage
import com.evlara.islamiccalendar.data.models.RamadanImage
import com.evlara.islamiccalendar.data.models.UpdateInfo
import com.evlara.islamiccalendar.data.repositories.ImagesRepo
import com.evlara.islamiccalendar.utils.listeners.ResponseListener

class RamadanImagesViewModel(application: Application): BaseViewModel(application) {

    private val imagesRepo = ImagesRepo(application)
    /**
     * Both lists are read from ImagesRepo once at construction, and the getters return these same
     * objects.
     */
    private val ramadanImagesLocalList: LiveData<List<RamadanImage>> = imagesRepo.ramadanImagesList
    private val eidImagesLocalList: LiveData<List<EidImage>> = imagesRepo.eidImagesList


    fun getLocalRamadanImages(): LiveData<List<RamadanImage>>{
        return ramadanImagesLocalList
    }

    fun getLocalEidImages(): LiveData<List<EidImage>>{
        return eidImagesLocalList
    }

    fun getRamadanImages(ramadanImagesOnlineVersion: Int, responseListener: ResponseListener<String>){
        responseListener.onProgress()
        getUpdateInfo(object: ResponseListener<UpdateInfo>{
            override fun onSuccess(updateInfoResponse: UpdateInfo) {
                // Strictly lower only: with a stored version of 3 and an online version of 3,
                // nothing is downloaded and the caller gets onSuccess with an empty string.
                if (updateInfoResponse.ramadan_images < ramadanImagesOnlineVersion){
                    imagesRepo.updateRamadanImagesOnline(object : ResponseListener<String>{
                        override fun onProgress() {}

                        override fun onSuccess(response: String) {
                            // The caller's listener goes to changeUpdateInfo, so the final success
                            // or failure comes from recording the version; the online version sits
                            // in the sixth constructor argument.
                            changeUpdateInfo(
                                UpdateInfoFields.RAMADAN_IMAGES,
                                UpdateInfo(1, 0, 0, 0, 1, ramadanImagesOnlineVersion, 0, 0, 0),
                                responseListener
                            )
                        }

                        override fun onFailure(type: ErrorType) {
                            // A failed download is always reported as ConnectionError, whatever
                            // type the repository gave.
                            responseListener.onFailure(ErrorType.ConnectionError)
                        }
                    })
                }else
                    responseListener.onSuccess("")
            }
            override fun onProgress() {}
            // A failure to read the update info is passed through with its own type.
            override fun onFailure(type: ErrorType) { responseListener.onFailure(type) }
        })
    }

    fun getEidImages(eidImagesOnlineVersion: Int, responseListener: ResponseListener<String>){
        responseListener.onProgress()
        getUpdateInfo(object: ResponseListener<UpdateInfo>{
            override fun onSuccess(updateInfoResponse: UpdateInfo) {
                // Same rule as the Ramadan branch, compared against the stored eid_images version.
                if (updateInfoResponse.eid_images < eidImagesOnlineVersion){
                    imagesRepo.updateEidImagesOnline(object : ResponseListener<String>{
                        override fun onProgress() {}

                        override fun onSuccess(response: String) {
                            // Here the online version goes in the second constructor argument,
                            // with EID_IMAGES as the field to update.
                            changeUpdateInfo(
                                UpdateInfoFields.EID_IMAGES,
                                UpdateInfo(1, eidImagesOnlineVersion, 0, 0, 1, 0, 0, 0, 0),
                                responseListener
                            )
                        }

                        override fun onFailure(type: ErrorType) {
                            responseListener.onFailure(ErrorType.ConnectionError)
                        }
                    })
                }else
                    responseListener.onSuccess("")
            }
            override fun onProgress() {}
            override fun onFailure(type: ErrorType) { responseListener.onFailure(type) }
        })
    }


}
