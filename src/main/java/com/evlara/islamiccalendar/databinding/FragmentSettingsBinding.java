/*
 * Gives typed access to the views of the settings screen's layout. Either inflate method builds
 * the view tree from R.layout.fragment_settings and passes it to bind, which looks up each child
 * by its resource ID and hands every result to the private constructor. Most views are required:
 * if one is absent, bind throws a NullPointerException naming that view's resource. Only
 * llAdditionalFragButtons, llFeedbackButtons and progressBar are allowed to be missing, and they
 * are then stored as null. getRoot returns the top-level ScrollView, which callers attach or
 * return as the screen's content.
 */
package com.evlara.islamiccalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlara.islamiccalendar.R;

/**
 * Every field is final and is set once in the constructor, so an instance keeps the views it found
 * when bind ran. It does not follow later changes to the view tree, such as views that are removed
 * or replaced.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * This field is private and read only through getRoot. bind casts the view it is given to
   * ScrollView, so the layout's top element must be a ScrollView or binding fails with a
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton btnFacebook;

  @NonNull
  public final ImageButton btnInstagram;

  @NonNull
  public final ImageButton btnRateApp;

  @NonNull
  public final ImageButton btnSendFeedback;

  @NonNull
  public final ImageButton btnShareApp;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageButton btnTwitter;

  @NonNull
  public final Button btnUpdateLocation;

  @NonNull
  public final ImageButton btnYoutube;

  @NonNull
  public final CardView facebookCard;

  @NonNull
  public final CardView generalImagesCard;

  @NonNull
  public final CardView hadeethCard;

  @NonNull
  public final CardView instagramCard;

  /**
   * bind does not null-check this lookup, so the field is null when the tree has no view with this
   * ID. Callers must check it before use.
   */
  @Nullable
  public final LinearLayout llAdditionalFragButtons;

  /**
   * This field is optional in the same way as llAdditionalFragButtons: it is null when the view is
   * absent.
   */
  @Nullable
  public final LinearLayout llFeedbackButtons;

  @NonNull
  public final LinearLayout llSocialMediaButtons;

  /**
   * This field is optional too, so code that shows or hides the progress bar must handle null.
   */
  @Nullable
  public final ProgressBar progressBar;

  @NonNull
  public final CardView ramadanImagesCard;

  @NonNull
  public final Spinner spnMethod;

  @NonNull
  public final Spinner spnSchool;

  @NonNull
  public final View spreader;

  @NonNull
  public final View spreader2;

  @NonNull
  public final CardView twitterCard;

  @NonNull
  public final TextView txtCalculationMethodHint;

  @NonNull
  public final TextView txtFollowUs;

  @NonNull
  public final TextView txtMethod;

  @NonNull
  public final TextView txtRateApp;

  @NonNull
  public final TextView txtSchool;

  @NonNull
  public final TextView txtSendFeedback;

  @NonNull
  public final TextView txtSettingsExplained;

  @NonNull
  public final TextView txtSettingsTitle;

  @NonNull
  public final TextView txtShareApp;

  @NonNull
  public final TextView txtSupportUs;

  @NonNull
  public final TextView txtUpdateLocationStatus;

  @NonNull
  public final CardView youtubeCard;

  /**
   * Only bind calls this constructor, after every required lookup has succeeded. The arguments are
   * positional, and many share a type, such as the TextViews and CardViews. Swapping two of them
   * would still compile but would bind the wrong view to a field.
   */
  private FragmentSettingsBinding(@NonNull ScrollView rootView, @NonNull ImageButton btnFacebook,
      @NonNull ImageButton btnInstagram, @NonNull ImageButton btnRateApp,
      @NonNull ImageButton btnSendFeedback, @NonNull ImageButton btnShareApp,
      @NonNull Button btnSubmit, @NonNull ImageButton btnTwitter, @NonNull Button btnUpdateLocation,
      @NonNull ImageButton btnYoutube, @NonNull CardView facebookCard,
      @NonNull CardView generalImagesCard, @NonNull CardView hadeethCard,
      @NonNull CardView instagramCard, @Nullable LinearLayout llAdditionalFragButtons,
      @Nullable LinearLayout llFeedbackButtons, @NonNull LinearLayout llSocialMediaButtons,
      @Nullable ProgressBar progressBar, @NonNull CardView ramadanImagesCard,
      @NonNull Spinner spnMethod, @NonNull Spinner spnSchool, @NonNull View spreader,
      @NonNull View spreader2, @NonNull CardView twitterCard,
      @NonNull TextView txtCalculationMethodHint, @NonNull TextView txtFollowUs,
      @NonNull TextView txtMethod, @NonNull TextView txtRateApp, @NonNull TextView txtSchool,
      @NonNull TextView txtSendFeedback, @NonNull TextView txtSettingsExplained,
      @NonNull TextView txtSettingsTitle, @NonNull TextView txtShareApp,
      @NonNull TextView txtSupportUs, @NonNull TextView txtUpdateLocationStatus,
      @NonNull CardView youtubeCard) {
    this.rootView = rootView;
    this.btnFacebook = btnFacebook;
    this.btnInstagram = btnInstagram;
    this.btnRateApp = btnRateApp;
    this.btnSendFeedback = btnSendFeedback;
    this.btnShareApp = btnShareApp;
    this.btnSubmit = btnSubmit;
    this.btnTwitter = btnTwitter;
    this.btnUpdateLocation = btnUpdateLocation;
    this.btnYoutube = btnYoutube;
    this.facebookCard = facebookCard;
    this.generalImagesCard = generalImagesCard;
    this.hadeethCard = hadeethCard;
    this.instagramCard = instagramCard;
    this.llAdditionalFragButtons = llAdditionalFragButtons;
    this.llFeedbackButtons = llFeedbackButtons;
    this.llSocialMediaButtons = llSocialMediaButtons;
    this.progressBar = progressBar;
    this.ramadanImagesCard = ramadanImagesCard;
    this.spnMethod = spnMethod;
    this.spnSchool = spnSchool;
    this.spreader = spreader;
    this.spreader2 = spreader2;
    this.twitterCard = twitterCard;
    this.txtCalculationMethodHint = txtCalculationMethodHint;
    this.txtFollowUs = txtFollowUs;
    this.txtMethod = txtMethod;
    this.txtRateApp = txtRateApp;
    this.txtSchool = txtSchool;
    this.txtSendFeedback = txtSendFeedback;
    this.txtSettingsExplained = txtSettingsExplained;
    this.txtSettingsTitle = txtSettingsTitle;
    this.txtShareApp = txtShareApp;
    this.txtSupportUs = txtSupportUs;
    this.txtUpdateLocationStatus = txtUpdateLocationStatus;
    this.youtubeCard = youtubeCard;
  }

  /**
   * The return type is ScrollView rather than the View declared by ViewBinding. Callers can
   * therefore use scroll methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * This overload passes no parent. The root's layout params are therefore not resolved against a
   * container, and the returned tree is detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, because the method then calls
   * parent.addView directly.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params that suit it. attach is always
    // false here, so inflate returns the layout root itself and not the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // The root is added to the parent by hand, after inflation. This gives the same result as
    // attaching during inflation while keeping a reference to the root.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookup path serves both a fresh inflation and an existing tree passed straight to
    // bind.
    return bind(root);
  }

  /**
   * This method accepts any view whose subtree holds the IDs of this layout, not only one made by
   * inflate. The tree must already be fully inflated, because the lookups run only once, here.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each required lookup that returns null leaves this labelled block early, and id still holds
    // the ID that failed. The code after the block uses that ID to name the missing view. The
    // checks run in field order, so only the first missing view is reported. For example, if both
    // btnFacebook and youtubeCard are absent, the message names btnFacebook.
    missingId: {
      id = R.id.btnFacebook;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID. Its result is typed by the receiving variable, so a view of another class under
      // this ID fails at the assignment.
      ImageButton btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnInstagram;
      ImageButton btnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnInstagram == null) {
        break missingId;
      }

      id = R.id.btnRateApp;
      ImageButton btnRateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRateApp == null) {
        break missingId;
      }

      id = R.id.btnSendFeedback;
      ImageButton btnSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnSendFeedback == null) {
        break missingId;
      }

      id = R.id.btnShareApp;
      ImageButton btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnTwitter;
      ImageButton btnTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnTwitter == null) {
        break missingId;
      }

      id = R.id.btnUpdateLocation;
      Button btnUpdateLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateLocation == null) {
        break missingId;
      }

      id = R.id.btnYoutube;
      ImageButton btnYoutube = ViewBindings.findChildViewById(rootView, id);
      if (btnYoutube == null) {
        break missingId;
      }

      id = R.id.facebookCard;
      CardView facebookCard = ViewBindings.findChildViewById(rootView, id);
      if (facebookCard == null) {
        break missingId;
      }

      id = R.id.generalImagesCard;
      CardView generalImagesCard = ViewBindings.findChildViewById(rootView, id);
      if (generalImagesCard == null) {
        break missingId;
      }

      id = R.id.hadeethCard;
      CardView hadeethCard = ViewBindings.findChildViewById(rootView, id);
      if (hadeethCard == null) {
        break missingId;
      }

      id = R.id.instagramCard;
      CardView instagramCard = ViewBindings.findChildViewById(rootView, id);
      if (instagramCard == null) {
        break missingId;
      }

      // This lookup and the next have no null check, so a missing view passes through as null
      // instead of ending the bind.
      id = R.id.llAdditionalFragButtons;
      LinearLayout llAdditionalFragButtons = ViewBindings.findChildViewById(rootView, id);

      id = R.id.llFeedbackButtons;
      LinearLayout llFeedbackButtons = ViewBindings.findChildViewById(rootView, id);

      id = R.id.llSocialMediaButtons;
      LinearLayout llSocialMediaButtons = ViewBindings.findChildViewById(rootView, id);
      if (llSocialMediaButtons == null) {
        break missingId;
      }

      // This lookup is optional as well, and a missing progress bar is stored as null.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ramadanImagesCard;
      CardView ramadanImagesCard = ViewBindings.findChildViewById(rootView, id);
      if (ramadanImagesCard == null) {
        break missingId;
      }

      id = R.id.spnMethod;
      Spinner spnMethod = ViewBindings.findChildViewById(rootView, id);
      if (spnMethod == null) {
        break missingId;
      }

      id = R.id.spnSchool;
      Spinner spnSchool = ViewBindings.findChildViewById(rootView, id);
      if (spnSchool == null) {
        break missingId;
      }

      id = R.id.spreader;
      View spreader = ViewBindings.findChildViewById(rootView, id);
      if (spreader == null) {
        break missingId;
      }

      id = R.id.spreader2;
      View spreader2 = ViewBindings.findChildViewById(rootView, id);
      if (spreader2 == null) {
        break missingId;
      }

      id = R.id.twitterCard;
      CardView twitterCard = ViewBindings.findChildViewById(rootView, id);
      if (twitterCard == null) {
        break missingId;
      }

      id = R.id.txtCalculationMethodHint;
      TextView txtCalculationMethodHint = ViewBindings.findChildViewById(rootView, id);
      if (txtCalculationMethodHint == null) {
        break missingId;
      }

      id = R.id.txtFollowUs;
      TextView txtFollowUs = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowUs == null) {
        break missingId;
      }

      id = R.id.txtMethod;
      TextView txtMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtMethod == null) {
        break missingId;
      }

      id = R.id.txtRateApp;
      TextView txtRateApp = ViewBindings.findChildViewById(rootView, id);
      if (txtRateApp == null) {
        break missingId;
      }

      id = R.id.txtSchool;
      TextView txtSchool = ViewBindings.findChildViewById(rootView, id);
      if (txtSchool == null) {
        break missingId;
      }

      id = R.id.txtSendFeedback;
      TextView txtSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (txtSendFeedback == null) {
        break missingId;
      }

      id = R.id.txtSettingsExplained;
      TextView txtSettingsExplained = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingsExplained == null) {
        break missingId;
      }

      id = R.id.txtSettingsTitle;
      TextView txtSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingsTitle == null) {
        break missingId;
      }

      id = R.id.txtShareApp;
      TextView txtShareApp = ViewBindings.findChildViewById(rootView, id);
      if (txtShareApp == null) {
        break missingId;
      }

      id = R.id.txtSupportUs;
      TextView txtSupportUs = ViewBindings.findChildViewById(rootView, id);
      if (txtSupportUs == null) {
        break missingId;
      }

      id = R.id.txtUpdateLocationStatus;
      TextView txtUpdateLocationStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateLocationStatus == null) {
        break missingId;
      }

      id = R.id.youtubeCard;
      CardView youtubeCard = ViewBindings.findChildViewById(rootView, id);
      if (youtubeCard == null) {
        break missingId;
      }

      // Every required local is non-null at this point. Only the three optional views can reach
      // the constructor as null.
      return new FragmentSettingsBinding((ScrollView) rootView, btnFacebook, btnInstagram,
          btnRateApp, btnSendFeedback, btnShareApp, btnSubmit, btnTwitter, btnUpdateLocation,
          btnYoutube, facebookCard, generalImagesCard, hadeethCard, instagramCard,
          llAdditionalFragButtons, llFeedbackButtons, llSocialMediaButtons, progressBar,
          ramadanImagesCard, spnMethod, spnSchool, spreader, spreader2, twitterCard,
          txtCalculationMethodHint, txtFollowUs, txtMethod, txtRateApp, txtSchool, txtSendFeedback,
          txtSettingsExplained, txtSettingsTitle, txtShareApp, txtSupportUs, txtUpdateLocationStatus,
          youtubeCard);
    }
    // This step runs only after a break, with id set to the lookup that failed. getResourceName
    // turns the numeric ID into its package:type/entry form, so the message shows a readable name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A null-pointer error is thrown instead of returning a partial binding. Code that reads any
    // @NonNull field can therefore rely on it never being null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
