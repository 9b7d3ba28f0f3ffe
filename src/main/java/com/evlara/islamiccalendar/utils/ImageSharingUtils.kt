/*
 * Turns views into PNG images and wraps them in a share intent. A view is drawn into a bitmap and
 * saved to one fixed file under external storage. That file is exposed as a FileProvider content
 * URI inside an ACTION_SEND intent, with read access granted to every app that resolves it. The
 * full-month path does its work on a background coroutine. It inflates a layout off screen, fills
 * it with the given adapter and draws it at its natural size. It reports progress, then success or
 * failure, to the listener on the main thread.
 */
package com.evlara.islamiccalendar.utils

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlara.islamiccalendar.R
import com.evlara.islamiccalendar.data.enums.ErrorType
import com.evlara.islamiccalendar.databinding.ShareLayoutFullMonthBinding
import com.evlara.islamiccalendar.utils.listeners.ResponseListener
import com.evlara.islamiccalendar.views.adapters.MonthAdapterFull
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ImageSharingUtils {

    /**
     * Read once, when the object is first used, from the root of external storage.
     */
    private val DIRECTORY = Environment.getExternalStorageDirectory().path + "/RCSavedImages/"

    private const val picName = "SavedImage"


    /**
     * Every save uses the same file name, so each call overwrites the previous image. A failed
     * write is thrown on, so the path of a missing or older image is never returned.
     */
    private fun saveImage(finalBitmap: Bitmap): String {
        val targetedFile = DIRECTORY + picName + ".png"

        val file = File(DIRECTORY)
        // mkdir creates only the last folder and its result is ignored; if the folder is still
        // missing, FileOutputStream throws and saveImage rethrows.
        if (!file.exists()) {
            file.mkdir()
        }

        try {
            val out = FileOutputStream(targetedFile)
            // PNG is lossless, so Android ignores the quality value of 100.
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        return targetedFile
    }


    /**
     * Throws when the save fails, or when no FileProvider with authority packageName + ".provider"
     * covers DIRECTORY in its paths. shareImageOrShowError and extractMonthImageInBackground turn
     * that throw into a toast or a failure callback.
     */
    fun shareImage(bitmap: Bitmap, context: Context): Intent {
        val targetedFile = saveImage(bitmap)
        val targetedUri = FileProvider.getUriForFile(
            context,
            context.applicationContext.packageName + ".provider",
            File(targetedFile)
        )
        context.grantUriPermission(
            context.packageName,
            targetedUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.setData(targetedUri)
            .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // Putting the URI in clipData lets the grant flags carry over when the intent is wrapped
        // in a chooser.
        shareIntent.clipData = ClipData.newRawUri("", targetedUri)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // The query runs while the intent has its action and data but no type yet, and each
        // matching app gets read access to the URI.
        val resInfoList: List<ResolveInfo> = context.packageManager.queryIntentActivities(
            shareIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        for (resolveInfo in resInfoList) {
            val packageName: String = resolveInfo.activityInfo.packageName
            context.grantUriPermission(
                packageName,
                targetedUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
        // Receivers of ACTION_SEND read the image from EXTRA_STREAM. Android's setType clears the
        // data set earlier, so the URI remains only in this extra and in clipData.
        shareIntent.putExtra(Intent.EXTRA_STREAM, targetedUri)
            .setType("image/*")
        return shareIntent

    }


    /**
     * shareImage for callers on the main thread: a failed save is told to the user, and null
     * comes back in place of the share intent.
     */
    fun shareImageOrShowError(bitmap: Bitmap, context: Context): Intent? {
        return try {
            shareImage(bitmap, context)
        } catch (e: Exception) {
            Toast.makeText(context, R.string.image_not_saved, Toast.LENGTH_SHORT).show()
            null
        }
    }


    /**
     * The view must already be laid out, because a width or height of 0 makes createBitmap throw
     * IllegalArgumentException.
     */
    fun getBitmapFromView(view: View): Bitmap {
        // Define a bitmap with the same size as the view
        val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // Bind a canvas to it
        val canvas = Canvas(returnedBitmap)
        // draw the view on the canvas
        view.draw(canvas)
        // return the bitmap

        return returnedBitmap
    }

    /**
     * Returns at once; the result comes back only through responseListener, after its onProgress
     * call.
     */
    fun extractFullMonthAsImage(
        context: Context,
        adapter: MonthAdapterFull,
        responseListener: ResponseListener<Intent>
    ) {

        CoroutineScope(Dispatchers.Default).launch {
            extractMonthImageInBackground(context, adapter, responseListener)
        }
    }

    private suspend fun extractMonthImageInBackground(
        context: Context,
        adapter: MonthAdapterFull,
        responseListener: ResponseListener<Intent>
    ) {
        // The progress callback must run before the inflate and draw work, and on the main thread.
        withContext(Dispatchers.Main) {
            responseListener.onProgress()
        }

        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with a null parent drops the root's XML layout params, which is why they are
        // set again below.
        val rootView: View = inflater.inflate(R.layout.share_layout_full_month, null)

        val binding = ShareLayoutFullMonthBinding.bind(rootView)
        binding.txtMonthTitle.text =
            context.getString(R.string.month_title, DateUtils.getInstance().dateForAPI())


        // The address is shown only when it is non-empty and does not contain the first two
        // characters of the current_location_coordinates string; in every other case its row is
        // removed.
        if (AppConstants.CURRENT_ADDRESS.isNotEmpty() && !AppConstants.CURRENT_ADDRESS.contains(
                context.getString(
                    R.string.current_location_coordinates
                ).substring(0, 2)
            )
        ) {
            binding.txtSenderAddress.text = AppConstants.CURRENT_ADDRESS
        } else {
            binding.txtSenderAddress.visibility = View.GONE
        }

        binding.rvSummary.layoutManager = LinearLayoutManager(context)
        binding.rvSummary.adapter = adapter

        binding.main.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // UNSPECIFIED in both directions lets the layout take its full natural size. A long month
        // list therefore yields an image taller than the screen.
        binding.main.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        // Layout gives each child its position; without it, draw would place the content wrongly.
        binding.main.layout(0, 0, rootView.measuredWidth, rootView.measuredHeight)
        // The bitmap is sized from the measured size of main, so a 1080×4000 measure gives a
        // 1080×4000 image.
        val finalBitmap =
            Bitmap.createBitmap(binding.main.measuredWidth, binding.main.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(finalBitmap)
        binding.main.draw(canvas)

        // A failed save is reported as a failure; both answers reach the caller on the main thread.
        val shareIntent = try { shareImage(finalBitmap, context) } catch (e: Exception) { null }
        withContext(Dispatchers.Main) {
            if (shareIntent != null) responseListener.onSuccess(shareIntent)
            else responseListener.onFailure(ErrorType.LoadLocalDataError)
        }
    }


}
