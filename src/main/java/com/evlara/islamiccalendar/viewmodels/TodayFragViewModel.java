/*
 * Backs the Today screen by exposing locally stored general images, hadeeth and the current day
 * from the repositories, and by refreshing those sets online when the locally recorded version is
 * older than the version the caller passes in. Each online method first calls onProgress on the
 * caller's listener, then asks the inherited getUpdateInfo for the stored versions, and downloads
 * only when the stored number is lower; otherwise it reports success at once. After a download,
 * changeUpdateInfo receives the caller's listener, so the final result reaches the caller through
 * it. Prayer-time refresh runs in a fixed order: it loads user info locally, then updates days
 * online with that info.
 */
package com.evlara.islamiccalendar.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evlara.islamiccalendar.R;
import com.evlara.islamiccalendar.data.enums.ErrorType;
import com.evlara.islamiccalendar.data.enums.UpdateInfoFields;
import com.evlara.islamiccalendar.data.enums.UserMessageActionType;
import com.evlara.islamiccalendar.data.models.Day;
import com.evlara.islamiccalendar.data.models.GeneralImage;
import com.evlara.islamiccalendar.data.models.Hadeeth;
import com.evlara.islamiccalendar.data.models.Image;
import com.evlara.islamiccalendar.data.models.UpdateInfo;
import com.evlara.islamiccalendar.data.models.UserInfo;
import com.evlara.islamiccalendar.data.models.UserMessage;
import com.evlara.islamiccalendar.data.online.Firebase;
import com.evlara.islamiccalendar.data.repositories.DayRepo;
import com.evlara.islamiccalendar.data.repositories.HadeethRepo;
import com.evlara.islamiccalendar.data.repositories.ImagesRepo;
import com.evlara.islamiccalendar.data.repositories.MethodOfCalculationRepo;
import com.evlara.islamiccalendar.data.repositories.SchoolRepo;
import com.evlara.islamiccalendar.data.repositories.UserRepo;
import com.evlara.islamiccalendar.utils.AppConstants;
import com.evlara.islamiccalendar.utils.DateUtils;
import com.evlara.islamiccalendar.utils.listeners.ResponseListener;

import java.util.List;
import java.util.Random;

public class TodayFragViewModel extends BaseViewModel {

    private final DayRepo dayRepo;
    private final ImagesRepo imagesRepo;
    private final HadeethRepo hadeethRepo;
    private final UserRepo userRepo;
    /**
     * Both streams are taken once in the constructor, so every observer of this view model shares
     * the same two LiveData instances.
     */
    private final LiveData<List<GeneralImage>> generalImages;
    private final LiveData<List<Hadeeth>> hadeethLiveList;

    public TodayFragViewModel(@NonNull Application application) {
        super(application);
        dayRepo = new DayRepo(application);
        imagesRepo = new ImagesRepo(application);
        hadeethRepo = new HadeethRepo(application);
        generalImages = imagesRepo.getGeneralImagesList();
        hadeethLiveList = hadeethRepo.getAllHadeethItems();
        SchoolRepo schoolRepo = new SchoolRepo(application);
        MethodOfCalculationRepo methodOfCalculationRepo = new MethodOfCalculationRepo(application);
        userRepo = new UserRepo(application);

    }

    public LiveData<List<GeneralImage>> getLocalGeneralImages() {
        return generalImages;
    }

    public LiveData<List<Hadeeth>> getLocalHadeethItems() {
        return hadeethLiveList;
    }

    public void getFirstAndLast(ResponseListener<List<Day>> responseListener) {
        dayRepo.getFirstAndLast(responseListener);
    }

    /**
     * The current date is read at the moment of the call and passed to the repository, so the
     * result is for the date at call time.
     */
    public void getCurrentDay(ResponseListener<List<Day>> responseListener) {
        dayRepo.getCurrentDay(DateUtils.getInstance().getCurrentDate(), responseListener);
    }

    public LiveData<List<Day>> getCurrentDayLive() {
        return dayRepo.getCurrentDayLive(DateUtils.getInstance().getCurrentDate());
    }

    //region Online fetch

    public void getGeneralImages(int generalImagesOnlineVersion, ResponseListener<String> generalImagesListener) {
        generalImagesListener.onProgress();

        getUpdateInfo(new ResponseListener<UpdateInfo>() {
            @Override
            public void onSuccess(UpdateInfo updateInfoResponse) {
                // Online data is fetched only when the stored version is strictly lower: stored 3
                // with online 4 downloads, while stored 4 with online 4 takes the else branch and
                // reports success with an empty string.
                if (updateInfoResponse.getGeneral_images() < generalImagesOnlineVersion) {
                    imagesRepo.updateGeneralImagesOnline(new ResponseListener<String>() {
                        @Override
                        public void onSuccess(String response) {
                            // The new version is recorded only after the download succeeds, so a
                            // failed download leaves the stored version unchanged and the same
                            // comparison triggers a download on the next call.
                            changeUpdateInfo(
                                    UpdateInfoFields.GENERAL_IMAGES,
                                    new UpdateInfo(1, 0, generalImagesOnlineVersion, 0, 1, 0, 0, 0, 0),
                                    generalImagesListener
                            );
                        }

                        @Override
                        public void onProgress() {
                            // Nothing to notify or handle here
                        }

                        @Override
                        public void onFailure(ErrorType errorType) {
                            // Any download error reaches the caller as ConnectionError, whatever
                            // type the repository reported.
                            generalImagesListener.onFailure(ErrorType.ConnectionError);
                        }
                    });
                } else {
                    generalImagesListener.onSuccess("");
                }
            }

            @Override
            public void onFailure(ErrorType errorType) {
                // A failure to read the stored versions is passed on with its original error type.
                generalImagesListener.onFailure(errorType);
            }

            @Override
            public void onProgress() {
                // Nothing to notify or handle here
            }
        });
    }

