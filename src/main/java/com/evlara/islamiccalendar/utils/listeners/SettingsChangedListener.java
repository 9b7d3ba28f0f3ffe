/*
 * Callback that receives a message string once a settings change succeeds.
 */
package com.evlara.islamiccalendar.utils.listeners;

public interface SettingsChangedListener {
    void onSuccess(String success);
}
