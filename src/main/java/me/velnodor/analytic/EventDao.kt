package me.velnodor.analytic

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface EventDao {
    @Insert
    fun insert(event: MustEvent)

    /**
     * Removes every row up to and including the given id.
     */
    @Query("DELETE FROM events where id <= :id")
    fun deleteUpToId(id: Long)

    @Query("SELECT * FROM events LIMIT :limit")
    fun getEvents(limit: Int): List<MustEvent>

}
