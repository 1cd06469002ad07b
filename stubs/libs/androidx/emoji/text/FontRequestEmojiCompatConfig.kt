/*
 * Stand-in for androidx.emoji's FontRequestEmojiCompatConfig (see EmojiCompat.kt): hands on to the
 * served androidx.emoji2 FontRequestEmojiCompatConfig, which fetches the emoji font.
 */
package androidx.emoji.text

import android.content.Context
import androidx.core.provider.FontRequest

class FontRequestEmojiCompatConfig(context: Context, request: FontRequest) :
    EmojiCompat.Config(androidx.emoji2.text.FontRequestEmojiCompatConfig(context, request))
