/*
 * Takes a Context and exposes a parameterless storage permission request method.
 */
package com.evlara.islamiccalendar.utils

import android.content.Context

class PermissionsUtils(context: Context) {

    fun requestStoragePermission(){
    }

}
