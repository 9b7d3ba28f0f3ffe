/*
 * Gives the Quran screen the stored user record by passing reads and updates straight to a
 * UserRepo that this ViewModel owns. Reads come back asynchronously through the ResponseListener,
 * and updates return nothing to the caller.
 */
package com.evlara.islamiccalendar.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.evlara.islamiccalendar.data.models.UserInfo;
import com.evlara.islamiccalendar.data.repositories.UserRepo;
import com.evlara.islamiccalendar.utils.listeners.ResponseListener;

public class AlQuraanFragViewModel extends AndroidViewModel {
    private final UserRepo userRepo;

    public AlQuraanFragViewModel(@NonNull Application application) {
        super(application);
        this.userRepo = new UserRepo(application);
    }

    public void getUserInfo(ResponseListener<UserInfo> userInfoListener) {
        userRepo.getUserInfo(userInfoListener);
    }

    public void updateUser(UserInfo userInfo) {
        userRepo.update(userInfo);
    }
}
