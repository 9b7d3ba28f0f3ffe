/*
 * Callback for asynchronous work: onProgress at the start, then onSuccess with a result or
 * onFailure with an ErrorType.
 */
package com.evlara.islamiccalendar.utils.listeners;

import com.evlara.islamiccalendar.data.enums.ErrorType;

public interface ResponseListener<T> {
    void onSuccess(T dataObject);
    void onFailure(ErrorType errorType);
    void onProgress();
}
