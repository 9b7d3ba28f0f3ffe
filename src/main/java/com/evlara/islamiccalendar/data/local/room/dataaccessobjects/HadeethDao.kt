/*
 * Room access to hadeeth_and_athkar rows mapped to Hadeeth, with an observable full list, a
 * bookmarked subset, and single and bulk writes.
 */
package com.evlara.islamiccalendar.data.local.room.dataaccessobjects

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.evlara.islamiccalendar.data.models.Hadeeth

@Dao
interface HadeethDao {
    @Query("SELECT * FROM hadeeth_and_athkar")
    fun getAll(): LiveData<List<Hadeeth>>

    /**
     * Room stores a Boolean as 1 or 0, so bookmarked = 1 matches true.
     */
    @Query("SELECT * FROM hadeeth_and_athkar WHERE bookmarked = 1")
    fun getBookmarked(): LiveData<List<Hadeeth>>

    @Update
    suspend fun update(hadeethAndAthkar: Hadeeth)

    @Delete
    suspend fun delete(hadeethAndAthkar: Hadeeth)

    @Insert
    suspend fun insert(hadeethAndAthkar: Hadeeth)

    @Insert
    suspend fun insertAll(items: List<Hadeeth>)

    @Query("DELETE FROM hadeeth_and_athkar")
    suspend fun deleteAllHadeeth()

}
