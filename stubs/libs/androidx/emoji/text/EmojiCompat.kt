/*
 * Stand-in for androidx.emoji's EmojiCompat, whose artifact no registry serves. It hands on to the
 * served androidx.emoji2 EmojiCompat, which does the work (AppCompat's text views use emoji2).
 */
package androidx.emoji.text

class EmojiCompat private constructor(private val delegate: androidx.emoji2.text.EmojiCompat) {

    abstract class Config internal constructor(internal val delegate: androidx.emoji2.text.EmojiCompat.Config) {
        fun setReplaceAll(replaceAll: Boolean): Config {
            delegate.setReplaceAll(replaceAll)
            return this
        }

        fun registerInitCallback(initCallback: InitCallback): Config {
            delegate.registerInitCallback(object : androidx.emoji2.text.EmojiCompat.InitCallback() {
                override fun onInitialized() = initCallback.onInitialized()
                override fun onFailed(throwable: Throwable?) = initCallback.onFailed(throwable)
            })
            return this
        }
    }

    abstract class InitCallback {
        open fun onInitialized() {}
        open fun onFailed(throwable: Throwable?) {}
    }

    companion object {
        @JvmStatic
        fun init(config: Config): EmojiCompat = EmojiCompat(androidx.emoji2.text.EmojiCompat.init(config.delegate))
    }
}
