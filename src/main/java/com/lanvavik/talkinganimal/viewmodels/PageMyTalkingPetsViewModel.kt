/*
 * Exposes HomeRepository's listMyTalkingPets LiveData and starts no fetch itself. Values appear
 * only when something else, such as HomeViewModel's init fetch, updates that LiveData.
 */
package com.lanvavik.talkinganimal.viewmodels

import androidx.lifecycle.MutableLiveData

import com.lanvavik.talkinganimal.data.models.home.MyTalkingPet
import com.lanvavik.talkinganimal.repository.HomeRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PageMyTalkingPetsViewModel @Inject constructor(private val homeRepository: HomeRepository) :
    BaseViewModel() {

    val listMyTalkingPets: MutableLiveData<List<MyTalkingPet>> =
        homeRepository.listMyTalkingPets
}
