/*
 * Binds the product detail layout: a ConstraintLayout root and eleven required children, including
 * the minus, plus and scarica buttons, a checkbox, an image, several text views and a nested
 * quantita_layout. The inflate overloads build the tree and call bind. bind looks up the children
 * in field order, from button_minus through text_scarico, and each lookup runs only if every
 * earlier one succeeded. The first child that is missing ends the chain, and its ID goes into the
 * thrown message. The binding stores only references, so the views' state lives in the views
 * themselves.
 */
package it.ixvavo.bquadromagazzini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import it.ixvavo.bquadromagazzini.R;

public final class FragmentProductBinding implements ViewBinding {
    public final MaterialButton buttonMinus;
    public final MaterialButton buttonPlus;
    public final MaterialButton buttonScarica;
    public final CheckBox checkSeleziona;
    public final AppCompatImageView imageviewProdotto;
    public final TextView labelGiacenza;
    /**
     * A nested ConstraintLayout found by ID. It is separate from the root, which stays private
     * behind getRoot.
     */
    public final ConstraintLayout quantitaLayout;
    private final ConstraintLayout rootView;
    public final TextView textCodice;
    public final TextView textDescrizione;
    public final TextView textGiacenza;
    /**
     * Typed as MaterialTextView, unlike the plain TextView fields. The layout must declare that
     * type, or the assignment in bind throws ClassCastException.
     */
    public final MaterialTextView textQuantita;
    public final TextView textScarico;

    private FragmentProductBinding(ConstraintLayout rootView, MaterialButton buttonMinus, MaterialButton buttonPlus, MaterialButton buttonScarica, CheckBox checkSeleziona, AppCompatImageView imageviewProdotto, TextView labelGiacenza, ConstraintLayout quantitaLayout, TextView textCodice, TextView textDescrizione, TextView textGiacenza, MaterialTextView textQuantita, TextView textScarico) {
        this.rootView = rootView;
        this.buttonMinus = buttonMinus;
        this.buttonPlus = buttonPlus;
        this.buttonScarica = buttonScarica;
        this.checkSeleziona = checkSeleziona;
        this.imageviewProdotto = imageviewProdotto;
        this.labelGiacenza = labelGiacenza;
        this.quantitaLayout = quantitaLayout;
        this.textCodice = textCodice;
        this.textDescrizione = textDescrizione;
        this.textGiacenza = textGiacenza;
        this.textQuantita = textQuantita;
        this.textScarico = textScarico;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is never handed to the inflater, so root is always the inflated layout and
        // not the parent. The parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_product, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProductBinding bind(View rootView) {
        // id starts at button_minus so a first-lookup failure is already reported. Every else
        // branch below sets id to the single ID that failed, so only one assignment happens per
        // failure.
        int id = R.id.button_minus;
        MaterialButton buttonMinus = rootView.findViewById(R.id.button_minus);
        if (buttonMinus != null) {
            MaterialButton buttonPlus = rootView.findViewById(R.id.button_plus);
            if (buttonPlus != null) {
                MaterialButton buttonScarica = rootView.findViewById(R.id.button_scarica);
                if (buttonScarica != null) {
                    CheckBox checkSeleziona = rootView.findViewById(R.id.check_seleziona);
                    if (checkSeleziona != null) {
                        AppCompatImageView imageviewProdotto = rootView.findViewById(R.id.imageview_prodotto);
                        if (imageviewProdotto != null) {
                            TextView labelGiacenza = rootView.findViewById(R.id.label_giacenza);
                            if (labelGiacenza != null) {
                                // findViewById searches the whole tree under rootView, so
                                // quantita_layout is found wherever it is nested. Any children
                                // inside it are looked up from the root as well.
                                ConstraintLayout quantitaLayout = rootView.findViewById(R.id.quantita_layout);
                                if (quantitaLayout != null) {
                                    TextView textCodice = rootView.findViewById(R.id.text_codice);
                                    if (textCodice != null) {
                                        TextView textDescrizione = rootView.findViewById(R.id.text_descrizione);
                                        if (textDescrizione != null) {
                                            TextView textGiacenza = rootView.findViewById(R.id.text_giacenza);
                                            if (textGiacenza != null) {
                                                // The result is assigned to a MaterialTextView, so a
                                                // text_quantita declared as another view type fails
                                                // with ClassCastException instead of the
                                                // missing-view error.
                                                MaterialTextView textQuantita = rootView.findViewById(R.id.text_quantita);
                                                if (textQuantita != null) {
                                                    TextView textScarico = rootView.findViewById(R.id.text_scarico);
                                                    if (textScarico != null) {
                                                        // The root is cast only once all eleven children
                                                        // exist, so a wrong root type is reported here
                                                        // rather than earlier.
                                                        return new FragmentProductBinding((ConstraintLayout) rootView, buttonMinus, buttonPlus, buttonScarica, checkSeleziona, imageviewProdotto, labelGiacenza, quantitaLayout, textCodice, textDescrizione, textGiacenza, textQuantita, textScarico);
                                                    }
                                                    // text_scarico is the last lookup, so reaching this
                                                    // line means the other ten children were all found.
                                                    id = R.id.text_scarico;
                                                } else {
                                                    id = R.id.text_quantita;
                                                }
                                            } else {
                                                id = R.id.text_giacenza;
                                            }
                                        } else {
                                            id = R.id.text_descrizione;
                                        }
                                    } else {
                                        id = R.id.text_codice;
                                    }
                                } else {
                                    // Set when quantita_layout is missing. The four text lookups
                                    // after it are skipped entirely.
                                    id = R.id.quantita_layout;
                                }
                            } else {
                                id = R.id.label_giacenza;
                            }
                        } else {
                            id = R.id.imageview_prodotto;
                        }
                    } else {
                        id = R.id.check_seleziona;
                    }
                } else {
                    id = R.id.button_scarica;
                }
            } else {
                id = R.id.button_plus;
            }
        }
        // Example: if button_minus, button_plus and button_scarica resolve but check_seleziona
        // does not, id holds R.id.check_seleziona. The message names that resource, and none of
        // the eight later lookups run.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
