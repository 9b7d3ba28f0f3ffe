/*
 * Stores and reads the user's UserInfo row and first-run state in the local Room database. insert
 * and update run on a background AsyncTask with no callback. FirstRun and getUserInfo run one-shot
 * background queries that report to a ResponseListener on the thread that started them. isFirstRun
 * exposes the first-run flag as LiveData created once in the constructor.
 */
package com.evlara.islamiccalendar.data.repositories;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.evlara.islamiccalendar.data.enums.ErrorType;
import com.evlara.islamiccalendar.data.enums.Operation;
import com.evlara.islamiccalendar.data.local.room.IslamicCalenderDatabase;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.UserDao;
import com.evlara.islamiccalendar.data.models.UserInfo;
import com.evlara.islamiccalendar.utils.listeners.ResponseListener;

public class UserRepo {

    private final UserDao userDao;
    /**
     * Created once, so every isFirstRun caller shares the same LiveData.
     */
    private final LiveData<Boolean> isFirstRun;

    public UserRepo(Application application) {
        IslamicCalenderDatabase islamicCalenderDatabase = IslamicCalenderDatabase.getInstance(application);
        userDao = islamicCalenderDatabase.userDao();
        isFirstRun = userDao.isFirstRun();
    }

    public void insert(UserInfo userInfo) {
        // The object is passed as the task's only vararg and read back as userInfo[0].
        new executeOperation(userDao, Operation.Insert).execute(userInfo);
    }

    public void update(UserInfo userInfo) {
        new executeOperation(userDao, Operation.Update).execute(userInfo);
    }

    public LiveData<Boolean> isFirstRun() {
        return isFirstRun;
    }

    /**
     * Unlike the LiveData version, this gives a single answer. onProgress is never called, and a
     * null result from the DAO gives no callback at all.
     */
    public void FirstRun(ResponseListener<Boolean> responseListener) {
        new IsFirstRun(userDao,responseListener).execute();
    }

    public void getUserInfo(ResponseListener<UserInfo> responseListener){
        new executeSelectOperation(userDao,responseListener).execute();
    }

    /**
     *
     * Select Operation
     */
    private static class IsFirstRun extends AsyncTask<Void, Void, Boolean> {

        private final UserDao userDao;
        private final ResponseListener<Boolean> responseListener;

        IsFirstRun(UserDao userDao,ResponseListener<Boolean> responseListener) {
            this.userDao = userDao;
            this.responseListener = responseListener;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            return userDao.FirstRun();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // A null result ends with no callback to the listener.
            if (aBoolean!=null)
                responseListener.onSuccess(aBoolean);
        }
    }

    /**
     * Execute Operation
     */
    private static class executeOperation extends AsyncTask<UserInfo, Void, Void> {

        private final UserDao userDao;
        /**
         * Selects the DAO call made in doInBackground; the task keeps no result and notifies no
         * one.
         */
        private final Operation operation;

        executeOperation(UserDao userDao, Operation operation) {
            this.userDao = userDao;
            this.operation = operation;
        }

        @Override
        protected Void doInBackground(UserInfo... userInfo) {

            switch (this.operation){
                case Insert:userDao.insert(userInfo[0]);
                case Update:userDao.update(userInfo[0]);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

    }
    /**
     *
     * Execute Select Operation
     */
    private static class executeSelectOperation extends AsyncTask<Void,Void,UserInfo>{
        private final UserDao userDao;
        private final ResponseListener<UserInfo> responseListener ;
        executeSelectOperation(UserDao userDao,ResponseListener<UserInfo> responseListener){
            this.userDao=userDao;
            this.responseListener=responseListener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onProgress comes before the query, on the thread that called execute.
            responseListener.onProgress();
        }

        @Override
        protected UserInfo doInBackground(Void... voids) {
            return userDao.getUserInfo();
        }

        @Override
        protected void onPostExecute(UserInfo userInfo) {
            super.onPostExecute(userInfo);
            // A missing row is reported as LoadLocalDataError, so callers can tell an absent
            // record from a loaded one.
            if (userInfo!=null)
            responseListener.onSuccess(userInfo);
            else
                responseListener.onFailure(ErrorType.LoadLocalDataError);
        }
    }

}
