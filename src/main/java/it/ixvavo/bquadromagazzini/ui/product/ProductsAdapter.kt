/*
 * Binds each Product in the given list to a card inflated from cardview_products, showing its
 * image, code, description and stock. Tapping a card navigates to navigation_product with that
 * product wrapped in a one-element list under "data", the form ProductFragment reads. Each bind
 * looks up its views with findViewById.
 */
package it.ixvavo.bquadromagazzini.ui.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.ixvavo.bquadromagazzini.R
import it.ixvavo.bquadromagazzini.data.model.Product
import it.ixvavo.bquadromagazzini.utils.ApiRequestHelper

class ProductsAdapter(private val productsList: ArrayList<Product>): RecyclerView.Adapter<ProductsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductsAdapter.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.cardview_products, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ProductsAdapter.ViewHolder, position: Int) {
        val item = productsList[position]
        holder.bindItems(item)
    }

    override fun getItemCount(): Int {
        return productsList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(item: Product) {
            //Immagine
            val immagineDoc = itemView.findViewById<ImageView>(R.id.cardview_products_immagine)
            // No image request is started when immagine is empty. Otherwise Glide shows ic_scarico
            // until the image from baseUrlImmagini loads; the detail screen uses
            // baseUrlImmaginiNoResize instead.
            if(item.immagine != "") {
                Glide.with(itemView.context)
                    .load(ApiRequestHelper().baseUrlImmagini + item.immagine)
                    .placeholder(R.drawable.ic_scarico)
                    .fitCenter()
                    .into(immagineDoc)
            }
            //Codice prodotto
            val cardviewTitolo = itemView.findViewById<TextView>(R.id.cardview_products_titolo)
            cardviewTitolo.text = item.codice
            //Descrizione prodotto
            val cardviewCategoria = itemView.findViewById<TextView>(R.id.cardview_products_categoria)
            cardviewCategoria.text = item.descrizione
            //Giacenza prodotto
            val cardviewData = itemView.findViewById<TextView>(R.id.cardview_products_data)
            // A null stock reads "Giacenza: 0".
            cardviewData.text = "Giacenza: ${item.giacenza ?: "0"}"
            //OnClick
            val cardviewMainLayout = itemView.findViewById<ConstraintLayout>(R.id.cardview_products_mainLayout)
            cardviewMainLayout.setOnClickListener {
                val bundle = Bundle()
                // Wraps the single tapped product in a list because ProductFragment expects a list
                // and sets its product only when the list has exactly one entry.
                bundle.putSerializable("data", arrayListOf(item))
                itemView.findNavController().navigate(R.id.navigation_product, bundle)
            }
        }
    }

}
