/*
 * Gives typed access to the views of the login layout. Either inflate overload builds the view
 * tree and passes it to bind. bind looks up nine children by ID in a fixed order: codice_network,
 * image_login, loading, login, password, text_login, text_magazzino, then username. It stops at
 * the first child it cannot find and throws, naming that ID. The object only holds view
 * references, so calling bind again on the same root gives an equivalent binding.
 */
package it.ixvavo.bquadromagazzini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import it.ixvavo.bquadromagazzini.R;

public final class ActivityLoginBinding implements ViewBinding {
    public final TextInputEditText codiceNetwork;
    /**
     * This is the same object as rootView, because the root layout is also exposed under this
     * name.
     */
    public final ConstraintLayout container;
    public final ImageView imageLogin;
    public final ProgressBar loading;
    public final Button login;
    public final TextInputEditText password;
    private final ConstraintLayout rootView;
    public final MaterialTextView textLogin;
    public final MaterialTextView textMagazzino;
    public final TextInputEditText username;

    private ActivityLoginBinding(ConstraintLayout rootView, TextInputEditText codiceNetwork, ConstraintLayout container, ImageView imageLogin, ProgressBar loading, Button login, TextInputEditText password, MaterialTextView textLogin, MaterialTextView textMagazzino, TextInputEditText username) {
        this.rootView = rootView;
        this.codiceNetwork = codiceNetwork;
        this.container = container;
        this.imageLogin = imageLogin;
        this.loading = loading;
        this.login = login;
        this.password = password;
        this.textLogin = textLogin;
        this.textMagazzino = textMagazzino;
        this.username = username;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attachment
        // is always turned off here and done below instead, so the call returns the inflated root
        // that bind needs rather than the parent.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true, or this call
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginBinding bind(View rootView) {
        // id starts as the first ID looked up, so a failure on that lookup is already reported
        // correctly. Each later else branch overwrites id with the ID that was missing.
        int id = R.id.codice_network;
        TextInputEditText codiceNetwork = rootView.findViewById(R.id.codice_network);
        if (codiceNetwork != null) {
            // The cast runs only after codice_network is found. A root that is not a
            // ConstraintLayout then fails here with ClassCastException, not with the missing-view
            // error.
            ConstraintLayout container = (ConstraintLayout) rootView;
            ImageView imageLogin = rootView.findViewById(R.id.image_login);
            if (imageLogin != null) {
                ProgressBar loading = rootView.findViewById(R.id.loading);
                if (loading != null) {
                    Button login = rootView.findViewById(R.id.login);
                    if (login != null) {
                        TextInputEditText password = rootView.findViewById(R.id.password);
                        if (password != null) {
                            MaterialTextView textLogin = rootView.findViewById(R.id.text_login);
                            if (textLogin != null) {
                                MaterialTextView textMagazzino = rootView.findViewById(R.id.text_magazzino);
                                if (textMagazzino != null) {
                                    TextInputEditText username = rootView.findViewById(R.id.username);
                                    if (username != null) {
                                        // container is the root itself, so it fills both the
                                        // rootView slot and the container slot.
                                        return new ActivityLoginBinding(container, codiceNetwork, container, imageLogin, loading, login, password, textLogin, textMagazzino, username);
                                    }
                                    id = R.id.username;
                                } else {
                                    id = R.id.text_magazzino;
                                }
                            } else {
                                id = R.id.text_login;
                            }
                        } else {
                            id = R.id.password;
                        }
                    } else {
                        id = R.id.login;
                    }
                } else {
                    id = R.id.loading;
                }
            } else {
                id = R.id.image_login;
            }
        }
        // Example: if codice_network and image_login resolve but loading does not, id holds
        // R.id.loading. The message then ends with that ID's full resource name from
        // getResourceName, and the later lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
