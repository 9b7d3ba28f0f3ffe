/*
 * Keeps the local list of athkar categories in step with the server version. The list LiveData is
 * taken once from the repository at construction for the screen to observe. getAthkarCategories
 * compares the version stored in the inherited update info with the version passed in, and
 * downloads only when the local one is older. After a download the stored version is raised
 * through changeUpdateInfo, which reports completion to the caller's listener.
 */
package com.evlara.islamiccalendar.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evlara.islamiccalendar.data.enums.ErrorType;
import com.evlara.islamiccalendar.data.enums.UpdateInfoFields;
import com.evlara.islamiccalendar.data.models.AthkarCategory;
import com.evlara.islamiccalendar.data.models.UpdateInfo;
import com.evlara.islamiccalendar.data.repositories.AthkarCategoriesRepo;
import com.evlara.islamiccalendar.utils.listeners.ResponseListener;

import java.util.List;

public class AthkarCategoriesViewModel extends BaseViewModel {

    private final AthkarCategoriesRepo athkarCategoriesRepo;
    private final LiveData<List<AthkarCategory>> categoriesList;

    public AthkarCategoriesViewModel(@NonNull Application application) {
        super(application);
        athkarCategoriesRepo = new AthkarCategoriesRepo(application);
        categoriesList = athkarCategoriesRepo.getAllCategories();
    }

    public LiveData<List<AthkarCategory>> getCategoriesList() {
        return categoriesList;
    }

    /**
     * Callers get onProgress first. After that comes onSuccess with an empty string when nothing
     * needs fetching, onFailure with ConnectionError for any download error, or whatever
     * changeUpdateInfo reports after a successful download.
     */
    public void getAthkarCategories(final int athkarCategoriesOnlineVersion, final ResponseListener<String> athkarCategoriesListener) {
        athkarCategoriesListener.onProgress();
        getUpdateInfo(new ResponseListener<UpdateInfo>() {
            @Override
            public void onSuccess(UpdateInfo dataObject) {
                // For example, a stored version of 3 against an online version of 4 triggers a
                // download, while an equal or higher stored version skips it.
                if (dataObject.getAthkar_categories() < athkarCategoriesOnlineVersion) {
                    // Built before the download so the success callback can store the online
                    // version, which is passed as the last argument.
                    final UpdateInfo updateInfo = new UpdateInfo(1, 0, 0, 0, 1, 0, 0, 0, athkarCategoriesOnlineVersion);
                    athkarCategoriesRepo.getCategoriesListOnline(new ResponseListener<String>() {
                        @Override
                        public void onSuccess(String dataObject) {
                            changeUpdateInfo(UpdateInfoFields.ATHKAR_CATEGORIES, updateInfo, athkarCategoriesListener);
                        }

                        @Override
                        public void onFailure(ErrorType errorType) {
                            athkarCategoriesListener.onFailure(ErrorType.ConnectionError);
                        }

                        @Override
                        public void onProgress() {

                        }
                    });
                } else {
                    athkarCategoriesListener.onSuccess("");
                }
            }

            @Override
            public void onFailure(ErrorType errorType) {
            }

            @Override
            public void onProgress() {
            }
        });
    }
}
