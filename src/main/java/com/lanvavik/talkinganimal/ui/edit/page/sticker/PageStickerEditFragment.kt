/*
 * Shows a sticker editor with one tab and one infinite carousel for each overlay part (hat, eyes,
 * moustache, neck), and reports what the user picks to an IPageEditStickerListener. The carousels
 * are built only after the first global layout, and then stored in maps keyed by OverlayPart.
 * Those maps drive syncing to the view model's template, resets, and the isEditSticker flag, which
 * is true when any carousel is off index 0. The fragment also toggles audio playback with
 * AudioHelper for focus, and forwards each progress power value to the listener.
 */
package com.lanvavik.talkinganimal.ui.edit.page.sticker

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.fragment.app.viewModels
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.adapters.AdapterAccessory
import com.lanvavik.talkinganimal.data.models.edit.accessory.Accessory
import com.lanvavik.talkinganimal.databinding.FragmentPageStickerEditBinding
import com.lanvavik.talkinganimal.interfaces.IAdapterAccessory
import com.lanvavik.talkinganimal.interfaces.IPageEditStickerListener
import com.lanvavik.talkinganimal.subscription.AdsUtilities
import com.lanvavik.talkinganimal.talking_cat.audio.PlayBackStatusListener
import com.lanvavik.talkinganimal.utils.AccessoriesContentManager
import com.lanvavik.talkinganimal.utils.PageEditUtils
import com.lanvavik.talkinganimal.viewmodels.PageStickerEditViewModel
import com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel
import com.base.baselibrary.utils.audio_focus.AudioHelper
import com.base.baselibrary.utils.observer
import com.google.android.material.tabs.TabLayout
import com.ironsource.mediationsdk.IronSource
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import dagger.hilt.android.AndroidEntryPoint
import info.garrevo.mytalkingpet.ndk.MTPJNILib.OverlayPart
import java.io.File

@AndroidEntryPoint
class PageStickerEditFragment : Hilt_PageStickerEditFragment() {
    /**
     * The view model is scoped to this fragment, so its template, events and playback state last
     * only as long as this fragment.
     */
    private val pageStickerEditViewModel by viewModels<PageStickerEditViewModel>()

    /**
     * Stays null until the host calls setPageStickerEditListener; every callback uses ?. and is
     * skipped while it is unset.
     */
    private var pageStickerEditListener: IPageEditStickerListener? = null

    fun setPageStickerEditListener(listener: IPageEditStickerListener) {
        pageStickerEditListener = listener
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(requireActivity())
    }

    /**
     * The three maps are keyed by OverlayPart. initCarousel fills adaptors and carousels, and
     * checkItemTarget rewrites mapPosition with each carousel's real (unwrapped) list index.
     */
    private val adaptors = HashMap<OverlayPart, AdapterAccessory>()
    private val carousels = HashMap<OverlayPart, DiscreteScrollView>()
    private val mapPosition = HashMap<OverlayPart, Int>()

    /**
     * Starts false and becomes true after the first template sync. That first sync is the only one
     * that forces isEditSticker back to false.
     */
    var initReloadSticker = false

    /**
     * Loads an interstitial ad and binds the view model to the layout before initView runs.
     */
    override fun initBinding() {
        super.initBinding()
        AdsUtilities.loadInterMax(requireActivity())
        binding.pageStickerEditViewModel = pageStickerEditViewModel
    }

    /**
     * Tabs are created at once, but carousels only after layout. subscribeUi can therefore
     * register its observers before the carousel maps are filled.
     */
    override fun initView() {
        super.initView()
        setupTabLayout()
        setupListAccessories()

        subscribeUi()
    }

    /**
     * Maps the tab index to a part in the same order as getCarousel. A tab index outside 0–3,
     * including -1 when no tab is selected, falls back to Hat.
     */
    fun getCurrentlySelectedCategory(): OverlayPart {
        return when (binding.tabsSticker.selectedTabPosition) {
            0 -> OverlayPart.Hat
            1 -> OverlayPart.Eyes
            2 -> OverlayPart.Moustache
            3 -> OverlayPart.Neck
            else -> OverlayPart.Hat
        }
    }

