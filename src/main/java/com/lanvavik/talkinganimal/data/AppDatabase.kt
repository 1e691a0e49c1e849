/*
 * Builds one Room database file holding the MyTalkingPet table and shares it process-wide through
 * getInstance; Converters lets Room store Calendar and JSON-encoded fields.
 */
package com.lanvavik.talkinganimal.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.lanvavik.talkinganimal.data.models.home.MyTalkingPet

/**
 * With fallbackToDestructiveMigration, opening a database whose version has no registered
 * migration path drops and recreates the tables, losing saved pets; version 2 upgrades through
 * MIGRATION_2_3.
 */
@Database(entities = [MyTalkingPet::class], version = 3, exportSchema = false)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun myTalkingPetDao(): MyTalkingPetDao

    companion object {
        const val DATABASE_NAME = "my-talkingpet-db"

        /**
         * Written under the lock but read outside it; volatile makes the finished instance visible
         * to other threads without taking the lock.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * The first null check skips the lock once built; the second, inside the lock, stops two
         * threads that both saw null from each building a database.
         */
        fun getInstance(context: Context): AppDatabase =
                instance ?: synchronized(this) {
                    instance ?: buildDatabase(context).also { instance = it }
                }

        private fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
                .addCallback(object : Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                    }
                })
                .addMigrations(MIGRATION_2_3)
                .fallbackToDestructiveMigration()
                .build()
        }

        /**
         * Runs no SQL: version-2 tables are kept as they are, and Room then checks them against
         * the version-3 schema on open.
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
    }
}
