/*
 * Shows bookmarked hadeeth as collapsible rows with a title, the full text, a source and an icon
 * that Glide loads. The checkable collapse button animates the full text open or shut through
 * expand and collapse, and shows or hides the source, icon card, share button and bookmark button
 * with it. Un-bookmarking goes through HadeethRepo. Only on success is the flag cleared in the
 * shared AppConstants.HADEETH_LIST and the item removed from items, after which every row is
 * redrawn. Share passes the tapped item to clickListener's onSuccess, and setList swaps in a new
 * list.
 */
package com.evlara.islamiccalendar.views.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.evlara.islamiccalendar.R
import com.evlara.islamiccalendar.data.enums.ErrorType
import com.evlara.islamiccalendar.data.models.Hadeeth
import com.evlara.islamiccalendar.data.repositories.HadeethRepo
import com.evlara.islamiccalendar.databinding.ItemHadeethBinding
import com.evlara.islamiccalendar.utils.AppConstants
import com.evlara.islamiccalendar.utils.listeners.ResponseListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class BookmarkedHadeethAdapter(
    items: MutableList<Hadeeth>,
    private val hadeethRepo: HadeethRepo,
    private var clickListener: ResponseListener<Hadeeth>
) : RecyclerView.Adapter<BookmarkedHadeethAdapter.HadeethViewHolder>() {
    /**
     * Mutable because un-bookmarking removes entries from it in place; setList replaces it as a
     * whole.
     */
    var items: MutableList<Hadeeth>

    init {
        this.items = items
    }

    inner class HadeethViewHolder(val binding: ItemHadeethBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HadeethViewHolder {
        val binding = ItemHadeethBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HadeethViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HadeethViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val binding = holder.binding
        binding.txtTitle.text = items[position].title
        binding.txtFullText.text = items[position].fullText
        // An empty source is hidden; any other is shown while the row is expanded.
        if (items[position].source.equals("")) {
            binding.txtSource.visibility = View.GONE
        } else {
            binding.txtSource.text = items[position].source
            binding.txtSource.visibility = if (binding.btnCollapse.isChecked) View.VISIBLE else View.GONE
        }
        // Glide shows the placeholder drawable while the icon loads.
        Glide.with(binding.imgIcon)
            .setDefaultRequestOptions(RequestOptions().placeholder(R.drawable.ic_images_3))
            .asBitmap()
            .load(items[position].icon)
            .into(binding.imgIcon)

        // Always the bookmarked background, since every item here is listed as bookmarked.
        binding.btnBookmark.setBackgroundResource(R.drawable.ic_baseline_bookmarked_24)
        binding.btnBookmark.setOnClickListener {
            // Only un-bookmarking is handled; a tap on an item that is not bookmarked does
            // nothing.
            // The position is read at tap time, since earlier removals move the rows; a row
            // tapped before the next layout has none.
            val tappedPosition = holder.adapterPosition
            if (tappedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            if (items[tappedPosition].bookmarked) {
                var hadeeth = items[tappedPosition]
                // The flag is cleared on the list's own object before updateHadeeth is called, so
                // the repo receives the un-bookmarked value.
                hadeeth.bookmarked = false
                hadeethRepo.updateHadeeth(hadeeth, object: ResponseListener<String> {
                    override fun onProgress() {}

                    override fun onSuccess(response: String) {
                        // The same item is found in the app-wide list by equality and its flag is
                        // cleared there too, so that list agrees with the repo.
                        val index = AppConstants.HADEETH_LIST.indexOf(hadeeth)
                        AppConstants.HADEETH_LIST[index].bookmarked = false
                        // Removes the item itself, then redraws all rows so the remaining items get
                        // fresh positions.
                        items.remove(hadeeth)
                        notifyDataSetChanged()
                    }

                    override fun onFailure(type: ErrorType) {}
                })
            }
        }

        binding.btnCollapse.setOnClickListener {
            // Checked means expanded: the full text animates open and the extra controls appear,
            // while unchecked reverses all of it.
            if(binding.btnCollapse.isChecked){
                expand(binding.txtFullText)
                binding.imgArrow.setImageResource(R.drawable.ic_baseline_arrow_drop_up_24)
                binding.txtSource.visibility = View.VISIBLE
                binding.cardIcon.visibility = View.VISIBLE
                binding.btnShareHadeeth.visibility = View.VISIBLE
                binding.btnBookmark.visibility = View.VISIBLE
            }else{
                collapse(binding.txtFullText)
                binding.imgArrow.setImageResource(R.drawable.ic_baseline_arrow_drop_down_24)
                binding.txtSource.visibility = View.GONE
                binding.cardIcon.visibility = View.GONE
                binding.btnShareHadeeth.visibility = View.GONE
                binding.btnBookmark.visibility = View.GONE
            }
        }

        binding.btnShareHadeeth.setOnClickListener {
            // Read at tap time for the same reason as the bookmark button.
            val tappedPosition = holder.adapterPosition
            if (tappedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            clickListener.onSuccess(items[tappedPosition])
        }


    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setList(items: MutableList<Hadeeth>) {
        // Keeps the given list object itself, so removals made on un-bookmarking also change the
        // caller's list.
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Measures the view at the parent's exact width with unbounded height to learn the full text
     * height. It then grows the view from 1 px to that height, with one requestLayout per frame.
     */
    private fun expand(v: View) {
        v.measure(
            View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = v.measuredHeight
        // Starting near zero lets the view, once visible, grow from almost nothing instead of
        // first showing at full height.
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                v.layoutParams.height =
                    if (interpolatedTime == 1f) LinearLayout.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        // The duration in milliseconds equals the height in dp. For example, 300 px at density 2
        // gives 150 ms, so taller text opens more slowly.
        animation.duration =
            (targetHeight / v.context.resources.displayMetrics.density).toLong()
        v.startAnimation(animation)

    }

    private fun collapse(v: View) {
        // Starts from the current measured height and shrinks linearly toward zero.
        val initialHeight = v.measuredHeight
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    // The final frame hides the view instead of setting its height to 0. The
                    // height left from the previous frame is replaced when expand next sets it to
                    // 1.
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

        // Uses the same rule as expand: 450 px at density 3 gives 150 ms.
        animation.duration =
            (initialHeight / v.context.resources.displayMetrics.density).toLong()
        v.startAnimation(animation)
    }
}
