/*
 * Keeps athkar categories in the local Room database and refreshes them from Firebase. Reads come
 * from one LiveData created when the repository is built, so callers observe the table rather than
 * receiving results from writes. Each public write runs in a new coroutine on the IO dispatcher
 * and then reports through a ResponseListener on the Main dispatcher. A remote fetch calls
 * onProgress first, then either replaces the stored categories with the downloaded list or reports
 * a ConnectionError.
 */
package com.evlara.islamiccalendar.data.repositories

import android.app.Application
import androidx.lifecycle.LiveData
import com.evlara.islamiccalendar.data.enums.ErrorType
import com.evlara.islamiccalendar.data.enums.ErrorType.ConnectionError
import com.evlara.islamiccalendar.data.local.room.IslamicCalenderDatabase
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.AthkarCategoriesDao
import com.evlara.islamiccalendar.data.models.AthkarCategory
import com.evlara.islamiccalendar.data.online.Firebase
import com.evlara.islamiccalendar.utils.listeners.ResponseListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AthkarCategoriesRepo(application: Application) {

    private val athkarCategoriesDao =
        IslamicCalenderDatabase.getInstance(application).athkarCategoriesDao()
    /**
     * Queried once at construction, so every caller of getAllCategories shares this same LiveData,
     * which updates as the table changes.
     */
    private val athkarCategories = athkarCategoriesDao.getAllCategories()

    fun getAllCategories(): LiveData<List<AthkarCategory>> {
        return athkarCategories
    }

    fun updateCategory(
        athkarCategory: AthkarCategory,
        responseListener: ResponseListener<String>
    ) {
        // The DAO call runs off the main thread, and the listener is then called on Main with an
        // empty message so UI code can react there.
        CoroutineScope(IO).launch {
            athkarCategoriesDao.update(athkarCategory)
            withContext(Main) {
                responseListener.onSuccess("")
            }
        }
    }

    fun deleteCategory(
        athkarCategory: AthkarCategory,
        responseListener: ResponseListener<String>
    ) {
        CoroutineScope(IO).launch {
            athkarCategoriesDao.delete(athkarCategory)
            withContext(Main) {
                responseListener.onSuccess("")
            }
        }
    }

    private suspend fun insertCategory(
        athkarCategory: AthkarCategory,
        responseListener: ResponseListener<String>
    ) {
        CoroutineScope(IO).launch {
            athkarCategoriesDao.insert(athkarCategory)
            withContext(Main) {
                responseListener.onSuccess("")
            }
        }
    }

    // Replaces the locally stored categories with the given list.
    private suspend fun deleteAndInsertAllCategories(
        athkarCategories: List<AthkarCategory>,
        responseListener: ResponseListener<String>
    ) {
        // Deleting first means stored categories missing from the downloaded list are removed
        // rather than kept alongside it.
        athkarCategoriesDao.deleteAll()
        athkarCategoriesDao.insertAll(athkarCategories)
        withContext(Main) {
            responseListener.onSuccess("Updated Successfully!!!!")
        }
    }

    fun getCategoriesListOnline(responseListener: ResponseListener<String>) {

        responseListener.onProgress()
        Firebase.getAthkarCategories(object : ResponseListener<List<AthkarCategory>>{
            override fun onProgress() {}
            override fun onFailure(type: ErrorType?) {
                // Whatever error type Firebase reports is discarded, so callers always receive
                // ConnectionError.
                responseListener.onFailure(ConnectionError)
            }

            override fun onSuccess(response: List<AthkarCategory>) {

                // An empty download is treated like a connection failure, so the stored categories
                // are kept rather than wiped.
                if (response.isNotEmpty()) {
                    CoroutineScope(IO).launch {
                        deleteAndInsertAllCategories(response, responseListener)
                    }
                } else {
                    responseListener.onFailure(ConnectionError)
                }

            }

        } )

    }

}
