/*
 * Keeps local copies of Eid, Ramadan and general images in a Room database and exposes each table
 * to observers as LiveData. Each single-row insert, update or delete runs the DAO call in a new IO
 * coroutine, then switches to the main dispatcher to call the matching method on the caller's
 * ResponseListener. Each online refresh passes a Firebase path and a listener object to the
 * Firebase helper, and that listener object is given both the caller's ResponseListener and this
 * repository. The internal suspend functions replace a whole table and then report the change.
 */
package com.evlara.islamiccalendar.data.repositories

import android.app.Application
import androidx.lifecycle.LiveData
import com.evlara.islamiccalendar.data.local.room.IslamicCalenderDatabase
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.EidImagesDao
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.GeneralImagesDao
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.RamadanImagesDao
import com.evlara.islamiccalendar.data.models.EidImage
import com.evlara.islamiccalendar.data.models.GeneralImage
import com.evlara.islamiccalendar.data.models.RamadanImage
import com.evlara.islamiccalendar.data.online.Firebase
import com.evlara.islamiccalendar.utils.listeners.ResponseListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *  Repository for the Eid, Ramadan and general image models; it contains the
 *  database operations and the online refresh of each image list
 */
class ImagesRepo(val application: Application) {

    /**
     * All three DAOs come from the one database instance opened in init.
     */
    private val eidImagesDao: EidImagesDao
    private val ramadanImagesDao: RamadanImagesDao
    private val generalImagesDao: GeneralImagesDao

    /**
     * These are assigned once in init from each DAO's getAllImages and are never reassigned in
     * this class, so observers can keep the same LiveData for the repository's lifetime.
     */
    var eidImagesList: LiveData<List<EidImage>>
    var ramadanImagesList: LiveData<List<RamadanImage>>
    var generalImagesList: LiveData<List<GeneralImage>>

    init {
        // The Application, not an Activity, is passed to getInstance, so the database handle is
        // not tied to a screen's lifecycle.
        val database = IslamicCalenderDatabase.getInstance(application)

        eidImagesDao = database.eidImagesDao()
        ramadanImagesDao = database.ramadanImagesDao()
        generalImagesDao = database.generalImagesDao()

        eidImagesList = eidImagesDao.getAllImages()
        ramadanImagesList = ramadanImagesDao.getAllImages()
        generalImagesList = generalImagesDao.getAllImages()
    }

    /**
     * Eid Images
     */
    fun insertEidImage(image: EidImage, responseListener: ResponseListener<String>) {
        // The DAO call runs on the IO dispatcher and only the callback moves to Main, so the
        // listener may touch views. If the DAO throws, the coroutine ends before the listener is
        // called.
        CoroutineScope(Dispatchers.IO).launch {
            eidImagesDao.insert(image)
            withContext(Dispatchers.Main) {
                responseListener.onEidImageInserted()
            }
        }
    }

