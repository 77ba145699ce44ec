/*
 * Shows one product in detail and lets the user pick a quantity to unload from stock. The product
 * arrives as a serialized list under the "data" argument. onViewCreated fills in the code,
 * description, stock and image, then wires up the quantity controls. The unload button reads the
 * quantity, calls the remote service in a coroutine with the stored user credentials, and passes
 * the result to onScaricoResult, which shows a toast on the UI thread. The view binding exists
 * only between onCreateView and onDestroyView.
 */
package it.ixvavo.bquadromagazzini.ui.product

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.gson.Gson
import it.ixvavo.bquadromagazzini.MainActivity
import it.ixvavo.bquadromagazzini.R
import it.ixvavo.bquadromagazzini.data.model.Product
import it.ixvavo.bquadromagazzini.data.model.Scarico
import it.ixvavo.bquadromagazzini.databinding.FragmentProductBinding
import it.ixvavo.bquadromagazzini.utils.ApiRequestHelper
import it.ixvavo.bquadromagazzini.utils.PreferenceHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProductFragment : Fragment() {

    private var _binding: FragmentProductBinding? = null
    /**
     * Throws if read before onCreateView has run or after onDestroyView.
     */
    internal val binding get() = _binding!!

    /**
     * Set in onViewCreated from the arguments; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var product: Product

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).supportActionBar?.show()
        // Puts a centered custom title in the action bar; the bar is shown again just above
        // because the list screen hides it.
        createCustomTitleTextView()
        val products = arguments?.getSerializable("data") as ArrayList<Product>
        // product is assigned only when the list holds exactly one entry, which is the form the
        // adapter sends; every read of product below depends on it being set.
        if(products.size == 1) {
            product = products[0]
        }

        //Prodotto
        binding.textCodice.text = if(product.codice_variante.isNullOrEmpty()) product.codice else product.codice_variante
        // With descrizione "Sedia" and descrizione_variante "Rossa" this shows "Sedia Rossa"; a
        // null or empty variant shows just "Sedia".
        binding.textDescrizione.text = if(product.descrizione_variante.isNullOrEmpty()) product.descrizione else "${product.descrizione} ${product.descrizione_variante}"
        // A null stock is shown as 0.
        binding.textGiacenza.text = "${product.giacenza ?: 0}"

        //Seleziona tutta la quantità
        binding.checkSeleziona.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                // Only checking the box copies the full stock into the quantity; unchecking it
                // leaves the current value in place.
                binding.textQuantita.text = "${product.giacenza ?: 0}"
            }
        }

        //Cambio quantità - e +
        binding.buttonMinus.setOnClickListener {
            val qty = if(binding.textQuantita.text.toString() == "") 0 else binding.textQuantita.text.toString().toInt()
            // Values of 1 or less are left unchanged, so a value of 2 becomes 1 and 1 stays 1.
            if(qty > 1) binding.textQuantita.text = "${qty - 1}"
        }
        binding.buttonPlus.setOnClickListener {
            val qty = if(binding.textQuantita.text.toString() == "") 0 else binding.textQuantita.text.toString().toInt()
            // An empty field counts as 0, so the first press shows 1.
            binding.textQuantita.text = "${qty + 1}"
        }

        //Immagine prodotto
        Glide.with(requireActivity())
            .load(ApiRequestHelper().baseUrlImmaginiNoResize + product.immagine)
            .fitCenter()
            .into(binding.imageviewProdotto)

        //Tasto scarica
        binding.buttonScarica.setOnClickListener {
            // The network call runs off the main thread; its result is passed back through
            // onScaricoResult, to the activity taken here, even if the user has left this screen.
            val activity = requireActivity()
            // The quantity is read on the main thread before launching, so the coroutine itself
            // never touches the view binding.
            val quantita = binding.textQuantita.text.toString().toInt()
            GlobalScope.launch {
                val apiRequestHelper = ApiRequestHelper()
                val username = PreferenceHelper(activity).user.username
                val password = PreferenceHelper(activity).user.password
                val codiceNetwork = PreferenceHelper(activity).user.codice_network
                val idMagazzino = product.id
                // A product without a variant sends an empty string as the variant id.
                val idVariante = product.id_varianti ?: ""
                val scaricoResult = apiRequestHelper.scaricaMagazzino(username, password, codiceNetwork, idMagazzino, idVariante, quantita)
                onScaricoResult(scaricoResult, activity)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive, since the fragment
        // can outlive its view.
        _binding = null
    }

    /**
     * Switches to the activity's UI thread because it is called from the coroutine. When first is
     * false, second is an error message and is shown as it is. When first is true, second is JSON
     * parsed into Scarico, and its success flag picks the success toast or the error toast.
     */
    internal fun onScaricoResult(scaricoResult: Pair<Boolean, String>, activity: Activity) {
        activity.runOnUiThread {
            if(!scaricoResult.first) {
                Toast.makeText(
                    activity,
                    scaricoResult.second,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val gson = Gson()
                val scarico = gson.fromJson(scaricoResult.second, Scarico::class.java)
                if(scarico.success) {
                    Toast.makeText(
                        activity,
                        "Scarico eseguito con successo!",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        activity,
                        "Errore nello scarico.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Builds a white, all-caps title from R.string.title_product and installs it as the action
     * bar's custom view. Setting displayOptions to DISPLAY_SHOW_CUSTOM alone clears the other
     * display flags, so only this view is shown.
     */
    private fun createCustomTitleTextView(): AppCompatTextView {
        val textView = AppCompatTextView(requireActivity())
        textView.text = requireActivity().getString(R.string.title_product)
        textView.setTextColor(requireActivity().getColor(R.color.white))
        textView.isAllCaps = true
        TextViewCompat.setTextAppearance(textView, R.style.Theme_BquadroMagazzini)
        val params = ActionBar.LayoutParams(
            ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT
        )
        params.gravity= Gravity.CENTER
        (activity as MainActivity).supportActionBar?.setCustomView(textView, params)
        (activity as MainActivity).supportActionBar?.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
        return textView
    }


}
