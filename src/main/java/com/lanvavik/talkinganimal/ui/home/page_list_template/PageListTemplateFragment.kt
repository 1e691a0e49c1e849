/*
 * Shows the template menu sections held by the activity-wide view model in a list adapter. When a
 * template is tapped, an interstitial ad is shown, and only after it closes is the activity view
 * model asked to move on to editing that template. The interstitial is loaded in initBinding,
 * which also attaches the adapter to the binding. initView then subscribes the adapter to the
 * list. Resume and pause are forwarded to IronSource.
 */
package com.lanvavik.talkinganimal.ui.home.page_list_template

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.adapters.AdapterListMenuSection
import com.lanvavik.talkinganimal.data.models.project.MenuSection
import com.lanvavik.talkinganimal.data.models.project.Template
import com.lanvavik.talkinganimal.databinding.FragmentPageListTemplateBinding
import com.lanvavik.talkinganimal.interfaces.IPageListTemplate
import com.lanvavik.talkinganimal.subscription.AdsUtilities
import com.lanvavik.talkinganimal.viewmodels.ActivityViewModel
import com.lanvavik.talkinganimal.viewmodels.PageListTemplateViewModel
import com.base.baselibrary.utils.observer
import com.ironsource.mediationsdk.IronSource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PageListTemplateFragment :
    Hilt_PageListTemplateFragment() {
    private val pageListTemplateViewModel by viewModels<PageListTemplateViewModel>()
    /**
     * Scoped to the host activity, so the template list and the navigation request are shared with
     * the other fragments of that activity.
     */
    internal val activityViewModel by activityViewModels<ActivityViewModel>()

    /**
     * The adapter is lazy, so it is built on first use in initBinding. By then
     * iPageListTemplateListener, declared below, is initialized.
     */
    private val adapterListMenuSection by lazy {
        AdapterListMenuSection(rootActivity).also {
            it.setIPageListTemplateListener(iPageListTemplateListener)
        }
    }

    private val iPageListTemplateListener = object : IPageListTemplate {
        override fun onTemplateClick(template: Template) {
            // Navigation waits on onCloseAds, so the edit screen opens only through this close
            // callback.
            AdsUtilities.showInterMax(requireActivity(), object : AdsUtilities.OnCloseListener {
                override fun onCloseAds() {
                    activityViewModel.directPageListTemplateFragmentToEditFragment(
                        template
                    )
                }

            })
        }
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(requireActivity())
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(requireActivity())
    }

    override fun initBinding() {
        super.initBinding()
        // The interstitial is loaded while the binding is set up, before any tap can ask for it.
        AdsUtilities.loadInterMax(requireActivity())
        binding.adapterListMenuSection = adapterListMenuSection
    }


    override fun initView() {
        super.initView()
        subscribeUi()
    }

    private fun subscribeUi() {
        // The observer is tied to this fragment's lifecycle, and a null list leaves the adapter
        // unchanged.
        observer(this,activityViewModel.listTemplateLocal) { listMenuSection: List<MenuSection>? ->
            listMenuSection?.let {
                try {
                    adapterListMenuSection.setData(it)
                } catch (e: java.lang.Exception) {

                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_page_list_template

    override fun setHandleBack(): Boolean = false
}
