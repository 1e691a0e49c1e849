/*
 * Callback reporting a tapped saved talking pet, which may be null.
 */
package com.lanvavik.talkinganimal.interfaces

import com.lanvavik.talkinganimal.data.models.home.MyTalkingPet

interface IAdapterMyTalkingPet {
    fun onItemClick(item: MyTalkingPet?)
}
