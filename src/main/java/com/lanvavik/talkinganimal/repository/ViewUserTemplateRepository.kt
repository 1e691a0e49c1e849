/*
 * Gives the saved-templates screen a stream of stored talking pets and a way to delete one.
 */
package com.lanvavik.talkinganimal.repository

import com.lanvavik.talkinganimal.data.MyTalkingPetDao
import com.lanvavik.talkinganimal.data.models.home.MyTalkingPet
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class ViewUserTemplateRepository @Inject constructor(private val myTalkingPetDao: MyTalkingPetDao) {

    // Dao Action
    val myTalkingPets: Flow<List<MyTalkingPet>>
        get() = myTalkingPetDao.getMyTalkingPets()

    /**
     * Deletion goes straight to the DAO; any observer of myTalkingPets sees the change through the
     * DAO's flow.
     */
    suspend fun deleteMyTalkingPet(myTalkingPet: MyTalkingPet) {
        myTalkingPetDao.deleteMyTalkingPet(myTalkingPet)
    }
}
