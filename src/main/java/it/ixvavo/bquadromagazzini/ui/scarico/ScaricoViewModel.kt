/*
 * Holds the lookup state for the scarico screen. doScarico queries the repository synchronously
 * and publishes a ProductResult through productResult, which ScaricoFragment observes.
 */
package it.ixvavo.bquadromagazzini.ui.scarico

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import it.ixvavo.bquadromagazzini.R
import it.ixvavo.bquadromagazzini.data.Result
import it.ixvavo.bquadromagazzini.data.model.Product
import it.ixvavo.bquadromagazzini.data.scan.ProductRepository

class ScaricoViewModel(private val productRepository: ProductRepository) : ViewModel() {

    /**
     * Only this class writes the mutable holder; observers see it through the read-only
     * productResult.
     */
    private val _productResult = MutableLiveData<ProductResult>()
    val productResult: LiveData<ProductResult> = _productResult

    /**
     * Blocks the calling thread and publishes with setValue, so it must run on the main thread.
     * Any result other than Success maps to the same fixed error resource.
     */
    fun doScarico(idProdotto: String) {
        val result = productRepository.doScarico(idProdotto)

        if (result is Result.Success) {
            _productResult.value = ProductResult(success = result.data)
        } else {
            _productResult.value = ProductResult(error = R.string.login_failed)
        }
    }

    /**
     * Result of a product lookup: the found products or an error string resource
     */
    data class ProductResult(
        val success: List<Product>? = null,
        val error: Int? = null
    )
}
