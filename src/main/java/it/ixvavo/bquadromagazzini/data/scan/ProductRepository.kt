package it.ixvavo.bquadromagazzini.data.scan

import it.ixvavo.bquadromagazzini.data.Result
import it.ixvavo.bquadromagazzini.data.model.Product

/**
 * Looks products up through its data source.
 */
class ProductRepository(val dataSource: ProductDataSource) {

    /**
     * Passed straight through, on the caller's thread.
     */
    fun doScarico(idProdotto: String): Result<List<Product>> {
        return dataSource.doScarico(idProdotto)
    }
}
