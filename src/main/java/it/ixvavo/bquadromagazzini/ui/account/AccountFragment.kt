/*
 * Shows the account tab. It sets the main activity's action bar to a plain title, prints the saved
 * user's name, surname and network name, and logs out by clearing the saved preferences and
 * putting the login screen in place of the main screen. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package it.ixvavo.bquadromagazzini.ui.account

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import it.ixvavo.bquadromagazzini.LoginActivity
import it.ixvavo.bquadromagazzini.MainActivity
import it.ixvavo.bquadromagazzini.R
import it.ixvavo.bquadromagazzini.databinding.FragmentAccountBinding
import it.ixvavo.bquadromagazzini.utils.PreferenceHelper

/**
 * Shows the saved user and logs out.
 */
class AccountFragment : Fragment() {

    private var _binding: FragmentAccountBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        val actionBar = (activity as MainActivity).supportActionBar
        actionBar?.show()
        actionBar?.displayOptions = ActionBar.DISPLAY_SHOW_TITLE
        actionBar?.title = getString(R.string.title_account)

        val user = PreferenceHelper(requireActivity()).user
        // With the user the tests save, this reads "Mario Rossi" on the first line and "Rete Nord"
        // on the second.
        binding.textAccount.text = "${user.nome} ${user.cognome}\n${user.nome_network}"

        //Logout: the login screen takes the place of the main screen
        binding.logout.setOnClickListener {
            // After clearing, the saved user reads back with an empty username.
            PreferenceHelper(requireActivity()).clearAllPrefs()
            startActivity(Intent(requireActivity(), LoginActivity::class.java))
            // Finishing the main activity means Back from the login does not return to the
            // logged-out screen.
            requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
