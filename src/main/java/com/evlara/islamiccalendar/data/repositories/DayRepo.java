/*
 * Keeps the locally stored days of the month and refreshes them from the calendar web API. Reads
 * come either as LiveData straight from DayDao or as one-shot SelectOperation tasks that report
 * through a ResponseListener. Writes run as background AsyncTasks. onlineUpdate builds the request
 * URL from the user's coordinates, calculation method and school, then passes it to MonthData. On
 * success the table is replaced: all days are deleted, and only after the delete finishes are the
 * fetched days inserted.
 */
package com.evlara.islamiccalendar.data.repositories;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.evlara.islamiccalendar.data.enums.ErrorType;
import com.evlara.islamiccalendar.data.enums.Operation;
import com.evlara.islamiccalendar.data.local.room.IslamicCalenderDatabase;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.DayDao;
import com.evlara.islamiccalendar.data.models.Day;
import com.evlara.islamiccalendar.data.models.UserInfo;
import com.evlara.islamiccalendar.data.online.MonthData;
import com.evlara.islamiccalendar.utils.AppConstants;
import com.evlara.islamiccalendar.utils.listeners.ResponseListener;

import java.util.Date;
import java.util.List;

/**
 * this class is responsible about saving and retrieving data about each day
 */
public class DayRepo {
    /**
     * Used only as the context for MonthData's Volley queue.
     */
    private final Application application;
    private final DayDao dayDao;
    /**
     * Obtained once in the constructor, so every getDaysList caller observes the same LiveData
     * object.
     */
    private final LiveData<List<Day>> daysList;

    public DayRepo(Application application) {
        this.application = application;
        IslamicCalenderDatabase islamicCalenderDatabase = IslamicCalenderDatabase.getInstance(application);
        dayDao = islamicCalenderDatabase.dayDao();
        daysList = dayDao.getAllDaysOfMonth();
    }

    public LiveData<List<Day>> getDaysList() {
        return daysList;
    }

    /**
     * Returns a new LiveData from the DAO on each call, unlike getDaysList.
     */
    public LiveData<List<Day>> getCurrentDayLive(Date currentDate) {
        return dayDao.getDayByDateLive(currentDate);
    }

    public void getFirstAndLast(ResponseListener<List<Day>> responseListener) {
        // SelectOperation only calls onSuccess on a non-empty result, so the listener hears only
        // onProgress when no rows exist.
        new SelectOperation(dayDao, responseListener, Operation.getFistAndLast).execute();
    }

    /**
     * With no stored row for currentDate, the result is empty and the listener hears only
     * onProgress. With a match, it gets onSuccess with the matching days.
     */
    public void getCurrentDay(Date currentDate, ResponseListener<List<Day>> responseListener) {
        new SelectOperation(currentDate, dayDao, responseListener, Operation.getCurrentDay).execute();
    }

    /**
     * The listener's onSuccess runs on the main thread after deleteAllDays returns. This path
     * never calls onFailure.
     */
    private void DeleteAll(ResponseListener<String> responseListener) {
        new DeleteInBackground(dayDao, responseListener).execute();
    }

    /**
     * Nobody is notified when the insert finishes.
     */
    private void insertAll(List<Day> days) {
        new InsertInBackground(dayDao, days).execute();
    }

    /**
     * Starting the insert from the delete's onSuccess makes the delete complete before any new row
     * is written, so the old month is fully cleared first. The failure and progress callbacks are
     * empty because the delete task never calls them.
     */
    private void updateAllDays(List<Day> newDays) {
        DeleteAll(new ResponseListener<String>() {
            @Override
            public void onSuccess(String response) {
                insertAll(newDays);
            }

            @Override
            public void onFailure(ErrorType errorType) {

            }

            @Override
            public void onProgress() {

            }
        });
    }

