package it.ixvavo.bquadromagazzini.data.model

/**
 * The API's answer to an unload (scarico).
 */
data class Scarico(val success: Boolean)
