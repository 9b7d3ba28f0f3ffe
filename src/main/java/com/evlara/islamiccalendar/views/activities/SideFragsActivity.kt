/*
 * Hosts the side navigation graph and opens the fragment given by AppConstants.FRAG_ACTION_ID. It
 * also forwards permission results to the fragments inside the nav host.
 */
package com.evlara.islamiccalendar.views.activities

import android.os.Bundle
import androidx.navigation.Navigation
import com.evlara.islamiccalendar.R
import com.evlara.islamiccalendar.utils.AppConstants

class SideFragsActivity : BaseActivity() {
    override fun attachViewModel() {

    }

    override fun setToolbar() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_side_frags)
        val navController = Navigation.findNavController(this, R.id.side_nav_host)
        // Pops the graph's start destination before navigating, so it does not sit under the
        // chosen fragment in the back stack.
        navController.popBackStack()
        navController.navigate(AppConstants.FRAG_ACTION_ID)
    }

    // The side fragments ask for permissions through this activity; they sit in the NavHostFragment.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the NavHostFragment's direct children receive the result; the safe calls skip it
        // when the host is absent.
        supportFragmentManager.findFragmentById(R.id.side_nav_host)?.childFragmentManager?.fragments
            ?.forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
    }

    override fun onBackPressed() {
        // Back does nothing while the full-screen native ad flag is set.
        if(!AppConstants.fullScreenNativeAdLoaded)
        super.onBackPressed()
    }
}
