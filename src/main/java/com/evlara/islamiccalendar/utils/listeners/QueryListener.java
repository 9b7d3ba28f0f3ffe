/*
 * Callback reporting, as a Boolean flag, whether a query finished.
 */
package com.evlara.islamiccalendar.utils.listeners;

public interface QueryListener {
    void onQueryCompleted(Boolean isQueryCompleted);
}
