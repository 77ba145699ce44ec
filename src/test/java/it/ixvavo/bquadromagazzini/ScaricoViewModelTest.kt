/*
 * Checks ScaricoViewModel against the API the tests run with: a code with three variants publishes
 * them in the order S, M, L, and a code with no match publishes the login_failed error.
 */
package it.ixvavo.bquadromagazzini

import it.ixvavo.bquadromagazzini.ui.scarico.ScaricoViewModel
import it.ixvavo.bquadromagazzini.ui.scarico.ScaricoViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScaricoViewModelTest {

    @Test
    fun doScaricoPublishesTheFoundProductsOrLoginFailed() {
        val viewModel = ScaricoViewModelFactory().create(ScaricoViewModel::class.java)
        viewModel.doScarico("GUA001")
        assertEquals(listOf("GUA001S", "GUA001M", "GUA001L"),
            viewModel.productResult.value!!.success!!.map { it.codice_variante })
        viewModel.doScarico("NONESISTE")
        assertEquals(R.string.login_failed, viewModel.productResult.value!!.error)
    }
}
