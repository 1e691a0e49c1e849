package com.lanvavik.talkinganimal.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanvavik.talkinganimal.data.models.home.MyTalkingPet
import kotlinx.coroutines.flow.Flow

/**
 * Room generates the queries for the mytalkingpet table; lists come back as a Flow, single rows
 * and writes as suspend calls.
 */
@Dao
interface MyTalkingPetDao {
    /**
     * A pet whose primary key already exists replaces the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMyTalkingPet(myTalkingPet: MyTalkingPet)

    /**
     * The Flow emits again each time the table changes, ordered by ascending id.
     */
    @Query("SELECT * FROM mytalkingpet ORDER BY id ASC")
    fun getMyTalkingPets(): Flow<List<MyTalkingPet>>

    @Query("SELECT * FROM mytalkingpet WHERE id = :id")
    suspend fun getMyTalkingPetById(id: Int ): MyTalkingPet

    @Update
    suspend fun updateMyTalkingPet(vararg myTalkingPet: MyTalkingPet)

    @Delete
    suspend fun deleteMyTalkingPet(myTalkingPet: MyTalkingPet)
}
