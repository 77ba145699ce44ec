/*
 * Holds one product record as a flat set of values, with every field typed as String except
 * giacenza, which is the only numeric field. Fields that carry quantities, dates or prices, such
 * as quantita_min, data_inserimento or attrezzature_prezzo_limite, stay as raw text, so any code
 * that compares or computes with them has to parse them first.
 */
package it.ixvavo.bquadromagazzini.data.model

/**
 * No field has a default or a nullable type, so creating one needs all the values, and none may be
 * null. Being a data class, equality and copy work across every field, giacenza included.
 */
data class ProductFromJson(
    val id: String,
    val codice: String,
    val descrizione: String,
    val classe_1: String,
    val classe_2: String,
    val categoria: String,
    val classe_4: String,
    val classe_5: String,
    val classe_6: String,
    val classe_7: String,
    val codice_classi_prodotti: String,
    val id_categorie: String,
    val codice_categorie: String,
    val codice_fornitori: String,
    val immagine: String,
    val nome: String,
    val descrizione_estesa: String,
    val descrizione_tecnica: String,
    val unita: String,
    val stato_disponibilita: String,
    val quantita_min: String, // Minimum quantity for orders
    val pezzi_confezione: String, // Pieces per package
    val disponibilita: String,
    val ordine: String,
    val data_inserimento: String, // Insertion date
    val data_modifica: String, // Modification date
    val attivo: String,
    val data_rimozione: String, // Removal date
    val variante: String,
    val sigla_articolo: String,
    val offerta_economica: String,
    val iva: String,
    val indice_modifica: String,
    val note: String,
    val codice_produttore: String,
    val codice_produttori: String,
    val id_produttori: String,
    val pagina_catalogo: String,
    val farmaco: String,
    val credito_valore: String,
    val credito_prezzo: String,
    val keywords: String,
    val codice_concorrente_1: String,
    val attrezzature_prezzo_consigliato: String,
    val attrezzature_prezzo_limite: String,
    val novita: String,
    val nascondi_giacenza: String,
    val data_validita_novita: String,
    val visibilita: String,
    val recharge_punti_accumulo: String,
    val recharge_punti_premio: String,
    val a_richiesta: String,
    val trade_budget_punti: String,
    val trade_budget_minimo: String,
    val considera_sconto_fisso: String,
    val id_varianti: String,
    val codice_variante: String,
    val descrizione_variante: String,

    val giacenza: Long,
)
