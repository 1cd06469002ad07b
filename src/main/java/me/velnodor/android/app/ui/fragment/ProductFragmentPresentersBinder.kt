/*
 * Tells Moxy how to provide and attach the fragment's single presenter field. providePresenter
 * gets the instance from the fragment's createPresenter, and bind writes the presenter back into
 * mProductPresenter.
 */
package me.velnodor.android.app.ui.fragment

import me.velnodor.android.app.presentation.presenter.ProductFragmentPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ProductFragment$$PresentersBinder` : PresenterBinder<ProductFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ProductFragment>> {
        // The capacity is 1 because only one presenter field is listed.
        val result = ArrayList<PresenterField<in ProductFragment>>(1)
        result.add(MProductPresenterBinder())
        return result
    }

    inner class MProductPresenterBinder : PresenterField<ProductFragment>("mProductPresenter", null, ProductFragmentPresenter::class.java) {
        override fun bind(delegateObject: ProductFragment, presenter: MvpPresenter<*>) {
            delegateObject.mProductPresenter = presenter as ProductFragmentPresenter
        }

        override fun providePresenter(delegateObject: ProductFragment): MvpPresenter<*> {
            return delegateObject.createPresenter()
        }
    }
}
