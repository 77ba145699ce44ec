/*
 * Lets the user look up a warehouse product either by scanning a code in ScanActivity or by typing
 * it, then opens a detail screen for a single match or a list screen for several. Both paths call
 * ApiRequestHelper.cercaMagazzino in a coroutine with the username, password and codice_network
 * read from PreferenceHelper. The result is posted back to onCercaMagazzinoResult on the UI
 * thread. That method parses the JSON body into Product objects and hands them to
 * onProductSuccess, or shows a message. The ViewModel's productResult LiveData feeds the same
 * success and failure handlers.
 */
package it.ixvavo.bquadromagazzini.ui.scarico

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.ixvavo.bquadromagazzini.MainActivity
import it.ixvavo.bquadromagazzini.R
import it.ixvavo.bquadromagazzini.ScanActivity
import it.ixvavo.bquadromagazzini.data.model.Product
import it.ixvavo.bquadromagazzini.data.model.ProductFromJson
import it.ixvavo.bquadromagazzini.databinding.FragmentScaricoBinding
import it.ixvavo.bquadromagazzini.ui.product.ProductFragment
import it.ixvavo.bquadromagazzini.ui.product.ProductListFragment
import it.ixvavo.bquadromagazzini.utils.ApiRequestHelper
import it.ixvavo.bquadromagazzini.utils.PreferenceHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Screen for the scarico flow; the host activity must be MainActivity, because several methods
 * cast activity to it and the cast throws ClassCastException otherwise.
 */
class ScaricoFragment : Fragment() {

    /**
     * Assigned in onCreateView before anything reads it; the lateinit access throws if it is used
     * earlier.
     */
    private lateinit var scaricoViewModel: ScaricoViewModel
    private var _binding: FragmentScaricoBinding? = null

    // This property is only valid after onCreateView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = FragmentScaricoBinding.inflate(inflater, container, false)

        // Scoped to this fragment, so the same ViewModel instance survives view recreation; the
        // factory is needed to supply the repository constructor argument.
        scaricoViewModel = ViewModelProvider(this, ScaricoViewModelFactory())
            .get(ScaricoViewModel::class.java)

        // Observes against this view's lifecycle, so each new view replaces the observer of the
        // last one; results arrive only while the view is active.
        scaricoViewModel.productResult.observe(viewLifecycleOwner, Observer {
            // A null emission is ignored rather than treated as an error.
            val productResult = it ?: return@Observer
            // The error and success checks are independent, so a result carrying both fields would
            // run both handlers.
            if (productResult.error != null) {
                onProductFailure(productResult.error)
            }
            if (productResult.success != null) {
                onProductSuccess(productResult.success)
            }
        })

        val buttonScan = binding.buttonScan
        buttonScan.setOnClickListener {
            val intent = Intent(activity, ScanActivity::class.java)
            // Request code 1 is the value onActivityResult checks for. The request is started on
            // the activity, not on the fragment.
            activity?.startActivityForResult(intent, 1)
        }

        val buttonCodice = binding.buttonCodice
        buttonCodice.setOnClickListener {
            // The lookup runs off the main thread; its result is handled on the UI thread, and
            // only while this fragment is still added.
            GlobalScope.launch {
                // The typed code is sent exactly as entered, including an empty string when the
                // field is blank.
                val pair = ApiRequestHelper().cercaMagazzino(
                    PreferenceHelper(requireActivity()).user.username,
                    PreferenceHelper(requireActivity()).user.password,
                    PreferenceHelper(requireActivity()).user.codice_network,
                    codice_prodotto = binding.edittextCodice.text.toString()
                )
                activity?.runOnUiThread { if (isAdded) onCercaMagazzinoResult(pair) }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).supportActionBar?.show()
        createCustomTitleTextView()
    }

