package com.evlara.islamiccalendar.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evlara.islamiccalendar.data.models.Day;
import com.evlara.islamiccalendar.data.repositories.DayRepo;

import java.util.List;

/**
 * The days LiveData is fetched once at construction and shared by every observer.
 */
public class MonthFragViewModel extends AndroidViewModel {

    private final LiveData<List<Day>> days;

    public MonthFragViewModel(@NonNull Application application) {
        super(application);

        DayRepo dayRepo = new DayRepo(application);
        days = dayRepo.getDaysList();
    }

    /**
     * Return the list of the days in a month
     *
     * @return a {@link LiveData} list of {@link Day}
     */
    public LiveData<List<Day>> getDays() {
        return days;
    }
}
