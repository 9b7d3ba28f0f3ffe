/*
 * Reads and writes School rows in the local Room database through background AsyncTasks.
 * getAllSchools reports onProgress, then onSuccess with the stored list when it is not null.
 * InsertAll inserts the given array one row at a time and reports nothing back.
 */
package com.evlara.islamiccalendar.data.repositories;

import android.app.Application;
import android.os.AsyncTask;

import com.evlara.islamiccalendar.data.enums.Operation;
import com.evlara.islamiccalendar.data.local.room.IslamicCalenderDatabase;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.SchoolDao;
import com.evlara.islamiccalendar.data.models.School;
import com.evlara.islamiccalendar.utils.listeners.ResponseListener;

import java.util.List;

public class SchoolRepo {
    /**
     * Shared by every task this repository starts, since each task receives it through its
     * constructor.
     */
    SchoolDao schoolDao;
    public SchoolRepo(Application application) {
        IslamicCalenderDatabase islamicCalenderDatabase = IslamicCalenderDatabase.getInstance(application);
        this.schoolDao = islamicCalenderDatabase.schoolDao();
    }
    /**
     * The array becomes the task's varargs, so an empty array inserts nothing and a null element
     * is passed to insert as it is.
     */
    public void InsertAll(School[] schools){
        new executeOperation(schoolDao,Operation.InsertAll).execute(schools);
    }
    public void getAllSchools(ResponseListener<List<School>> responseListener){
        new executeSelectOperation(schoolDao,responseListener).execute();
    }
    /***
     *
     * Select operation
     */
    private static class executeSelectOperation extends AsyncTask<Void, Void, List<School>> {
        private final SchoolDao schoolDao;
        private final ResponseListener<List<School>> responseListener;
        public executeSelectOperation(SchoolDao schoolDao,ResponseListener<List<School>> responseListener) {
            this.schoolDao = schoolDao;
            this.responseListener= responseListener;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            responseListener.onProgress();
        }

        @Override
        protected List<School> doInBackground(Void... voids) {
            return schoolDao.getAllSchools();
        }

        @Override
        protected void onPostExecute(List<School> schools) {
            super.onPostExecute(schools);
            // A null list ends with no callback beyond onProgress.
            if (schools!=null)
            responseListener.onSuccess(schools);
        }
    }

    /**
     *
     *execute operation
     *
     */
    private static class executeOperation extends AsyncTask<School, Void, Void> {
        private final SchoolDao schoolDao;
        /**
         * Only InsertAll does any work; with any other operation the task does nothing.
         */
        private final Operation operation;
        public executeOperation(SchoolDao schoolDao,Operation operation) {
            this.schoolDao = schoolDao;
            this.operation = operation;
        }
        @Override
        protected Void doInBackground(School... schools) {
            if (operation==Operation.InsertAll){
                // Issues one insert call per school, in array order, rather than a single batch.
                for (School school:schools){
                    schoolDao.insert(school);
                }
            }
            return null;
        }

    }
}
