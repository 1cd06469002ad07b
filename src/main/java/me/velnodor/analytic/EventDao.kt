package me.velnodor.analytic

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface EventDao {
    @Insert
    fun insert(event: MustEvent)

    /**
     * Removes every row with a smaller id, not only the given one.
     */
    @Query("DELETE FROM events where id <= :id")
    fun deleteById(id: Long)

    @Query("SELECT * FROM events LIMIT :limit")
    fun getEvents(limit: Int): List<MustEvent>

}
