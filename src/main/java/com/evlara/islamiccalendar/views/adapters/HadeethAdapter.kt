/*
 * Binds a mixed list of hadeeth rows and native ad rows, choosing the row type from each item's
 * runtime class. A hadeeth row shows a title, text, source and icon, and toggles between collapsed
 * and expanded states with a height animation. Bookmark changes are saved through HadeethRepo, and
 * a share tap passes the item to clickListener.onSuccess. Ad rows register their asset views with
 * the native ad view and fill or hide each optional asset. setList swaps the whole list and
 * redraws every row.
 */
package com.evlara.islamiccalendar.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

import androidx.recyclerview.widget.RecyclerView

import com.evlara.islamiccalendar.R
import com.evlara.islamiccalendar.data.enums.ErrorType
import com.evlara.islamiccalendar.data.models.Hadeeth
import com.evlara.islamiccalendar.data.repositories.HadeethRepo
import com.evlara.islamiccalendar.databinding.ItemHadeethAdViewBinding
import com.evlara.islamiccalendar.databinding.ItemHadeethBinding
import com.evlara.islamiccalendar.utils.listeners.ResponseListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.nativead.NativeAd

class HadeethAdapter(
    private var items: List<Any>,
    private val hadeethRepo: HadeethRepo,
    private var clickListener: ResponseListener<Hadeeth>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder tests only for adType, so
     * every other value gets a hadeeth holder.
     */
    private var adType = 0
    private val hadeethType = 1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == adType) {
            val adBinding =
                ItemHadeethAdViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ) //inflate unified native ad view here
            NativeAdViewHolder(adBinding)
        } else {
            val binding = ItemHadeethBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            HadeethViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Recomputed from the item, so each cast below matches the holder onCreateViewHolder made
        // for this position.
        val viewType: Int = getItemViewType(position)

        if (viewType == hadeethType) {
            // Any item that is neither a NativeAd nor a Hadeeth gets hadeethType and throws
            // ClassCastException here.
            val item = items[position] as Hadeeth
            val binding = (holder as HadeethViewHolder).binding
            binding.txtTitle.text = item.title
            binding.txtFullText.text = item.fullText
            // Only an empty string hides the source. A null source is passed on as the text, shown
            // while the row is expanded.
            if (item.source == "") {
                binding.txtSource.visibility = View.GONE
            } else {
                binding.txtSource.text = item.source
                // Follows the toggle's current checked state, so a holder rebound while expanded
                // still shows the source.
                binding.txtSource.visibility = if (binding.btnCollapse.isChecked) View.VISIBLE else View.GONE
            }
            // Glide.with(view) ties the load to that view's lifecycle; the placeholder shows until
            // the icon arrives.
            Glide.with(binding.imgIcon)
                .setDefaultRequestOptions(
                    RequestOptions().placeholder(R.drawable.ic_images_3)
                )
                .asBitmap().load(item.icon).into(binding.imgIcon)
            // The icon is set from the stored flag on each bind; the click handler below changes
            // it only after a save succeeds.
            if (item.bookmarked) {
                binding.btnBookmark.setBackgroundResource(R.drawable.ic_baseline_bookmarked_24)
            } else {
                binding.btnBookmark.setBackgroundResource(R.drawable.ic_baseline_bookmark_border_accent_24)
            }

            // item.bookmarked flips before the repository call, and the icon changes only in
            // onSuccess; a failure flips the flag back.
            binding.btnBookmark.setOnClickListener {
                // The flag is read at tap time. Example: if bookmarked is true, a tap sets it
                // false and saves. Success swaps in the border icon. Failure sets the flag back to
                // true, and the icon, never changed, still shows bookmarked.
                if (item.bookmarked) {
                    item.bookmarked = false
                    hadeethRepo.updateHadeeth(item, object : ResponseListener<String> {
                        override fun onSuccess(response: String) {
                            binding.btnBookmark.setBackgroundResource(R.drawable.ic_baseline_bookmark_border_accent_24)
                        }

                        override fun onFailure(type: ErrorType) {
                            item.bookmarked = true
                        }

                        override fun onProgress() {}
                    })
                } else {
                    item.bookmarked = true
                    hadeethRepo.updateHadeeth(item, object : ResponseListener<String> {
                        override fun onSuccess(response: String) {
                            binding.btnBookmark.setBackgroundResource(R.drawable.ic_baseline_bookmarked_24)
                        }

                        override fun onFailure(type: ErrorType) {
                            item.bookmarked = false
                        }

                        override fun onProgress() {}
                    })
                }
            }

            binding.btnCollapse.setOnClickListener {
                // Unchecked means collapse: the text animates shut and the source, icon card,
                // share and bookmark buttons hide; checked reverses all of it.
                if (!binding.btnCollapse.isChecked) {
                    collapse(binding.txtFullText)
                    binding.imgArrow.setImageResource(R.drawable.ic_baseline_arrow_drop_down_24)
                    binding.txtSource.visibility = View.GONE
                    binding.cardIcon.visibility = View.GONE
                    binding.btnShareHadeeth.visibility = View.GONE
                    binding.btnBookmark.visibility = View.GONE
                } else {
                    expand(binding.txtFullText)
                    binding.imgArrow.setImageResource(R.drawable.ic_baseline_arrow_drop_up_24)
                    binding.txtSource.visibility = View.VISIBLE
                    binding.cardIcon.visibility = View.VISIBLE
                    binding.btnShareHadeeth.visibility = View.VISIBLE
                    binding.btnBookmark.visibility = View.VISIBLE
                }
            }
            binding.btnShareHadeeth.setOnClickListener {
                // Sharing is left to the listener; onSuccess here carries the tapped item, with no
                // repository call.
                clickListener.onSuccess(item)
            }
        }else if (viewType == adType) {
            // The cast matches getItemViewType, which returns adType only for NativeAd items.
            val nativeAd = items[position] as NativeAd
            val adHolder: NativeAdViewHolder = holder as NativeAdViewHolder
            populateNativeAdView(nativeAd, adHolder.adBinding)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setList(items: List<Any>) {
        this.items = items
        // No diffing is done: every visible row is rebound, and with it every click listener.
        notifyDataSetChanged()
    }

    inner class NativeAdViewHolder(val adBinding: ItemHadeethAdViewBinding) :
        RecyclerView.ViewHolder(adBinding.root)
    inner class HadeethViewHolder(val binding: ItemHadeethBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is NativeAd) {
            adType
        } else {
            hadeethType
        }
    }

    override fun onClick(v: View) {
    }

    private fun expand(v: View) {
        // Measuring at the parent's exact width with unspecified height gives the full height the
        // text needs once wrapped.
        v.measure(
            View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Example: 300 px at density 2 gives a 150 ms duration below, and each frame sets the
        // height to 300 × interpolatedTime.
        val targetHeight = v.measuredHeight

        // Starting at 1 px keeps the view from showing at full height for a frame before the
        // animation runs.
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        val animation: Animation = object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation
            ) {
                // The last frame switches to WRAP_CONTENT so later text changes resize the view
                // instead of keeping the fixed target.
                v.layoutParams.height =
                    if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        // Expansion speed of 1dp/ms
        animation.duration = (targetHeight / v.context.resources.displayMetrics.density).toLong()
        v.startAnimation(animation)
    }

    private fun collapse(v: View) {
        // Starts from the last measured height. Example with 300 px: at interpolatedTime 0.5 the
        // height is 300 − 150 = 150, and the final frame hides the view instead of setting 0.
        val initialHeight = v.measuredHeight
        val animation: Animation = object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation
            ) {
                if (interpolatedTime == 1f) {
                    // layoutParams.height keeps its last small value here; expand overwrites it
                    // before showing the view again.
                    v.visibility = View.GONE
                } else {
                    v.layoutParams.height =
                        initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        // Collapse speed of 1dp/ms
        animation.duration = (initialHeight / v.context.resources.displayMetrics.density).toLong()
        v.startAnimation(animation)
    }

    private fun populateNativeAdView(
        nativeAd: NativeAd,
        binding: ItemHadeethAdViewBinding
    ) {

        // Set the media view.
        binding.adView.setMediaView(binding.adMedia)

        // Set other ad assets.
        binding.adView.setHeadlineView(binding.adHeadline)
        binding.adView.setBodyView(binding.adBody)
        binding.adView.setCallToActionView(binding.adCallToAction)
        binding.adView.setIconView(binding.adAppIcon)
        binding.adView.setPriceView(binding.adPrice)
        binding.adView.setStarRatingView(binding.adStars)
        binding.adView.setStoreView(binding.adStore)
        binding.adView.setAdvertiserView(binding.adAdvertiser)

        // Headline, body and call to action are set without null checks, unlike the optional
        // assets below.
        binding.adHeadline.text = nativeAd.headline
        binding.adBody.text = nativeAd.body
        binding.adCallToAction.text = nativeAd.callToAction

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        val icon = nativeAd.icon
        if (icon == null) {
            // INVISIBLE rather than GONE keeps the slot's space, so the ad layout doesn't shift
            // when an asset is absent.
            binding.adAppIcon.visibility = View.INVISIBLE
        } else {
            binding.adAppIcon.setImageDrawable(icon.drawable)
            binding.adAppIcon.visibility = View.VISIBLE
        }
        if (nativeAd.price == null) {
            binding.adPrice.visibility = View.INVISIBLE
        } else {
            binding.adPrice.visibility = View.VISIBLE
            binding.adPrice.text = nativeAd.price
        }
        if (nativeAd.store == null) {
            binding.adStore.visibility = View.INVISIBLE
        } else {
            binding.adStore.visibility = View.VISIBLE
            binding.adStore.text = nativeAd.store
        }
        if (nativeAd.starRating == null) {
            binding.adStars.visibility = View.INVISIBLE
        } else {
            // The Double rating is converted to Float for the rating view.
            binding.adStars.rating = nativeAd.starRating!!.toFloat()
            binding.adStars.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            binding.adAdvertiser.visibility = View.INVISIBLE
        } else {
            binding.adAdvertiser.text = nativeAd.advertiser
            binding.adAdvertiser.visibility = View.VISIBLE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        binding.adView.setNativeAd(nativeAd)
    }


}
