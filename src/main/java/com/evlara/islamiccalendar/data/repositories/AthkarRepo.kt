/*
 * Keeps the local athkar table in step with the online copy and gives the UI observable lists of
 * it. Reads come straight from the DAO as LiveData, so observers update after any write. Each
 * write runs in a new IO coroutine and then reports success to its listener on the main thread. An
 * online refresh fetches the list from Firebase, carries over local bookmarks by id and replaces
 * every stored row.
 */
package com.evlara.islamiccalendar.data.repositories

import android.app.Application
import androidx.lifecycle.LiveData
import com.evlara.islamiccalendar.data.enums.ErrorType
import com.evlara.islamiccalendar.data.local.room.IslamicCalenderDatabase
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.AthkarDao
import com.evlara.islamiccalendar.data.models.Athkar
import com.evlara.islamiccalendar.data.online.Firebase
import com.evlara.islamiccalendar.utils.listeners.ResponseListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AthkarRepo(application: Application) {
    private val athkarDao: AthkarDao

    init {
        // The DAO comes from the shared database instance, so every repository writes to the same
        // tables that the LiveData queries watch.
        val database = IslamicCalenderDatabase.getInstance(application)
        athkarDao = database.athkarDao()
    }

    // Get list of AthkarItems based database category relation
    fun getAthkarList(categoryId: Int): LiveData<List<Athkar>> {
        return athkarDao.getAthkarByCategory(categoryId)
    }

    fun getBookmarkedAthkarList(): LiveData<List<Athkar>> {
        return athkarDao.getBookmarkedLive()
    }

    fun updateAthkar(athkar: Athkar, responseListener: ResponseListener<String>) {
        // Each call starts its own IO scope; once the row is written the listener gets onSuccess
        // with an empty message on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            athkarDao.update(athkar)
            withContext(Dispatchers.Main) {
                responseListener.onSuccess("")
            }
        }
    }

    fun deleteAthkar(athkar: Athkar, responseListener: ResponseListener<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            athkarDao.delete(athkar)
            withContext(Dispatchers.Main) {
                responseListener.onSuccess("")
            }
        }
    }

    private suspend fun insertAthkar(athkar: Athkar, responseListener: ResponseListener<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            athkarDao.insert(athkar)
            withContext(Dispatchers.Main) {
                responseListener.onSuccess("")
            }
        }
    }

    suspend fun deleteAndInsertAthkarList(
        athkarList: List<Athkar>,
        responseListener: ResponseListener<String>
    ) {

        // Bookmarks live only locally, so before the table is cleared each stored bookmarked id is
        // matched against the incoming list; for example, a stored bookmark with id 5 sets
        // isBookmarked on the incoming item with id 5.
        athkarDao.getBookmarked().forEach { bookmarked ->
            athkarList.filter { bookmarked.id == it.id }.forEach {
                athkarList[athkarList.indexOf(it)].isBookmarked = true
            }

        }

        // Runs on whatever dispatcher the caller uses; getAthkarListOnline calls this from
        // Dispatchers.IO, keeping the database writes off the main thread. Clearing first drops
        // athkar removed online, as the other refreshes do.
        athkarDao.deleteAll()
        athkarDao.insertAll(athkarList)

        withContext(Dispatchers.Main) {
            responseListener.onSuccess("Updated Successfully!!!!")
        }

    }

    fun getAthkarListOnline(responseListener: ResponseListener<String>) {
        // Progress is signalled before the fetch starts, and the inner onProgress ignores progress
        // reported by the fetch.
        responseListener.onProgress()
        Firebase.getAthkar(object : ResponseListener<List<Athkar>> {
            override fun onSuccess(response: List<Athkar>) {
                // An empty result is reported as a connection error and never reaches deleteAll,
                // so the stored list is not wiped.
                if (response.isNotEmpty()) {
                    CoroutineScope(Dispatchers.IO).launch {
                        deleteAndInsertAthkarList(response, responseListener)
                    }
                } else {
                    responseListener.onFailure(ErrorType.ConnectionError)
                }
            }

            override fun onFailure(type: ErrorType?) {
                // Whatever error type the fetch reports, callers always receive ConnectionError.
                responseListener.onFailure(ErrorType.ConnectionError)
            }

            override fun onProgress() {}
        })
    }

}
