/*
 * Binds the main layout: a ConstraintLayout root, exposed both as container and through getRoot,
 * and one required BottomNavigationView. The inflate overloads build the tree and call bind, which
 * throws if nav_view is absent.
 */
package it.ixvavo.bquadromagazzini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import it.ixvavo.bquadromagazzini.R;

public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final BottomNavigationView navView;
    private final ConstraintLayout rootView;

    private ActivityMainBinding(ConstraintLayout rootView, ConstraintLayout container, BottomNavigationView navView) {
        this.rootView = rootView;
        this.container = container;
        this.navView = navView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is never handed to the inflater, so the inflated root is returned and the
        // parent only shapes layout params. A true flag therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        int id = R.id.nav_view;
        // The cast happens before any lookup, so a root of another type fails with
        // ClassCastException even when nav_view exists.
        ConstraintLayout container = (ConstraintLayout) rootView;
        BottomNavigationView navView = rootView.findViewById(R.id.nav_view);
        if (navView != null) {
            return new ActivityMainBinding(container, container, navView);
        }
        // Reached only when nav_view is missing. id still holds its starting value, so the message
        // names nav_view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
