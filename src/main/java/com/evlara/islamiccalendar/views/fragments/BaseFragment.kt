/*
 * Base class for the app's fragments that bundles shared helpers for dialogs, share and feedback
 * intents, ads, navigation and location lookup. onViewCreated runs the subclass hooks
 * attachViewModel, initViews and setToolbar in that order, then wires the cached interstitial ad
 * so that showing it clears the cache, records the viewing time and starts loading the next one.
 * The dialog helpers (except the native-ad dialog) store their Dialog in the companion's static
 * dialog field, so one reference is shared by all fragments. A later hide call dismisses whichever
 * dialog was stored there last. getLocation runs permission checks, a GPS prompt and the progress
 * dialog before handing the request to LocationUtils.
 */
package com.evlara.islamiccalendar.views.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.evlara.islamiccalendar.R
import com.evlara.islamiccalendar.data.enums.DialogClicks
import com.evlara.islamiccalendar.data.enums.ErrorType
import com.evlara.islamiccalendar.data.enums.PermissionRequestType
import com.evlara.islamiccalendar.data.enums.RequestedLocationType
import com.evlara.islamiccalendar.databinding.DialogInfoBinding
import com.evlara.islamiccalendar.databinding.DialogNativeAdBinding
import com.evlara.islamiccalendar.databinding.DialogProgressBinding
import com.evlara.islamiccalendar.databinding.DialogRateAppBinding
import com.evlara.islamiccalendar.databinding.DialogSendFeedbackBinding
import com.evlara.islamiccalendar.databinding.NativeAdViewBinding
import com.evlara.islamiccalendar.utils.AppConstants
import com.evlara.islamiccalendar.utils.DateUtils
import com.evlara.islamiccalendar.utils.DebugHelper
import com.evlara.islamiccalendar.utils.LocationUtils
import com.evlara.islamiccalendar.utils.listeners.CallbackListener
import com.evlara.islamiccalendar.utils.listeners.PermissionListener
import com.evlara.islamiccalendar.utils.listeners.ResponseListener
import com.evlara.islamiccalendar.views.activities.MainActivity
import com.evlara.islamiccalendar.views.activities.SideFragsActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

abstract class BaseFragment : Fragment() {
    /**
     * Assigned only inside getLocation, right before LocationUtils receives it; reading it before
     * that first assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var mFusedLocationClient: FusedLocationProviderClient


    /**
     * Subclass hooks, called from onViewCreated, so the fragment's view already exists when they
     * run.
     */
    abstract fun initViews()

    abstract fun attachViewModel()

    abstract fun setToolbar()


