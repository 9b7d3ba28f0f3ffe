/*
 * Holds app-wide values in one singleton object. Fixed collection paths and permission request
 * codes are compile-time constants. Mutable fields such as the cached ad, image and hadeeth lists
 * and the interstitial timing state can be read and reassigned by any caller, and they stay shared
 * for the life of the process.
 */
package com.evlara.islamiccalendar.utils

import com.evlara.islamiccalendar.R
import com.evlara.islamiccalendar.data.models.Hadeeth
import com.evlara.islamiccalendar.data.models.Image
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import java.util.Date

object AppConstants {

    var CURRENT_ADDRESS: String = ""


    /** Base address of the prayer-times calendar API that DayRepo requests the month from. */
    var CALENDAR_API_BASE_URL: String = "https://api.aladhan.com"

    const val LOG_TAG = "SHIT"

    /**
     * DebugHelper.showLogDebugging increments this counter before each block, so it numbers every
     * numbered log block written since the process started.
     */
    var LOG_NUMBER: Int = 0



    const val EID_IMAGES_COLLECTION_PATH = "/images/yR0ehp9TSIBpsWQhHIoG/Eid"

    const val RAMADAN_IMAGES_COLLECTION_PATH = "/images/yR0ehp9TSIBpsWQhHIoG/Ramadan"

    const val GENERAL_IMAGES_COLLECTION_PATH = "/images/yR0ehp9TSIBpsWQhHIoG/IslamicImages"

    const val UPDATE_INFO_PATH = "/islamic_calendar_data_update_info"

    const val HADEETH_COLLECTION_PATH = "/hadeeth_and_athkar"

    const val ATHKAR_PATH = "/athkar"

    const val ATHKAR_CATEGORIES_PATH = "/athkar_categories"

    const val USER_MESSAGE_PATH = "/messages_to_users/1WekoqbyaQr83au1tD4H/islamic_calendar"

    /**
     * The permission request codes have distinct values so that a permission result can be matched
     * to the request that caused it.
     */
    const val REQUEST_LOCATION_PERMISSION = 1

    const val REQUEST_WRITE_STORAGE_PERMISSION = 2

    const val REQUEST_READ_STORAGE_PERMISSION = 3

    /**
     * [ADS CONSTANTS]
     */
    var ADS_LIST: MutableList<NativeAd> = arrayListOf()

    var GENERAL_IMAGES: MutableList<Image> = arrayListOf()

    var HADEETH_LIST: MutableList<Hadeeth> = arrayListOf()

    /**
     * This stays null until a caller records a viewing time.
     */
    var latestAdViewingTime: Date? = null

    var interstitialAd: InterstitialAd? = null

    var fullScreenNativeAdLoaded = false

    const val INTERSTITIAL_RESET_TIME = 90000 //1.5m

    var INTERSTITIAL_AD_COUNT = 1

    var FRAG_ACTION_ID = R.id.action_global_to_imagesViewerFrag

}
