package me.velnodor.android.app.ui.models

import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.User

class PersonScreenViewModel {

    /**
     * Unlike the other view families, this interface declares no type. DefaultPersonView has no
     * type field, and the other variants default theirs to 1 through 4.
     */
    interface PersonView

    class DefaultPersonView : PersonView

    data class HeaderPersonView(
        val type: Int = 1,
        val personName: String? = null,
        val personRole: String? = null
    ) : PersonView {
        companion object {
            // Takes the values of target, falling back to those of previous where target has none
            fun merge(
                previous: HeaderPersonView?, target: HeaderPersonView
            ): HeaderPersonView {
                // The result always has the default type 1, because neither argument's type is
                // copied. When previous is null, any field that target leaves null stays null.
                return HeaderPersonView(
                    personName = target.personName ?: (previous?.personName),
                    personRole = target.personRole ?: (previous?.personRole)
                )
            }
        }
    }

    data class SubtitlePersonView(
        val type: Int = 3, val title: String
    ) : PersonView

    data class FansPersonView(
        val type: Int = 2,
        val isLiked: Boolean = false,
        val topUsers: List<User>? = null,
        val total: Long = 0
    ) : PersonView {
        companion object
    }

    data class ProductPersonView(
        val type: Int = 4,
        val productInfo: ProductInfoResponse,
        val knownAs: String? = null
    ) : PersonView {
        companion object
    }

    companion object {

    }
}
