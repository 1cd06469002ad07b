/*
 * Builds WidgetLocal values from response objects. mapWidget copies a Widget's fields and runs its
 * elements through mapElements, which wraps each Element in an ElementLocal holding a placeholder
 * product. mapSelection and titleWidget use the fixed type codes 2 and 3 and leave elements null.
 * The object holds no state, so its calls can come in any order.
 */
package me.velnodor.android.app.data.entities.local

import me.velnodor.android.app.data.entities.responses.Element
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.ProductUserResponse
import me.velnodor.android.app.data.entities.responses.Selection
import me.velnodor.android.app.data.entities.responses.Widget

object WidgetMapper {

    /**
     * Copies id and extra from the element, takes its type from elementType and attaches the given
     * product, while trailer stays null.
     */
    private fun mapElement(element: Element, response: ProductInfoResponse, size: Int, elementType: String): ElementLocal {
        return ElementLocal(
                id = element.id,
                type = elementType,
                extra = element.extra,
                size = size,
                product = response
        )
    }

    /**
     * Output keeps the input order and length, so an empty input gives an empty list, and each
     * entry's size is set to the type argument.
     */
    fun mapElements(elements: List<Element>, type: Int, elementType: String): List<ElementLocal> {
        val list = ArrayList<ElementLocal>()
        for (index in elements.indices) {
            val element = elements[index]
            // each element gets a placeholder product that only holds its id
            val response = ProductUserResponse(0L, elements[index].id)
            list.add(mapElement(element, ProductInfoResponse(response), type, elementType))
        }
        return list
    }

    /**
     * Only the number of selection elements is kept, so elements stays null and uri stays empty.
     */
    fun mapSelection(selection: Selection): WidgetLocal {
        return WidgetLocal(
                id = selection.id,
                name = selection.name,
                type = 2,
                elementType = "selection",
                elementsSize = selection.elements.size,
                emoji = selection.emoji,
                listImage = selection.listImage,
                likesCount = selection.likesCount,
                liked = selection.liked,
                watchedCount = selection.moviesWatched,
                style = selection.styles
        )
    }

    /**
     * Builds a title widget with id 0, no elements and only the given count.
     */
    fun titleWidget(name: String, elementsSize: Int): WidgetLocal {
        return WidgetLocal(
                id = 0L,
                name = name,
                type = 3,
                elementType = "title",
                elementsSize = elementsSize
        )
    }

    /**
     * Arguments follow WidgetLocal's declared order, and elementsSize keeps its default of 0 even
     * when elements are filled.
     */
    fun mapWidget(widget: Widget, type: Int): WidgetLocal {
        return WidgetLocal(
                widget.id,
                widget.uri,
                widget.name,
                type,
                widget.elementType,
                mapElements(widget.elements, type, widget.elementType)
        )
    }
}
