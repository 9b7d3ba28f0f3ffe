/*
 * Shows a list of Image items, loading each thumbnail as a bitmap with Glide behind a placeholder
 * icon. Tapping an item opens a full-image dialog through DialogUtils, and isDialogShown keeps a
 * second tap from opening another one. The dialog hands back either a String, which only clears
 * that flag, or a Bitmap, which is kept in imgBitmap for sharing. The bitmap is shared at once
 * when write-storage permission is held or not needed (below API 23); otherwise permissionListener
 * is asked for the permission while the bitmap stays stored for a later shareImg call.
 */
package com.evlara.islamiccalendar.views.adapters

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlara.islamiccalendar.R
import com.evlara.islamiccalendar.data.enums.PermissionRequestType
import com.evlara.islamiccalendar.data.models.Image
import com.evlara.islamiccalendar.databinding.DialogShareImageBinding
import com.evlara.islamiccalendar.databinding.ItemImageBinding
import com.evlara.islamiccalendar.utils.DialogUtils
import com.evlara.islamiccalendar.utils.ImageSharingUtils
import com.evlara.islamiccalendar.utils.listeners.PermissionListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ImagesAdapter(
    images: List<Image>,
    private val context: Context,
    private val permissionListener: PermissionListener
) :
    RecyclerView.Adapter<ImagesAdapter.ImageViewHolder>() {
    /**
     * Public and replaced by setList; every position, at bind time and at click time, indexes into
     * this list.
     */
    var images: List<Image> = images
    /**
     * Last bitmap from the dialog or from a view capture; it is not cleared after sharing, so each
     * shareImg call shares the latest one.
     */
    private var imgBitmap: Bitmap? = null
    /**
     * True from a tap until a dialog callback, close or cancel resets it; while true, item taps do
     * nothing.
     */
    private var isDialogShown: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding =
            ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val binding = holder.binding

        // The placeholder shows until the thumbnail decodes; into() on a recycled ImageView
        // replaces that view's earlier Glide request, so an old thumbnail is not drawn over the
        // new one.
        Glide
            .with(binding.imageView.context)
            .setDefaultRequestOptions(
                RequestOptions()
                    .placeholder(R.drawable.ic_baseline_image_24)
            )
            .asBitmap()
            .load(images[position].thumbnail_url)
            .into(binding.imageView)

    }

    override fun getItemCount(): Int {
        return images.size
    }

    inner class ImageViewHolder(val binding: ItemImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // Every path that ends the dialog must reset isDialogShown, or taps will be
                // ignored from then on. A tap before the next layout after setList has no position.
                if (!isDialogShown && adapterPosition != RecyclerView.NO_POSITION) {
                    isDialogShown = true


                    // adapterPosition is read at click time, not bind time, so the tap
                    // follows the item's current position after setList.
                    val fullImageUrl = images.get(adapterPosition).full_image_url

                    // The first callback receives the dialog's result; the second only resets
                    // isDialogShown.
                    DialogUtils.showImageDialog(context, fullImageUrl, { data ->

                        if (data is String) {
                            isDialogShown = false
                        }

                        if (data is Bitmap) {
                            imgBitmap = data

                            // Runtime permission checks exist only from API 23 (M); on older
                            // versions the permission is granted at install, so sharing goes
                            // straight ahead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                if (context.applicationContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                    shareImg()
                                } else {
                                    // Sharing does not happen here; imgBitmap keeps the image for
                                    // whatever calls shareImg after the request.
                                    permissionListener.requestPermission(PermissionRequestType.WRITE_STORAGE)
                                }


                            } else {
                                shareImg()
                            }
                        }


                    },
                        {
                            isDialogShown = false
                        })


                }
            }
        }
    }

    /**
     * Does nothing while imgBitmap is null; when shareImageOrShowError returns null, it returns
     * before any chooser starts.
     */
    fun shareImg() {
        imgBitmap?.let {
            val intent = ImageSharingUtils.shareImageOrShowError(it, context) ?: return
            context.startActivity(
                Intent.createChooser(intent, context.getString(R.string.share_with))
            )
        }
    }


    /**
     * Builds a cancellable dialog with a transparent window background, loads the full image into
     * it and wires its close and share buttons; every exit path resets isDialogShown.
     */
    @Deprecated("migrated the method to DialogUtils to be used in multiple classes")
    private fun showImageDialog(url: String) {

        var binding =
            DialogShareImageBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
            )

        var dialog = Dialog(context)
        dialog.setCancelable(true)
        dialog.setContentView(binding.root)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        Glide
            .with(context)
            .setDefaultRequestOptions(
                RequestOptions()
                    .placeholder(R.drawable.ic_baseline_image_24)
            )
            .asBitmap()
            .load(url)
            .into(binding.imageView)

        binding.btnCloseDialog.setOnClickListener {
            dialog.dismiss()
            isDialogShown = false
        }

        binding.btnShareImage.setOnClickListener {

            // The watermark is visible only for the capture, so it appears in the shared bitmap
            // but not on screen.
            binding.imgWaterMark.layoutImgWaterMark.visibility = View.VISIBLE
            imgBitmap =
                ImageSharingUtils.getBitmapFromView(binding.fullImageLayout)

            binding.imgWaterMark.layoutImgWaterMark.visibility = View.INVISIBLE

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                if (context.applicationContext.checkSelfPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    shareImg()
                } else {
                    permissionListener.requestPermission(PermissionRequestType.WRITE_STORAGE)
                }


            } else {
                shareImg()
            }

        }
        dialog.show()

        // Cancelling with back or an outside tap bypasses the close button, so the flag must be
        // reset here as well.
        dialog.setOnCancelListener {
            isDialogShown = false
        }


    }

    fun setList(imgs: List<Image>) {
        this.images = imgs
        // Redraws every row, since the old and new lists are not compared.
        notifyDataSetChanged()
    }

}