    /**
     * Wires four reactions: syncing to the template, reset, play/stop, and the edit flag. They
     * share the carousel maps and the AudioHelper.
     */
    private fun subscribeUi() {
        observer(pageStickerEditViewModel.template) { template ->
            if (template == null) return@observer
            // These model names are matched against each adapter's accessory names. A part the
            // template leaves null gives a null name here.
            val hatName = template.hat?.model?.name
            val eyesName = template.eyes?.model?.name
            val mustacheName = template.moustache?.model?.name
            val neckName = template.neck?.model?.name

            // The sync is queued on the hat carousel's message queue, not run inline. If the
            // carousels map is still empty when it runs, the loop moves nothing.
            binding.hatCarousel.post {
                carousels.forEach {
                    val adapter = it.value.adapter
                    if (adapter is InfiniteScrollAdapter<*>) {
                        if (it.key == OverlayPart.Hat) {
                            adaptors[OverlayPart.Hat]?.listAccessories?.let { accessories ->
                                var i = 0
                                accessories.forEach { accessory ->
                                    i++
                                    if (accessory.model.name == hatName) {
                                        // Before the jump, the holder at the adapter's initial
                                        // position is unselected. This happens only when that
                                        // holder is bound and is an AccessoryViewHolder.
                                        if (it.value.findViewHolderForAdapterPosition(adapter.initialPosition) != null &&
                                            it.value.findViewHolderForAdapterPosition(adapter.initialPosition) is AdapterAccessory.AccessoryViewHolder
                                        ) {
                                            (it.value.findViewHolderForAdapterPosition(adapter.initialPosition) as AdapterAccessory.AccessoryViewHolder)
                                                .unselectAccessory()
                                        }

                                        // The jump is not animated. Every name match triggers a
                                        // move, so with duplicate names the last match wins. With
                                        // no match the carousel stays put.
                                        moveToClosestPosition(it.value, i, false)
                                    }
                                }
                            }
                        }
                        if (it.key == OverlayPart.Eyes) {
                            adaptors[OverlayPart.Eyes]?.listAccessories?.let { accessories ->
                                var i = 0
                                accessories.forEach { accessory ->
                                    i++
                                    if (accessory.model.name == eyesName) {
                                        if (it.value.findViewHolderForAdapterPosition(adapter.initialPosition) != null &&
                                            it.value.findViewHolderForAdapterPosition(adapter.initialPosition) is AdapterAccessory.AccessoryViewHolder
                                        ) {
                                            (it.value.findViewHolderForAdapterPosition(adapter.initialPosition) as AdapterAccessory.AccessoryViewHolder)
                                                .unselectAccessory()
                                        }

                                        moveToClosestPosition(it.value, i, false)
                                    }
                                }
                            }
                        }
                        if (it.key == OverlayPart.Moustache) {
                            adaptors[OverlayPart.Moustache]?.listAccessories?.let { accessories ->
                                var i = 0
                                accessories.forEach { accessory ->
                                    i++
                                    if (accessory.model.name == mustacheName) {
                                        if (it.value.findViewHolderForAdapterPosition(adapter.initialPosition) != null &&
                                            it.value.findViewHolderForAdapterPosition(adapter.initialPosition) is AdapterAccessory.AccessoryViewHolder
                                        ) {
                                            (it.value.findViewHolderForAdapterPosition(adapter.initialPosition) as AdapterAccessory.AccessoryViewHolder)
                                                .unselectAccessory()
                                        }

                                        moveToClosestPosition(it.value, i, false)
                                    }
                                }
                            }
                        }
                        if (it.key == OverlayPart.Neck) {
                            adaptors[OverlayPart.Neck]?.listAccessories?.let { accessories ->
                                var i = 0
                                accessories.forEach { accessory ->
                                    i++
                                    if (accessory.model.name == neckName) {
                                        if (it.value.findViewHolderForAdapterPosition(adapter.initialPosition) != null &&
                                            it.value.findViewHolderForAdapterPosition(adapter.initialPosition) is AdapterAccessory.AccessoryViewHolder
                                        ) {
                                            (it.value.findViewHolderForAdapterPosition(adapter.initialPosition) as AdapterAccessory.AccessoryViewHolder)
                                                .unselectAccessory()
                                        }

                                        moveToClosestPosition(it.value, i, false)
                                    }
                                }
                            }
                        }
                    }
                }

                // moveToClosestPosition has just recomputed isEditSticker. On the first template
                // only, that value is overridden to false, so loading a template does not count as
                // an edit.
                if (!initReloadSticker) {
                    pageStickerEditViewModel.isEditSticker.value = false
                }

                initReloadSticker = true
            }
        }

        // A reset scrolls every infinite carousel smoothly back to position 0.
        observer(pageStickerEditViewModel.eventClickResetSticker) {
            if (it == true) {
                carousels.forEach {
                    if (it.value.adapter is InfiniteScrollAdapter<*>) {
                        moveToClosestPosition(it.value, 0)
                    }
                }

                // Set after the loop because each moveToClosestPosition calls checkItemTarget
                // while the smooth scroll is still running, and currentItem can still hold the old
                // index then.
                pageStickerEditViewModel.isEditSticker.value = false

                pageStickerEditListener?.onClickButtonResetFromPageEditSticker()
            }
        }

        // The play button only works while recordState is PLAYING. Otherwise the click is ignored,
        // and a null recordState also fails this test.
        observer(pageStickerEditViewModel.eventClickBtnPlay) {
            if (it == true) {
                if (pageStickerEditViewModel.recordState?.value != PageVoiceChangeEditViewModel.RecordState.PLAYING) return@observer
                // Toggles playback. Not playing means stop any leftover player, mark playing, take
                // audio focus and play. Playing means give up focus and stop.
                if (pageStickerEditViewModel.isPlayingAudio.value == false) {
                    // Stop player
                    pageStickerEditViewModel.stopPlayer()
                    pageStickerEditViewModel.setPlayingAudio(true)
                    audioHelper.requestAudio()

                    pageStickerEditViewModel.playAudio(
                        object : PlayBackStatusListener {
                            override fun onProgress(
                                progress: Float,
                                power: Double
                            ) {
                                // Forwards the power value of each progress callback, narrowed to
                                // Float, to the listener.
                                pageStickerEditListener?.onSetVoicePower(power.toFloat())
                            }

                            override fun onStatusChanged(status: String?) {
                                // Any status change, not only completion, marks playback as
                                // stopped and gives the audio focus back.
                                pageStickerEditViewModel.setPlayingAudio(false)
                                audioHelper.stopRequestAudio()
                            }
                        }
                    )
                } else {
                    audioHelper.stopRequestAudio()

                    pageStickerEditViewModel.stopPlayer()
                    pageStickerEditViewModel.setPlayingAudio(false)
                }
            }
        }
    }

