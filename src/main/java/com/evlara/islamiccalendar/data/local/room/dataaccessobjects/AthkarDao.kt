/*
 * Room queries over the athkar table: reads by category and by bookmark, single and bulk writes,
 * and a full clear.
 */
package com.evlara.islamiccalendar.data.local.room.dataaccessobjects

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.evlara.islamiccalendar.data.models.Athkar

@Dao
interface AthkarDao {
    @Query("SELECT * FROM athkar WHERE category_id = :category_id")
    fun getAthkarByCategory(category_id: Int): LiveData<List<Athkar>>

    /**
     * A plain blocking read with no LiveData; Room refuses it on the main thread unless the
     * database allows main-thread queries.
     */
    @Query("SELECT * FROM athkar WHERE bookmarked = 1")
    fun getBookmarked(): List<Athkar>

    /**
     * Same query as getBookmarked, but observable, so it updates after each write.
     */
    @Query("SELECT * FROM athkar WHERE bookmarked = 1")
    fun getBookmarkedLive(): LiveData<List<Athkar>>

    @Insert
    suspend fun insert(athkar: Athkar)

    @Update
    suspend fun update(athkar: Athkar)

    @Delete
    suspend fun delete(athkar: Athkar)

    @Insert
    suspend fun insertAll(athkarList: List<Athkar>)

    /**
     * This method is not suspend, so it runs on the caller's thread, unlike the other writes.
     */
    @Query("DELETE FROM athkar")
    fun deleteAll()
}
