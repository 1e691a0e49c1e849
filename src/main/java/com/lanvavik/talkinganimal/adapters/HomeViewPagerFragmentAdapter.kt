/*
 * Supplies the two home tabs to a ViewPager2 tied to the activity's fragment manager; each
 * createFragment call builds a new page, chosen by the position constants.
 */
package com.lanvavik.talkinganimal.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanvavik.talkinganimal.ui.home.page_list_template.PageListTemplateFragment
import com.lanvavik.talkinganimal.ui.home.page_my_talking_pets.PageMyTalkingPetsFragment

class HomeViewPagerFragmentAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    companion object {
        const val PAGE_MY_TALKING_PET_ID = 0
        const val PAGE_LIST_TEMPLATE_ID = 1
    }

    override fun getItemCount(): Int = 2

    /**
     * getItemCount fixes the count at 2, so only 0 and 1 are asked for; any other position falls
     * back to the pets page.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            PAGE_MY_TALKING_PET_ID -> PageMyTalkingPetsFragment()
            PAGE_LIST_TEMPLATE_ID -> PageListTemplateFragment()
            else -> PageMyTalkingPetsFragment()
        }
    }
}
