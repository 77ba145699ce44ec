/*
 * Binds the splash layout: a ConstraintLayout root, also exposed as container, two images and one
 * text view. inflate builds the tree and calls bind. bind checks image_cart, image_login and
 * text_magazzino in that order and throws for the first one that is absent.
 */
package it.ixvavo.bquadromagazzini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import it.ixvavo.bquadromagazzini.R;

public final class ActivitySplashBinding implements ViewBinding {
    /**
     * This is the same object as rootView, not a separate child.
     */
    public final ConstraintLayout container;
    public final ImageView imageCart;
    public final ImageView imageLogin;
    private final ConstraintLayout rootView;
    public final MaterialTextView textMagazzino;

    private ActivitySplashBinding(ConstraintLayout rootView, ConstraintLayout container, ImageView imageCart, ImageView imageLogin, MaterialTextView textMagazzino) {
        this.rootView = rootView;
        this.container = container;
        this.imageCart = imageCart;
        this.imageLogin = imageLogin;
        this.textMagazzino = textMagazzino;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view, so the inflated root is returned. The parent only
        // supplies layout params, and it must be non-null when the flag is true.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View rootView) {
        int id = R.id.image_cart;
        // The cast comes before the lookups, so a root of the wrong type fails at once with
        // ClassCastException.
        ConstraintLayout container = (ConstraintLayout) rootView;
        ImageView imageCart = rootView.findViewById(R.id.image_cart);
        if (imageCart != null) {
            ImageView imageLogin = rootView.findViewById(R.id.image_login);
            if (imageLogin != null) {
                MaterialTextView textMagazzino = rootView.findViewById(R.id.text_magazzino);
                if (textMagazzino != null) {
                    return new ActivitySplashBinding(container, container, imageCart, imageLogin, textMagazzino);
                }
                // text_magazzino is the last check, so reaching this line means both images were
                // found.
                id = R.id.text_magazzino;
            } else {
                id = R.id.image_login;
            }
        }
        // Example: if image_cart is found but image_login is not, id becomes R.id.image_login,
        // text_magazzino is never looked up, and the message names image_login.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
