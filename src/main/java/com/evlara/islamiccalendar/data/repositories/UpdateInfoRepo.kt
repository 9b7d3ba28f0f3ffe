/*
 * Keeps one stored row of update info in the local Room database and also reads the online copy
 * from Firebase, offering callback-style methods for both. Each local method starts a coroutine on
 * the IO dispatcher and makes one or two DAO calls. It then switches to the Main dispatcher before
 * calling onSuccess, so listeners run on the main thread. getUpdateInfo builds on insert: when the
 * table is empty it stores defaults and then calls itself to read them back.
 */
package com.evlara.islamiccalendar.data.repositories

import android.app.Application
import com.evlara.islamiccalendar.data.enums.ErrorType
import com.evlara.islamiccalendar.data.enums.UpdateInfoFields
import com.evlara.islamiccalendar.data.local.room.IslamicCalenderDatabase
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.UpdateInfoDao
import com.evlara.islamiccalendar.data.models.UpdateInfo
import com.evlara.islamiccalendar.data.online.Firebase
import com.evlara.islamiccalendar.utils.listeners.ResponseListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateInfoRepo(val application: Application) {

    /**
     * Taken from the database singleton when the repository is built. It is internal and mutable,
     * so code in the same module can swap in another DAO before any call is made.
     */
    internal var updateInfoDao: UpdateInfoDao = IslamicCalenderDatabase.getInstance(application).updateInfoDao()

    /**
     * Hands the listener straight to Firebase. Nothing fetched here is written to the local table,
     * so a caller wanting a local copy must pass the result to insert or update.
     */
    fun getOnlineUpdateInfo(responseListener: ResponseListener<UpdateInfo>){
        Firebase.getUpdateInfo(responseListener)
    }

    /**
     * On success the listener gets an empty string, and only after the DAO insert has returned.
     */
    fun insert(updateInfo: UpdateInfo, responseListener: ResponseListener<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            updateInfoDao.insert(updateInfo)
            withContext(Dispatchers.Main) {
                responseListener.onSuccess("")
            }
        }
    }

    fun update(updateInfo: UpdateInfo, responseListener: ResponseListener<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            updateInfoDao.update(updateInfo)
            withContext(Dispatchers.Main) {
                responseListener.onSuccess("")
            }
        }
    }

    fun delete(updateInfo: UpdateInfo, responseListener: ResponseListener<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            updateInfoDao.delete(updateInfo)
            withContext(Dispatchers.Main) {
                responseListener.onSuccess("")
            }
        }
    }


    /**
     * Writes only the column that fieldToUpdate names, taking its value from updateInfo and
     * ignoring the rest. For example, ATHKAR writes just updateInfo.athkar. An enum value not
     * listed falls to else, writes nothing, and still reports success.
     */
    fun updateField(fieldToUpdate: UpdateInfoFields, updateInfo: UpdateInfo,responseListener: ResponseListener<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            when(fieldToUpdate){
                UpdateInfoFields.APP_VERSION ->{
                    updateInfoDao.changeAppVersionInfo(updateInfo.latest_app_version)
                }
                UpdateInfoFields.EID_IMAGES ->{
                    updateInfoDao.changeEidImagesInfo(updateInfo.eid_images)
                }
                UpdateInfoFields.GENERAL_IMAGES ->{
                    updateInfoDao.changeGeneralImagesInfo(updateInfo.general_images)
                }
                UpdateInfoFields.HADEETH ->{
                    updateInfoDao.changeHadeethInfo(updateInfo.hadeeth)
                }
                UpdateInfoFields.RAMADAN_IMAGES -> {
                    updateInfoDao.changeRamadanImagesInfo(updateInfo.ramadan_images)
                }
                UpdateInfoFields.USER_MESSAGE ->{
                    updateInfoDao.changeUserMessageInfo(updateInfo.user_message)
                }

                UpdateInfoFields.ATHKAR_CATEGORIES ->{
                    updateInfoDao.changeAthkarCategoriesInfo(updateInfo.athkar_categories)
                }

                UpdateInfoFields.ATHKAR ->{
                    updateInfoDao.changeAthkarInfo(updateInfo.athkar)
                }

                else -> {}
            }

            withContext(Dispatchers.Main) {
                responseListener.onSuccess("updated successfully!!!")
            }
        }
    }

    fun getUpdateInfo(responseListener: ResponseListener<UpdateInfo>){
        CoroutineScope(Dispatchers.IO).launch {
            val info = updateInfoDao.getUpdateInfo()
            if (info == null) {
                // Nothing stored yet: insert the defaults, then read again
                insert(UpdateInfo.defaultUpdateInfo(),object : ResponseListener<String>{
                    override fun onSuccess(response: String) {
                        getUpdateInfo(responseListener)
                    }

                    override fun onFailure(type: ErrorType) {

                    }

                    override fun onProgress() {

                    }

                })
            } else {
                // info is read on IO but handed over on Main, so the listener runs on the main
                // thread.
                withContext(Dispatchers.Main){
                    responseListener.onSuccess(info)
                }
            }
        }
    }
}
