package it.ixvavo.bquadromagazzini.data.model

/**
 * The logged-in user: the credentials typed at login and the names the API answers with.
 */
data class User(
    val username: String,
    val password: String,
    val codice_network: String,
    val nome: String,
    val cognome: String,
    val nome_network: String
)
