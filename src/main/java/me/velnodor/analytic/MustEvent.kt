/*
 * Defines the stored form of an event: a Room row whose params are kept as a JSON string. It also
 * provides a builder that fills in the current time when none is given, and a conversion to the
 * request sent to the server. MustEventExternal.toEvent builds these rows, and toRequest turns
 * them back into request objects for upload.
 */
package me.velnodor.analytic

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.JsonParser
import java.util.Date

/**
 * The builder leaves id at 0 and Room auto-generates it on insert, so deleteUpToId removes the
 * rows inserted up to and including the given one.
 */
@Entity(tableName = AnalyticConsts.Table.EVENTS)
data class MustEvent(
    @PrimaryKey(autoGenerate = true)
    private val id: Long = 0,
    private val installId: String? = null,
    private val launchId: String? = null,
    private val sessionId: String? = null,
    private val category: String? = null,
    private val action: String? = null,
    private val deviceId: String? = null,
    private val timestamp: Long,
    private val eventParams: String? = null
) {


    /**
     * Room reads the private constructor fields through these matching getters.
     */
    fun getId(): Long {
        return id
    }

    fun getInstallId(): String? {
        return installId
    }

    fun getLaunchId(): String? {
        return launchId
    }

    fun getSessionId(): String? {
        return sessionId
    }

    fun getCategory(): String? {
        return category
    }

    fun getAction(): String? {
        return action
    }

    fun getDeviceId(): String? {
        return deviceId
    }

    fun getTimestamp(): Long {
        return timestamp
    }

    fun getEventParams(): String? {
        return eventParams
    }

    data class Builder(
        private var installId: String? = null,
        private var launchId: String? = null,
        private var sessionId: String? = null,
        private var category: String? = null,
        private var action: String? = null,
        private var deviceId: String? = null,
        private var timestamp: Long? = null,
        private var eventParams: String? = null
    ) {

        fun setInstallId(installId: String?): Builder {
            this.installId = installId
            return this
        }

        fun setLaunchId(launchId: String?): Builder {
            this.launchId = launchId
            return this
        }

        fun setSessionId(sessionId: String?): Builder {
            this.sessionId = sessionId
            return this
        }

        fun setCategory(category: String?): Builder {
            this.category = category
            return this
        }

        fun setAction(action: String?): Builder {
            this.action = action
            return this
        }

        fun setDeviceId(deviceId: String?): Builder {
            this.deviceId = deviceId
            return this
        }

        fun setTimestamp(timestamp: Long): Builder {
            this.timestamp = timestamp
            return this
        }

        /**
         * Expects the params already serialized as JSON; toRequest parses them back.
         */
        fun setEventParams(eventParamsJson: String): Builder {
            this.eventParams = eventParamsJson
            return this
        }

        /**
         * A timestamp left unset becomes the time of this build call, in epoch milliseconds.
         */
        fun build(): MustEvent {
            return MustEvent(
                installId = installId,
                launchId = launchId,
                sessionId = sessionId,
                category = category,
                action = action,
                deviceId = deviceId,
                timestamp = timestamp ?: Date().time,
                eventParams = eventParams
            )
        }


    }

    /**
     * The id and the timestamp column are not passed; the time travels only as timestamp_ms inside
     * the params. asJsonObject throws unless eventParams holds a JSON object, which is the form
     * toEvent writes.
     */
    fun toRequest(): MustEventRequest {
        return MustEventRequest(
            installId,
            launchId,
            sessionId,
            category,
            action,
            deviceId,
            JsonParser.parseString(eventParams).asJsonObject
        )
    }
}
