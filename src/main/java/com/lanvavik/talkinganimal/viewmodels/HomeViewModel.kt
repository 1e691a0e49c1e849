/*
 * Gives the home screen the list of saved talking pets, using the repository's own LiveData.
 * Creating the view model starts a fetch on the IO dispatcher, so observers get whatever the
 * repository then sets. directToSelectScreen raises a one-shot navigation event.
 */
package com.lanvavik.talkinganimal.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lanvavik.talkinganimal.data.models.home.MyTalkingPet
import com.lanvavik.talkinganimal.repository.HomeRepository
import com.lanvavik.talkinganimal.utils.SingleLiveEvent

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(private val homeRepository: HomeRepository) :
    BaseViewModel() {

    var listMyTalkingPets: MutableLiveData<List<MyTalkingPet>> =
        homeRepository.listMyTalkingPets

    var eventDirectToSelectScreen: SingleLiveEvent<Boolean>? = SingleLiveEvent()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            homeRepository.fetchListMyTalkingPets()
        }
    }

    fun directToSelectScreen() {
        eventDirectToSelectScreen?.value = true
    }
}
