/*
 * Carries one event parameter by name with an optional string and an optional number;
 * MustEventExternal.toEvent writes whichever values are non-null into the event's JSON.
 */
package me.velnodor.analytic

data class EventParam(
    private val paramName: String,
    private val paramString: String? = null,
    private val paramNumber: Number? = null,
) {
    fun getParamName(): String {
        return paramName
    }

    fun getParamNumber(): Number? {
        return paramNumber
    }

    fun getParamString(): String? {
        return paramString
    }
}
