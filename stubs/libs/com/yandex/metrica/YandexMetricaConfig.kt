/*
 * Stand-in for Yandex AppMetrica's YandexMetricaConfig (com.yandex.metrica). The served
 * mobmetricalib does not resolve (its dependencies are not served); see YandexMetrica.kt.
 */
package com.yandex.metrica

class YandexMetricaConfig private constructor(internal val apiKey: String) {

    class Builder internal constructor(private val apiKey: String) {
        fun build(): YandexMetricaConfig = YandexMetricaConfig(apiKey)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String): Builder = Builder(apiKey)
    }
}
