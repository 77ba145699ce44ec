/*
 * Supplies ScaricoViewModel with a new ProductRepository wrapping a new ProductDataSource each
 * time the provider needs a fresh instance.
 */
package it.ixvavo.bquadromagazzini.ui.scarico

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import it.ixvavo.bquadromagazzini.data.scan.ProductDataSource
import it.ixvavo.bquadromagazzini.data.scan.ProductRepository

/**
 * ViewModel provider factory to instantiate ScaricoViewModel.
 * Required given ScaricoViewModel has a non-empty constructor
 */
class ScaricoViewModelFactory : ViewModelProvider.Factory {

    /**
     * The cast to T is unchecked; the isAssignableFrom test below is what makes it hold.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class that ScaricoViewModel cannot be assigned to falls through and throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(ScaricoViewModel::class.java)) {
            return ScaricoViewModel(
                productRepository = ProductRepository(
                    dataSource = ProductDataSource()
                )
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
