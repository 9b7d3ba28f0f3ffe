/*
 * Lists athkar categories in a staggered grid and opens the athkar of a tapped category in
 * SideFragsActivity. attachViewModel subscribes the adapter to the view model's category list.
 * initViews reads UpdateInfo from the host activity's intent, starts a fetch with it, then builds
 * the grid and adapter. Fetch progress and failure drive a progress dialog and a retry dialog.
 * attachViewModel must run before initViews, since getAthkarCategories dereferences the view model
 * with !!.
 */
package com.evlara.islamiccalendar.views.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evlara.islamiccalendar.R
import com.evlara.islamiccalendar.data.enums.ErrorType
import com.evlara.islamiccalendar.data.enums.UpdateInfoFields
import com.evlara.islamiccalendar.data.models.AthkarCategory
import com.evlara.islamiccalendar.data.models.UpdateInfo
import com.evlara.islamiccalendar.databinding.FragmentAthkarCategoriesBinding
import com.evlara.islamiccalendar.utils.AppConstants
import com.evlara.islamiccalendar.utils.listeners.ResponseListener
import com.evlara.islamiccalendar.viewmodels.AthkarCategoriesViewModel
import com.evlara.islamiccalendar.views.activities.SideFragsActivity
import com.evlara.islamiccalendar.views.adapters.AthkarCategoriesAdapter

class AthkarCategoriesFrag : BaseFragment() {
    private var _binding: FragmentAthkarCategoriesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; once onDestroyView clears _binding,
     * reading it throws.
     */
    private val binding get() = _binding!!
    private val athkarCategoryList: MutableList<AthkarCategory> = mutableListOf()
    private var adapter: AthkarCategoriesAdapter? = null
    private var athkarCategoriesViewModel: AthkarCategoriesViewModel? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAthkarCategoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun attachViewModel() {
        athkarCategoriesViewModel = ViewModelProvider(this)[AthkarCategoriesViewModel::class.java]
        // Uses the fragment itself as lifecycle owner, and adapter!! requires initViews to have
        // created the adapter before the first list is delivered.
        athkarCategoriesViewModel!!.getCategoriesList().observe(this) { athkarCategories ->
            adapter!!.setAthkarCategoriesList(athkarCategories)
        }
    }

    override fun setToolbar() {}
    override fun initViews() {
        // A fetch starts only when the host intent carries an UpdateInfo extra; otherwise
        // updateInfo keeps its default.
        if (activity != null && requireActivity().intent.hasExtra("UpdateInfo")) {
            updateInfo = requireActivity().intent.getParcelableExtra("UpdateInfo")
            getAthkarCategories()

        }
        val columnNo = resources.getInteger(R.integer.columns_number)
        binding.rvDuaa.layoutManager = StaggeredGridLayoutManager(columnNo, RecyclerView.VERTICAL)
        adapter =  AthkarCategoriesAdapter { category ->
            AppConstants.FRAG_ACTION_ID = R.id.action_global_to_athkarFrag
            startActivity(Intent(context, SideFragsActivity::class.java).putExtra("UpdateInfo", updateInfo).putExtra("Category", category))

        }
        binding.rvDuaa.adapter = adapter
    }

    /**
     * Starts as UpdateInfo.defaultUpdateInfo(), so the click handler always has a value to forward
     * even without an intent extra.
     */
    private var updateInfo: UpdateInfo? = UpdateInfo.defaultUpdateInfo()
    private fun getAthkarCategories(){
        // Sends the athkar_categories field of updateInfo to the view model; the listener shows
        // the progress dialog on onProgress and hides it on either outcome.
        athkarCategoriesViewModel!!.getAthkarCategories(updateInfo!!.athkar_categories, object: ResponseListener<String>{
            override fun onSuccess(response: String) {
                showProgressDialog(false)
            }

            override fun onFailure(type: ErrorType) {
                showProgressDialog(false)
                showErrorDialog(UpdateInfoFields.ATHKAR_CATEGORIES)
            }

            override fun onProgress() {
                showProgressDialog(true);
            }
        })
    }

    /**
     * fromMethod records which request failed, so the dialog's confirm (onSuccess) re-runs only
     * that request; only ATHKAR_CATEGORIES is handled, and dismissal callbacks do nothing.
     */
    private fun showErrorDialog(fromMethod:UpdateInfoFields){
        showInfoDialog(R.string.internet_error_message, true,  object :ResponseListener<String>{
            override fun onSuccess(response: String) {
                if (fromMethod == UpdateInfoFields.ATHKAR_CATEGORIES)
                    getAthkarCategories()
            }

            override fun onFailure(type: ErrorType) {

            }

            override fun onProgress() {

            }

        })
    }
}
