/*
 * Shared base for the view models, giving them native-ad loading and access to the stored
 * update-info record. loadAdsList builds an AdLoader whose callbacks collect ads one by one and
 * hand over the batch once the loader stops loading. changeUpdateInfo and getUpdateInfo forward to
 * UpdateInfoRepo and report through the listener they are given.
 */
package com.evlara.islamiccalendar.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.evlara.islamiccalendar.data.enums.UpdateInfoFields
import com.evlara.islamiccalendar.data.models.UpdateInfo
import com.evlara.islamiccalendar.data.repositories.DayRepo
import com.evlara.islamiccalendar.data.repositories.UpdateInfoRepo
import com.evlara.islamiccalendar.utils.AppConstants
import com.evlara.islamiccalendar.utils.listeners.CallbackListener
import com.evlara.islamiccalendar.utils.listeners.ResponseListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

abstract class BaseViewModel(application: Application): AndroidViewModel(application) {

    private val updateInfoRepo = UpdateInfoRepo(application)
    private val dayRepo = DayRepo(application)
    /**
     * Assigned in loadAdsList before loading starts, so both callbacks can query isLoading; each
     * call replaces it.
     */
    private lateinit var adLoader: AdLoader

    fun loadAdsList(unitId: String, from: String, context: Context, successListener: CallbackListener<List<NativeAd>>?){
        val tempAdsList = mutableListOf<NativeAd>()

        adLoader = AdLoader.Builder(context, unitId)
            .forNativeAd { nativeAd ->
                // Each load we make will call this. You have to hold refs to all of them
                if (from == "today") {
                    // With from equal to "today", ads go only to the shared AppConstants.ADS_LIST,
                    // tempAdsList stays empty, and successListener is never called.
                    AppConstants.ADS_LIST.add(nativeAd)
                } else {
                    tempAdsList.add(nativeAd)
                }

                // Ads arrive one per callback; the batch is handed over only once the loader
                // reports it has stopped, and only if at least one ad loaded.
                if (!adLoader.isLoading) {
                    if (tempAdsList.isNotEmpty() && successListener != null)
                        successListener.onSuccess(tempAdsList)
                }
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // The last request may end in a failure, after earlier ones loaded.
                    if (!adLoader.isLoading && tempAdsList.isNotEmpty() && successListener != null)
                        successListener.onSuccess(tempAdsList)
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    // Methods in the NativeAdOptions.Builder class can be
                    // used here to specify individual options settings.
                    .build()
            )
            .build()

        // Requests up to five native ads in one batch.
        adLoader.loadAds(AdRequest.Builder().build(), 5)
    }

    fun changeUpdateInfo(fieldToUpdate: UpdateInfoFields?, updateInfo: UpdateInfo?, responseListener: ResponseListener<String>){
        // A null field or update info throws NullPointerException here, before the repository is
        // called.
        updateInfoRepo.updateField(fieldToUpdate!!, updateInfo!!, responseListener)
    }

    fun getUpdateInfo(responseListener: ResponseListener<UpdateInfo>){
        updateInfoRepo.getUpdateInfo(responseListener)
    }

}
