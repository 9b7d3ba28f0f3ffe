/*
 * Room access to the eid_images table, with an observable full list, suspend single and bulk
 * writes, and a full clear.
 */
package com.evlara.islamiccalendar.data.local.room.dataaccessobjects

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.evlara.islamiccalendar.data.models.EidImage

@Dao
interface EidImagesDao {
    @Query("SELECT * FROM eid_images")
    fun getAllImages(): LiveData<List<EidImage>>

    @Insert
    suspend fun insert(image: EidImage)

    @Update
    suspend fun update(image: EidImage)

    @Delete
    suspend fun delete(image: EidImage)

    @Insert
    suspend fun insertAll(eidImages: List<EidImage>)

    /**
     * Empties the table, so a later insertAll can reload it without duplicate rows.
     */
    @Query("DELETE FROM eid_images")
    suspend fun deleteAll()
}
