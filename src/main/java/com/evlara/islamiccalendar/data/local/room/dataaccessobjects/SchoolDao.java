package com.evlara.islamiccalendar.data.local.room.dataaccessobjects;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.evlara.islamiccalendar.data.models.School;

import java.util.List;

/**
 * Blocking reads and writes of the schools; callers keep them off the main thread.
 */
@Dao
public interface SchoolDao {

    /**
     * Any constraint violation throws; an existing school is never replaced.
     */
    @Insert
    void insert(School school);

    @Query("SELECT * FROM schools ORDER BY id ASC")
    List<School> getAllSchools();
}
