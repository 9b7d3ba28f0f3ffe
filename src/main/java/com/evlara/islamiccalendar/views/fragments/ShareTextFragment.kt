/*
 * Builds a shareable card from a TextToShare, lets the user restyle it, and sends it out as an
 * image. initViews loads the text, sets default sizes and wires every control to onClick or the
 * seek bar listener. onClick routes each tap by view identity to tab switching, background choice
 * or sharing. The currentlyUsed field records the active editing tab, and showEditingLayout reads
 * it to pick which panel to show. Sharing captures clShareText into imgBitmap first, and shareImg
 * later reads that bitmap to build the chooser.
 */
package com.evlara.islamiccalendar.views.fragments

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.app.ActivityCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.evlara.islamiccalendar.R
import com.evlara.islamiccalendar.data.enums.EditingFields
import com.evlara.islamiccalendar.data.models.TextToShare
import com.evlara.islamiccalendar.databinding.FragmentShareTextBinding
import com.evlara.islamiccalendar.utils.AppConstants
import com.evlara.islamiccalendar.utils.ImageSharingUtils

class ShareTextFragment : BaseFragment(), View.OnClickListener {

    /**
     * Holds the view binding between onCreateView and onDestroyView; the binding getter throws
     * outside that window, so no callback may touch views after the view is destroyed.
     */
    private var _binding: FragmentShareTextBinding? = null
    private val binding get() = _binding!!
    private var imgBitmap: Bitmap? = null
    /**
     * Lateinit: initViews must assign it from the arguments or the activity intent before the body
     * text is set, or the first read throws.
     */
    private lateinit var textToShare: TextToShare

    /**
     * Starts at BACKGROUND_COLOR, so the first tap on the background color tab is treated as a tap
     * on the active tab.
     */
    private var currentlyUsed: EditingFields = EditingFields.BACKGROUND_COLOR

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShareTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The lambda shows the full-screen native ad card and gives its close button a handler
        // that clears the loaded flag and hides the card.
        showInterstitialAd {
            binding.cardFullScreenNativeAd.isVisible = true
            // Takes the last entry of ADS_LIST; an empty list throws here.
            val ad = AppConstants.ADS_LIST[AppConstants.ADS_LIST.size - 1]

            populateNativeAdView(ad, binding.nativeAdLayout.adViewCard2)
            binding.nativeAdLayout.btnCloseAd.setOnClickListener {
                AppConstants.fullScreenNativeAdLoaded = false
                binding.cardFullScreenNativeAd.isVisible = false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view hierarchy is not held after the view is gone.
        _binding = null
    }

    override fun attachViewModel() {

    }

    override fun initViews() {
        // A "TextToShareObject" entry in the arguments is required when arguments exist, because
        // the !! throws if it is absent.
        if (arguments != null) {
            textToShare = requireArguments().getParcelable<TextToShare>(
                "TextToShareObject"
            )!!
        }

        // An extra with the same key on the activity intent overrides the value from the
        // arguments.
        if (activity != null && requireActivity().intent.hasExtra(
                "TextToShareObject"
            )
        ) {
            textToShare = requireActivity().intent.getParcelableExtra<TextToShare>(
                "TextToShareObject"
            )!!
        }

        binding.txtShareTextBody.text = textToShare.body
        // An empty title hides its view and shows the spacer in its place; the title text is still
        // set on the hidden view.
        if (textToShare.title == "") {
            binding.txtShareTextTitle.isVisible = false
            binding.spacer.isVisible = true
        }
        binding.txtShareTextTitle.text = textToShare.title

        binding.llBackgroundColor.setOnClickListener(this)
        binding.llTextSize.setOnClickListener(this)
        binding.llbackgroundImage.setOnClickListener(this)

        binding.cardColorDarkBlue.setOnClickListener(this)
        binding.cardColorGreen.setOnClickListener(this)
        binding.cardColorOrange.setOnClickListener(this)
        binding.cardColorViolet.setOnClickListener(this)
        binding.cardColorYellow.setOnClickListener(this)

        binding.cardImg1.setOnClickListener(this)
        binding.cardImg2.setOnClickListener(this)
        binding.cardImg3.setOnClickListener(this)
        binding.cardImg4.setOnClickListener(this)
        binding.cardImg5.setOnClickListener(this)

        binding.btnShareTextLayout.setOnClickListener(this)

        // Medium is the starting size for both the title and the body, before any seek bar change.
        binding.txtShareTextTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.share_text_title_medium)
        )

