/*
 * Shows a dialog with a full month of days in a RecyclerView, and can render that layout to a
 * bitmap and offer it through a share chooser. Construction inflates and shows the dialog, and
 * generateImageFromMonthFragLayout depends on it already existing. That method rebinds the list,
 * measures and lays the root out without limits, draws it into a bitmap and passes the bitmap to
 * ImageSharingUtils. shareImg sends imgBitmap only when it is set.
 */
package com.evlara.islamiccalendar.views.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlara.islamiccalendar.R
import com.evlara.islamiccalendar.data.models.Day
import com.evlara.islamiccalendar.utils.ImageSharingUtils
import com.evlara.islamiccalendar.utils.listeners.PermissionListener
import com.evlara.islamiccalendar.views.adapters.MonthAdapter

@Deprecated("Used normal layout on top of the fragment instead of the dialog",)
class MonthDialogForSharing(val days: List<Day>, val context: Context,  private val permissionListener: PermissionListener) {

    private var imgBitmap: Bitmap? = null
     var dialog: Dialog? = null
    var adapter : MonthAdapter? = null

    init {
        if (dialog == null) {
            initDialog()
        }
    }

    private fun initDialog() {

        dialog = Dialog(context)
        dialog!!.setContentView(R.layout.full_month_calender_share_layout)
        adapter = MonthAdapter()
        adapter!!.setList(days)
        val rvDays = dialog!!.findViewById<RecyclerView>(R.id.rvDays)
        rvDays.layoutManager = LinearLayoutManager(context)
        rvDays.adapter = adapter
        dialog!!.show()
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

    }

    fun shareImg(){

        if(imgBitmap != null){
            // A null intent from shareImageOrShowError ends the call without opening the chooser.
            val shareIntent = ImageSharingUtils.shareImageOrShowError(imgBitmap!!,context) ?: return
            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_with)))
        }

    }


    /**
     * This uses dialog!!, so it needs the dialog built in init. It uses the context and days
     * passed in here, not the ones given to the constructor.
     */
    fun generateImageFromMonthFragLayout(context: Context, days:List<Day>){
        val fullMonthCalendarLayout = dialog!!.findViewById<ViewGroup>(R.id.main)
        val monthAdapter = MonthAdapter()
        // A new adapter replaces the one set in initDialog, while the adapter property keeps
        // pointing at the old one.
        dialog!!.findViewById<RecyclerView>(R.id.rvDays).adapter = monthAdapter
        dialog!!.findViewById<RecyclerView>(R.id.rvDays).layoutManager = LinearLayoutManager(context)
        monthAdapter.setList(days)
        fullMonthCalendarLayout.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // The layout pass after the measure gives draw() the measured bounds with every row. A
        // zero measured width or height makes createBitmap throw.
        fullMonthCalendarLayout.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        fullMonthCalendarLayout.layout(0, 0, fullMonthCalendarLayout.measuredWidth, fullMonthCalendarLayout.measuredHeight)
        // The bitmap is sized exactly to the measured content. For example, a list measured at
        // 1080 by 4000 pixels gives a 1080×4000 ARGB_8888 bitmap at 4 bytes per pixel, about 17
        // MB.
        val bitmap = Bitmap.createBitmap(
            fullMonthCalendarLayout.measuredWidth,
            fullMonthCalendarLayout.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // This draws the root and all its laid-out rows onto the bitmap through the canvas.
        fullMonthCalendarLayout.draw(canvas)


        // As in shareImg, a null intent returns before the chooser is started.
        val share = ImageSharingUtils.shareImageOrShowError(bitmap,context) ?: return
        context.startActivity(Intent.createChooser(share, context.getString(R.string.share_with)))

    }


}
