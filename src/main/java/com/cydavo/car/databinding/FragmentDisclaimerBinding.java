/*
 * Binds the five required text views of the fragment_disclaimer layout, whose root is a
 * ScrollView, to final fields. inflate builds the tree and passes it to bind, which looks up each
 * view by id and throws a NullPointerException naming the first one absent, so no instance holds a
 * null view.
 */
package com.cydavo.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavo.car.R;

public final class FragmentDisclaimerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTermsOfUse;

  @NonNull
  public final TextView tvWebsite;

  /**
   * Only bind calls this, after all five lookups succeed.
   */
  private FragmentDisclaimerBinding(@NonNull ScrollView rootView, @NonNull TextView tvAppVersion,
      @NonNull TextView tvEmail, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTermsOfUse,
      @NonNull TextView tvWebsite) {
    this.rootView = rootView;
    this.tvAppVersion = tvAppVersion;
    this.tvEmail = tvEmail;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsOfUse = tvTermsOfUse;
    this.tvWebsite = tvWebsite;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the three-argument form does the work.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the ScrollView itself is returned; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisclaimerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Control leaves this block only by a break, since it ends in a return; id then names the
    // missing view.
    missingId: {
      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvTermsOfUse;
      TextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      id = R.id.tvWebsite;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      // The cast to ScrollView runs only after all lookups pass, so a root of another class throws
      // ClassCastException here.
      return new FragmentDisclaimerBinding((ScrollView) rootView, tvAppVersion, tvEmail,
          tvPrivacyPolicy, tvTermsOfUse, tvWebsite);
    }
    // Resolves the id to its resource name so the message names the view, e.g. one ending in
    // id/tvWebsite if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
