package com.evlara.islamiccalendar.views.activities

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.evlara.islamiccalendar.R
import com.evlara.islamiccalendar.data.enums.ErrorType
import com.evlara.islamiccalendar.data.models.UpdateInfo
import com.evlara.islamiccalendar.data.models.UserInfo
import com.evlara.islamiccalendar.databinding.ActivitySplashBinding
import com.evlara.islamiccalendar.utils.listeners.ResponseListener
import com.evlara.islamiccalendar.viewmodels.SplashViewModel
import com.google.android.gms.ads.MobileAds

/**
 * Splash screen that waits briefly, loads the user info, checks for a newer app version, then
 * opens MainActivity or SettingsActivity.
 */
class SplashActivity : BaseActivity() {

    private lateinit var splashViewModel: SplashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MobileAds.initialize(this)

        //Delay for showing splash screen for 500 milliseconds
        Handler(Looper.getMainLooper()).postDelayed({
            splashViewModel.getUserInfo(object : ResponseListener<UserInfo> {
                override fun onProgress() {
                }

                override fun onSuccess(userInfoResponse: UserInfo) {
                    onUserInfoLoaded(userInfoResponse)
                }

                override fun onFailure(type: ErrorType) {
                    onFailedToGetUserInfo()
                }
            })
        }, 500)
    }

    override fun setToolbar() {
    }

    override fun attachViewModel() {
        // splashViewModel is lateinit, so it must be assigned here before the 500 ms callback in
        // onCreate reads it.
        splashViewModel = ViewModelProvider(this).get(SplashViewModel::class.java)
    }

    /**
     * Checks if user should update or not
     *
     * @param latestAppVersion latest available version code of the app
     * @return boolean indicating whether user should update or not
     */
    private fun shouldUpdate(latestAppVersion: Int): Boolean {
        // Fallback used when the package lookup fails. An update is then offered only when the
        // latest version is above 100000.
        var currentAppVersion = 100000
        try {
            val pInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
            currentAppVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // longVersionCode is used from API 28 (P) on, and versionCode on older releases.
                // toInt keeps only the low 32 bits of the long value.
                pInfo.longVersionCode.toInt()
            } else {
                pInfo.versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // The comparison is strict, so equal versions never show the dialog. For example, latest
        // 12 and current 12 gives false, and latest 13 and current 12 gives true.
        return latestAppVersion > currentAppVersion
    }

    /**
     * failed to get userInfo object
     * so, try again after 1 millisecond
     */
    private fun onFailedToGetUserInfo() {
        Handler(Looper.getMainLooper()).postDelayed({
            splashViewModel.getUserInfo(object : ResponseListener<UserInfo> {
                override fun onProgress() {
                }

                override fun onSuccess(userInfoResponse: UserInfo) {
                    onUserInfoLoaded(userInfoResponse)
                }

                override fun onFailure(type: ErrorType) {
                    onFailedToGetUserInfo()
                }
            })
        }, 1)
    }

    /**
     * got a successful response for userInfo
     * try to get update info
     */
    private fun onUserInfoLoaded(userInfoResponse: UserInfo) {
        splashViewModel.getOnlineUpdateInfo(object : ResponseListener<UpdateInfo> {
            override fun onProgress() {
            }

            override fun onFailure(type: ErrorType) {
                val updateInfo = UpdateInfo.defaultUpdateInfo()
                // If the update info cannot be loaded, the default update info is passed on, so
                // navigation still goes ahead. A first run goes to SettingsActivity and any later
                // run goes to MainActivity.
                moveToActivity(updateInfo, !userInfoResponse.isFirstRun)
            }

            override fun onSuccess(response: UpdateInfo) {
                // The dialog only delays navigation. Both of its buttons, Back or a tap outside
                // it, or a failure to open the link, still end in leaving this screen.
                if (shouldUpdate(response.latest_app_version)) {
                    showUpdateDialog(response, !userInfoResponse.isFirstRun)
                } else {
                    moveToActivity(response, !userInfoResponse.isFirstRun)
                }
            }
        })
    }

    /**
     * shows an alert dialog with update button
     * @param updateInfo
     * @param toMain boolean to open main or settings activity
     */
    private fun showUpdateDialog(updateInfo: UpdateInfo, toMain: Boolean) {
        try {
            val updateDialogBuilder = AlertDialog.Builder(this)
            updateDialogBuilder.setTitle(getString(R.string.update))
            updateDialogBuilder.setMessage(getString(R.string.update_message_text))
            updateDialogBuilder.setOnCancelListener { moveToActivity(updateInfo, toMain) }
            updateDialogBuilder.setNegativeButton(
                getString(R.string.not_now)
            ) { dialog: DialogInterface?, id: Int ->
                moveToActivity(
                    updateInfo,
                    toMain
                )
            }
            updateDialogBuilder.setPositiveButton(
                getString(R.string.ok)
            ) { dialog: DialogInterface?, id: Int ->
                try {
                    val uri = Uri.parse(getString(R.string.ramadan_calendar_download_url))
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                    // The splash is finished after opening the download link, so going back does
                    // not return here.
                    finish()
                } catch (e: Exception) {
                    /**
                     * if the download link cannot be opened
                     * continue to the next screen
                     */
                    moveToActivity(updateInfo, toMain)
                }
            }.show()
        } catch (e: Exception) {
        }
    }

    /**
     * moves to MainActivity or SettingsActivity
     * depending on isFirstRun value in UserInfo
     *
     * @param updateInfo passed on to the next activity
     * @param main boolean to open main or settings activity
     */
    private fun moveToActivity(updateInfo: UpdateInfo, main: Boolean) {
        val intent: Intent = if (main) {
            Intent(this, MainActivity::class.java)
        } else {
            Intent(this, SettingsActivity::class.java)
        }
        intent.putExtra("UpdateInfo", updateInfo)
        startActivity(intent)
        // finish removes the splash from the back stack, so Back from the next screen leaves the
        // app instead of replaying the splash.
        finish()
    }
}
