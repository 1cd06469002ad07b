/*
 * Shows a two-option dialog. Tapping textFirst calls the registered OnAddProducts callback and
 * then dismisses, while textSecond only dismisses. Because listener is lateinit, setOnAddProducts
 * must run before textFirst is tapped.
 */
package me.velnodor.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import me.velnodor.android.databinding.FragmentAddProductsBinding

class AddProductsFragment : DialogFragment() {

    interface OnAddProducts {
        fun onAddProducts()
    }

    private var binding: FragmentAddProductsBinding? = null
    lateinit var listener: OnAddProducts

    /**
     * This throws outside the span from onCreateView to onDestroyView, since binding is null
     * there.
     */
    private fun getBinding() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = FragmentAddProductsBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().textFirst.setOnClickListener {
            listener.onAddProducts()
            this.dismiss()
        }
        getBinding().textSecond.setOnClickListener {
            this.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun setOnAddProducts(listener: OnAddProducts) {
        this.listener = listener
    }

    companion object {

        /**
         * The arguments Bundle is empty, and nothing in this class reads it.
         */
        fun newInstance(): AddProductsFragment {
            val args = Bundle()
            val fragment = AddProductsFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
