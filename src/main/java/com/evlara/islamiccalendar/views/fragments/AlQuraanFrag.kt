/*
 * Shows a bundled PDF in a PDF view with a floating options panel of three buttons: go to top,
 * bookmark the current page, and go to the bookmark. The bookmark lives in the UserInfo loaded
 * through the activity-scoped view model. Bookmarking writes the current page into that object and
 * asks the view model to update the user. The options button toggles the panel with show and hide
 * animations, and it stays disabled until an animation's end listener updates optionsVisible and
 * enables it again. initViews dereferences the view model, so attachViewModel must run first.
 */
package com.evlara.islamiccalendar.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import com.evlara.islamiccalendar.R
import com.evlara.islamiccalendar.data.enums.ErrorType
import com.evlara.islamiccalendar.data.models.UserInfo
import com.evlara.islamiccalendar.databinding.FragmentAlQuraanBinding
import com.evlara.islamiccalendar.utils.listeners.ResponseListener
import com.evlara.islamiccalendar.viewmodels.AlQuraanFragViewModel

class AlQuraanFrag : BaseFragment(), View.OnClickListener {
    private var _binding: FragmentAlQuraanBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!
    private var alQuraanViewModel: AlQuraanFragViewModel? = null
    private lateinit var showAnim: Animation
    private lateinit var hideAnim: Animation
    private var userInfo: UserInfo? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentAlQuraanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding here stops the fragment from holding the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun attachViewModel() {
        // Scoping to the activity means fragments of the same activity get the same view model
        // instance.
        alQuraanViewModel = ViewModelProvider(requireActivity()).get(AlQuraanFragViewModel::class.java)
    }

    override fun setToolbar() {
    }

    override fun initViews() {
        binding.pdfView.fromAsset("AlQuraan.pdf").load()
        // A new view starts with the panel hidden, as the layout gives it.
        optionsVisible = false

        binding.fabUp.setOnClickListener(this)
        binding.fabBookMark.setOnClickListener(this)
        binding.fabGoToBookmark.setOnClickListener(this)
        binding.fabOptions.setOnClickListener(this)

        showAnim = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.from_bottom_up
        )
        hideAnim = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.down_from_position
        )
        showAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            // The panel counts as visible and the button becomes usable again only once the
            // slide-in has finished.
            override fun onAnimationEnd(animation: Animation) {
                binding.fabOptions.isEnabled = true
                optionsVisible = true

            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        hideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            // The panel is set to GONE only after the slide-out finishes, so it stays on screen
            // while animating away.
            override fun onAnimationEnd(animation: Animation) {
                binding.fabOptions.isEnabled = true
                binding.clOptions.visibility = View.GONE
                optionsVisible = false
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        // userInfo stays null until onSuccess, and a failure leaves it null. Until then,
        // bookmarking shows the cannot-bookmark toast and go-to-bookmark does nothing.
        alQuraanViewModel!!.getUserInfo(object : ResponseListener<UserInfo> {
            override fun onProgress() {

            }

            override fun onSuccess(response: UserInfo) {
                userInfo = response
            }

            override fun onFailure(type: ErrorType) {

            }

        })

    }

    companion object {
        /**
         * Kept in the companion object, so the flag is shared by all instances; initViews clears
         * it, since a new view's panel starts hidden as the layout gives it.
         */
        private var optionsVisible = false
    }

    /**
     * Each branch matches the clicked view by identity against the current binding's buttons.
     */
    override fun onClick(v: View) {
        if (v == binding.fabUp) {
            binding.pdfView.jumpTo(0, true)
        } else if (v == binding.fabBookMark) {
            val currentPage = binding.pdfView.currentPage
            // Page 0 is refused because a stored value of 0 is read below as having no bookmark.
            if (currentPage > 0 && userInfo != null) {
                userInfo!!.bookmarkedQuraanPage = currentPage
                // The page is set on the in-memory object before the update call, and the toast
                // appears without waiting for any result.
                alQuraanViewModel!!.updateUser(userInfo)
                showToast(R.string.page_bookmarked, true)
            } else {
                showToast(R.string.cant_bookmark_this_page, true)
            }
        } else if (v == binding.fabGoToBookmark) {
            if (userInfo != null) {
                // A value of 0 or less counts as no bookmark; a positive value, such as 12, jumps
                // with animation to page 12.
                val bookmarkedQuraanPage = userInfo!!.bookmarkedQuraanPage
                if (bookmarkedQuraanPage > 0) {
                    binding.pdfView.jumpTo(bookmarkedQuraanPage, true)
                } else {
                    showToast(R.string.no_bookmarked_page, true)
                }
            }
        } else if (v == binding.fabOptions) {

            if (optionsVisible) {
                // The button is disabled so a second tap cannot start a competing animation; the
                // end listeners enable it again.
                binding.fabOptions.isEnabled = false
                binding.llGoUP.startAnimation(hideAnim)
                binding.llBookmarked.startAnimation(hideAnim)
                binding.llGoToBookmarked.startAnimation(hideAnim)

            } else {
                binding.fabOptions.isEnabled = false
                // The panel must be visible before its rows animate in; the hide path clears it
                // only at the end.
                binding.clOptions.visibility = View.VISIBLE
                binding.llGoUP.startAnimation(showAnim)
                binding.llBookmarked.startAnimation(showAnim)
                binding.llGoToBookmarked.startAnimation(showAnim)
            }
        }
    }
}
