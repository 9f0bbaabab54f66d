/*
 * Wraps the profile_my_status_dialog layout, which holds two text buttons, an EditText, a delete
 * ImageView, two RelativeLayouts and a title TextView under a ConstraintLayout root. Callers
 * either inflate it, optionally attaching it to a parent, or bind an existing view, and both paths
 * end in bind. bind resolves the seven children by id and constructs the binding only when every
 * one exists. A missing child aborts with a NullPointerException naming that id, so a partly
 * filled binding is never returned.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.sevenfire.R;

public final class ProfileMyStatusDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout rlEdtView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvTitle;

  /**
   * btnCancel and btnSubmit share a type, as do rlEdtView and rlHeader. Swapping either pair at
   * the call in bind would compile and silently wire the wrong views to the fields.
   */
  private ProfileMyStatusDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnSubmit,
      @NonNull EditText edtMessage, @NonNull ImageView ivDelete, @NonNull RelativeLayout rlEdtView,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.edtMessage = edtMessage;
    this.ivDelete = ivDelete;
    this.rlEdtView = rlEdtView;
    this.rlHeader = rlHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMyStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMyStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. Passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.profile_my_status_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMyStatusDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, and is read after the labeled block only on failure.
    // For example, a missing rlHeader leaves R.id.rlHeader here.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtMessage;
      EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rlEdtView;
      RelativeLayout rlEdtView = ViewBindings.findChildViewById(rootView, id);
      if (rlEdtView == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ProfileMyStatusDialogBinding((ConstraintLayout) rootView, btnCancel, btnSubmit,
          edtMessage, ivDelete, rlEdtView, rlHeader, tvTitle);
    }
    // The resource name goes into the message instead of the numeric id, so the crash shows which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
