/*
 * Carries a lookup result between screens, either as a Parcelable or as Serializable.
 * writeToParcel and CREATOR.createFromParcel handle the fields in the same order, so a field
 * added, removed or moved must change in both.
 */
package it.ixvavo.bquadromagazzini.data.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A product, or one variant of it, as the lookup screens show it. The variant fields are null for
 * a product without variants.
 */
data class Product(
    val id: String,
    val id_varianti: String?,
    val codice: String,
    val codice_variante: String?,
    val descrizione: String,
    val descrizione_variante: String?,
    val immagine: String,
    val giacenza: Int?
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(id_varianti)
        parcel.writeString(codice)
        parcel.writeString(codice_variante)
        parcel.writeString(descrizione)
        parcel.writeString(descrizione_variante)
        parcel.writeString(immagine)
        // writeValue is used for the nullable Int so that null survives the round trip; readValue
        // restores it when reading.
        parcel.writeValue(giacenza)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Product> {
        /**
         * The four strings asserted with !! are non-null properties, so the writing side cannot
         * have written null for them; the three variant strings may come back null.
         */
        override fun createFromParcel(parcel: Parcel): Product = Product(
            id = parcel.readString()!!,
            id_varianti = parcel.readString(),
            codice = parcel.readString()!!,
            codice_variante = parcel.readString(),
            descrizione = parcel.readString()!!,
            descrizione_variante = parcel.readString(),
            immagine = parcel.readString()!!,
            giacenza = parcel.readValue(Int::class.java.classLoader) as Int?
        )

        override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
    }
}
