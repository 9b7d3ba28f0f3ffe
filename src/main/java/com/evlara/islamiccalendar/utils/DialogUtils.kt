/*
 * Builds Android dialogs. createCustomDialog returns a dialog built from a layout resource without
 * showing it. showImageDialog inflates the share-image layout, loads the image URL into it with
 * Glide and shows it straight away. That dialog reports through one CallbackListener, passing the
 * string "close" when closed and a Bitmap of the image layout when sharing is requested, so the
 * listener has to tell the two apart by type.
 */
package com.evlara.islamiccalendar.utils

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import com.evlara.islamiccalendar.R
import com.evlara.islamiccalendar.databinding.DialogShareImageBinding
import com.evlara.islamiccalendar.utils.listeners.CallbackListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class DialogUtils {

    companion object {

        fun createCustomDialog(
            context: Context,
            layout: Int,
            cancelable: Boolean,
            background: Drawable
        ): Dialog {


            val dialog = Dialog(context)
            dialog.setContentView(layout)
            dialog.setCancelable(cancelable)
            dialog.window!!.setBackgroundDrawable(
                background
            )

            // The dialog is returned unshown, so the caller decides when to display it.
            return dialog

        }

        fun showImageDialog(
            context: Context,
            imageUrl: String,
            callbackListener: CallbackListener<Any>,
            onCancelListener: DialogInterface.OnCancelListener
        ) {
            val binding: DialogShareImageBinding = DialogShareImageBinding.inflate(
                LayoutInflater.from(context),
                null, false
            )

            val dialog = Dialog(context)
            dialog.setCancelable(true)
            dialog.setContentView(binding.root)
            dialog.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )


            // The placeholder drawable stays in the image view until the bitmap has loaded.
            Glide.with(context)
                .setDefaultRequestOptions(
                    RequestOptions().placeholder(
                        R.drawable.ic_baseline_image_24
                    )
                )
                .asBitmap().load(imageUrl).into(binding.imageView)

            binding.btnCloseDialog.setOnClickListener {
                dialog.dismiss()
                // dismiss does not fire the cancel listener, so this callback is the only signal
                // that the close button was used.
                callbackListener.onSuccess("close")
            }

            binding.btnShareImage.setOnClickListener {

                // The watermark is made visible only for the moment of capture, so the shared
                // bitmap includes it while the dialog on screen goes back to hiding it.
                binding.imgWaterMark.layoutImgWaterMark.visibility = View.VISIBLE

                callbackListener.onSuccess(
                    ImageSharingUtils.getBitmapFromView(binding.fullImageLayout)
                )

                binding.imgWaterMark.layoutImgWaterMark.visibility = View.INVISIBLE


            }

            dialog.show()

            // Cancelling by back press or by touching outside reaches this listener, unlike the
            // close button, which only dismisses.
            dialog.setOnCancelListener(onCancelListener)

        }

    }


}
