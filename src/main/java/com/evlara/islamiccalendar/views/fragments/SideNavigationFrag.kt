/*
 * Inflates the side navigation layout and releases its binding when the view is destroyed. The
 * BaseFragment hooks for the view model, views and toolbar have empty bodies.
 */
package com.evlara.islamiccalendar.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evlara.islamiccalendar.databinding.FragmentSideNavigationBinding

class SideNavigationFrag : BaseFragment(){

    private var _binding: FragmentSideNavigationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it at any other time throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSideNavigationBinding.inflate(inflater, container, false)
        return binding.root

    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun attachViewModel() {
    }

    override fun initViews() {
    }

    override fun setToolbar() {
    }
}