        binding.txtShareTextBody.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.share_text_body_medium)
        )

        binding.sbTextSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Progress 0, 1 and 2 map to the small, medium and large dimens, with title and
                // body changed together; any other value leaves the sizes as they are.
                when (progress) {
                    0 -> {
                        binding.txtShareTextTitle.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimension(R.dimen.share_text_title_small)
                        )

                        binding.txtShareTextBody.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimension(R.dimen.share_text_body_small)
                        )
                    }
                    1 -> {
                        binding.txtShareTextTitle.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimension(R.dimen.share_text_title_medium)
                        )

                        binding.txtShareTextBody.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimension(R.dimen.share_text_body_medium)
                        )
                    }
                    2 -> {
                        binding.txtShareTextTitle.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimension(R.dimen.share_text_title_large)
                        )

                        binding.txtShareTextBody.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimension(R.dimen.share_text_body_large)
                        )
                    }
                }

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
    }

    override fun setToolbar() {
        // The bookmark button is made invisible, which keeps its space in the toolbar, and back is
        // handed to the activity.
        binding.shareTextToolbar.apply {
            btnBookmarked.isInvisible = true
            ivBack.setOnClickListener {
                activity?.onBackPressed()
            }
            txtToolbarTitle.text = getString(R.string.share_hadeeth)
        }
    }

    override fun onClick(v: View?) {
        // Views are matched by reference, so each registered view selects exactly one branch.
        when {
            v === binding.nativeAdLayout.btnCloseAd -> {
                AppConstants.fullScreenNativeAdLoaded = false
                binding.cardFullScreenNativeAd.isVisible = false
            }

            v === binding.llBackgroundColor -> {
                // Tapping the active tab passes true, which hides an open panel or reopens a
                // closed one. Switching tabs first updates currentlyUsed, then always shows the
                // new panel.
                if (currentlyUsed == EditingFields.BACKGROUND_COLOR) {
                    showEditingLayout(true)
                } else {
                    currentlyUsed = EditingFields.BACKGROUND_COLOR
                    showEditingLayout(false)
                }
            }

            v === binding.llTextSize -> {
                if (currentlyUsed == EditingFields.TEXT_SIZE) {
                    showEditingLayout(true)
                } else {
                    currentlyUsed = EditingFields.TEXT_SIZE
                    showEditingLayout(false)
                }
            }

            v === binding.llbackgroundImage -> {
                if (currentlyUsed == EditingFields.BACKGROUND_IMAGE) {
                    showEditingLayout(true)
                } else {
                    currentlyUsed = EditingFields.BACKGROUND_IMAGE
                    showEditingLayout(false)
                }
            }

            v === binding.cardImg1 -> {
                setBackgroundImage(R.drawable.back_image_1)
            }

            v === binding.cardImg2 -> {
                setBackgroundImage(R.drawable.back_image_2)
            }

            v === binding.cardImg3 -> {
                setBackgroundImage(R.drawable.back_image_3)
            }

            v === binding.cardImg4 -> {
                setBackgroundImage(R.drawable.back_image_4)
            }

            v === binding.cardImg5 -> {
                setBackgroundImage(R.drawable.back_image_5)
            }

            v === binding.cardColorDarkBlue -> {
                setBackgroundColor(
                    R.drawable.gradient_back_dark,
                    R.drawable.round_gradient_dark
                )
            }

            v === binding.cardColorGreen -> {
                setBackgroundColor(
                    R.drawable.gradient_back_green, R.drawable.round_gradient_green
                )
            }

            v === binding.cardColorOrange -> {
                setBackgroundColor(
                    R.drawable.gradient_orange, R.drawable.round_gradient_orange
                )
            }

            v === binding.cardColorViolet -> {
                setBackgroundColor(
                    R.drawable.gradient_violet, R.drawable.round_gradient_violet
                )
            }

            v === binding.cardColorYellow -> {
                setBackgroundColor(
                    R.drawable.gradient_yellow, R.drawable.round_gradient_yellow
                )
            }

            v === binding.btnShareTextLayout -> {
                // The watermark and store badge are shown only while the card is captured, then
                // made invisible again, which keeps their space so the layout does not shift.
                binding.llImgWaterMark.apply {
                    isVisible = true
                }
                binding.imgGooglePlay.apply {
                    isVisible = true
                }
                imgBitmap =
                    ImageSharingUtils.getBitmapFromView(binding.clShareText)
                binding.llImgWaterMark.apply {
                    isInvisible = true
                }
                binding.imgGooglePlay.apply {
                    isInvisible = true
                }
                // On API 23+ WRITE_EXTERNAL_STORAGE is checked at runtime; if it is missing, the
                // request (REQUEST_WRITE_STORAGE_PERMISSION) goes to the activity and nothing is
                // shared here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val permissionCheck =
                        requireContext().applicationContext
                            .checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                        shareImg()
                    } else {
                        if (activity != null) {
                            ActivityCompat.requestPermissions(
                                requireActivity(),
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                AppConstants.REQUEST_WRITE_STORAGE_PERMISSION
                            )
                        }
                    }
                } else {
                    shareImg()
                }
            }
        }
    }

    /**
     * With hide true and the panel open, the panel closes and nothing else changes. Otherwise the
     * panel opens on the currentlyUsed section with its title, and the other sections are hidden.
     * For example, tapping text size twice from a closed state first opens the slider, then closes
     * it.
     */
    private fun showEditingLayout(hide: Boolean) {
        if (hide && binding.llEditingSub.isVisible) {
            binding.llEditingSub.isVisible = false
            return
        }
        when (currentlyUsed) {
            EditingFields.BACKGROUND_COLOR -> {
                binding.llEditingSub.isVisible = true
                binding.txtSelectedEditTitle.text =
                    getString(R.string.background_color)
                binding.llBackgroundColorPalette.isVisible = true
                binding.sbTextSize.isVisible = false
                binding.llTextEditingTags.isVisible = false
                binding.llBackgroundImage.isVisible = false
            }

            EditingFields.TEXT_SIZE -> {
                binding.llEditingSub.isVisible = true
                binding.txtSelectedEditTitle.text =
                    getString(R.string.text_size)
                binding.sbTextSize.isVisible = true
                binding.llTextEditingTags.isVisible = true
                binding.llBackgroundColorPalette.isVisible = false
                binding.llBackgroundImage.isVisible = false
            }

            EditingFields.BACKGROUND_IMAGE -> {
                binding.llEditingSub.isVisible = true
                binding.txtSelectedEditTitle.text =
                    getString(R.string.background_image)
                binding.llBackgroundImage.isVisible = true
                binding.sbTextSize.isVisible = false
                binding.llTextEditingTags.isVisible = false
                binding.llBackgroundColorPalette.isVisible = false
            }
        }
    }

    /**
     * Puts the full gradient on the card and the round one on the selection preview. It shows the
     * texture layer and hides the translucent layer, the opposite of setBackgroundImage.
     */
    private fun setBackgroundColor(gradient: Int, gradientRound: Int) {
        binding.imgSelectedGradient.setImageResource(gradientRound)
        binding.imgShareTextBackground.setImageResource(gradient)
        binding.imgShareTextTexturesBack.isVisible = true
        binding.imgShareTextTranslucentBack.isInvisible = true
    }

    /**
     * The same drawable fills both the preview and the card. It shows the translucent layer and
     * hides the texture layer, which gives image and color backgrounds their distinct layering.
     */
    private fun setBackgroundImage(image: Int) {
        binding.imgSelectedImage.setImageResource(image)
        binding.imgShareTextBackground.setImageResource(image)
        binding.imgShareTextTexturesBack.isInvisible = true
        binding.imgShareTextTranslucentBack.isVisible = true
    }

    /**
     * Uses the bitmap from the most recent capture and does nothing if none exists or the context
     * is gone. If shareImageOrShowError returns null, it returns without opening a chooser;
     * otherwise it opens a chooser titled with share_with.
     */
    private fun shareImg() {
        imgBitmap?.let {
            if (context != null) {
                val shareIntent = ImageSharingUtils.shareImageOrShowError(it, requireContext()) ?: return
                requireContext().startActivity(
                    Intent.createChooser(
                        shareIntent,
                        requireContext().getString(R.string.share_with)
                    )
                )
            }
        }
    }
}
