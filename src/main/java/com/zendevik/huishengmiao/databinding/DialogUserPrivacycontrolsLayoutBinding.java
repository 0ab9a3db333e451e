/*
 * Holds references to the three TextViews of the dialog_user_privacycontrols_layout tree and to
 * its LinearLayout root. inflate creates the tree and passes it to bind, which finds each TextView
 * by id in a fixed order. The binding is built only when none is absent; an absent view stops the
 * search and raises a NullPointerException naming its resource id.
 */
package com.zendevik.huishengmiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevik.huishengmiao.R;

public final class DialogUserPrivacycontrolsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogShowyingshiTextview;

  /**
   * Typed as TextView, as is dialogUsertongyiBut, so only TextView and View methods are reachable
   * through these fields without a cast.
   */
  @NonNull
  public final TextView dialogUserButongyiBut;

  @NonNull
  public final TextView dialogUsertongyiBut;

  private DialogUserPrivacycontrolsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogShowyingshiTextview, @NonNull TextView dialogUserButongyiBut,
      @NonNull TextView dialogUsertongyiBut) {
    this.rootView = rootView;
    this.dialogShowyingshiTextview = dialogShowyingshiTextview;
    this.dialogUserButongyiBut = dialogUserButongyiBut;
    this.dialogUsertongyiBut = dialogUsertongyiBut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserPrivacycontrolsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserPrivacycontrolsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only informs layout params here; adding the root to it happens on the
    // following lines.
    View root = inflater.inflate(R.layout.dialog_user_privacycontrols_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserPrivacycontrolsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dialog_showyingshi_textview;
      TextView dialogShowyingshiTextview = rootView.findViewById(id);
      if (dialogShowyingshiTextview == null) {
        break missingId;
      }

      id = R.id.dialog_user_butongyi_but;
      TextView dialogUserButongyiBut = rootView.findViewById(id);
      if (dialogUserButongyiBut == null) {
        break missingId;
      }

      id = R.id.dialog_usertongyi_but;
      TextView dialogUsertongyiBut = rootView.findViewById(id);
      if (dialogUsertongyiBut == null) {
        break missingId;
      }

      // Reached only when all three finds returned non-null, so every field of the new binding is
      // set. The cast needs the layout's root to be a LinearLayout.
      return new DialogUserPrivacycontrolsLayoutBinding((LinearLayout) rootView,
          dialogShowyingshiTextview, dialogUserButongyiBut, dialogUsertongyiBut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
