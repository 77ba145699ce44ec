/*
 * Binds the scarico fragment layout to typed references for its ConstraintLayout root and five
 * child views: two MaterialButtons, a nested ConstraintLayout, a MaterialTextView and a
 * TextInputEditText. Both inflate overloads inflate the layout and then hand it to bind. bind
 * looks up each view by id in a fixed order and builds the binding only when all five are found.
 * The first missing view ends the search, and its resource name goes into a NullPointerException,
 * so a layout that lacks several views reports only the earliest of them.
 */
package it.ixvavo.bquadromagazzini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import it.ixvavo.bquadromagazzini.R;

public final class FragmentScaricoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCodice;

  @NonNull
  public final MaterialButton buttonScan;

  @NonNull
  public final ConstraintLayout constraintCodice;

  @NonNull
  public final MaterialTextView descriptionScarico;

  @NonNull
  public final TextInputEditText edittextCodice;

  private FragmentScaricoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCodice, @NonNull MaterialButton buttonScan,
      @NonNull ConstraintLayout constraintCodice, @NonNull MaterialTextView descriptionScarico,
      @NonNull TextInputEditText edittextCodice) {
    this.rootView = rootView;
    this.buttonCodice = buttonCodice;
    this.buttonScan = buttonScan;
    this.constraintCodice = constraintCodice;
    this.descriptionScarico = descriptionScarico;
    this.edittextCodice = edittextCodice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScaricoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no parent layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScaricoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the view, so that attaching happens
    // only once, below.
    View root = inflater.inflate(R.layout.fragment_scarico, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScaricoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // For example, if button_codice is found but button_scan is not, id holds R.id.button_scan
    // when the break runs, so the message names button_scan.
    missingId: {
      id = R.id.button_codice;
      MaterialButton buttonCodice = rootView.findViewById(id);
      if (buttonCodice == null) {
        break missingId;
      }

      id = R.id.button_scan;
      MaterialButton buttonScan = rootView.findViewById(id);
      if (buttonScan == null) {
        break missingId;
      }

      id = R.id.constraint_codice;
      ConstraintLayout constraintCodice = rootView.findViewById(id);
      if (constraintCodice == null) {
        break missingId;
      }

      id = R.id.description_scarico;
      MaterialTextView descriptionScarico = rootView.findViewById(id);
      if (descriptionScarico == null) {
        break missingId;
      }

      id = R.id.edittext_codice;
      TextInputEditText edittextCodice = rootView.findViewById(id);
      if (edittextCodice == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root view type throws
      // a ClassCastException.
      return new FragmentScaricoBinding((ConstraintLayout) rootView, buttonCodice, buttonScan,
          constraintCodice, descriptionScarico, edittextCodice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
