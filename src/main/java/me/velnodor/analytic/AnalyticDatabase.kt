/*
 * Provides one lazily created Room database over the MustEvent table, shared by every caller in
 * the process; getDatabase is synchronized so concurrent first calls build only one instance.
 */
package me.velnodor.analytic

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [MustEvent::class], version = 1, exportSchema = false)
abstract class AnalyticDatabase : RoomDatabase() {
    abstract fun getEventDao(): EventDao

    companion object {
        private var instance: AnalyticDatabase? = null

        @Synchronized
        fun getDatabase(context: Context): AnalyticDatabase {
            if (instance == null) {
                // No migrations are defined, so a schema version change makes Room drop and
                // recreate the tables, and stored events are lost.
                Room.databaseBuilder<AnalyticDatabase>(
                    context,
                    AnalyticDatabase::class.java,
                    AnalyticConsts.Database.DATABASE_NAME
                )
                    .fallbackToDestructiveMigration()
                    .build()
                    .also {
                        instance = it
                    }
            }
            return instance!!
        }
    }
}
