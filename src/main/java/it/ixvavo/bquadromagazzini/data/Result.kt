package it.ixvavo.bquadromagazzini.data

/**
 * The outcome of a data request: its data, or the error that stopped it.
 */
sealed class Result<out T : Any> {

    /**
     * T is non-null. Error is a Result<Nothing>, so it fits any Result<T>.
     */
    data class Success<out T : Any>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
}
