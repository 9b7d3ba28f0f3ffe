/*
 * Generic callback that hands back a single result of type T on success.
 */
package com.evlara.islamiccalendar.utils.listeners;

public interface CallbackListener<T> {
    void onSuccess(T dataObject);
}
