/*
 * Declares the Room queries for the days table, where id holds the day's Date and month groups
 * rows. Writes and some reads block the calling thread, while the month queries and
 * getDayByDateLive return LiveData.
 */
package com.evlara.islamiccalendar.data.local.room.dataaccessobjects;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evlara.islamiccalendar.data.models.Day;

import java.util.Date;
import java.util.List;

@Dao
public interface DayDao {

    /**
     * A day with an existing key overwrites the stored row, while insertAll below skips
     * conflicting rows and keeps what is already stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Day day);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<Day> days);

    @Update
    void update(Day day);

    @Delete
    void Delete(Day day);

    @Query("DELETE FROM days where month = :month")
    void deleteByMonth(int month);

    @Query("DELETE FROM days where 1")
    void deleteAllDays();

    @Query("Select * from days where id = :date")
    LiveData<List<Day>> getDayByDateLive(Date date);

    @Query("Select * from days where id = :date")
    List<Day> getDayByDate(Date date);

    @Query("SELECT * from days  where month = :month order by id ASC")
    LiveData<List<Day>> getAllDaysOfMonth(int month);

    @Query("SELECT * from days  where 1 order by id ASC")
    LiveData<List<Day>> getAllDaysOfMonth();

    /**
     * Returns the rows with the smallest and largest id in ascending order: two rows normally, one
     * when the table holds a single day, and an empty list when the table is empty.
     */
    @Query("SELECT * from days where id = (SELECT max(id) from days) or id = (SELECT min(id) FROM days) ORDER BY id")
    List<Day> getFirstAndLastDays();

}
