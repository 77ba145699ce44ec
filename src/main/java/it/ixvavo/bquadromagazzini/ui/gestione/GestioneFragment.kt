/*
 * Shows the warehouse management tab: a static layout, with the main activity's action bar
 * switched to a plain title showing this tab's name.
 */
package it.ixvavo.bquadromagazzini.ui.gestione

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import it.ixvavo.bquadromagazzini.MainActivity
import it.ixvavo.bquadromagazzini.R
import it.ixvavo.bquadromagazzini.databinding.FragmentGestioneBinding

/**
 * The warehouse management screen; its text says what it is.
 */
class GestioneFragment : Fragment() {

    private var _binding: FragmentGestioneBinding? = null
    /**
     * Non-null only while the view exists; onDestroyView sets the backing field to null so the
     * fragment holds no view after that.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGestioneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actionBar = (activity as MainActivity).supportActionBar
        actionBar?.show()
        // Allowing only DISPLAY_SHOW_TITLE turns off any custom view another screen put in the
        // action bar, such as the Scarico title.
        actionBar?.displayOptions = ActionBar.DISPLAY_SHOW_TITLE
        actionBar?.title = getString(R.string.title_gestione)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
