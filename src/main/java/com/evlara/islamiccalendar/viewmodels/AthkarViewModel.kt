/*
 * Supplies athkar lists from AthkarRepo as LiveData, refreshes the stored athkar from the network
 * when the recorded version lags an online version, and interleaves native ads into an athkar
 * list. The refresh chains three steps: read the update info, download the athkar, then record the
 * new version, all reported to one caller listener.
 */
package com.evlara.islamiccalendar.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import com.evlara.islamiccalendar.data.enums.ErrorType
import com.evlara.islamiccalendar.data.enums.UpdateInfoFields
import com.evlara.islamiccalendar.data.models.Athkar
import com.evlara.islamiccalendar.data.models.UpdateInfo
import com.evlara.islamiccalendar.data.repositories.AthkarRepo
import com.evlara.islamiccalendar.utils.listeners.ResponseListener
import com.google.android.gms.ads.nativead.NativeAd

class AthkarViewModel(application: Application) : BaseViewModel(application) {

    val athkarRepo = AthkarRepo(application)
    lateinit var athkarList: LiveData<List<Athkar>>
    /**
     * Result of the last combineAdsAndAthkar call, mixing Athkar and NativeAd entries.
     */
    var athkarAndAdsList: MutableList<Any> = mutableListOf()


    fun getAthkarList(categoryId: Int): LiveData<List<Athkar>>{
        return athkarRepo.getAthkarList(categoryId)
    }

    fun getBookmarkedAthkarList(): LiveData<List<Athkar>>{
        return athkarRepo.getBookmarkedAthkarList()
    }

    /**
     * Calls onProgress once up front; the caller then hears onSuccess or onFailure from whichever
     * step ends the chain.
     */
    fun getAthkar(athkarOnlineVersion: Int, athkarListener: ResponseListener<String>){
        athkarListener.onProgress()
        getUpdateInfo(object: ResponseListener<UpdateInfo>{
            override fun onSuccess(updateInfoResponse: UpdateInfo) {
                // Downloads only when the stored version is strictly lower; an equal or newer one
                // gives the caller onSuccess with an empty string.
                if (updateInfoResponse.athkar < athkarOnlineVersion){
                    athkarRepo.getAthkarListOnline(object : ResponseListener<String>{
                        override fun onProgress() {}

                        override fun onSuccess(response: String) {
                            // The caller's listener is handed on, so its final outcome is that of
                            // recording the version, which goes in the eighth constructor
                            // argument.
                            changeUpdateInfo(
                                UpdateInfoFields.ATHKAR,
                                UpdateInfo(1, 0, 0, 0, 1, 0, 0, athkarOnlineVersion, 0),
                                athkarListener
                            )
                        }

                        override fun onFailure(type: ErrorType) {
                            // Any download error type becomes ConnectionError.
                            athkarListener.onFailure(ErrorType.ConnectionError)
                        }
                    })
                }else
                    athkarListener.onSuccess("")
            }
            override fun onProgress() {}
            override fun onFailure(type: ErrorType) { athkarListener.onFailure(type) }
        })
    }


    fun combineAdsAndAthkar(adsList: List<NativeAd>, athkarList: List<Athkar>): List<Any>{
        athkarAndAdsList = athkarList as MutableList<Any>
        val amountOfAds = athkarAndAdsList.size / 3

        // One ad after every three athkar items
        adsList.forEach {
            // With 10 athkar amountOfAds is 3, so ads 1, 2 and 3 go to positions 3, 7 and 11, each
            // insert counting the earlier ads, and every ad follows three athkar; a fourth ad is
            // skipped.
            val index = adsList.indexOf(it) + 1
            if (index <= amountOfAds)
                athkarAndAdsList.add((4 * index) - 1, it)
        }
        return athkarAndAdsList
    }


}
