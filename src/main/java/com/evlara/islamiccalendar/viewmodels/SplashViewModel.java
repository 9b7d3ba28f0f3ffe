/*
 * Serves the splash screen by reading the locally stored user and asking for the server's update
 * info, both through repositories that answer asynchronously via ResponseListener. Creating it
 * also records the current time as the latest ad viewing time. As a result,
 * DateUtils.isTimeToShowAd returns false until the reset interval has passed since this ViewModel
 * was created.
 */
package com.evlara.islamiccalendar.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.evlara.islamiccalendar.data.models.UpdateInfo;
import com.evlara.islamiccalendar.data.models.UserInfo;
import com.evlara.islamiccalendar.data.repositories.UpdateInfoRepo;
import com.evlara.islamiccalendar.data.repositories.UserRepo;
import com.evlara.islamiccalendar.utils.AppConstants;
import com.evlara.islamiccalendar.utils.DateUtils;
import com.evlara.islamiccalendar.utils.listeners.ResponseListener;

public class SplashViewModel extends AndroidViewModel {

    private final UserRepo userRepo;
    private final UpdateInfoRepo updateInfoRepo;

    public SplashViewModel(@NonNull Application application) {
        super(application);
        userRepo = new UserRepo(application);
        updateInfoRepo = new UpdateInfoRepo(application);
        AppConstants.INSTANCE.setLatestAdViewingTime(DateUtils.getInstance().getRawCurrentDate());
    }

    /**
     * Get the stored userInfo from local database
     * @param userInfoListener receives the userInfo as it was stored locally in the application's database
     */
    public void getUserInfo(ResponseListener<UserInfo> userInfoListener) {
        userRepo.getUserInfo(userInfoListener);
    }

    public void getOnlineUpdateInfo(ResponseListener<UpdateInfo> onUpdateInfoListener) {
        updateInfoRepo.getOnlineUpdateInfo(onUpdateInfoListener);
    }


}
