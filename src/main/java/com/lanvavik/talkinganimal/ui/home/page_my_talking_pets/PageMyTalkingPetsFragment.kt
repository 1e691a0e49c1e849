/*
 * Shows the user's talking pets in a list and sends a tapped pet to the editor. initBinding
 * attaches the adapter to the layout, and initView subscribes to the page's view model so each
 * non-null list it emits is pushed into that adapter. A click first goes through
 * AdsUtilities.showInterMax. Only its close callback passes the pet to the activity-scoped view
 * model for navigation.
 */
package com.lanvavik.talkinganimal.ui.home.page_my_talking_pets

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.adapters.AdapterMyTalkingPets
import com.lanvavik.talkinganimal.data.models.home.MyTalkingPet
import com.lanvavik.talkinganimal.databinding.FragmentPageMyTalkingPetsBinding
import com.lanvavik.talkinganimal.interfaces.IAdapterMyTalkingPet
import com.lanvavik.talkinganimal.subscription.AdsUtilities
import com.lanvavik.talkinganimal.viewmodels.ActivityViewModel
import com.lanvavik.talkinganimal.viewmodels.PageMyTalkingPetsViewModel
import com.base.baselibrary.utils.observer
import com.ironsource.mediationsdk.IronSource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PageMyTalkingPetsFragment : Hilt_PageMyTalkingPetsFragment() {

    override fun getLayoutId() = R.layout.fragment_page_my_talking_pets

    private val pageMyTalkingPetsViewModel by viewModels<PageMyTalkingPetsViewModel>()
    /**
     * Activity-scoped, so navigation requests go to the view model shared with the host activity
     * rather than one owned by this page.
     */
    private val activityViewModel by activityViewModels<ActivityViewModel>()

    override fun setHandleBack(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        subscribeUi()
    }

    override fun onResume() {
        super.onResume()
        // Pairs with the IronSource.onPause call below, so the SDK follows this fragment's resume
        // and pause.
        IronSource.onResume(requireActivity())
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(requireActivity())
    }

    override fun initBinding() {
        super.initBinding()
        // Started at bind time, before any item click can call showInterMax.
        AdsUtilities.loadInterMax(requireActivity())
        binding.adapterMyTalkingPets = adapterMyTalkingPets
    }

    private fun subscribeUi() {

        // Null emissions are skipped, so the adapter keeps its previous data.
        observer(this, pageMyTalkingPetsViewModel.listMyTalkingPets) {
            it?.let {
                adapterMyTalkingPets.setData(it)
            }
        }
    }

    /**
     * Lazy, so initBinding and subscribeUi share one instance that is created on first use.
     */
    private val adapterMyTalkingPets: AdapterMyTalkingPets by lazy {
        AdapterMyTalkingPets().apply {
            setListener(object : IAdapterMyTalkingPet {
                override fun onItemClick(item: MyTalkingPet?) {
                    // Open the editor only after the interstitial ad is closed
                    AdsUtilities.showInterMax(requireActivity(), object :
                        AdsUtilities.OnCloseListener {
                        override fun onCloseAds() {
                            // A null item still shows the ad but leads to no navigation.
                            item?.let {
                                activityViewModel.directPageMyTalkingPetToEditFragment(
                                    it
                                )
                            }
                        }
                    })

                }
            })
        }
    }
}
