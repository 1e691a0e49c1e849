package com.lanvavik.talkinganimal.adapters

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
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
 * Hosts the three edit pages in a ViewPager2. Each page gets its listener here at construction, so
 * it is set before the page is ever shown.
 */
class EditViewPagerFragmentAdapter(
    fragmentActivity: FragmentActivity,
    private val pageStickerEditListener: IPageEditStickerListener,
    private val pageEditSetupPointListener: IPageEditSetupPointListener,
    private val pageEditVoiceChangeListener: IPageEditVoiceChangeListener
) : FragmentStateAdapter(fragmentActivity) {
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
        val pageSetupPointEditFragment = PageSetupPointEditFragment()
        pageSetupPointEditFragment.setPageEditSetupPointListener(pageEditSetupPointListener)

        val pageStickerEditFragment = PageStickerEditFragment()
        pageStickerEditFragment.setPageStickerEditListener(pageStickerEditListener)

        val pageVoiceChangeEditFragment = PageVoiceChangeEditFragment()
        pageVoiceChangeEditFragment.setPageEditVoiceChangeListener(pageEditVoiceChangeListener)


        dataList = arrayListOf(pageSetupPointEditFragment, pageStickerEditFragment, pageVoiceChangeEditFragment)
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Always returns the one instance built in init for that position. A position outside 0..2
     * throws.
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
