/*
 * Runs the home screen: a two-page ViewPager2 (the user's pets and the template list) kept in step
 * with a tab bar, an ironSource banner and interstitial, and navigation driven by view model
 * events. initBinding loads the ads and binds both view models. initView then sets the tab titles,
 * wires the pager, places the empty-state view and subscribes the observers. Empty-state
 * visibility is worked out again whenever the pet list changes or the pager changes page, using
 * the loading flag from the activity-scoped view model. Back exits only when pressed a second time
 * within two seconds.
 */
package com.lanvavik.talkinganimal.ui.home

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.adapters.HomeViewPagerFragmentAdapter
import com.lanvavik.talkinganimal.data.models.EditObject
import com.lanvavik.talkinganimal.databinding.FragmentHomeBinding
import com.lanvavik.talkinganimal.subscription.AdsUtilities
import com.lanvavik.talkinganimal.subscription.SubscriptionHelper
import com.lanvavik.talkinganimal.ui.subscription.SubscriptionActivity
import com.lanvavik.talkinganimal.ui.view.EmptyCatBehavior
import com.lanvavik.talkinganimal.utils.RepeatSafeToast
import com.lanvavik.talkinganimal.utils.Utils
import com.lanvavik.talkinganimal.utils.reduceDragSensitivity
import com.lanvavik.talkinganimal.viewmodels.ActivityViewModel
import com.lanvavik.talkinganimal.viewmodels.HomeViewModel
import com.base.baselibrary.utils.isEmptyList
import com.base.baselibrary.utils.observer
import com.google.android.material.tabs.TabLayout
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {
    private val homeViewModel: HomeViewModel by viewModels()
    /**
     * Shared with the host activity, so flags such as initMoveToListTemplate and
     * isMoveFromEditFragment keep their values when this fragment's view is recreated.
     */
    private val activityViewModel: ActivityViewModel by activityViewModels()
    override fun getLayoutId(): Int = R.layout.fragment_home
    override fun isSetCustomColorStatusBar(): Boolean = true

    override fun getStatusBarColor(): Int = Color.WHITE

    override fun isDarkText(): Boolean = true

    override fun initBinding() {
        super.initBinding()
        // Needs the binding to exist already, since the banner is attached to
        // binding.bannerContainer. The interstitial is loaded here so it can be shown later when
        // the select-image event fires.
        AdsUtilities.loadBanner(requireActivity(), ISBannerSize.BANNER,binding.bannerContainer)
        AdsUtilities.loadInterMax(requireActivity())
        binding.homeViewModel = homeViewModel
        binding.activityViewModel = activityViewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the banner together with the view that holds its container.
        AdsUtilities.destroyBannerIS()
    }

    override fun initView() {
        super.initView()
        // Tabs are populated before the pager callback, which selects tabs by index, is
        // registered. subscribeUi runs after the adapter is set, so its setCurrentItem calls have
        // pages to move to.
        setupTabLayout()
        setupViewPager2()
        setupPositionEmptyLayout()
        subscribeUi()
        rootActivity.countBackStack()
        binding.rippleView.startRippleAnimation()
    }

    override fun onPause() {
        super.onPause()
        // Forwards the lifecycle to the ironSource SDK, paired with the call in onResume.
        IronSource.onPause(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(requireActivity())
        // Shows the VIP icon only when both the country status and the billing status are false.
        // Any other combination hides it. This is checked again on every resume, so it updates
        // after the user returns from the subscription screen.
        if(!SubscriptionHelper.getIsCountryStatus(requireActivity())){
            if(!SubscriptionHelper.getBillingStatus(requireActivity())){
                binding.ivVip.visibility = View.VISIBLE
            }else{
                binding.ivVip.visibility = View.GONE
            }
        }else{
            binding.ivVip.visibility = View.GONE
        }
    }

    private fun subscribeUi() {
        binding.ivVip.setOnClickListener {
            startActivity(Intent(requireActivity(),SubscriptionActivity::class.java).putExtra("showVip",true))
        }
        // The chain is: permission request, then the interstitial, then navigation. Navigation
        // happens only in onCloseAds, so the select-image screen opens once the ad closes.
        observer(homeViewModel.eventDirectToSelectScreen){
            it?.let {
                if (it) {
                    rootActivity.doRequestPermission(Utils.PERMISSION_SELECT_IMAGE, {
                        AdsUtilities.showInterMax(requireActivity(), object : AdsUtilities.OnCloseListener {
                            override fun onCloseAds() {
                                navigateTo(R.id.action_homeFragment_to_selectImageFragment)
                            }
                        })
                    })
                }
            }
        }
        // Subscribes with an empty body so the template list has an active observer for as long as
        // this view exists; checkVisibleEmptyViewTemplate reads this list.
        observer(activityViewModel.listTemplateLocal, {})
        observer(homeViewModel.listMyTalkingPets) {
            checkVisibleEmptyViewMyTalkingPet()
            it?.let {
                if (it.isEmpty()) {
                    // When the list is empty, the pager jumps to the template page only the first
                    // time, because the flag lives in the activity view model and stays true
                    // afterwards.
                    if (activityViewModel.initMoveToListTemplate.value != true) {
                        activityViewModel.initMoveToListTemplate.value = true
                        binding.viewPager.setCurrentItem(HomeViewPagerFragmentAdapter.PAGE_LIST_TEMPLATE_ID, false)
                    }
                } else {
                    // Coming back from the edit screen with pets present shows the pets page. The
                    // flag is then cleared so later list updates do not move the pager.
                    if (activityViewModel.isMoveFromEditFragment.value == true) {
                        binding.viewPager.setCurrentItem(HomeViewPagerFragmentAdapter.PAGE_MY_TALKING_PET_ID, false)
                        activityViewModel.isMoveFromEditFragment.value = false
                    }
                }

            }
        }
        observer(activityViewModel.eventDirectPageListTemplateToEditFragment) {
            it?.let {
                if (it.first) {
                    // The Pair's first value triggers navigation and its second must be non-null,
                    // or the !! throws.
                    val action = HomeFragmentDirections.actionHomeFragmentToEditFragment(it.second!!, EditObject(isFromTemplate = true))
                    findNavController().navigate(action)
                }
            }
        }
        observer(activityViewModel.eventDirectPageMyTalkingPetToEditFragment) {
            it?.let {
                if (it.first) {
                    // Passes a copy, so the destination does not share the object held by the
                    // event.
                    val action = HomeFragmentDirections.actionHomeFragmentToViewUserTemplateFragment(it.second!!.copy())
                    findNavController().navigate(action)
                }
            }
        }

    }

    private fun setupTabLayout() {
        // tab.position is used directly as the pager index, so this title order must match the
        // adapter's page order.
        var listTitle = arrayOf(
            getString(R.string.my_talking_pets),
            getString(R.string.list_template)
        )

        binding.tabs.title = listTitle.toMutableList()
    }

    private fun setupViewPager2() {
        binding.viewPager.reduceDragSensitivity()
        binding.viewPager.adapter = HomeViewPagerFragmentAdapter(rootActivity)
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Switches page without the scroll animation.
                binding.viewPager.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Keeps the tab bar in step with swipes. The resulting onTabSelected asks the
                    // pager for the page it is already on.
                    binding.tabs.selectTab(binding.tabs.getTabAt(position))
                    when (position) {
                        HomeViewPagerFragmentAdapter.PAGE_MY_TALKING_PET_ID -> {
                            checkVisibleEmptyViewMyTalkingPet()
                        }

                        HomeViewPagerFragmentAdapter.PAGE_LIST_TEMPLATE_ID -> {
                            checkVisibleEmptyViewTemplate()
                        }
                    }
                }
            })
    }

    private fun setupPositionEmptyLayout() {
        // Posted so the heights are read after layout. Example: parent 1000, app bar 200, empty
        // layout 300 gives a bottom margin of 400 - 150 = 250. That centres the view in the 800
        // pixels below the app bar.
        binding.coordinatorLayoutHome.post {
            val parentHeight = binding.coordinatorLayoutHome.height
            val appBarLayoutHeight = binding.appBarLayoutHome.height
            val containerHeight = parentHeight - appBarLayoutHeight
            val layoutParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val containerEmptyLayout: ConstraintLayout = binding.root.findViewById<ConstraintLayout>(R.id.emptyHomeLayout)!!
            val emptyLayoutHeight = containerEmptyLayout.height
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.behavior = EmptyCatBehavior(context, null)
            layoutParams.setMargins(0, 0, 0, (containerHeight / 2) - (emptyLayoutHeight / 2))
            containerEmptyLayout.layoutParams = layoutParams
        }
    }

    /**
     * Set by the first back press and cleared two seconds later by the posted reset.
     */
    private var doubleBackToExitPressedOnce = false

    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            finishActivity()
            return
        } else {
            doubleBackToExitPressedOnce = true
            RepeatSafeToast.toast("Press back again to exit")
        }
        // Reached only on the first press, because the second press returns early after finishing.
        Handler(Looper.getMainLooper()).postDelayed({
            doubleBackToExitPressedOnce = false
        }, 2000)
    }

    private fun checkVisibleEmptyViewMyTalkingPet() {
        // Acts only while the pets page is showing. The view is GONE while templates are loading,
        // VISIBLE when the pet list is empty and nothing is loading, and INVISIBLE when pets
        // exist.
        if (binding.viewPager.currentItem == HomeViewPagerFragmentAdapter.PAGE_MY_TALKING_PET_ID) {
            if (homeViewModel.listMyTalkingPets.isEmptyList()) {
                if (activityViewModel.isLoadingListTemplateLocal.value == true) {
                    binding.emptyHomeLayout.root.visibility = View.GONE
                } else {
                    binding.emptyHomeLayout.root.visibility = View.VISIBLE
                }
            } else {
                binding.emptyHomeLayout.root.visibility = View.INVISIBLE
            }
        }
    }

    private fun checkVisibleEmptyViewTemplate() {
        // Uses the same three visibility states, based on the template list. It is called only
        // from onPageSelected, so it does not check which page is current.
        if (activityViewModel.listTemplateLocal.isEmptyList()) {
            if (activityViewModel.isLoadingListTemplateLocal.value == true) {
                binding.emptyHomeLayout.root.visibility = View.GONE
            } else {
                binding.emptyHomeLayout.root.visibility = View.VISIBLE
            }
        } else {
            binding.emptyHomeLayout.root.visibility = View.INVISIBLE
        }
    }
}