    public void getUserMessage(int userMessageOnlineVersion, ResponseListener<UserMessage> userMessageListener) {
        userMessageListener.onProgress();

        getUpdateInfo(new ResponseListener<UpdateInfo>() {
            @Override
            public void onSuccess(UpdateInfo updateInfoResponse) {
                // The comparison is the same strict one as above; when the online version is
                // newer, the caller's listener goes straight to the online fetch, so its result
                // and errors reach the caller without passing through this class.
                if (updateInfoResponse.getUser_message() < userMessageOnlineVersion) {
                    Firebase.INSTANCE.getUserMessage(userMessageListener);
                } else {
                    // When nothing is newer, the caller still gets onSuccess with an empty message
                    // whose action is NONE and whose flag is false, so it never has to handle null
                    // here.
                    userMessageListener.onSuccess(new UserMessage("", "", "", UserMessageActionType.NONE.toString(), "", "", false));
                }
            }

            @Override
            public void onFailure(ErrorType errorType) {
                userMessageListener.onFailure(errorType);
            }

            @Override
            public void onProgress() {  //progress is already handled on the very beginning

            }
        });
    }

    public void getHadeethAndAthkar(int hadeethOnlineVersion, ResponseListener<String> hadeethListener) {
        hadeethListener.onProgress();

        getUpdateInfo(new ResponseListener<UpdateInfo>() {
            @Override
            public void onSuccess(UpdateInfo updateInfoResponse) {
                // This follows the same steps as getGeneralImages: download, then record the new
                // version under the HADEETH field.
                if (updateInfoResponse.getHadeeth() < hadeethOnlineVersion) {
                    hadeethRepo.getHadeethListOnline(new ResponseListener<String>() {
                        @Override
                        public void onSuccess(String response) {
                            changeUpdateInfo(
                                    UpdateInfoFields.HADEETH,
                                    new UpdateInfo(1, 0, 0, hadeethOnlineVersion, 1, 0, 0, 0, 0),
                                    hadeethListener
                            );
                        }

                        @Override
                        public void onProgress() {
                            // Nothing to notify or handle here
                        }

                        @Override
                        public void onFailure(ErrorType errorType) {
                            // As with images, any download error is reported as ConnectionError.
                            hadeethListener.onFailure(ErrorType.ConnectionError);
                        }
                    });
                } else {
                    hadeethListener.onSuccess("");
                }
            }

            @Override
            public void onFailure(ErrorType errorType) {
                hadeethListener.onFailure(errorType);
            }

            @Override
            public void onProgress() {
                // Nothing to notify or handle here
            }
        });
    }

    //endregion

    //region Local fetch
    /**
     * fetch image randomly from general images
     *
     * @return Image for day
     */
    public Image getRandomImage() {
        // The image is drawn from the in-memory list in AppConstants rather than from the LiveData
        // above, so the result depends only on what that list holds when this is called.
        Random random = new Random();
        int len = AppConstants.INSTANCE.getGENERAL_IMAGES().size();
        if (len > 0) {
            // nextInt(len) returns a value from 0 to len - 1; with 5 images, the index falls
            // between 0 and 4.
            int imageIndex = random.nextInt(len);
            return AppConstants.INSTANCE.getGENERAL_IMAGES().get(imageIndex);
        }
        // An empty list yields an Image built from the error-image string resource in both
        // arguments, instead of throwing.
        return new Image(getApplication().getString(R.string.error_image_url), getApplication().getString(R.string.error_image_url));
    }

    /**
     * This uses the same selection as getRandomImage over the hadeeth list; an empty list yields a
     * placeholder with id -1 and empty texts, so callers can test the id rather than checking for
     * null.
     */
    public Hadeeth getRandomHadeeth() {
        Random random = new Random();
        int len = AppConstants.INSTANCE.getHADEETH_LIST().size();
        if (len > 0) {
            int hadeethIndex = random.nextInt(len);
            return AppConstants.INSTANCE.getHADEETH_LIST().get(hadeethIndex);
        }
        return new Hadeeth(-1, "", "", "", false, "", "");
    }

    public void updateRandomHadeethBookmarkStatus(Hadeeth hadeeth, ResponseListener<String> responseListener) {
        hadeethRepo.updateHadeeth(hadeeth, responseListener);
    }
    //endregion

    public void updatePrayerTimes(final ResponseListener<String> updateResponseListener) {
        // Progress is signalled before the local user info load. A failure of that load is
        // reported as LoadLocalDataError, and success continues into updateDays with the same
        // listener, which then receives the online update's result.
        updateResponseListener.onProgress();
        userRepo.getUserInfo(new ResponseListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo response) {
                updateDays(response, updateResponseListener);
            }

            @Override
            public void onProgress() {

            }

            @Override
            public void onFailure(ErrorType errorType) {
                updateResponseListener.onFailure(ErrorType.LoadLocalDataError);
            }
        });


    }

    /**
     * Updates the days online using the first two parts of the API date
     *
     * @param userInfo       user info passed to the online update
     * @param onlineListener return listener
     */
    private void updateDays(UserInfo userInfo, ResponseListener<String> onlineListener) {
        // Only the first two "/"-separated parts of the API date are sent, so a value "A/B/C"
        // sends "A" and "B". The string must contain at least one "/", or index 1 throws
        // ArrayIndexOutOfBoundsException.
        String date = DateUtils.getInstance().dateForAPI();
        dayRepo.onlineUpdate(userInfo,
                date.split("/")[0],
                date.split("/")[1],
                onlineListener);

    }
}
