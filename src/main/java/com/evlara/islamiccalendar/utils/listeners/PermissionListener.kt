/*
 * Contract for asking a host to request the permission named by a PermissionRequestType.
 */
package com.evlara.islamiccalendar.utils.listeners

import com.evlara.islamiccalendar.data.enums.PermissionRequestType

interface PermissionListener {
    fun requestPermission(type: PermissionRequestType)
}
