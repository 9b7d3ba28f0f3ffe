/*
 * Holds no state; only its empty constructor is defined.
 */
package com.evlara.islamiccalendar.viewmodels;

import androidx.lifecycle.ViewModel;

public class MainViewModel extends ViewModel {

    public MainViewModel() {}
}
