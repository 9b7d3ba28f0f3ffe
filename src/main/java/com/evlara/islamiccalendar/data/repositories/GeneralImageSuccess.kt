/*
 * Signals success to the given listener, with a fixed string as its payload.
 */
package com.evlara.islamiccalendar.data.repositories

import com.evlara.islamiccalendar.utils.listeners.ResponseListener

suspend fun generalImageSuccess(responseListener: ResponseListener<String>){
    responseListener.onSuccess("")
}