    fun updateEidImage(image: EidImage, responseListener: ResponseListener<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            eidImagesDao.update(image)
            withContext(Dispatchers.Main) {
                responseListener.onEidImageUpdated()
            }
        }
    }

    fun deleteEidImage(image: EidImage, responseListener: ResponseListener<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            eidImagesDao.delete(image)
            withContext(Dispatchers.Main) {
                responseListener.onEidImageDeleted()
            }
        }
    }

    /**
     * This is suspend and does not switch dispatcher itself, so the DAO calls run on whatever
     * dispatcher the caller uses. The order matters: deleteAll comes first so that insertAll is
     * not wiped out. An empty list leaves the table empty, and the listener is still told of the
     * change.
     */
    internal suspend fun deleteAndInsertAllEidImages(eidImages: List<EidImage>, responseListener: ResponseListener<String>) {
        eidImagesDao.deleteAll()
        eidImagesDao.insertAll(eidImages)
        withContext(Dispatchers.Main) {
            responseListener.onEidImagesChanges()
        }
    }

    /**
     * The listener gets this repository so the result can be written back into the Eid table.
     */
    fun updateEidImagesOnline(responseListener: ResponseListener<String>) {
        Firebase.getImages(
                "/images/yR0ehp9TSIBpsWQhHIoG/Eid",
                EidImagesOnlineListener(responseListener, this)
        )

    }

    /**
     * General Images
     */
    fun insertGeneralImage(image: GeneralImage, responseListener: ResponseListener<String>) {
        // Same IO-then-Main pattern as the Eid methods, against the general images table.
        CoroutineScope(Dispatchers.IO).launch {
            generalImagesDao.insert(image)
            withContext(Dispatchers.Main) {
                responseListener.onGeneralImageInserted()
            }
        }
    }

    fun updateGeneralImage(image: GeneralImage, responseListener: ResponseListener<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            generalImagesDao.update(image)
            withContext(Dispatchers.Main) {
                responseListener.onGeneralImageUpdated()
            }
        }
    }

    fun deleteGeneralImage(image: GeneralImage, responseListener: ResponseListener<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            generalImagesDao.delete(image)
            withContext(Dispatchers.Main) {
                responseListener.onGeneralImageDeleted()
            }
        }
    }

    /**
     * Same wipe-then-refill order as the Eid version. The general listener reports through
     * onGeneralImagesChanges.
     */
    internal suspend fun deleteAndInsertAllGeneralImages(generalImages: List<GeneralImage>, responseListener: ResponseListener<String>) {
        generalImagesDao.deleteAll()
        generalImagesDao.insertAll(generalImages)
        withContext(Dispatchers.Main) {
            responseListener.onGeneralImagesChanges()
        }
    }

    /**
     * Unlike the Eid and Ramadan refreshes, this uses getGeneralImages, which keeps its own list.
     */
    fun updateGeneralImagesOnline(responseListener: ResponseListener<String>) {
        Firebase.getGeneralImages(
                "/images/yR0ehp9TSIBpsWQhHIoG/IslamicImages",
                GeneralImagesOnlineListener(responseListener, this)
        )
    }

    /**
     * Ramadan Images
     */
    fun insertRamadanImage(image: RamadanImage, responseListener: ResponseListener<String>) {
        // Same IO-then-Main pattern, against the Ramadan table.
        CoroutineScope(Dispatchers.IO).launch {
            ramadanImagesDao.insert(image)
            withContext(Dispatchers.Main) {
                responseListener.onRamadanImageInserted()
            }
        }
    }

    fun updateRamadanImage(image: RamadanImage, responseListener: ResponseListener<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            ramadanImagesDao.update(image)
            withContext(Dispatchers.Main) {
                responseListener.onRamadanImageUpdated()
            }
        }
    }

    fun deleteRamadanImage(image: RamadanImage, responseListener: ResponseListener<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            ramadanImagesDao.delete(image)
            withContext(Dispatchers.Main) {
                responseListener.onRamadanImageDeleted()
            }
        }
    }

    /**
     * Same wipe-then-refill order as the Eid version. The whole table is replaced by the given
     * list.
     */
    internal suspend fun deleteAndInsertAllRamadanImages(ramadanImages: List<RamadanImage>, responseListener: ResponseListener<String>) {
        ramadanImagesDao.deleteAll()
        ramadanImagesDao.insertAll(ramadanImages)
        withContext(Dispatchers.Main) {
            responseListener.onRamadanImagesChanges()
        }
    }

    /**
     * This uses the same getImages call as the Eid refresh, with the Ramadan path, and passes a
     * Ramadan-specific listener that is given this repository.
     */
    fun updateRamadanImagesOnline(responseListener: ResponseListener<String>) {
        Firebase.getImages(
                "/images/yR0ehp9TSIBpsWQhHIoG/Ramadan",
                RamadanImagesOnlineListener(responseListener, this)
        )
    }
}
