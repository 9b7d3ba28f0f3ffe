/*
 * Extension functions on ResponseListener<String> that give each image outcome for the eid,
 * general and ramadan sets its own call. Ten of the twelve pass the listener to a *Done handler
 * and invoke it at once; the general and ramadan updates instead pass the listener straight to a
 * success function.
 */
package com.evlara.islamiccalendar.data.repositories

import com.evlara.islamiccalendar.utils.listeners.ResponseListener

/**
 * The completions ImagesRepo reports to its listener, each handed to the matching *Done class or
 * success function.
 */
internal fun ResponseListener<String>.onEidImageInserted() = InsertEidImageDone(this).invoke()
internal fun ResponseListener<String>.onEidImageUpdated() = UpdateEidImageDone(this).invoke()
internal fun ResponseListener<String>.onEidImageDeleted() = DeleteEidImageDone(this).invoke()
internal fun ResponseListener<String>.onEidImagesChanges() = DeleteAndInsertAllEidImagesDone(this).invoke()
internal fun ResponseListener<String>.onGeneralImageInserted() = InsertGeneralImageDone(this).invoke()
/**
 * Declared suspend, so it can only be called from a coroutine or another suspend function, unlike
 * the eid update.
 */
internal suspend fun ResponseListener<String>.onGeneralImageUpdated() = generalImageSuccess(this)
internal fun ResponseListener<String>.onGeneralImageDeleted() = DeleteGeneralImageDone(this).invoke()
internal fun ResponseListener<String>.onGeneralImagesChanges() = DeleteAndInsertAllGeneralImagesDone(this).invoke()
internal fun ResponseListener<String>.onRamadanImageInserted() = InsertRamadanImageDone(this).invoke()
internal suspend fun ResponseListener<String>.onRamadanImageUpdated() = ramadanImageSuccess(this)
internal fun ResponseListener<String>.onRamadanImageDeleted() = DeleteRamadanImageDone(this).invoke()
internal fun ResponseListener<String>.onRamadanImagesChanges() = DeleteAndInsertAllRamadanImagesDone(this).invoke()
