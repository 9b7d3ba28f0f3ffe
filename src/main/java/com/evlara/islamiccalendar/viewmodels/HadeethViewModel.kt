/*
 * Exposes bookmarked hadeeth as LiveData and starts an online fetch of the hadeeth list, both
 * delegated to HadeethRepo.
 */
package com.evlara.islamiccalendar.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import com.evlara.islamiccalendar.data.models.Hadeeth
import com.evlara.islamiccalendar.data.repositories.HadeethRepo
import com.evlara.islamiccalendar.utils.listeners.ResponseListener

class HadeethViewModel(application: Application) : BaseViewModel(application) {

    var hadeethRepo = HadeethRepo(application)
    /**
     * Read from the repository once at construction, so every getBookmarkedHadeethItems call
     * returns this same LiveData even if hadeethRepo is later reassigned.
     */
    private val bookmarkedHadeethLiveList: LiveData<List<Hadeeth>> = hadeethRepo.allBookmarkedHadeethItems


    fun getBookmarkedHadeethItems(): LiveData<List<Hadeeth>>{
        return bookmarkedHadeethLiveList
    }

    fun getHadeethListOnline(responseListener: ResponseListener<String>){
        hadeethRepo.getHadeethListOnline(responseListener)
    }


}
