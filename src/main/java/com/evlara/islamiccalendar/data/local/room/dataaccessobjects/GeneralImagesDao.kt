/*
 * Room access to the general_images table, with an observable full list, suspend single and bulk
 * writes, and a full clear.
 */
package com.evlara.islamiccalendar.data.local.room.dataaccessobjects

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.evlara.islamiccalendar.data.models.GeneralImage

@Dao
interface GeneralImagesDao {
    @Query("SELECT * FROM general_images")
    fun getAllImages(): LiveData<List<GeneralImage>>

    @Insert
    suspend fun insert(image: GeneralImage)

    @Update
    suspend fun update(image: GeneralImage)

    @Delete
    suspend fun delete(image: GeneralImage)

    @Insert
    suspend fun insertAll(generalImages: List<GeneralImage>)

    /**
     * Removes every row, so a bulk insert that follows replaces the whole set instead of adding to
     * it.
     */
    @Query("DELETE FROM general_images")
    suspend fun deleteAll()

}
