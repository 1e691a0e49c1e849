package com.lanvavik.talkinganimal.repository

import androidx.lifecycle.MutableLiveData
import com.lanvavik.talkinganimal.data.MyTalkingPetDao
import com.lanvavik.talkinganimal.data.models.home.MyTalkingPet
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

@Singleton
class HomeRepository @Inject constructor(private val myTalkingPetDao: MyTalkingPetDao) {
    val listMyTalkingPets = MutableLiveData<List<MyTalkingPet>>()

    /**
     * The getter asks the DAO again on each access, so callers get a fresh Flow each time.
     */
    val myTalkingPets: Flow<List<MyTalkingPet>>
        get() = myTalkingPetDao.getMyTalkingPets()

    /**
     * Mirrors every list the DAO flow emits into listMyTalkingPets; it returns only when that flow
     * completes or the coroutine is cancelled.
     */
    suspend fun fetchListMyTalkingPets() {
        myTalkingPetDao.getMyTalkingPets().collect { pets: List<MyTalkingPet> ->
            withContext(Dispatchers.Main) {
                listMyTalkingPets.value = pets
            }
        }
    }
}
