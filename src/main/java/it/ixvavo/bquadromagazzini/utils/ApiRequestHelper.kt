/*
 * Calls the warehouse web service's three form-POST endpoints: login, stock search and stock
 * unloading. Each method sends the credentials (username, password, codice_network) plus its own
 * fields, waits for Fuel's response or a timeout, and returns a Pair of a success flag and the
 * response body. A transport or HTTP failure gives false with an empty string, so callers can tell
 * a server refusal (non-empty text) from a lost connection.
 */
package it.ixvavo.bquadromagazzini.utils

import android.util.Log
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result

class ApiRequestHelper {

    val baseUrl = "https://magazzino-api.example/clappproapp/"
    /**
     * The resize variant passes the image path to a script through the pic query parameter, while
     * baseUrlImmaginiNoResize points at the same directory directly.
     */
    val baseUrlImmagini = "https://magazzino-api.example/scripts/imgresize.php?pic=immagini/articoli/"
    val baseUrlImmaginiNoResize = "https://magazzino-api.example/immagini/articoli/"
    val loginUrl = baseUrl + "login/"
    val cercaUrl = baseUrl + "cercamagazzino/"
    val scaricoUrl = baseUrl + "scaricomagazzino/"

    fun login(username: String, password: String, codice_network: String): Pair<Boolean,String> {

        // Parameters go in a form body, the connection timeout is 30 s and the read timeout 60 s,
        // and responseString() without a handler blocks the calling thread.
        val (_, _, result) = Fuel.post(loginUrl,
            listOf(  "username" to username, "password" to password, "codice_network" to codice_network))
            .timeout(30000)
            .timeoutRead(60000)
            .responseString()

        return when (result) {
            is Result.Success -> {
                Log.d("responsejson", result.get())
                // Only this exact text counts as a rejection; any other body, even an empty one,
                // is treated as a successful login and handed to the caller.
                if(result.get() == "Username o password non validi")
                    return Pair(false, result.get())
                else Pair(true, result.get())
            }
            is Result.Failure -> {
                val ex = result.error
                Pair(false, "")
            }
        }

    }

    fun cercaMagazzino(username: String, password: String, codice_network: String, barcode: String="", codice_prodotto: String=""): Pair<Boolean,String> {
        // A non-empty barcode takes precedence over the product code
        val (_, _, result) = if (barcode != ""){
            Fuel.post(cercaUrl,
                listOf(  "username" to username, "password" to password, "codice_network" to codice_network,
                    "codice_prodotto" to barcode.trim()))
                .timeout(30000)
                .timeoutRead(60000)
                .responseString()
        }else {
            Fuel.post(cercaUrl,
                listOf(
                    "username" to username,
                    "password" to password,
                    "codice_network" to codice_network,
                    "codice_prodotto" to codice_prodotto.trim()
                )
            )
                .timeout(30000)
                .timeoutRead(60000)
                .responseString()
        }

        return when (result) {
            is Result.Success -> {
                Log.d("responsejson", result.get())
                // For example, a body of "Nessun risultato valido trovato" gives (false, that
                // text), while any other body gives (true, body).
                if(result.get() == "Nessun risultato valido trovato")
                    return Pair(false, result.get())
                else Pair(true, result.get())
            }
            is Result.Failure -> {
                val ex = result.error
                Pair(false, "")
            }
        }

    }

    fun scaricaMagazzino(username: String, password: String, codice_network: String,
                         id_prodotti: String, id_varianti: String, quantita: Int): Pair<Boolean,String> {
        // quantita is an Int and goes into the form body as its string form.
        val (_, _, result) = Fuel.post(scaricoUrl,
            listOf(  "username" to username, "password" to password, "codice_network" to codice_network,
            "id_prodotti" to id_prodotti, "id_varianti" to id_varianti, "quantita" to quantita)
        )
            .timeout(30000)
            .timeoutRead(60000)
            .responseString()

        return when (result) {
            is Result.Success -> {
                Log.d("responsejson", result.get())
                // Two refusal texts are recognised here, the credential error and the save error,
                // and both return false with the message.
                if(result.get() == "Username o password non validi" ||
                    result.get() == "Errore nel salvataggio dello scarico di magazzino, ritentare più tardi")
                    return Pair(false, result.get())
                else Pair(true, result.get())
            }
            is Result.Failure -> {
                val ex = result.error
                Pair(false, "")
            }
        }

    }

}
