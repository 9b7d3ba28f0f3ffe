package com.evlara.islamiccalendar.views.activities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.evlara.islamiccalendar.data.enums.ErrorType
import com.evlara.islamiccalendar.databinding.DialogInfoBinding
import com.evlara.islamiccalendar.databinding.DialogProgressBinding
import com.evlara.islamiccalendar.utils.listeners.ResponseListener

/**
 * Base for all screens: subclasses wire their view model and toolbar, and share one progress
 * dialog held in the companion object.
 */
abstract class BaseActivity : AppCompatActivity() {


    abstract fun setToolbar()

    abstract fun attachViewModel()


    /**
     * attachViewModel runs before setToolbar, and both run before a subclass's own onCreate body
     * continues, so neither may touch views the subclass inflates later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachViewModel()
        setToolbar()

    }

    fun showToast(message: String, isShort  : Boolean) {
        Toast.makeText(
            this,
            message,
            if (isShort) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
        ).show()
    }

    fun View.hideKeyboard() {
        val inputMethodManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    fun hideKeyboard(activity: Activity) {
        try {
            val inputMethodManager = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            //Find the currently focused view, so we can grab the correct window token from it.
            var view = activity.currentFocus
            inputMethodManager.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: java.lang.Exception) {
            Log.e("KeyBoardUtil", e.toString(), e)
        }
    }

    fun showProgressDialog(message: String, show: Boolean) {
        // Each hide undoes one show; the dialog closes only when the count reaches zero, and the
        // count is clamped so extra hides cannot drive it negative.
        if(!show && dialog != null) {
            showNo--
            if(showNo <= 0) {
                dialog!!.dismiss()
                showNo = 0
            }
            return
        }
        if(!show && dialog == null) return

        // Only the first outstanding request builds a dialog; later calls just bump the count, so
        // the message of a nested call is not shown.
        if(showNo <= 0) {
            val binding = DialogProgressBinding.inflate(layoutInflater, null, false)
            dialog = Dialog(this)
            dialog?.setContentView(binding.root)
            dialog?.setCancelable(false)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            binding.txtProgressText.text = message
            dialog?.dismiss()
            dialog?.show()
        }
        showNo++
    }

    /**
     * Unlike the message variant, the count is raised only when a dialog is built, so two shows
     * then one hide closes it.
     */
    fun showProgressDialog(show: Boolean) {
        if(!show && dialog != null) {
            showNo--
            if(showNo <= 0) {
                dialog!!.dismiss()
                showNo = 0
            }
            return
        }
        if(!show && dialog == null) return

        if(showNo <= 0) {
            val binding = DialogProgressBinding.inflate(layoutInflater, null, false)
            dialog = Dialog(this)
            dialog?.setContentView(binding.root)
            dialog?.setCancelable(false)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.dismiss()
            dialog?.show()
            showNo++
        }
    }

    fun showInfoDialog(message: String, show: Boolean, responseListener: ResponseListener<String>) {
        // The info dialog is not kept in the shared reference, so hiding here dismisses the
        // progress dialog and clears its count.
        if(!show && dialog != null) {
            dialog!!.dismiss()
            showNo = 0
            return
        }
        if(!show && dialog == null) return


        val binding = DialogInfoBinding.inflate(layoutInflater, null, false)
        val infoDialog = Dialog(this)
        // Kept out of the shared reference, so a progress dialog still open can be dismissed
        // through it, and later progress hides leave this dialog alone.
        infoDialog.setContentView(binding.root)
        infoDialog.setCancelable(false)
        infoDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.txtInfoText.text = message
        // The handlers capture infoDialog itself, so each button closes this dialog.
        binding.btnCloseDialog.setOnClickListener {
            infoDialog.dismiss()
            responseListener.onFailure(ErrorType.DialogCloseClick)
        }
        binding.btnOk.setOnClickListener {
            infoDialog.dismiss()
            responseListener.onSuccess("")
        }
        infoDialog.show()
    }

    override fun onDestroy() {
        // The dialog is shared; only the one this activity built is closed and let go, with its
        // count, so the next screen's progress shows and no destroyed activity is held.
        if (dialog?.ownerActivity == this) {
            dialog?.dismiss()
            dialog = null
            showNo = 0
        }
        super.onDestroy()
    }

    companion object {
        // Dialog shared by all activities and the number of open progress requests
        var dialog: Dialog? = null
        var showNo: Int = 0
    }
}