    /**
     * responseListener and onlineListener receive the same outcome, with different message strings
     * on success.
     */
    public void onlineUpdate(UserInfo userInfo, String month, String year, ResponseListener<String> responseListener, ResponseListener<String> onlineListener) {

        // Both coordinates exactly 0 means UserInfo's default, unset location. No request is sent,
        // only responseListener is told, and onlineListener gets no callback at all.
        if (userInfo.getLongitude() == 0 && userInfo.getLatitude() == 0) {
            responseListener.onFailure(ErrorType.UsingDefaultLocation);
        } else {
            // %s inserts each value through its toString. For example, latitude 30.5 and method 2
            // give latitude=30.5 and method=2. month and year are passed through exactly as given.
            String url = String.format(AppConstants.INSTANCE.getCALENDAR_API_BASE_URL() + "/v1/calendar?latitude=%s&longitude=%s&method=%s&school=%s&month=%s&year=%s",
                    userInfo.getLatitude(), userInfo.getLongitude(), userInfo.getMethodOfCalculation(), userInfo.getSchoolId(), month, year);
            MonthData.getInstance().fetchJson(url, application, new ResponseListener<List<Day>>() {
                @Override
                public void onSuccess(List<Day> response) {
                    // updateAllDays only queues the background delete, so both listeners are
                    // called before the stored days have actually been replaced.
                    updateAllDays(response);
                    responseListener.onSuccess("Inserted Successfully from online update method");
                    onlineListener.onSuccess("success");
                }

                @Override
                public void onFailure(ErrorType errorType) {
                    // Whatever error MonthData reported is passed on as LoadLocalDataError to both
                    // listeners.
                    responseListener.onFailure(ErrorType.LoadLocalDataError);
                    onlineListener.onFailure(ErrorType.LoadLocalDataError);
                }

                @Override
                public void onProgress() {

                }
            });
        }
    }

    //this one doesn't check if lon and lat == 0
    public void onlineUpdate(UserInfo userInfo, String month, String year, ResponseListener<String> onlineListener) {

        // The URL template is the same as in the guarded overload, so the two must be kept in
        // step. Here a 0,0 location is sent to the API as given.
        String url = String.format(AppConstants.INSTANCE.getCALENDAR_API_BASE_URL() + "/v1/calendar?latitude=%s&longitude=%s&method=%s&school=%s&month=%s&year=%s",
                userInfo.getLatitude(), userInfo.getLongitude(), userInfo.getMethodOfCalculation(), userInfo.getSchoolId(), month, year);
        MonthData.getInstance().fetchJson(url, application, new ResponseListener<List<Day>>() {
            @Override
            public void onSuccess(List<Day> response) {
                updateAllDays(response);
                onlineListener.onSuccess("success");
            }

            @Override
            public void onFailure(ErrorType errorType) {
                // MonthData's error type is replaced with LoadLocalDataError here as well.
                onlineListener.onFailure(ErrorType.LoadLocalDataError);
            }

            @Override
            public void onProgress() {

            }
        });
    }

    /**
     * Select Operation Class
     */

    private static class SelectOperation extends AsyncTask<Void, Void, List<Day>> {

        private final DayDao dayDao;
        /**
         * Set only by the four-argument constructor. It stays null for getFistAndLast, which does
         * not read it.
         */
        private Date currentDate;
        private final ResponseListener<List<Day>> responseListener;
        private final Operation operation;

        public SelectOperation(DayDao dayDao, ResponseListener<List<Day>> responseListener, Operation operation) {
            this.dayDao = dayDao;
            this.responseListener = responseListener;
            this.operation = operation;
        }

        public SelectOperation(Date currentDate, DayDao dayDao, ResponseListener<List<Day>> responseListener, Operation operation) {
            this.currentDate = currentDate;
            this.dayDao = dayDao;
            this.responseListener = responseListener;
            this.operation = operation;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onProgress is the first callback, made on the thread that called execute, before the
            // query runs.
            responseListener.onProgress();
        }

        @Override
        protected List<Day> doInBackground(Void... voids) {
            // Any operation other than getFistAndLast falls through to the query by date.
            if (operation == Operation.getFistAndLast) {
                return dayDao.getFirstAndLastDays();
            } else {
                return dayDao.getDayByDate(currentDate);
            }

        }

        @Override
        protected void onPostExecute(List<Day> days) {
            super.onPostExecute(days);
            // An empty result produces no callback after onProgress. Room list queries return an
            // empty list rather than null, which is what makes isEmpty safe to call here.
            if (!days.isEmpty())
                responseListener.onSuccess(days);
        }
    }

    /**
     * Insert Operation Class
     */
    private static class InsertInBackground extends AsyncTask<Void, Void, Void> {

        private final DayDao dayDao;
        private final List<Day> days;

        public InsertInBackground(DayDao dayDao, List<Day> days) {
            this.dayDao = dayDao;
            this.days = days;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs on a background thread with the list exactly as MonthData built it, in API
            // order.
            dayDao.insertAll(days);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Delete Operation Class
     */
    private static class DeleteInBackground extends AsyncTask<Void, Void, Void> {
        private final DayDao dayDao;
        private final ResponseListener<String> responseListener;

        public DeleteInBackground(DayDao dayDao, ResponseListener<String> responseListener) {
            this.dayDao = dayDao;
            this.responseListener = responseListener;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            dayDao.deleteAllDays();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Reached only after deleteAllDays has returned on the background thread, which is
            // what lets updateAllDays chain the insert after it.
            responseListener.onSuccess("success");
        }
    }


}
