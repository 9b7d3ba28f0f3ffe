/*
 * Shows today's Hijri and Gregorian dates with prayer times, a random hadeeth, a random general
 * image, a native ad and an optional user message dialog. When the hosting activity's intent
 * carries an "UpdateInfo" extra, initViews starts each remote load through the view model, passing
 * the matching UpdateInfo field. The results come back through ResponseListener callbacks that
 * toggle the progress dialog and, on failure, open showErrorDialog, whose retry calls the same
 * loader again. Clicks store a navigation id in AppConstants.FRAG_ACTION_ID and open
 * SideFragsActivity with the UpdateInfo. attachViewModel must run before initViews, because
 * todayFragViewModel is lateinit.
 */
package com.evlara.islamiccalendar.views.fragments

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import com.evlara.islamiccalendar.R
import com.evlara.islamiccalendar.data.enums.ErrorType
import com.evlara.islamiccalendar.data.enums.HadeethType
import com.evlara.islamiccalendar.data.enums.UpdateInfoFields
import com.evlara.islamiccalendar.data.enums.UserMessageActionType
import com.evlara.islamiccalendar.data.models.Day
import com.evlara.islamiccalendar.data.models.Hadeeth
import com.evlara.islamiccalendar.data.models.TextToShare
import com.evlara.islamiccalendar.data.models.UpdateInfo
import com.evlara.islamiccalendar.data.models.UserMessage
import com.evlara.islamiccalendar.databinding.DialogUserMessageBinding
import com.evlara.islamiccalendar.databinding.FragmentTodayBinding
import com.evlara.islamiccalendar.utils.AppConstants
import com.evlara.islamiccalendar.utils.DateUtils
import com.evlara.islamiccalendar.utils.DebugHelper
import com.evlara.islamiccalendar.utils.ImageSharingUtils
import com.evlara.islamiccalendar.utils.listeners.ResponseListener
import com.evlara.islamiccalendar.viewmodels.TodayFragViewModel
import com.evlara.islamiccalendar.views.activities.SideFragsActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class TodayFrag : BaseFragment(), View.OnClickListener {

    private lateinit var todayFragViewModel: TodayFragViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws, so the async callbacks check _binding, context or activity first.
     */
    private var _binding: FragmentTodayBinding? = null
    private val binding get() = _binding!!
    private var imgBitmap: Bitmap? = null //in case needs to share im first page
    /**
     * Keeps the default until the intent's UpdateInfo replaces it; its hadeeth, general_images and
     * user_message fields go to the loaders, and it is forwarded to SideFragsActivity on every
     * click.
     */
    private var updateInfo: UpdateInfo = UpdateInfo.defaultUpdateInfo()
    private lateinit var adLoader: AdLoader
    /**
     * Kept so the shown ad can be destroyed when a newer one replaces it or when the view is
     * destroyed.
     */
    private var currentNativeAd: NativeAd? = null
    /**
     * Set by the current-day observer and reused by loadTodaysPrayerTimes to refill the views when
     * today lies outside the stored range.
     */
    private var currentDay: Day? = null
    private var settingsUpdateCounter: Int = 0
    /**
     * Set to true only in loadTodaysPrayerTimes, when today lies between the first and last stored
     * days.
     */
    private var inCurrentMonth: Boolean = false
    /**
     * Chosen once; while it is non-null, later list emissions do not replace the hadeeth on
     * screen.
     */
    private var randomHadeeth: Hadeeth? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTodayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews() {
        // All remote loads and ads run only when the activity intent carries UpdateInfo; without
        // it, only the date, prayer-time and click setup below happens. The !! relies on hasExtra
        // having been true.
        if (activity != null && requireActivity().intent.hasExtra("UpdateInfo")) {
            updateInfo = requireActivity().intent.getParcelableExtra("UpdateInfo")!!

            getGeneralImages()
            getHadeethList()
            loadNativeAd()
            getUserMessage()

            todayFragViewModel.loadAdsList(
                getString(R.string.hadeeth_frag_native_unit_id),
                "today",
                requireContext(),
                null
            )

            loadInterstitialAd(getString(R.string.interstitial_unit_id))
        }

        binding.apply {

            // Stays disabled until the observer sets a Hijri date, so the TextToShare built in
            // onClick always includes one.
            btnShareDuaa.isEnabled = false

            //for the listening for navigation
            txtViewMoreImages.setOnClickListener(this@TodayFrag)
            btnGeneralImages.setOnClickListener(this@TodayFrag)
            btnRamadanImages.setOnClickListener(this@TodayFrag)
            btnGoToHadeethFrag.setOnClickListener(this@TodayFrag)
            btnShareDuaa.setOnClickListener(this@TodayFrag)

            todayFragViewModel.getCurrentDayLive()
                .observe(
                    viewLifecycleOwner,
                    {
                        // Only the first day of the list is used; a null list, an empty list or a
                        // null first item leaves the views as they were.
                        if (it != null && it.isNotEmpty() && it[0] != null) {
                            currentDay = it[0]
                            val myDateUtils = DateUtils.getInstance()
                            txtHijriDate.text =
                                myDateUtils.hijriDateWithMonthName(currentDay)
                            btnShareDuaa.isEnabled = true
                            txtGregorianDate.text =
                                myDateUtils.dateToStringFormat(currentDay!!.gregorianDate)
                            txtRemainingTillRamadan.visibility = View.GONE
                            txtFajer.text = myDateUtils.formatTime(currentDay!!.fajr)
                            txtSunrise.text = myDateUtils.formatTime(currentDay!!.sunrise)
                            txtDuhr.text = myDateUtils.formatTime(currentDay!!.duhr)
                            txtAsr.text = myDateUtils.formatTime(currentDay!!.aser)
                            txtMaghrib.text = myDateUtils.formatTime(currentDay!!.maghrib)
                            txtIsha.text = myDateUtils.formatTime(currentDay!!.isha)
                            txtImsak.text = myDateUtils.formatTime(currentDay!!.imsak)
                        }
                    }

                )
            // Runs after the observer is registered, so a refresh started here can still reach the
            // views through it.
            loadTodaysPrayerTimes(this)
        }
    }

    /**
     * Expects a two-item list, where item 0 is the first stored day and item 1 the last. With a
     * stored range of day 1 to day 30, a today of day 31 is after the last day and triggers
     * updatePrayerTimesData. A today of day 15 sets inCurrentMonth instead.
     */
    private fun loadTodaysPrayerTimes(binding: FragmentTodayBinding) {
        todayFragViewModel.getFirstAndLast(object :
            ResponseListener<List<Day>> {
            override fun onSuccess(response: List<Day>) {
                val today = DateUtils.getInstance().currentDate

                if (today.before(response[0].gregorianDate)) {
                    updatePrayerTimesData()
                } else if (today.after(response[1].gregorianDate)) {
                    updatePrayerTimesData()
                } else {
                    inCurrentMonth = true
                }

                // Only when out of range are the views refilled here, from whatever currentDay the
                // observer last set; the refresh itself is asynchronous. The binding is the one
                // captured when the call was made.
                if (currentDay != null && !inCurrentMonth) {
                    val myDateUtils = DateUtils.getInstance()

                    binding.apply {
                        txtHijriDate.text =
                            myDateUtils.hijriDateWithMonthName(currentDay)
                        txtGregorianDate.text =
                            myDateUtils.dateToStringFormat(currentDay!!.gregorianDate)
                        txtFajer.text = myDateUtils.formatTime(currentDay!!.fajr)
                        txtSunrise.text = myDateUtils.formatTime(currentDay!!.sunrise)
                        txtDuhr.text = myDateUtils.formatTime(currentDay!!.duhr)
                        txtAsr.text = myDateUtils.formatTime(currentDay!!.aser)
                        txtMaghrib.text = myDateUtils.formatTime(currentDay!!.maghrib)
                        txtIsha.text = myDateUtils.formatTime(currentDay!!.isha)
                        txtImsak.text = myDateUtils.formatTime(currentDay!!.imsak)
                    }
                }
            }

            // A failed range check leaves the views unchanged and opens no retry dialog.
            override fun onFailure(type: ErrorType) {
            }

            override fun onProgress() {
            }
        })
    }


    /**
     * Passes updateInfo.hadeeth to the view model. Only a non-null response hides the progress
     * dialog and reads the stored list.
     */
    fun getHadeethList() {
        todayFragViewModel.getHadeethAndAthkar(updateInfo.hadeeth,
            object : ResponseListener<String> {
                override fun onProgress() {
                    showProgressDialog(true)
                }

                override fun onSuccess(response: String?) {
                    response?.let {
                        showProgressDialog(false)
                        loadLocalHadeethList()
                    }
                }

                override fun onFailure(type: ErrorType?) {
                    showProgressDialog(false)
                    showErrorDialog(UpdateInfoFields.HADEETH)
                }
            })
    }

    private fun loadLocalHadeethList() {
        // Observes with the fragment as owner, not viewLifecycleOwner; the observer of an earlier
        // call is removed first, so a reload or a new view keeps just one.
        todayFragViewModel.localHadeethItems.removeObservers(this)
        todayFragViewModel.localHadeethItems.observe(this, {
            if (it != null) {
                // Replaces the shared global list with the entries whose type string equals
                // HadeethType.HADEETH; entries of any other type are left out.
                AppConstants.HADEETH_LIST =
                    it.filter { hadeeth -> hadeeth.type == HadeethType.HADEETH.toString() }
                        .toMutableList()
                // The hadeeth comes from the view model on the first non-null emission. An id of
                // -1 or lower leaves the hadeeth card unfilled.
                if (randomHadeeth == null) {
                    randomHadeeth = todayFragViewModel.randomHadeeth
                    if (randomHadeeth!!.id > -1) {
                        showRandomHadeethView()
                    }
                }
            }
        })
    }

    /**
     * The bookmark listener is attached only when the id is not -1. The share and "more" listeners
     * and the three texts are set in every case.
     */
    private fun showRandomHadeethView() {
        binding.apply {
            if (randomHadeeth!!.id != -1) {
                // Only the filled icon is set here; an unbookmarked hadeeth keeps the icon from
                // the layout.
                if (randomHadeeth!!.bookmarked) {
                    btnBookmark.setBackgroundResource(R.drawable.ic_baseline_bookmarked_24)
                }
                btnBookmark.setOnClickListener {
                    if (randomHadeeth!!.bookmarked) {
                        // The flag is flipped on the shared object before it goes to the view
                        // model; the icon follows only in onSuccess.
                        randomHadeeth!!.bookmarked = false
                        todayFragViewModel.updateRandomHadeethBookmarkStatus(
                            randomHadeeth!!,
                            object :
                                ResponseListener<String> {
                                override fun onSuccess(response: String?) {
                                    btnBookmark.setBackgroundResource(R.drawable.ic_baseline_bookmark_border_accent_24)
                                }

                                override fun onFailure(type: ErrorType?) {
                                }

                                override fun onProgress() {

                                }

                            })
                    } else {
                        randomHadeeth!!.bookmarked = true
                        todayFragViewModel.updateRandomHadeethBookmarkStatus(
                            randomHadeeth!!,
                            object :
                                ResponseListener<String> {
                                override fun onSuccess(response: String?) {
                                    btnBookmark.setBackgroundResource(R.drawable.ic_baseline_bookmarked_24)
                                }

                                override fun onFailure(type: ErrorType?) {
                                }

                                override fun onProgress() {
                                }

                            })
                    }
                }
            }
            btnShareHadeeth.setOnClickListener(this@TodayFrag)
            txtMoreHadeeth.setOnClickListener(this@TodayFrag)

            txtTitle.text = randomHadeeth!!.title
            txtFullText.text = randomHadeeth!!.fullText
            txtSource.text = randomHadeeth!!.source
        }

    }

    /**
     * The retry, reported through onSuccess, re-runs the loader that matches fromMethod. Any other
     * field has no loader and does nothing.
     */
    private fun showErrorDialog(fromMethod: UpdateInfoFields) {
        showInfoDialog(R.string.internet_error_message, true, object : ResponseListener<String> {
            override fun onProgress() {
            }

            override fun onSuccess(response: String?) {
                when (fromMethod) {
                    UpdateInfoFields.GENERAL_IMAGES -> {
                        getGeneralImages()
                    }
                    UpdateInfoFields.HADEETH -> {
                        getHadeethList()
                    }
                    UpdateInfoFields.USER_MESSAGE -> {
                        getUserMessage()
                    }
                    UpdateInfoFields.PRAYER_TIMES -> {
                        updatePrayerTimesData()
                    }
                    else -> {
                    }
                }
            }

            override fun onFailure(type: ErrorType?) {
            }
        })
    }


    /**
     * Success only hides the progress dialog, and any exception from that is logged rather than
     * thrown. Failure shows a toast, hides the dialog and offers a retry that calls this method
     * again.
     */
    fun updatePrayerTimesData() {
        todayFragViewModel.updatePrayerTimes(object : ResponseListener<String> {
            override fun onProgress() {
                showProgressDialog(true)
            }

            override fun onSuccess(response: String) {
                try {
                    showProgressDialog(false)
                } catch (e: Exception) {
                    DebugHelper.showLog("exception: $e")
                }
            }

            override fun onFailure(type: ErrorType) {
                showToast(R.string.update_failed, true)
                showProgressDialog(false)
                showErrorDialog(UpdateInfoFields.PRAYER_TIMES)
            }
        })
    }

    /**
     * Mirrors getHadeethList, using updateInfo.general_images and loadLocalGeneralImages.
     */
    fun getGeneralImages() {
        todayFragViewModel.getGeneralImages(updateInfo.general_images, object :
            ResponseListener<String> {
            override fun onProgress() {
                showProgressDialog(true)
            }

            override fun onSuccess(response: String?) {
                response?.let {
                    showProgressDialog(false)
                    loadLocalGeneralImages()
                }
            }

            override fun onFailure(type: ErrorType?) {
                showProgressDialog(false)
                showErrorDialog(UpdateInfoFields.GENERAL_IMAGES)
            }
        })
    }


    private fun loadLocalGeneralImages() {
        // As with the hadeeth list, the observer is tied to the fragment and replaces the one of
        // an earlier call.
        todayFragViewModel.localGeneralImages.removeObservers(this)
        todayFragViewModel.localGeneralImages.observe(this, {
            if (it != null) {

                // The shared global image list is replaced on each emission.
                AppConstants.GENERAL_IMAGES = it.toMutableList()

                //loading the random image the first page
                if (context != null) {
                    // Glide is reached only while the fragment has a context; the image URL comes
                    // from the view model's randomImage, which must be non-null here.
                    Glide.with(requireContext())
                        .setDefaultRequestOptions(
                            RequestOptions()
                                .placeholder(R.drawable.ic_baseline_image_24)
                        )
                        .asBitmap()
                        .load(todayFragViewModel.randomImage!!.full_image_url)
                        .into(binding.generalImageView)
                }

                // The listener is set again on every emission, so the newest one replaces the
                // previous one.
                binding.btnShareGeneralImage.setOnClickListener {
                    // The watermark is shown just for the capture of clGeneralImage and hidden
                    // again, so it appears only in the shared bitmap.
                    binding.imgWaterMark.layoutImgWaterMark.visibility = View.VISIBLE
                    imgBitmap = ImageSharingUtils.getBitmapFromView(binding.clGeneralImage)
                    binding.imgWaterMark.layoutImgWaterMark.visibility = View.INVISIBLE

                    // From API 23 the storage permission is checked at runtime; below that, a
                    // permission declared in the manifest is granted at install, so sharing goes
                    // ahead directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (context != null && requireContext().applicationContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            shareImg()
                        } else {
                            if (activity != null)
                                // REQUEST_WRITE_STORAGE_PERMISSION identifies this request; the
                                // share is not retried here after the permission is granted.
                                ActivityCompat.requestPermissions(
                                    requireActivity(),
                                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                    AppConstants.REQUEST_WRITE_STORAGE_PERMISSION
                                )
                        }
                    } else {
                        shareImg()
                    }
                }
            }
        })
    }


    /**
     * Scoped to this fragment, so the same view model instance is returned across configuration
     * changes.
     */
    override fun attachViewModel() {
        todayFragViewModel = ViewModelProvider(this).get(TodayFragViewModel::class.java)
    }

    /**
     * Does nothing when no bitmap has been captured, when there is no context, or when the sharing
     * utility returns no intent.
     */
    private fun shareImg() {
        if (imgBitmap != null && context != null) {
            val shareIntent = ImageSharingUtils.shareImageOrShowError(imgBitmap!!, requireContext()) ?: return
            requireContext().startActivity(
                Intent.createChooser(
                    shareIntent,
                    requireContext().getString(R.string.share_with)
                )
            )
        }
    }

    override fun setToolbar() {

    }


    /**
     * Matches the clicked view by identity. Every view given this listener matches one branch. The
     * image and hadeeth branches only set FRAG_ACTION_ID and fall through to the plain start at
     * the end. The two share branches add a TextToShareObject extra and return, so the activity is
     * started once.
     */
    override fun onClick(v: View?) {
        binding.apply {

            when (v) {
                txtViewMoreImages, btnGeneralImages -> {
                    AppConstants.FRAG_ACTION_ID = R.id.action_global_to_imagesViewerFrag
                }

                btnRamadanImages -> {
                    AppConstants.FRAG_ACTION_ID = R.id.action_global_to_ramadanAndEidImageFrag
                }

                btnGoToHadeethFrag,txtMoreHadeeth -> {
                    AppConstants.FRAG_ACTION_ID = R.id.action_global_to_HadeethFrag
                }

                // The shared text pairs the displayed Hijri date with the duaa text as shown on
                // screen.
                btnShareDuaa -> {
                    AppConstants.FRAG_ACTION_ID = R.id.action_global_to_shareTextFragment
                    startActivity(
                        Intent(context, SideFragsActivity::class.java)
                            .putExtra("UpdateInfo", updateInfo)
                            .putExtra(
                                "TextToShareObject",
                                TextToShare(
                                    txtHijriDate.text.toString(),
                                    txtDuaa.text.toString()
                                )
                            )
                    )
                    return
                }

                btnShareHadeeth -> {
                    AppConstants.FRAG_ACTION_ID = R.id.action_global_to_shareTextFragment
                    startActivity(
                        Intent(context, SideFragsActivity::class.java)
                            .putExtra("UpdateInfo", updateInfo)
                            .putExtra(
                                "TextToShareObject",
                                TextToShare(
                                    randomHadeeth!!.title,
                                    randomHadeeth!!.fullText
                                )
                            )
                    )
                    return
                }
            }
        }
        startActivity(Intent(context, SideFragsActivity::class.java).putExtra("UpdateInfo", updateInfo))
    }

    /**
     * The ad is destroyed before the binding is released; _binding is cleared last, so late ad
     * callbacks find null and destroy their ad.
     */
    override fun onDestroyView() {
        if (currentNativeAd != null) {
            currentNativeAd!!.destroy()
        }
        super.onDestroyView()
        _binding = null
    }


    /**
     * An ad that arrives after the view or activity is gone, finishing or changing configuration
     * is destroyed at once. Otherwise it replaces and destroys the previous ad and is inflated
     * into adFrame, whose old views are removed first. Load failures are ignored.
     */
    private fun loadNativeAd() {
        val builder = AdLoader.Builder(
            requireContext(),
            getString(R.string.today_frag_native_unit_id)
        ).forNativeAd { nativeAd ->
            if (_binding == null || activity == null || requireActivity().isDestroyed || requireActivity().isFinishing || requireActivity().isChangingConfigurations) {
                nativeAd.destroy()
            } else {
                if (currentNativeAd != null) {
                    currentNativeAd!!.destroy()
                }
                currentNativeAd = nativeAd
                val adView = layoutInflater.inflate(R.layout.native_ad_view, null) as CardView
                populateNativeAdView(nativeAd, adView)
                binding.adFrame.removeAllViews()
                binding.adFrame.addView(adView)
            }
        }

        val adOptions = NativeAdOptions.Builder().build()
        builder.withNativeAdOptions(adOptions)

        adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
            }
        }).build()

        adLoader.loadAd(AdRequest.Builder().build())
    }


    /**
     * Passes updateInfo.user_message. The dialog appears only when the returned message has isShow
     * set; failures offer a retry.
     */
    fun getUserMessage() {
        todayFragViewModel.getUserMessage(
            updateInfo.user_message,
            object : ResponseListener<UserMessage> {
                override fun onProgress() {
                    showProgressDialog(true)
                }

                override fun onSuccess(response: UserMessage) {
                    showProgressDialog(false)
                    if (response.isShow) {
                        showUserMessage(response)
                    }
                }

                override fun onFailure(type: ErrorType?) {
                    showProgressDialog(false)
                    showErrorDialog(UpdateInfoFields.USER_MESSAGE)
                }
            })
    }

    /**
     * The dialog is built only after changeUpdateInfo reports success, with a new UpdateInfo
     * carrying the current user_message value. A failed update shows nothing, and no dialog is
     * built without a context.
     */
    private fun showUserMessage(userMessage: UserMessage) {
        context?.let {
            todayFragViewModel.changeUpdateInfo(
                UpdateInfoFields.USER_MESSAGE,
                UpdateInfo(1, 0, 0, 0, 21, 0, updateInfo.user_message, 0, 0),
                object : ResponseListener<String> {
                    override fun onProgress() {

                    }

                    override fun onSuccess(response: String?) {

                        val layoutInflater = LayoutInflater.from(requireContext())
                        val dialogBinding = DialogUserMessageBinding.inflate(layoutInflater)

                        val dialog = Dialog(requireContext()).apply {
                            setContentView(dialogBinding.root)
                            // The dialog cannot be cancelled, so only the close and action buttons
                            // dismiss it.
                            setCancelable(false)
                            // A transparent window background lets the dialog layout's own
                            // background show in place of the default frame.
                            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        }

                        userMessage.apply {
                            dialogBinding.apply {
                                txtTitle.text = title
                                // Each "///" in the body becomes a line break, and the stored body
                                // is changed in place; for example, "A///B" shows as "A" and "B"
                                // on two lines.
                                userMessage.body = userMessage.body.replace("///", "\n")
                                txtBody.text = userMessage.body

                                btnCloseDialog.setOnClickListener {
                                    dialog.dismiss()
                                }

                                // The image is loaded only when its URL is non-empty; otherwise
                                // the layout's image stays.
                                if (!userMessage.image.isNullOrEmpty()) {
                                    Glide.with(requireContext())
                                        .setDefaultRequestOptions(
                                            RequestOptions()
                                                .placeholder(R.drawable.ic_information)
                                        )
                                        .asBitmap()
                                        .load(userMessage.image)
                                        .into(imageView)
                                }

                                btnTakeAction.setText(action_text)
                                btnTakeAction.setOnClickListener {
                                    // Only the URL action type opens a link, and action_content
                                    // must be non-null for it. Every action type dismisses the
                                    // dialog.
                                    if (action_type == UserMessageActionType.URL.toString()) {
                                        goToURL(action_content!!)
                                    }
                                    dialog.dismiss()
                                }
                            }
                        }
                        dialog.show()

                    }

                    override fun onFailure(type: ErrorType?) {

                    }

                }
            )
        }
    }

}