    /**
     * Built when the fragment is constructed, so it exists before subscribeUi or onPause use it.
     * Whenever its callback gets true, playback is stopped and the playing flag cleared.
     */
    private val audioHelper = AudioHelper {
        if (it) {
            pageStickerEditViewModel.stopPlayer()
            pageStickerEditViewModel.setPlayingAudio(false)
        }
    }

    /**
     * The listener removes itself on its first call, so the carousels are built once, after the
     * root view has been laid out.
     */
    private fun setupListAccessories() {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                initListAccessories()
            }
        })
    }

    /**
     * Tabs are added in PageEditUtils.stickerTabs order, and getCarousel relies on that order to
     * map a tab position to a part.
     */
    private fun setupTabLayout() {
        for (tab in PageEditUtils.stickerTabs) {
            val tabItem = binding.tabsSticker.newTab()
            val view = View.inflate(
                binding.tabsSticker.context,
                R.layout.item_sticker_tab,
                null
            )

            view.findViewById<ImageView>(R.id.iconTabs)?.setImageResource(tab.icon)
            tabItem.customView = view

            // The first addTab selects tab 0 before the selection listener below exists. That is
            // why showInitList makes the hat carousel visible by hand.
            binding.tabsSticker.addTab(tabItem)
        }

        // Switching tabs only flips carousel visibility. Each carousel keeps its own scroll
        // position while hidden.
        binding.tabsSticker.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                getCarousel(tab.position)!!.visibility = View.VISIBLE
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                getCarousel(tab.position)!!.visibility = View.INVISIBLE
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Builds the four carousels in tab order. initCarousel leaves each one INVISIBLE, and only the
     * hat carousel is then shown.
     */
    private fun initListAccessories() {
        val accessories = AccessoriesContentManager.getSpecificAccessories(OverlayPart.Hat)
        val carousel = binding.hatCarousel
        initCarousel(carousel, accessories, OverlayPart.Hat)

        val accessoriesEyes = AccessoriesContentManager.getSpecificAccessories(OverlayPart.Eyes)
        val carouselEyes = binding.eyesCarousel
        initCarousel(carouselEyes, accessoriesEyes, OverlayPart.Eyes)

        val accessoriesMustache =
            AccessoriesContentManager.getSpecificAccessories(OverlayPart.Moustache)
        val carouselMustache = binding.moustacheCarousel
        initCarousel(carouselMustache, accessoriesMustache, OverlayPart.Moustache)

        val accessoriesNeck = AccessoriesContentManager.getSpecificAccessories(OverlayPart.Neck)
        val carouselNeck = binding.neckCarousel
        initCarousel(carouselNeck, accessoriesNeck, OverlayPart.Neck)

        showInitList(OverlayPart.Hat)
    }

    private fun showInitList(type: OverlayPart) {
        carousels[type]?.visibility = View.VISIBLE
    }

    /**
     * Both clicks only scroll. Selection and listener callbacks then follow from the item-changed
     * listener when the carousel settles. Cancel goes to position 0, the same spot reset uses.
     */
    private val adapterAccessoryListener =
        object : IAdapterAccessory {
            override fun onClickAccessoryItem(
                accessory: Accessory?,
                currentPosition: Int,
                parentDiscreteScrollView: DiscreteScrollView
            ) {
                moveToClosestPosition(parentDiscreteScrollView, currentPosition)
            }

            override fun onClickCancelAccessoryItem(
                accessory: Accessory,
                parentDiscreteScrollView: DiscreteScrollView
            ) {
                moveToClosestPosition(parentDiscreteScrollView, 0)
            }
        }

    /**
     * Registers the view in the maps, then wraps the adapter in an InfiniteScrollAdapter. Every
     * InfiniteScrollAdapter check in this fragment depends on this wrapping.
     */
    private fun initCarousel(
        discreteScrollView: DiscreteScrollView,
        accessories: List<Accessory>,
        accessoryType: OverlayPart
    ) {
        carousels[accessoryType] = discreteScrollView
        val adaptor =
            AdapterAccessory(rootActivity, accessories, discreteScrollView, adapterAccessoryListener)
        adaptors[accessoryType] = adaptor
        discreteScrollView.adapter = adaptor.usingInfiniteScrollAdapter()
        // Scales the centred item up to 1.05 and its neighbours down to 0.9, both around the
        // item's centre.
        discreteScrollView.setItemTransformer(ScaleTransformer.Builder()
            .setMaxScale(1.05f)                                    // 1.05 scale for current item
            .setMinScale(.9f)     // scale for left and right items
            .setPivotX(Pivot.X.CENTER)                             // pivot by center
            .setPivotY(Pivot.Y.CENTER)
            .build())

        // Keeps 5 items laid out beyond each edge. Flings move the carousel smoothly, with 200 ms
        // transitions and a fling threshold of 1800.
        discreteScrollView.setOffscreenItems(5)
        discreteScrollView.setSlideOnFling(true)

        setDiscreteScrollViewListener(discreteScrollView, accessoryType)

        discreteScrollView.addScrollStateChangeListener(onScrollListener)
        discreteScrollView.setItemTransitionTimeMillis(200)
        discreteScrollView.setSlideOnFlingThreshold(1800)
        discreteScrollView.visibility = View.INVISIBLE
    }

    /**
     * One listener is shared by all four carousels. A scroll unselects the item it leaves, and its
     * end recomputes the edit flag.
     */
    private val onScrollListener =
        object : DiscreteScrollView.ScrollStateChangeListener<AdapterAccessory.AccessoryViewHolder> {
            override fun onScroll(
                scrollPosition: Float,
                currentPosition: Int,
                newPosition: Int,
                currentHolder: AdapterAccessory.AccessoryViewHolder?,
                newCurrent: AdapterAccessory.AccessoryViewHolder?
            ) {
            }

            override fun onScrollStart(
                currentItemHolder: AdapterAccessory.AccessoryViewHolder,
                adapterPosition: Int
            ) {
                currentItemHolder.unselectAccessory()
            }

            override fun onScrollEnd(
                currentItemHolder: AdapterAccessory.AccessoryViewHolder,
                adapterPosition: Int
            ) {
                checkItemTarget()
            }
        }

    /**
     * Runs each time the centred item changes. It selects that holder and reports the part as
     * cleared or as using an image file.
     */
    private fun setDiscreteScrollViewListener(
        discreteScrollView: DiscreteScrollView,
        accessoryType: OverlayPart
    ) {
        discreteScrollView.addOnItemChangedListener { viewHolder, _ ->
            if (viewHolder is AdapterAccessory.AccessoryViewHolder) {
                viewHolder.selectAccessory()
                // Falls back to an empty path when the accessory or its url is missing. A present
                // accessory with no file at its url sends no callback at all.
                val path = viewHolder.accessory?.model?.url ?: ""
                if (viewHolder.accessory == null) {
                    pageStickerEditListener?.onStickerEdited(accessoryType)
                } else if (File(path).exists()) {
                    pageStickerEditListener?.onAccessoryImageSaved(accessoryType, viewHolder.accessory!!, File(path))
                }
            }
        }
    }

    /**
     * Uses the same index-to-part mapping as getCurrentlySelectedCategory. It returns null while
     * the carousels map is still empty.
     */
    private fun getCarousel(tabPosition: Int): DiscreteScrollView? {
        return when (tabPosition) {
            0 -> carousels[OverlayPart.Hat]
            1 -> carousels[OverlayPart.Eyes]
            2 -> carousels[OverlayPart.Moustache]
            3 -> carousels[OverlayPart.Neck]
            else -> carousels[OverlayPart.Hat]
        }
    }

    /**
     * getClosestPosition turns a real list index into the nearest virtual position in the infinite
     * adapter, so a move does not spin through whole laps.
     */
    private fun moveToClosestPosition(
        discreteScrollView: DiscreteScrollView?,
        position: Int,
        isSmoothScroll: Boolean = true
    ) {
        // A null view or a carousel without an infinite adapter skips the scroll, but the edit
        // flag below is still recomputed.
        if (discreteScrollView?.adapter is InfiniteScrollAdapter<*> && discreteScrollView != null) {
            val adapter = discreteScrollView.adapter as InfiniteScrollAdapter<*>
            val closestPosition = adapter.getClosestPosition(position)
            if (isSmoothScroll)
                discreteScrollView.smoothScrollToPosition(closestPosition)
            else
                discreteScrollView.scrollToPosition(closestPosition)
        }

        checkItemTarget()
    }

    /**
     * Leaving the screen always releases audio focus, stops playback and clears the playing flag,
     * whatever the play state was.
     */
    override fun onPause() {
        super.onPause()
        audioHelper.stopRequestAudio()
        pageStickerEditViewModel.stopPlayer()
        pageStickerEditViewModel.setPlayingAudio(false)

        IronSource.onPause(requireActivity())
    }

    /**
     * Reads each carousel's current item and stores its real index. isEditSticker is true when
     * these indices add up to something other than zero.
     */
    fun checkItemTarget() {
        carousels.forEach {
            if (it.value.adapter is InfiniteScrollAdapter<*>) {
                val adapter = it.value.adapter as InfiniteScrollAdapter<*>
                mapPosition[it.key] = adapter.getRealPosition(it.value.currentItem)
            }
        }

        // Example: hat at index 2 and the rest at 0 give a sum of 2, so the flag is true; all at 0
        // give 0, so it is false.
        var sumPosition = 0
        mapPosition.values.forEach {
            sumPosition += it
        }
        pageStickerEditViewModel.isEditSticker.value = sumPosition != 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_page_sticker_edit
    }

    /**
     * Returning false leaves back presses to the default handling.
     */
    override fun setHandleBack(): Boolean {
        return false
    }
}
