package it.ixvavo.bquadromagazzini.data.scan

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.ixvavo.bquadromagazzini.data.Result
import it.ixvavo.bquadromagazzini.data.model.Product
import it.ixvavo.bquadromagazzini.data.model.ProductFromJson
import it.ixvavo.bquadromagazzini.utils.ApiRequestHelper
import java.io.IOException

/**
 * Looks a product code up in the warehouse API. It has no Context and so no saved user: the
 * search is sent with empty credentials.
 */
class ProductDataSource {

    /**
     * Runs the network call on the calling thread.
     */
    fun doScarico(idProdotto: String): Result<List<Product>> {
        return try {
            // The code travels as the named argument codice_prodotto.
            val (found, body) = ApiRequestHelper().cercaMagazzino("", "", "", codice_prodotto = idProdotto)
            if (!found) {
                // When nothing is found, body holds the API's message, which becomes the error
                // text.
                return Result.Error(IOException(body))
            }
            val listType = object : TypeToken<List<ProductFromJson>>() {}.type
            // An empty body makes Gson return null, which the non-null type rejects, so it ends in
            // the catch.
            val jsonProductList: List<ProductFromJson> = Gson().fromJson(body, listType)
            // Gives one Product per JSON entry, in order. An empty array gives an empty Success.
            Result.Success(jsonProductList.map {
                Product(it.id, it.id_varianti, it.codice, it.codice_variante, it.descrizione,
                    it.descrizione_variante, it.immagine, it.giacenza.toInt())
            })
        } catch (e: Exception) {
            // Any exception, parsing and conversion included, becomes an IOException naming the
            // code and keeping its cause.
            Result.Error(IOException("Error looking up $idProdotto", e))
        }
    }
}
