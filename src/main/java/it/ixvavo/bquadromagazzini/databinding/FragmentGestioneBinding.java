/*
 * Binds the gestione layout: a ConstraintLayout root with one required TextView, text_gestione.
 * The inflate overloads build the tree and call bind, which throws if that view is missing.
 */
package it.ixvavo.bquadromagazzini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.ixvavo.bquadromagazzini.R;

public final class FragmentGestioneBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView textGestione;

    private FragmentGestioneBinding(ConstraintLayout rootView, TextView textGestione) {
        this.rootView = rootView;
        this.textGestione = textGestione;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentGestioneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentGestioneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view, so root is the inflated layout itself. The parent
        // only supplies layout params and must be non-null when attaching.
        View root = inflater.inflate(R.layout.fragment_gestione, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentGestioneBinding bind(View rootView) {
        int id = R.id.text_gestione;
        TextView textGestione = rootView.findViewById(R.id.text_gestione);
        if (textGestione != null) {
            // The cast runs only after the text view is found. A root of another type then fails
            // here with ClassCastException.
            return new FragmentGestioneBinding((ConstraintLayout) rootView, textGestione);
        }
        // id is never reassigned, so this message always names text_gestione.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
