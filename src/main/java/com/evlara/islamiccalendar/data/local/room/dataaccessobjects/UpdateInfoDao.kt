/*
 * Room access to the update_info table, which holds one version number per data set; each change
 * method overwrites a single column.
 */
package com.evlara.islamiccalendar.data.local.room.dataaccessobjects

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.evlara.islamiccalendar.data.models.UpdateInfo

@Dao
interface UpdateInfoDao {
    /**
     * This method is not suspend, so it blocks the calling thread, unlike the other methods here.
     */
    @Insert
    fun insert(updateInfo: UpdateInfo)

    @Update
    suspend fun update(updateInfo: UpdateInfo)

    @Delete
    suspend fun delete(updateInfo: UpdateInfo)

    /**
     * Room returns the first row the query yields when the table holds more than one.
     */
    @Query("Select * from update_info")
    suspend fun getUpdateInfo(): UpdateInfo

    /**
     * There is no WHERE clause, so every row gets the new version; with one row, setting 5 makes
     * eid_images_new_version read 5.
     */
    @Query("UPDATE update_info SET eid_images_new_version = :newVersion")
    suspend fun changeEidImagesInfo(newVersion: Int)

    @Query("UPDATE update_info SET ramadan_images_new_version = :newVersion")
    suspend fun changeRamadanImagesInfo(newVersion: Int)

    @Query("UPDATE update_info SET general_images_new_version = :newVersion")
    suspend fun changeGeneralImagesInfo(newVersion: Int)

    @Query("UPDATE update_info SET hadeeth_new_version = :newVersion")
    suspend fun changeHadeethInfo(newVersion: Int)

    @Query("UPDATE update_info SET athkar_new_version = :newVersion")
    suspend fun changeAthkarInfo(newVersion: Int)

    @Query("UPDATE update_info SET athkar_categories_new_version = :newVersion")
    suspend fun changeAthkarCategoriesInfo(newVersion: Int)


    /**
     * Like the other change methods, this updates one version column across all rows.
     */
    @Query("UPDATE update_info SET user_message_new_version = :newVersion")
    suspend fun changeUserMessageInfo(newVersion: Int)

    @Query("UPDATE update_info SET app_version_new_version = :newVersion")
    suspend fun changeAppVersionInfo(newVersion: Int)
}
