package com.evlara.islamiccalendar.data.local.room.dataaccessobjects;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evlara.islamiccalendar.data.models.UserInfo;

/**
 * user_info holds the one user of the app; every read takes its first row.
 */
@Dao
public interface UserDao {

    /**
     * REPLACE, since the user is a single row that an insert writes anew.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserInfo userInfo);

    /**
     * Matches the stored row by primary key; when no row has that id, nothing is written.
     */
    @Update
    void update(UserInfo userInfo);

    /**
     * Null when user_info has no row.
     */
    @Query("SELECT * FROM user_info LIMIT 1")
    UserInfo getUserInfo();

    /**
     * Null when no user is stored.
     */
    @Query("SELECT firstRun FROM user_info LIMIT 1")
    Boolean FirstRun();

    /**
     * Observed form of FirstRun; it emits again after every write to user_info.
     */
    @Query("SELECT firstRun FROM user_info LIMIT 1")
    LiveData<Boolean> isFirstRun();
}
