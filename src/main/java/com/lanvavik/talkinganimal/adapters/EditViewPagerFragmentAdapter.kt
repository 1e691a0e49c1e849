package com.lanvavik.talkinganimal.adapters

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanvavik.talkinganimal.interfaces.IPageEditSetupPointListener
import com.lanvavik.talkinganimal.interfaces.IPageEditStickerListener
import com.lanvavik.talkinganimal.interfaces.IPageEditVoiceChangeListener
import com.lanvavik.talkinganimal.ui.BaseMainFragment
import com.lanvavik.talkinganimal.ui.edit.page.point.PageSetupPointEditFragment
import com.lanvavik.talkinganimal.ui.edit.page.sticker.PageStickerEditFragment
import com.lanvavik.talkinganimal.ui.edit.page.voice_change.PageVoiceChangeEditFragment
import java.lang.ref.WeakReference

/**
 * Hosts the three edit pages in a ViewPager2, in the editor's own fragment manager. Each page gets
 * its listener here at construction, so it is set before the page is ever shown.
 */
class EditViewPagerFragmentAdapter(
    fragment: Fragment,
    private val pageStickerEditListener: IPageEditStickerListener,
    private val pageEditSetupPointListener: IPageEditSetupPointListener,
    private val pageEditVoiceChangeListener: IPageEditVoiceChangeListener
) : FragmentStateAdapter(fragment) {
    private val dataList: ArrayList<BaseMainFragment<out ViewDataBinding>>
    /**
     * Weak references mean getItem returns null for a page not yet created or already collected,
     * and the map never keeps a fragment alive.
     */
    private val fragmentMap: MutableMap<Int, WeakReference<Fragment>> = mutableMapOf()

    /**
     * IDs are positions in dataList, so reordering the list built in init changes which page each
     * ID selects.
     */
    companion object {
        val ID_PAGE_SETUP_POINT = 0
        val ID_PAGE_ADD_STICKER = 1
        val ID_PAGE_VOICE_CHANGE = 2
    }

    init {
        // After the activity is recreated, the pager takes back the pages that the fragment manager
        // restored (tagged "f" + position) instead of calling createFragment, so those are the ones
        // that get the listeners.
        val restored = { position: Int -> fragment.childFragmentManager.findFragmentByTag("f$position") }
        val pageSetupPointEditFragment = restored(ID_PAGE_SETUP_POINT) as? PageSetupPointEditFragment ?: PageSetupPointEditFragment()
        pageSetupPointEditFragment.setPageEditSetupPointListener(pageEditSetupPointListener)

        val pageStickerEditFragment = restored(ID_PAGE_ADD_STICKER) as? PageStickerEditFragment ?: PageStickerEditFragment()
        pageStickerEditFragment.setPageStickerEditListener(pageStickerEditListener)

        val pageVoiceChangeEditFragment = restored(ID_PAGE_VOICE_CHANGE) as? PageVoiceChangeEditFragment ?: PageVoiceChangeEditFragment()
        pageVoiceChangeEditFragment.setPageEditVoiceChangeListener(pageEditVoiceChangeListener)


        dataList = arrayListOf(pageSetupPointEditFragment, pageStickerEditFragment, pageVoiceChangeEditFragment)
        dataList.forEachIndexed { position, page -> if (page.isAdded) fragmentMap[position] = WeakReference(page) }
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Always returns the one instance built or restored in init for that position. A position
     * outside 0..2 throws.
     */
    override fun createFragment(position: Int): Fragment {
        dataList[position].apply {
            fragmentMap[position] = WeakReference(this)
            return this
        }
    }

    fun getDataList() = dataList

    fun getItem(position: Int): Fragment? = fragmentMap[position]?.get()
}
