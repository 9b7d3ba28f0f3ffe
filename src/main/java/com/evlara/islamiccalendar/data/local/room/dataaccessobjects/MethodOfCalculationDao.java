package com.evlara.islamiccalendar.data.local.room.dataaccessobjects;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.evlara.islamiccalendar.data.models.MethodOfCalculation;

import java.util.List;

/**
 * Blocking reads and writes of the calculation methods; callers keep them off the main thread.
 */
@Dao
public interface MethodOfCalculationDao {

    /**
     * Inserts with the default abort strategy: a constraint violation throws, and an existing row
     * is never replaced.
     */
    @Insert
    void insert(MethodOfCalculation methodOfCalculation);

    @Query("SELECT * FROM methods_of_calculation ORDER BY id ASC")
    List<MethodOfCalculation> getAllMethodsOfCalculation();
}
