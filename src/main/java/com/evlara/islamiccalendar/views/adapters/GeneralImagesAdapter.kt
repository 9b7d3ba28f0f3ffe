/*
 * Shows image thumbnails in a RecyclerView. Tapping one opens a dialog that loads the full-size
 * image. The dialog's share button captures the layout, with its watermark, into a bitmap. It then
 * shares that bitmap through a chooser, or on API 23+ without storage write permission asks the
 * PermissionListener to request it. The isDialogShown flag is set by a row tap and cleared by
 * closing or cancelling the dialog, so only one dialog opens at a time. The lateinit views are
 * filled in by showImageDialog, and imgBitmap by its share button, so shareImg acts only after a
 * capture.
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
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.evlara.islamiccalendar.R
import com.evlara.islamiccalendar.data.enums.PermissionRequestType
import com.evlara.islamiccalendar.data.models.Image
import com.evlara.islamiccalendar.utils.DialogUtils
import com.evlara.islamiccalendar.utils.ImageSharingUtils
import com.evlara.islamiccalendar.utils.listeners.PermissionListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.siyamed.shapeimageview.RoundedImageView

@Deprecated(message = "started using Images adapter instead")
class GeneralImagesAdapter(
    images: List<Image>, private val context: Context,
    private val permissionListener: PermissionListener
) :
    RecyclerView.Adapter<GeneralImagesAdapter.ImageViewHolder>() {
    
    private val images: List<Image> = images
    /**
     * Last bitmap captured by the share button; null until the first tap, and each tap replaces
     * it.
     */
    private var imgBitmap: Bitmap? = null
    /**
     * True from a row tap until the close button or a cancel; while true, further row taps are
     * ignored.
     */
    private var isDialogShown = false
    /**
     * Reassigned by every showImageDialog call to the newest dialog's views, and read only by that
     * dialog's share listener after assignment.
     */
    private lateinit var imgWatermark: LinearLayout
    private lateinit var imgView: RoundedImageView
    private lateinit var fullImageLayout: ConstraintLayout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        Glide.with(holder.imageView.context)
            .setDefaultRequestOptions(RequestOptions().placeholder(R.drawable.ic_baseline_image_24))
            .asBitmap().load(images[position].thumbnail_url).into(holder.imageView)
    }

    override fun getItemCount(): Int {
        return images.size
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: RoundedImageView

        init {
            imageView = itemView.findViewById(R.id.imageView)
            // The listener is attached once per holder and reads adapterPosition at tap time, so a
            // recycled holder opens the image now bound to it.
            itemView.setOnClickListener {
                if (!isDialogShown) {
                    isDialogShown = true
                    showImageDialog(images[adapterPosition].full_image_url)
                }
            }
        }

    }

    /**
     * Does nothing without a captured bitmap, and returns early when ImageSharingUtils yields no
     * share Intent.
     */
    private fun shareImg() {
        if (imgBitmap != null) {
            val share = ImageSharingUtils.shareImageOrShowError(imgBitmap!!, context) ?: return
            context.startActivity(Intent.createChooser(share, context.getString(R.string.share_with)))
        }
    }

    private fun showImageDialog(url: String) {

        val dialog: Dialog = DialogUtils.createCustomDialog(
            context, R.layout.dialog_share_image,
            true, ColorDrawable(Color.TRANSPARENT)
        )
        imgView = dialog.findViewById(R.id.imageView)
        imgWatermark = dialog.findViewById(R.id.imgWaterMark)
        fullImageLayout = dialog.findViewById(R.id.fullImageLayout)
        Glide.with(context)
            .setDefaultRequestOptions(
                RequestOptions().placeholder(R.drawable.ic_baseline_image_24)
            ).asBitmap().load(url).into(imgView)
        val btnShare = dialog.findViewById<Button>(R.id.btnShareImage)
        val btnClose = dialog.findViewById<ImageButton>(R.id.btnCloseDialog)

        btnClose.setOnClickListener {
            dialog.dismiss()
            isDialogShown = false
        }
        btnShare.setOnClickListener {
            // The watermark is visible only while the shared bitmap is captured
            imgWatermark.visibility = View.VISIBLE
            imgBitmap = ImageSharingUtils.getBitmapFromView(fullImageLayout)
            imgWatermark.visibility = View.INVISIBLE
            // Below API 23 storage permission is granted at install, so sharing goes ahead without
            // a runtime check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (context.applicationContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    shareImg()
                } else {
                    // Sharing doesn't continue here; the captured bitmap stays in imgBitmap.
                    permissionListener.requestPermission(PermissionRequestType.WRITE_STORAGE)
                }
            } else {
                shareImg()
            }
        }

        dialog.show()
        // Back presses or outside taps cancel the dialog without reaching the close button, so the
        // flag must be reset here too or row taps would stop opening dialogs.
        dialog.setOnCancelListener {
            isDialogShown = false
        }
    }
}
