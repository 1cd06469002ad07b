/*
 * Subscription callback that appends every emitted item list onto the caller-owned products list.
 */
package me.velnodor.android.app.presentation.presenter

internal class ProductChunksCollector<T>(
    private val products: ArrayList<T>
) : Function1<List<T>, Unit> {
  override fun invoke(p1: List<T>) = addProducts(p1)

  fun addProducts(items: List<T>) {
    products.addAll(items)
  }
}
