package me.velnodor.analytic

/**
 * Settings apply from the next logEvent call; screen names are stamped onto each logged event.
 */
interface IMustAnalytics {
    /**
     * Логируем произвольное событие
     */
    fun logEvent(event: MustEventExternal)

    /**
     * Сообщаем, на каком экране находимся
     */
    fun setScreenName(screenName: String)

    /**
     * Число сообщений, отправляемых за один раз
     * Установка опционально
     */
    fun setBatchSize(batchSize: Int)

    /**
     * Период, раз в который отправляем события. В милисекундах
     * Установка опционально
     */
    fun setSendPeriod(sendPeriod: Long)
}
