/*
 * Shows the products passed under the "data" argument as a vertical list, with one card per
 * product built by ProductsAdapter. The action bar is hidden while this screen is shown, and
 * ProductFragment shows it again. The binding is cleared in onDestroyView.
 */
package it.ixvavo.bquadromagazzini.ui.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import it.ixvavo.bquadromagazzini.MainActivity
import it.ixvavo.bquadromagazzini.data.model.Product
import it.ixvavo.bquadromagazzini.databinding.FragmentProductlistBinding

class ProductListFragment : Fragment() {

    private var _binding: FragmentProductlistBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentProductlistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).supportActionBar?.hide()
        binding.list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The argument is cast without a check, so callers must put an ArrayList of Product under
        // "data".
        val products = arguments?.getSerializable("data") as ArrayList<Product>
        binding.list.adapter = ProductsAdapter(products)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
