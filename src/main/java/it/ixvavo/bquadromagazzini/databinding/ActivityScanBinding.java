/*
 * Binds the scan layout: a ConstraintLayout root that holds one required camera PreviewView. The
 * inflate overloads build the tree and pass it to bind, which throws if preview_view cannot be
 * found.
 */
package it.ixvavo.bquadromagazzini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.ixvavo.bquadromagazzini.R;

public final class ActivityScanBinding implements ViewBinding {
    public final PreviewView previewView;
    private final ConstraintLayout rootView;

    private ActivityScanBinding(ConstraintLayout rootView, PreviewView previewView) {
        this.rootView = rootView;
        this.previewView = previewView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityScanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view, so root is always the inflated layout. Passing
        // true for attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityScanBinding bind(View rootView) {
        int id = R.id.preview_view;
        PreviewView previewView = rootView.findViewById(R.id.preview_view);
        if (previewView != null) {
            // The root is cast only after the preview is found, so a wrong root type shows up here
            // as ClassCastException.
            return new ActivityScanBinding((ConstraintLayout) rootView, previewView);
        }
        // id is never changed, so this message always names preview_view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
