/*
 * Room access to the athkar_categories table, with an observable full read, suspend single and
 * bulk writes, and a full clear.
 */
package com.evlara.islamiccalendar.data.local.room.dataaccessobjects

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.evlara.islamiccalendar.data.models.AthkarCategory

@Dao
interface AthkarCategoriesDao {
    /**
     * Room emits this LiveData again after each change to the table, so a clear followed by a bulk
     * insert reaches observers as new lists.
     */
    @Query("SELECT * FROM athkar_categories")
    fun getAllCategories(): LiveData<List<AthkarCategory>>

    @Insert
    suspend fun insert(category: AthkarCategory)

    @Update
    suspend fun update(category: AthkarCategory)

    @Delete
    suspend fun delete(category: AthkarCategory)

    @Insert
    suspend fun insertAll(categories: List<AthkarCategory>)

    @Query("DELETE FROM athkar_categories")
    suspend fun deleteAll()
}
