/*
 * Writes debug messages to the Android log under the shared AppConstants tag. showLogDebugging
 * wraps a message in numbered start and end markers together with the current thread name and the
 * given class name.
 */
package com.evlara.islamiccalendar.utils

import android.util.Log

object DebugHelper {

    fun showLog(message: String) {

        Log.d(AppConstants.LOG_TAG, message)

    }

    fun showLogDebugging(className: String, message: String) {
        // The counter is incremented once, before the message is built, so the start and end
        // markers of the same block carry the same number.
        AppConstants.LOG_NUMBER += 1

        showLog("\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\start ${AppConstants.LOG_NUMBER}\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\ \n" +
                "Used Thread: ${Thread.currentThread().name} \n" +
                "Class: $className \n" +
                "$message \n " +
                "<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<end ${AppConstants.LOG_NUMBER}>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
    }

}
