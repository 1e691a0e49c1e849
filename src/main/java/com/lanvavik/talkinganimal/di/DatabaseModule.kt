/*
 * Supplies the app's Room database and its talking-pet DAO to Hilt's application-wide component.
 * The database provider is scoped so one instance is shared. The DAO provider reads from that
 * shared database whenever a DAO is injected.
 */
package com.lanvavik.talkinganimal.di

import android.content.Context
import com.lanvavik.talkinganimal.data.AppDatabase
import com.lanvavik.talkinganimal.data.MyTalkingPetDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {
    /**
     * Singleton scope makes Hilt call this once and reuse the result, so every DAO comes from the
     * same database object.
     */
    @Singleton
    @Provides
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase {
        return AppDatabase.getInstance(context)
    }

    /**
     * Unscoped, so this runs on each injection, but always against the single database provided
     * above.
     */
    @Provides
    fun provideMyVoiceChangeDao(appDatabase: AppDatabase): MyTalkingPetDao {
        return appDatabase.myTalkingPetDao()
    }

}
