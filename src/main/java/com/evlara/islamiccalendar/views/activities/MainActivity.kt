/*
 * Shows five pages in a swipeable pager and keeps the bottom navigation bar in step with it both
 * ways: a swipe selects the matching nav item, and a nav tap moves the pager to its page. Page
 * positions 0 to 4 map to the Quran, month calendar, today, duaa and settings items, in that order
 * in both listeners. Leaving the screen takes two back presses within two seconds.
 */
package com.evlara.islamiccalendar.views.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.evlara.islamiccalendar.R
import com.evlara.islamiccalendar.databinding.ActivityMainBinding
import com.evlara.islamiccalendar.views.adapters.NavigationPagerAdapter

class MainActivity : BaseActivity() {
	/**
	 * Last nav item the tap listener acted on; a tap on that same item returns false and leaves
	 * the pager still.
	 */
	private var currentSelectedItemId = 0
	private lateinit var binding : ActivityMainBinding


	override fun setToolbar() {

	}

	override fun attachViewModel() {

	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityMainBinding.inflate(layoutInflater)
		setContentView(binding.root)
		val adapter = NavigationPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
		binding.viewPager.adapter = adapter
		// Page 2 pairs with today_nav, so the pager and nav bar start out matching.
		binding.viewPager.currentItem = 2
		// With five pages, a limit of 4 keeps every page alive while the user moves between them.
		binding.viewPager.offscreenPageLimit = 4
		binding.bottomNavView.selectedItemId = R.id.today_nav
		currentSelectedItemId = R.id.today_nav


		binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
			override fun onPageScrollStateChanged(state: Int) { }
			override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }
			override fun onPageSelected(position: Int) {
				when(position) {
					0 -> {
						binding.bottomNavView.selectedItemId = R.id.alquraan_nav
						// Shown each time page 0 becomes selected, whether by swipe or by a nav
						// tap.
						showToast(getString(R.string.alquraan_guid_message), true)
					}
					1 -> binding.bottomNavView.selectedItemId = R.id.month_calender_nav
					2 -> binding.bottomNavView.selectedItemId = R.id.today_nav
					3 -> binding.bottomNavView.selectedItemId = R.id.duaa_nav
					4 -> binding.bottomNavView.selectedItemId = R.id.settings_nav
				}
			}
		})

		binding.bottomNavView.setOnNavigationItemSelectedListener {
			if(currentSelectedItemId != it.itemId) {
				currentSelectedItemId = it.itemId
				when(it.itemId) {
					R.id.alquraan_nav -> { binding.viewPager.setCurrentItem(0, true); return@setOnNavigationItemSelectedListener true }
					R.id.month_calender_nav -> { binding.viewPager.setCurrentItem(1, true); return@setOnNavigationItemSelectedListener true }
					R.id.today_nav -> { binding.viewPager.setCurrentItem(2, true); return@setOnNavigationItemSelectedListener true }
					R.id.duaa_nav -> { binding.viewPager.setCurrentItem(3, true); return@setOnNavigationItemSelectedListener true }
					R.id.settings_nav -> { binding.viewPager.setCurrentItem(4, true); return@setOnNavigationItemSelectedListener true }
				}
				// An item id outside the five known ones is not marked selected.
				return@setOnNavigationItemSelectedListener false
			}
			return@setOnNavigationItemSelectedListener false
		}

	}

	// The fragments ask for permissions through this activity, so their results are handed on.
	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		supportFragmentManager.fragments.forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
	}

	private var doubleBackToExitPressedOnce = false

	/**
	 * The first press only arms the flag and shows a hint; a second press before the reset runs
	 * finishes the activity through the base class.
	 */
	override fun onBackPressed() {
		if (doubleBackToExitPressedOnce) {
			super.onBackPressed()
			return
		}
		doubleBackToExitPressedOnce = true
		showToast(getString(R.string.back_to_exit), true)
		// Disarms the flag 2000 ms after the first press.
		Handler(Looper.getMainLooper()).postDelayed({
			doubleBackToExitPressedOnce = false }, 2000)
	}

}
