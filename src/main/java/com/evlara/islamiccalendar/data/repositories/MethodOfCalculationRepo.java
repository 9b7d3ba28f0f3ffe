/*
 * Loads every calculation method stored in the local Room database on a background AsyncTask and
 * hands the list to a ResponseListener. The listener gets onProgress before the query and
 * onSuccess with the result afterwards, both on the thread that started the task. This class makes
 * no failure callback.
 */
package com.evlara.islamiccalendar.data.repositories;

import android.app.Application;
import android.os.AsyncTask;

import com.evlara.islamiccalendar.data.local.room.IslamicCalenderDatabase;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.MethodOfCalculationDao;
import com.evlara.islamiccalendar.data.models.MethodOfCalculation;
import com.evlara.islamiccalendar.utils.listeners.ResponseListener;

import java.util.List;

public class MethodOfCalculationRepo {
    private final MethodOfCalculationDao methodDao;

    public MethodOfCalculationRepo(Application application) {
        IslamicCalenderDatabase islamicCalenderDatabase = IslamicCalenderDatabase.getInstance(application);
        methodDao = islamicCalenderDatabase.methodDao();

    }

    public void getAllMethods(ResponseListener<List<MethodOfCalculation>> responseListener) {
        // A new task is built on every call, because an AsyncTask instance can run only once.
        new executeSelectOperation(methodDao,responseListener).execute();
    }
    /**
     *
     *SELECT OPERATION
     */
    private static class executeSelectOperation extends AsyncTask<Void, Void, List<MethodOfCalculation>> {
        private final MethodOfCalculationDao methodDao;
        private final ResponseListener<List<MethodOfCalculation>> responseListener;
        public executeSelectOperation(MethodOfCalculationDao methodDao,ResponseListener<List<MethodOfCalculation>> responseListener) {
            this.methodDao = methodDao;
            this.responseListener= responseListener;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Called before the query starts, so a caller can show a loading state first.
            responseListener.onProgress();
        }

        @Override
        protected List<MethodOfCalculation> doInBackground(Void... voids) {
            return methodDao.getAllMethodsOfCalculation();
        }

        @Override
        protected void onPostExecute(List<MethodOfCalculation> methodOfCalculations) {
            super.onPostExecute(methodOfCalculations);
            // Passes the result straight through, so an empty table gives onSuccess with an empty
            // list.
            responseListener.onSuccess(methodOfCalculations);
        }
    }
}
