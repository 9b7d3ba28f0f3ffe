/*
 * Room access to the ramadan_images table, with an observable full list, suspend single and bulk
 * writes, and a full clear.
 */
package com.evlara.islamiccalendar.data.local.room.dataaccessobjects

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.evlara.islamiccalendar.data.models.RamadanImage

@Dao
interface RamadanImagesDao {
    @Query("SELECT * FROM ramadan_images")
    fun getAllImages(): LiveData<List<RamadanImage>>

    @Insert
    suspend fun insert(image: RamadanImage)

    @Update
    suspend fun update(image: RamadanImage)

    @Delete
    suspend fun delete(image: RamadanImage)

    @Insert
    suspend fun insertAll(ramadanImages: List<RamadanImage>)

    /**
     * Removes every row, so a bulk insert that follows replaces the whole set instead of adding to
     * it.
     */
    @Query("DELETE FROM ramadan_images")
    suspend fun deleteAll()
}
