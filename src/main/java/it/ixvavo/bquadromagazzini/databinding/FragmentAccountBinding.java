/*
 * Binds the account layout: a ConstraintLayout root holding a logout MaterialButton and a
 * text_account TextView. The inflate overloads build the tree and call bind, which looks up logout
 * first, then text_account, and throws for the first one missing.
 */
package it.ixvavo.bquadromagazzini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import it.ixvavo.bquadromagazzini.R;

public final class FragmentAccountBinding implements ViewBinding {
    public final MaterialButton logout;
    private final ConstraintLayout rootView;
    public final TextView textAccount;

    private FragmentAccountBinding(ConstraintLayout rootView, MaterialButton logout, TextView textAccount) {
        this.rootView = rootView;
        this.logout = logout;
        this.textAccount = textAccount;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view, so the inflated root is returned. A true flag
        // needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.fragment_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAccountBinding bind(View rootView) {
        // This starting value covers a missing logout; the branch below covers text_account.
        int id = R.id.logout;
        MaterialButton logout = rootView.findViewById(R.id.logout);
        if (logout != null) {
            TextView textAccount = rootView.findViewById(R.id.text_account);
            if (textAccount != null) {
                // The root is cast only after both children are found, so a wrong root type fails
                // here with ClassCastException.
                return new FragmentAccountBinding((ConstraintLayout) rootView, logout, textAccount);
            }
            id = R.id.text_account;
        }
        // Example: if logout is found but text_account is not, id becomes R.id.text_account and
        // the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
