/*
 * Shows a list of setup points in a Hilt-injected fragment, loads a banner into bannerContainer,
 * and relays user actions to an outside listener. Item taps go from the adapter to the view model,
 * which decides the selection state and hands it back to be forwarded through
 * pageEditSetupPointListener. Reset clicks arrive as a LiveData event and are forwarded the same
 * way. The listener must be set through setPageEditSetupPointListener, otherwise the safe calls
 * drop every event. The banner loaded in initBinding is destroyed in onDestroyView.
 */
package com.lanvavik.talkinganimal.ui.edit.page.point

import androidx.fragment.app.viewModels
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.adapters.AdapterEditSetupPoint
import com.lanvavik.talkinganimal.data.models.edit.SetupPointSelection
import com.lanvavik.talkinganimal.databinding.FragmentPageSetupPointEditBinding
import com.lanvavik.talkinganimal.interfaces.IAdapterEditSetupPoint
import com.lanvavik.talkinganimal.interfaces.IPageEditSetupPointListener
import com.lanvavik.talkinganimal.subscription.AdsUtilities
import com.lanvavik.talkinganimal.viewmodels.PageSetupPointEditViewModel
import com.base.baselibrary.utils.observer
import com.ironsource.mediationsdk.ISBannerSize
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PageSetupPointEditFragment : Hilt_PageSetupPointEditFragment() {
  private val pageSetupPointEditViewModel: PageSetupPointEditViewModel by viewModels()
  /**
   * Set from outside; while it is null, item changes and reset clicks reach no one.
   */
  private var pageEditSetupPointListener: IPageEditSetupPointListener? = null

  private val adapterEditSetupPointListener = object : IAdapterEditSetupPoint {
    // The view model decides isSelected and passes it to the callback, which forwards it unchanged
    // with the same selection.
    override fun onClickSetupPointItem(setupPointSelection: SetupPointSelection) {
      /**
       * Select a element from list setup point
       * */
      pageSetupPointEditViewModel.selectItemSetupPointSelection(setupPointSelection) { isSelected ->
        pageEditSetupPointListener?.onItemChange(setupPointSelection, isSelected)
      }
    }
  }

  /**
   * Lazy so that the view model is not read while the fragment is being constructed, before
   * viewModels() can resolve it.
   */
  private val adapterEditSetupPoint: AdapterEditSetupPoint by lazy {
    AdapterEditSetupPoint(
        this,
        pageSetupPointEditViewModel.listSelectPointSelection
    )
  }

  fun setPageEditSetupPointListener(listener: IPageEditSetupPointListener) {
    this.pageEditSetupPointListener = listener
  }

  override fun getLayoutId(): Int = R.layout.fragment_page_setup_point_edit

  override fun initBinding() {
    super.initBinding()
    AdsUtilities.loadBanner(
        requireActivity(),
        ISBannerSize.BANNER,
        binding.bannerContainer
    )
    // The layout and setupSetupPointAdapter share this one lazy adapter instance, so the data set
    // later shows in the bound list.
    binding.adapterSetupPoint = adapterEditSetupPoint
    binding.pageSetupPointEditViewModel = pageSetupPointEditViewModel
  }

  override fun setHandleBack(): Boolean = false

  override fun initView() {
    super.initView()
    setupSetupPointAdapter()
    subscribeUi()
  }

  /**
   * Setup for Setup point adapter
   * */
  private fun setupSetupPointAdapter() {
    val listSetupPointSelection = pageSetupPointEditViewModel.listSetupPointSelection
    // Event handle
    adapterEditSetupPoint.setAdapterEditSetupPointListener(adapterEditSetupPointListener)
    // Set Data
    adapterEditSetupPoint.data = listSetupPointSelection
  }

  /**
   * Handle LiveData from ViewModels
   * */
  private fun subscribeUi() {
    /**
     * Click reset of Setup Point
     * */
    observer(pageSetupPointEditViewModel.eventClickResetSetupPoint) {
      // The event value is compared with true because it may be null or false, and only true
      // forwards a reset.
      if (it == true) pageEditSetupPointListener?.onClickButtonResetFromPageEditSetupPoint()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Pairs with the banner load in initBinding, so the banner is freed with the view that hosts
    // its container.
    AdsUtilities.destroyBannerIS()
  }
}
