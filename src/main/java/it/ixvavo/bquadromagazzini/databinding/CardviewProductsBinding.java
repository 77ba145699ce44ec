/*
 * Binds the product card layout, whose root is a CardView rather than a ConstraintLayout. The
 * inflate overloads build the card and pass it to bind. bind finds five children in order:
 * categoria, data, immagine, mainLayout, then titolo. It throws on the first child that is
 * missing. The binding only holds these references, so each inflated card needs its own instance.
 */
package it.ixvavo.bquadromagazzini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.ixvavo.bquadromagazzini.R;

public final class CardviewProductsBinding implements ViewBinding {
    public final AppCompatTextView cardviewProductsCategoria;
    public final AppCompatTextView cardviewProductsData;
    public final AppCompatImageView cardviewProductsImmagine;
    /**
     * Unlike container in the activity bindings, this is a separate child found by ID, not the
     * root.
     */
    public final ConstraintLayout cardviewProductsMainLayout;
    public final AppCompatTextView cardviewProductsTitolo;
    /**
     * Typed as CardView, so getRoot returns the card itself.
     */
    private final CardView rootView;

    private CardviewProductsBinding(CardView rootView, AppCompatTextView cardviewProductsCategoria, AppCompatTextView cardviewProductsData, AppCompatImageView cardviewProductsImmagine, ConstraintLayout cardviewProductsMainLayout, AppCompatTextView cardviewProductsTitolo) {
        this.rootView = rootView;
        this.cardviewProductsCategoria = cardviewProductsCategoria;
        this.cardviewProductsData = cardviewProductsData;
        this.cardviewProductsImmagine = cardviewProductsImmagine;
        this.cardviewProductsMainLayout = cardviewProductsMainLayout;
        this.cardviewProductsTitolo = cardviewProductsTitolo;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static CardviewProductsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardviewProductsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachment off gives the card layout params sized for that
        // parent, while the caller decides whether to add it.
        View root = inflater.inflate(R.layout.cardview_products, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardviewProductsBinding bind(View rootView) {
        // id starts as the first ID looked up, so a failed first lookup already reports categoria.
        // Each later else branch replaces id with the ID that failed.
        int id = R.id.cardview_products_categoria;
        AppCompatTextView cardviewProductsCategoria = rootView.findViewById(R.id.cardview_products_categoria);
        if (cardviewProductsCategoria != null) {
            AppCompatTextView cardviewProductsData = rootView.findViewById(R.id.cardview_products_data);
            if (cardviewProductsData != null) {
                AppCompatImageView cardviewProductsImmagine = rootView.findViewById(R.id.cardview_products_immagine);
                if (cardviewProductsImmagine != null) {
                    ConstraintLayout cardviewProductsMainLayout = rootView.findViewById(R.id.cardview_products_mainLayout);
                    if (cardviewProductsMainLayout != null) {
                        AppCompatTextView cardviewProductsTitolo = rootView.findViewById(R.id.cardview_products_titolo);
                        if (cardviewProductsTitolo != null) {
                            // The root is cast to CardView only after every child is found, so a
                            // root of another type fails here with ClassCastException.
                            return new CardviewProductsBinding((CardView) rootView, cardviewProductsCategoria, cardviewProductsData, cardviewProductsImmagine, cardviewProductsMainLayout, cardviewProductsTitolo);
                        }
                        id = R.id.cardview_products_titolo;
                    } else {
                        id = R.id.cardview_products_mainLayout;
                    }
                } else {
                    id = R.id.cardview_products_immagine;
                }
            } else {
                id = R.id.cardview_products_data;
            }
        }
        // Example: with categoria, data and immagine present but cardview_products_mainLayout
        // absent, id holds that ID, titolo is never looked up, and the message names mainLayout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