    // Shows the screen title as a centered custom view in the action bar
    private fun createCustomTitleTextView(): AppCompatTextView {
        // The title is built in code and installed as the bar's custom view, replacing the default
        // title display.
        val textView = AppCompatTextView(requireActivity())
        textView.text = requireActivity().getString(R.string.title_scarico)
        textView.setTextColor(requireActivity().getColor(R.color.white))
        textView.isAllCaps = true
        TextViewCompat.setTextAppearance(textView, R.style.Theme_BquadroMagazzini)
        val lParams: ActionBar.LayoutParams =
            ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT
            )
        // Centers the wrap-content title inside the action bar rather than aligning it to the
        // start.
        lParams.gravity = Gravity.CENTER
        (activity as MainActivity).supportActionBar?.setCustomView(textView, lParams)
        (activity as MainActivity).supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        return textView
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful scan with request code 1 triggers a lookup; a cancelled scan or any
        // other request code does nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // A missing "value" extra becomes an empty string, and that empty code is still sent
            // to the lookup.
            Log.d("FRAGMENT_SCAN", data?.getStringExtra("value").orEmpty())
            GlobalScope.launch {
                val pair = ApiRequestHelper().cercaMagazzino(
                    PreferenceHelper(requireActivity()).user.username,
                    PreferenceHelper(requireActivity()).user.password,
                    PreferenceHelper(requireActivity()).user.codice_network,
                    data?.getStringExtra("value").orEmpty()
                )
                activity?.runOnUiThread { if (isAdded) onCercaMagazzinoResult(pair) }
            }
        }
    }

    private fun onProductSuccess(product: List<Product>) {
        // A single match opens the product detail screen and several open the list; an empty list
        // matches neither branch, so no navigation and no message follow.
        if (product.size == 1) {
            val bundle = Bundle()
            // A copy is made because putParcelableArrayList requires an ArrayList; the destination
            // reads the products under the key "data".
            val productList: ArrayList<Product> = ArrayList(product)
            bundle.putParcelableArrayList("data", productList)

            val fragment = ProductFragment()
            fragment.arguments = bundle
            // Navigation is posted to the UI thread, where the lookup's result is handled.
            requireActivity().runOnUiThread {
                // The bundle passed here is what the destination receives as its arguments.
                findNavController().navigate(R.id.navigation_product, bundle)
            }
        } else if (product.size > 1) {
            val bundle = Bundle()
            val productList: ArrayList<Product> = ArrayList(product)
            bundle.putParcelableArrayList("data", productList)

            val fragment = ProductListFragment()
            fragment.arguments = bundle
            requireActivity().runOnUiThread {
                findNavController().navigate(R.id.navigation_productlist, bundle)
            }
        }
    }

    /**
     * error is a string resource id, so the resource overload of makeText resolves it to text.
     */
    private fun onProductFailure(error: Int) {
        Toast.makeText(requireActivity(), error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Copies every Product field into the intent under a key matching the field name.
     */
    private fun putProductExtras(intent: Intent, product: Product) {
        intent.putExtra("id", product.id)
        intent.putExtra("id_varianti", product.id_varianti)
        intent.putExtra("codice", product.codice)
        intent.putExtra("codice_variante", product.codice_variante)
        intent.putExtra("descrizione", product.descrizione)
        intent.putExtra("descrizione_variante", product.descrizione_variante)
        intent.putExtra("immagine", product.immagine)
        intent.putExtra("giacenza", product.giacenza)
    }

    /**
     * first is the success flag. When it is true, second is a JSON array of products; when it is
     * false, second is a message shown to the user.
     */
    fun onCercaMagazzinoResult(cercaResult: Pair<Boolean, String>) {
        Log.d("CERCARESULT: ", cercaResult.second)
        if (!cercaResult.first) {
            requireActivity().runOnUiThread {
                Toast.makeText(requireActivity(), cercaResult.second, Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            val gson = Gson()
            // The TypeToken keeps the generic List element type, which would otherwise be erased
            // at runtime, so Gson builds ProductFromJson items.
            val listType = object : TypeToken<List<ProductFromJson?>?>() {}.type
            try {
                val jsonProductList: List<ProductFromJson> =
                    gson.fromJson(cercaResult.second, listType)
                // The conversion runs inside the try, so a failure while mapping fields also ends
                // in the search_failed message.
                onProductSuccess(fromJsonToModel(jsonProductList))
            } catch (err: Exception) {
                onProductFailure(R.string.search_failed)
            }
        }
    }

    /**
     * Maps each parsed item to one Product, keeping the server's order; an empty input gives an
     * empty list.
     */
    private fun fromJsonToModel(jsonProductList: List<ProductFromJson>): ArrayList<Product> {
        val modelList = arrayListOf<Product>()
        for (jsonProduct in jsonProductList) {
            // giacenza is converted with toInt(); if that conversion throws, the exception reaches
            // the catch in onCercaMagazzinoResult.
            modelList.add(
                Product(
                    id = jsonProduct.id,
                    id_varianti = jsonProduct.id_varianti,
                    codice = jsonProduct.codice,
                    codice_variante = jsonProduct.codice_variante,
                    descrizione = jsonProduct.descrizione,
                    descrizione_variante = jsonProduct.descrizione_variante,
                    immagine = jsonProduct.immagine,
                    giacenza = jsonProduct.giacenza.toInt()
                )
            )
        }
        return modelList
    }

}
