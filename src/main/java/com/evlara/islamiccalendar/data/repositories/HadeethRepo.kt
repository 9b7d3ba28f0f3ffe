/*
 * Keeps the locally stored hadeeth list in step with the remote copy and exposes it to the UI. The
 * constructor takes the DAO from the shared database and reads the full and bookmarked lists once
 * as LiveData, which callers observe. Single-item updates and deletes run the DAO call on an IO
 * coroutine and then call the listener on the main thread. A refresh fetches the list from
 * Firebase and, when it is not empty, replaces every stored row with it.
 */
package com.evlara.islamiccalendar.data.repositories

import android.app.Application
import androidx.lifecycle.LiveData
import com.evlara.islamiccalendar.data.enums.ErrorType
import com.evlara.islamiccalendar.data.local.room.IslamicCalenderDatabase
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.HadeethDao
import com.evlara.islamiccalendar.data.models.Hadeeth
import com.evlara.islamiccalendar.data.online.Firebase
import com.evlara.islamiccalendar.utils.listeners.ResponseListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

    class HadeethRepo {
        val application: Application
        private var hadeethDao: HadeethDao
        /**
         * Set once in the constructor, so callers observe this same object rather than receiving a
         * new one on each change.
         */
        var allHadeethItems: LiveData<List<Hadeeth>>
            private set
        var allBookmarkedHadeethItems: LiveData<List<Hadeeth>>
            private set

        constructor(application: Application) {
            this.application = application
            val dataBase =
                IslamicCalenderDatabase.getInstance(application)
            hadeethDao = dataBase.hadeethDao()
            allHadeethItems = hadeethDao.getAll()
            allBookmarkedHadeethItems = hadeethDao.getBookmarked()
        }

        /**
         * The DAO write runs on the IO dispatcher, and only after it returns does the listener get
         * onSuccess with an empty message, switched to the main thread.
         */
        fun updateHadeeth(hadeethAndAthkar: Hadeeth, responseListener: ResponseListener<String>) {
            CoroutineScope(Dispatchers.IO).launch {
                hadeethDao.update(hadeethAndAthkar)
                withContext(Dispatchers.Main) {
                    responseListener.onSuccess("")
                }
            }
        }

        fun deleteHadeeth(hadeethAndAthkar: Hadeeth, responseListener: ResponseListener<String>) {
            CoroutineScope(Dispatchers.IO).launch {
                hadeethDao.delete(hadeethAndAthkar)
                withContext(Dispatchers.Main) {
                    responseListener.onSuccess("")
                }
            }
        }

        private suspend fun insertHadeeth(
            hadeethAndAthkar: Hadeeth,
            responseListener: ResponseListener<String>
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                hadeethDao.insert(hadeethAndAthkar)
                withContext(Dispatchers.Main) {
                    responseListener.onSuccess("")
                }
            }
        }

        private suspend fun deleteAndInsertAllHadeeth(
            hadeethItems: List<Hadeeth>,
            responseListener: ResponseListener<String>
        ) {
            // Clearing before inserting makes the fetched list replace the stored one; the reverse
            // order would delete the rows just inserted.
            hadeethDao.deleteAllHadeeth()
            hadeethDao.insertAll(hadeethItems)
            withContext(Dispatchers.Main) {
                // Runs on the main thread so the listener can touch the UI; this is the only
                // non-empty success message in the class.
                responseListener.onSuccess("Updated Successfully!!!!")
            }
        }

        fun getHadeethListOnline(responseListener: ResponseListener<String>) {
            // Progress is reported before the request starts, so the caller can show a loading
            // state.
            responseListener.onProgress()
            Firebase.getHadeethAndTheker(object : ResponseListener<List<Hadeeth>> {
                override fun onSuccess(list: List<Hadeeth>) {
                    // An empty result is reported as a connection failure
                    if (list.isNotEmpty()) {
                        CoroutineScope(Dispatchers.IO).launch {
                            deleteAndInsertAllHadeeth(list, responseListener)
                        }
                    } else {
                        responseListener.onFailure(ErrorType.ConnectionError)
                    }
                }

                // Whatever error type Firebase gives is replaced by ConnectionError.
                override fun onFailure(type: ErrorType?) {
                    responseListener.onFailure(ErrorType.ConnectionError)
                }

                // The nested progress callback is ignored because progress was already reported at
                // the start.
                override fun onProgress() {}
            })
        }

    }