    /**
     * A subclass that overrides this must call super, otherwise none of the three hooks run and
     * the interstitial callback is never attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachViewModel()
        initViews()
        setToolbar()
        // once the current interstitial has been shown, load the next one

        AppConstants.interstitialAd?.apply {
            // The callback attaches only to the ad cached at this moment. If none is cached,
            // nothing is attached, and an ad loaded later gets its callback the next time any
            // fragment's view is created.
            setFullScreenContentCallback(object : FullScreenContentCallback(){

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)

                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    // The cache is cleared as soon as the ad appears, so showInterstitialAd finds
                    // nothing to show until the replacement load below finishes and stores a new
                    // ad.
                    AppConstants.interstitialAd = null
                    AppConstants.latestAdViewingTime = DateUtils.getInstance().getRawCurrentDate()
                    loadInterstitialAd(getString(R.string.interstitial_unit_id))
                }
            })
        }

    }

    override fun onPause() {
        super.onPause()
        // Runs before the reference is cleared, so a visible progress dialog is dismissed while it
        // can still be reached and showNo drops back toward zero.
        showProgressDialog(false)
        dialog = null
    }

    /**
     * Uses the shared showNo counter and the shared dialog field. show = true builds and shows a
     * non-cancelable progress dialog only when showNo is 0 or less. show = false decrements showNo
     * and dismisses the dialog once the count reaches zero.
     */
    fun showProgressDialog(show: Boolean) {
        if (!show && dialog != null) {
            // Example: one show(true) leaves showNo at 1, and the next show(false) makes it 0 and
            // dismisses. If showNo was already 0, it goes to -1, the dialog is dismissed anyway,
            // and the count is reset to 0.
            if (--showNo <= 0) {
                dialog?.dismiss()
                showNo = 0
            }
        } else if ((!show && dialog == null)) {
            return
        } else if (showNo <= 0) {
            // If the fragment is detached, nothing is built and showNo stays unchanged.
            context?.let {
                val progressBinding = DialogProgressBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    null,
                    false
                )
                dialog = Dialog(requireContext())
                dialog?.setContentView(progressBinding.root)
                dialog?.setCancelable(false)
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog?.dismiss()
                dialog?.show()
                showNo++
            }
        }
    }

    /**
     * Shows a non-cancelable dialog with the text of messageId and reports the choice through
     * responseListener. show = false instead dismisses whatever dialog the shared field holds,
     * which may be a different kind of dialog.
     */
    fun showInfoDialog(
        messageId: Int,
        show: Boolean,
        responseListener: ResponseListener<String>
    ) {
        if (!show && dialog != null) {
            dialog?.dismiss()
            return
        } else if (!show && dialog == null) return
        else {
            context?.let {
                val binding = DialogInfoBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    null,
                    false
                )
                val infoDialog = Dialog(requireContext())
                dialog = infoDialog
                infoDialog.setContentView(binding.root)
                infoDialog.setCancelable(false)
                infoDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                binding.txtInfoText.text = getString(messageId)
                // The close button is reported as a failure with ErrorType.DialogCloseClick, so
                // callers can tell it apart from OK.
                binding.btnCloseDialog.setOnClickListener {
                    infoDialog.dismiss()
                    responseListener.onFailure(ErrorType.DialogCloseClick)
                }
                // OK is reported as success with an empty string as the payload.
                binding.btnOk.setOnClickListener {
                    infoDialog.dismiss()
                    responseListener.onSuccess("")
                }
                infoDialog.show()
            }
        }
    }

    /**
     * Non-cancelable rating prompt. Yes reports RateAppPositive as a string, No moves on to the
     * feedback dialog, and the close button dismisses without notifying the listener.
     */
    fun showRateDialog(responseListener: ResponseListener<String>) {
        context?.let {
            val binding = DialogRateAppBinding.inflate(
                LayoutInflater.from(requireContext()),
                null,
                false
            )
            val rateDialog = Dialog(requireContext())
            dialog = rateDialog
            rateDialog.setContentView(binding.root)
            rateDialog.setCancelable(false)
            rateDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            binding.btnCloseDialog.setOnClickListener {
                rateDialog.dismiss()
            }
            binding.btnYes.setOnClickListener {
                rateDialog.dismiss()
                responseListener.onSuccess(DialogClicks.RateAppPositive.toString())
            }
            binding.btnNo.setOnClickListener {
                rateDialog.dismiss()
                // The same listener is passed on, so one caller receives either RateAppPositive or
                // SendFeedBackPositive and must compare the string to tell which.
                showFeedbackDialog(responseListener)
            }
            rateDialog.show()
        }
    }

    /**
     * Non-cancelable feedback prompt. Only the OK button notifies the listener, with
     * SendFeedBackPositive as a string. Close and Not Now only dismiss the dialog.
     */
    fun showFeedbackDialog(
        responseListener: ResponseListener<String>,
    ) {
        context?.let {
            val binding = DialogSendFeedbackBinding.inflate(
                LayoutInflater.from(requireContext()),
                null,
                false
            )
            val feedbackDialog = Dialog(requireContext())
            dialog = feedbackDialog
            feedbackDialog.setContentView(binding.root)
            feedbackDialog.setCancelable(false)
            feedbackDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            binding.btnCloseDialog.setOnClickListener {
                feedbackDialog.dismiss()
            }

            binding.btnOk.setOnClickListener {
                feedbackDialog.dismiss()
                responseListener.onSuccess(DialogClicks.SendFeedBackPositive.toString())
            }
            binding.btnNotNow.setOnClickListener {
                feedbackDialog.dismiss()
            }
            feedbackDialog.show()

        }
    }

    /**
     * Builds, but does not start, a send intent typed message/rfc822 so that mail-capable apps are
     * offered. The body carries the device's SDK level and model.
     */
    fun sendFeedBack(): Intent {
        return Intent(Intent.ACTION_SEND).apply {
            type = "message/rfc822"
            putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@calendar-app.example"))
            putExtra(Intent.EXTRA_SUBJECT, "Ramadan Calendar Feedback")
            putExtra(
                Intent.EXTRA_TEXT, "OS: " + Build.VERSION.SDK_INT +
                        "    Model: " + Build.MODEL + "\n   "
            )
        }
    }

    /**
     * ACTION_SENDTO with a mailto URI limits the handlers to email apps. The subject and body
     * match sendFeedBack, but no MIME type is set.
     */
    fun sendFeedBackByEmail(): Intent{
        return Intent(Intent.ACTION_SENDTO).apply {
            putExtra(Intent.EXTRA_SUBJECT, "Ramadan Calendar Feedback")
            putExtra(
                Intent.EXTRA_TEXT, "OS: " + Build.VERSION.SDK_INT +
                        "    Model: " + Build.MODEL + "\n   "
            )
            data = Uri.parse("mailto:feedback@calendar-app.example")
        }
    }

    /**
     * Returns a plain-text share intent whose subject and text come from string resources. The
     * caller decides how to start it, for example through a chooser.
     */
    fun shareApp(): Intent{
        return Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.download_ramadan_canlendar_now))
            putExtra(Intent.EXTRA_TEXT, getString(R.string.ramadan_calendar_download_url))
        }
    }

    /**
     * Same layout as showInfoDialog but with the fixed internet-error message. Close notifies no
     * one, and OK reports success with an empty string.
     */
    @Deprecated("I'm using the showInfoDialog for internet error messages")
    fun showInternetErrorDialog(show: Boolean, responseListener: ResponseListener<String>) {
        if (!show && dialog != null) {
            dialog?.dismiss()
            return
        } else if (!show && dialog == null) return
        else {
            context?.let {
                val binding = DialogInfoBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    null,
                    false
                )
                dialog = Dialog(requireContext())
                dialog!!.setContentView(binding.root)
                dialog!!.setCancelable(false)
                dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                binding.txtInfoText.text = getString(R.string.internet_error_message)
                binding.btnCloseDialog.setOnClickListener {
                    dialog!!.dismiss()
                }
                binding.btnOk.setOnClickListener {
                    dialog!!.dismiss()

                    responseListener.onSuccess("")
                }
                dialog!!.show()
            }
        }
    }

    /**
     * Shows the most recently added native ad from AppConstants.ADS_LIST in a non-cancelable
     * dialog and records the viewing time. This dialog is kept in a local variable, not in the
     * shared field, so showProgressDialog and onPause never dismiss it.
     */
    @Deprecated("using a built-in layout where I need to display a full screen native ad")
    fun showNativeAdDialog() {
        context?.let {
            val dialogBinding = DialogNativeAdBinding.inflate(
                LayoutInflater.from(requireContext()),
                null,
                false
            )
            val dialog = Dialog(requireContext())
            dialog.setContentView(dialogBinding.root)
            dialog.setCancelable(false)

            // The last entry is treated as the newest ad. An empty list makes this index -1 and
            // throws IndexOutOfBoundsException.
            val lastAd =
                AppConstants.ADS_LIST[AppConstants.ADS_LIST.size - 1]
            populateNativeAdView(
                nativeAd = lastAd,
                adCard = dialogBinding.adViewCard
            )
            dialogBinding.btnCloseDialog.setOnClickListener {
                dialog.dismiss()
            }
            AppConstants.latestAdViewingTime = DateUtils.getInstance().getRawCurrentDate()
            dialog.show()
        }
    }

    /**
     * Shows the cached interstitial only when DateUtils reports it is time for an ad, no
     * full-screen native ad is marked as loaded, the fragment is attached and an ad is cached.
     * Otherwise the call does nothing.
     */
    fun showInterstitialAd(
        callbackListener: CallbackListener<Any>
    ) {
        if(DateUtils.getInstance().isTimeToShowAd() && !AppConstants.fullScreenNativeAdLoaded){
            if(activity != null && AppConstants.interstitialAd != null){
                AppConstants.interstitialAd?.show(requireActivity())
            }
        }
    }

    /**
     * short = true maps to LENGTH_SHORT and false to LENGTH_LONG. Nothing is shown if the fragment
     * is detached.
     */
    fun showToast(messageId: Int, short: Boolean) {
        context?.let {
            Toast.makeText(
                requireContext(), getString(messageId),
                if (!short)
                    Toast.LENGTH_LONG
                else Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Hides the soft keyboard for the window this view belongs to. Flag 0 applies no extra
     * condition to the hide request.
     */
    fun View.hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Uses the activity's focused view. When nothing has focus, the token is null and the keyboard
     * is normally left as it is. Any exception is logged rather than thrown.
     */
    fun hideKeyboard(activity: Activity) {
        try {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            var view: View? = activity.currentFocus
            imm.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
            Log.e("KeyBoardUtil", e.toString(), e)
        }
    }

    /**
     * Looks up the NavController from the host activity's container and navigates by action id.
     * With no activity, or with a host that is neither of the two activity types, the call returns
     * or does nothing, without an error.
     */
    fun replaceAndNavigateFragment(@IdRes action: Int) {
        val lifeCycleActivity = activity ?: return
        var navController: NavController? = null
        if (lifeCycleActivity is MainActivity) {
            // MainActivity's controller is looked up at its viewPager, SideFragsActivity's at
            // side_nav_host.
            navController =
                Navigation.findNavController(
                    lifeCycleActivity,
                    R.id.viewPager
                )
        } else if (lifeCycleActivity is SideFragsActivity) {
            navController = Navigation.findNavController(
                lifeCycleActivity,
                R.id.side_nav_host
            )
        }
        navController?.navigate(action)
    }

    /**
     * Same lookup as the single-argument overload, but passes bundle as the destination's
     * arguments.
     */
    fun replaceAndNavigateFragment(@IdRes action: Int, bundle: Bundle) {
        val lifeCycleActivity = activity ?: return
        var navController: NavController? = null
        if (lifeCycleActivity is MainActivity) {
            navController =
                Navigation.findNavController(
                    lifeCycleActivity,
                    R.id.viewPager
                )
        } else if (lifeCycleActivity is SideFragsActivity) {
            navController = Navigation.findNavController(
                lifeCycleActivity,
                R.id.side_nav_host
            )
        }
        navController?.navigate(action, bundle)
    }

     /**
      * Loads an interstitial asynchronously and caches it in AppConstants.interstitialAd when it
      * arrives. The full-screen callback is attached later, in onViewCreated. Without a context
      * (fragment detached), no request is made.
      */
     fun loadInterstitialAd(unitId: String){
        val adRequest = AdRequest.Builder().build()
        context?.let {context ->
            InterstitialAd.load(context, unitId, adRequest,
                object : InterstitialAdLoadCallback(){

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        super.onAdLoaded(interstitialAd)
                        AppConstants.interstitialAd = interstitialAd
                    }
                })
        }
    }

    /**
     * Binds the ad asset views inside adCard to its NativeAdView and fills them from nativeAd. The
     * asset views are registered before setNativeAd runs, so the ad can use them for click
     * handling.
     */
    fun populateNativeAdView(nativeAd: NativeAd, adCard: CardView) {
        val adViewBinding = NativeAdViewBinding.bind(adCard)

        // Set its media view.
        adViewBinding.adView.mediaView = adViewBinding.adMedia

        // Set other ad assets.
        adViewBinding.adView.headlineView = adViewBinding.adHeadline
        adViewBinding.adView.bodyView = adViewBinding.adBody
        adViewBinding.adView.callToActionView = adViewBinding.adCallToAction
        adViewBinding.adView.iconView = adViewBinding.adAppIcon
        adViewBinding.adView.priceView = adViewBinding.adPrice
        adViewBinding.adView.starRatingView = adViewBinding.adStars
        adViewBinding.adView.storeView = adViewBinding.adStore
        adViewBinding.adView.advertiserView = adViewBinding.adAdvertiser

        adViewBinding.adHeadline.text = nativeAd.headline
        adViewBinding.adBody.text = nativeAd.body
        adViewBinding.adCallToAction.text = nativeAd.callToAction

        // These assets aren't guaranteed to be in every native ad, so it's important to
        // check before trying to display them.
        if (nativeAd.icon == null) {
            // INVISIBLE rather than GONE keeps the slot's space, so the card layout does not shift
            // between ads that have or lack an icon.
            adViewBinding.adAppIcon.visibility = View.INVISIBLE
        } else {
            adViewBinding.adAppIcon.setImageDrawable(
                nativeAd.icon?.drawable
            )
            adViewBinding.adAppIcon.visibility = View.VISIBLE
        }
        if (nativeAd.price == null) {
            adViewBinding.adPrice.visibility = View.INVISIBLE
        } else {
            adViewBinding.adPrice.visibility = View.VISIBLE
            adViewBinding.adPrice.text = nativeAd.price
        }
        if (nativeAd.store == null) {
            adViewBinding.adStore.visibility = View.INVISIBLE
        } else {
            adViewBinding.adStore.visibility = View.VISIBLE
            adViewBinding.adStore.text = nativeAd.store
        }
        if (nativeAd.starRating == null) {
            adViewBinding.adStars.visibility = View.INVISIBLE
        } else {
            try {
                // If the conversion or the rating assignment throws, the exception is swallowed
                // and the stars view keeps whatever visibility the layout gave it.
                adViewBinding.adStars.rating = nativeAd.starRating!!.toFloat()
                adViewBinding.adStars.visibility = View.VISIBLE
            } catch (e: Exception) {

            }
        }
        if (nativeAd.advertiser == null) {
            adViewBinding.adAdvertiser.visibility = View.INVISIBLE
        } else {
            adViewBinding.adAdvertiser.text = nativeAd.advertiser
            adViewBinding.adAdvertiser.visibility = View.VISIBLE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adViewBinding.adView.setNativeAd(nativeAd)
    }

    /**
     * Opens url with an ACTION_VIEW intent. A failure, for example when no app can handle the URI,
     * is only logged through DebugHelper.
     */
    fun goToURL(url: String) {
        try {
            val uriUrl: Uri = Uri.parse(url)
            @SuppressLint("QueryPermissionsNeeded")
            val launchBrowser = Intent(Intent.ACTION_VIEW, uriUrl)
            startActivity(launchBrowser)
        } catch (e: Exception) {
            DebugHelper.showLog("Exception: ${e.message}")
        }
    }

    /**
     * Offers to open the system location settings. Nothing reports back when the user returns, so
     * the caller has to call getLocation again to continue.
     */
    private fun turnGPSOn() {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.enable_location))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.ok)) { _, _ ->
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.cancel() }
            .show()
    }

    /**
     * Order of steps: stop if detached; ask permissionListener for permission when neither fine
     * nor coarse location is granted; prompt when the GPS provider is off; otherwise show the
     * progress dialog and delegate to LocationUtils by type.
     */
    fun getLocation(
        type: RequestedLocationType,
        responseListener: ResponseListener<String>,
        permissionListener: PermissionListener
    ) {
        if (activity == null)
            return
        // Only both permissions being denied triggers the request, so coarse location alone is
        // enough to continue.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            /// request for permission
            permissionListener.requestPermission(PermissionRequestType.LOCATION)
        } else {
            val locationManager =
                requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                ///turn on GPS
                turnGPSOn()
            } else {
                // This method never hides the progress dialog itself. It stays up until a
                // showProgressDialog(false) call, for example from onPause.
                showProgressDialog(true)
                mFusedLocationClient = LocationServices.getFusedLocationProviderClient(
                    requireActivity()
                )
                // SINGLE_LIVE and LAST_KNOWN each go to their own LocationUtils call, and both
                // receive the same responseListener for the result.
                when (type) {
                    RequestedLocationType.SINGLE_LIVE -> LocationUtils.getSingleLiveLocation(
                        mFusedLocationClient, requireContext(), responseListener
                    )
                    RequestedLocationType.LAST_KNOWN -> LocationUtils.getLastLocation(
                        mFusedLocationClient, requireContext(), responseListener
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Static, so it is shared by every BaseFragment instance and survives fragment recreation.
         * onPause sets it back to null.
         */
        var dialog: Dialog? = null
        /**
         * Number of active show requests for the progress dialog. showProgressDialog keeps it at 0
         * or 1.
         */
        var showNo: Int = 0

    }
}
