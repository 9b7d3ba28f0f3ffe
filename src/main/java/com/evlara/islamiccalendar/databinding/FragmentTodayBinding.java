/*
 * Binds the fragment_today layout to typed view references. inflate builds the hierarchy, then
 * bind resolves every required child by id and hands them all to a private constructor, so a
 * returned instance has every field set to a non-null object. The lookups run in a fixed order
 * inside a labeled block, and the first id that finds nothing exits the block and is reported in a
 * NullPointerException. The view under imgWaterMark is wrapped in its own nested binding rather
 * than stored as a raw view.
 */
package com.evlara.islamiccalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlara.islamiccalendar.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private and bind is its only caller. Callers reach widgets through the public final fields
 * instead of repeating findViewById calls.
 */
public final class FragmentTodayBinding implements ViewBinding {

  /**
   * Top of the bound hierarchy. It is kept private and exposed through getRoot, and it is typed as
   * ScrollView because bind casts the root view to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final CardView asrCard;

  @NonNull
  public final Button btnBookmark;

  @NonNull
  public final ImageButton btnGeneralImages;

  @NonNull
  public final ImageButton btnGoToHadeethFrag;

  @NonNull
  public final ImageButton btnRamadanImages;

  @NonNull
  public final ImageButton btnShareDuaa;

  @NonNull
  public final ImageButton btnShareGeneralImage;

  @NonNull
  public final Button btnShareHadeeth;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ConstraintLayout clDuaa;

  @NonNull
  public final ConstraintLayout clGeneralImage;

  @NonNull
  public final CardView cvGregorianDate;

  @NonNull
  public final CardView duaaCard;

  @NonNull
  public final CardView duhrCard;

  @NonNull
  public final CardView fajrCard;

  @NonNull
  public final CardView generalImageCard;

  /**
   * Typed with a third-party rounded image class, so the view under this id must be that class or
   * a subclass. Otherwise assigning the lookup result in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundedImageView generalImageView;

  @NonNull
  public final CardView generalImagesCard;

  @NonNull
  public final CardView hadeethCard;

  /**
   * Holds a nested binding, not a View: the view found under this id is passed to
   * WaterMarkBinding.bind, and the result is kept here.
   */
  @NonNull
  public final WaterMarkBinding imgWaterMark;

  @NonNull
  public final CardView imsakCard;

  @NonNull
  public final CardView ishaCard;

  @NonNull
  public final LinearLayout llAdditionalFragButtons;

  @NonNull
  public final CardView maghribCard;

  @NonNull
  public final CardView ramadanImagesCard;

  @NonNull
  public final CardView randomHadeethCard;

  @NonNull
  public final CardView shareCardView;

  @NonNull
  public final CardView shareDuaaCard;

  @NonNull
  public final CardView sunriseCard;

  @NonNull
  public final TextView txtAsr;

  @NonNull
  public final TextView txtDuaa;

  @NonNull
  public final TextView txtDuhr;

  @NonNull
  public final TextView txtFajer;

  @NonNull
  public final TextView txtFullText;

  @NonNull
  public final TextView txtGeneralImages;

  @NonNull
  public final TextView txtGregorianDate;

  @NonNull
  public final TextView txtHadeeth;

  @NonNull
  public final TextView txtHijriDate;

  @NonNull
  public final TextView txtImsak;

  @NonNull
  public final TextView txtIsha;

  @NonNull
  public final TextView txtMaghrib;

  @NonNull
  public final TextView txtMoreHadeeth;

  @NonNull
  public final TextView txtRamadanImages;

  @NonNull
  public final TextView txtRemainingTillRamadan;

  @NonNull
  public final TextView txtSource;

  @NonNull
  public final TextView txtSunrise;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtViewMoreImages;

  /**
   * Only stores the references it is given and checks nothing, relying on bind to have resolved
   * each one first. The argument order must match the call in bind exactly: many parameters share
   * a type, so swapping two would still compile but point a field at the wrong widget.
   */
  private FragmentTodayBinding(@NonNull ScrollView rootView, @NonNull FrameLayout adFrame,
      @NonNull CardView asrCard, @NonNull Button btnBookmark, @NonNull ImageButton btnGeneralImages,
      @NonNull ImageButton btnGoToHadeethFrag, @NonNull ImageButton btnRamadanImages,
      @NonNull ImageButton btnShareDuaa, @NonNull ImageButton btnShareGeneralImage,
      @NonNull Button btnShareHadeeth, @NonNull CardView cardView2,
      @NonNull ConstraintLayout clDuaa, @NonNull ConstraintLayout clGeneralImage,
      @NonNull CardView cvGregorianDate, @NonNull CardView duaaCard, @NonNull CardView duhrCard,
      @NonNull CardView fajrCard, @NonNull CardView generalImageCard,
      @NonNull RoundedImageView generalImageView, @NonNull CardView generalImagesCard,
      @NonNull CardView hadeethCard, @NonNull WaterMarkBinding imgWaterMark,
      @NonNull CardView imsakCard, @NonNull CardView ishaCard,
      @NonNull LinearLayout llAdditionalFragButtons, @NonNull CardView maghribCard,
      @NonNull CardView ramadanImagesCard, @NonNull CardView randomHadeethCard,
      @NonNull CardView shareCardView, @NonNull CardView shareDuaaCard,
      @NonNull CardView sunriseCard, @NonNull TextView txtAsr, @NonNull TextView txtDuaa,
      @NonNull TextView txtDuhr, @NonNull TextView txtFajer, @NonNull TextView txtFullText,
      @NonNull TextView txtGeneralImages, @NonNull TextView txtGregorianDate,
      @NonNull TextView txtHadeeth, @NonNull TextView txtHijriDate, @NonNull TextView txtImsak,
      @NonNull TextView txtIsha, @NonNull TextView txtMaghrib, @NonNull TextView txtMoreHadeeth,
      @NonNull TextView txtRamadanImages, @NonNull TextView txtRemainingTillRamadan,
      @NonNull TextView txtSource, @NonNull TextView txtSunrise, @NonNull TextView txtTitle,
      @NonNull TextView txtViewMoreImages) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.asrCard = asrCard;
    this.btnBookmark = btnBookmark;
    this.btnGeneralImages = btnGeneralImages;
    this.btnGoToHadeethFrag = btnGoToHadeethFrag;
    this.btnRamadanImages = btnRamadanImages;
    this.btnShareDuaa = btnShareDuaa;
    this.btnShareGeneralImage = btnShareGeneralImage;
    this.btnShareHadeeth = btnShareHadeeth;
    this.cardView2 = cardView2;
    this.clDuaa = clDuaa;
    this.clGeneralImage = clGeneralImage;
    this.cvGregorianDate = cvGregorianDate;
    this.duaaCard = duaaCard;
    this.duhrCard = duhrCard;
    this.fajrCard = fajrCard;
    this.generalImageCard = generalImageCard;
    this.generalImageView = generalImageView;
    this.generalImagesCard = generalImagesCard;
    this.hadeethCard = hadeethCard;
    this.imgWaterMark = imgWaterMark;
    this.imsakCard = imsakCard;
    this.ishaCard = ishaCard;
    this.llAdditionalFragButtons = llAdditionalFragButtons;
    this.maghribCard = maghribCard;
    this.ramadanImagesCard = ramadanImagesCard;
    this.randomHadeethCard = randomHadeethCard;
    this.shareCardView = shareCardView;
    this.shareDuaaCard = shareDuaaCard;
    this.sunriseCard = sunriseCard;
    this.txtAsr = txtAsr;
    this.txtDuaa = txtDuaa;
    this.txtDuhr = txtDuhr;
    this.txtFajer = txtFajer;
    this.txtFullText = txtFullText;
    this.txtGeneralImages = txtGeneralImages;
    this.txtGregorianDate = txtGregorianDate;
    this.txtHadeeth = txtHadeeth;
    this.txtHijriDate = txtHijriDate;
    this.txtImsak = txtImsak;
    this.txtIsha = txtIsha;
    this.txtMaghrib = txtMaghrib;
    this.txtMoreHadeeth = txtMoreHadeeth;
    this.txtRamadanImages = txtRamadanImages;
    this.txtRemainingTillRamadan = txtRemainingTillRamadan;
    this.txtSource = txtSource;
    this.txtSunrise = txtSunrise;
    this.txtTitle = txtTitle;
    this.txtViewMoreImages = txtViewMoreImages;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same view that bind received, which is the ancestor of every view held in the
    // fields.
    return rootView;
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's own layout attributes get no parent to be resolved
    // against, and the root is left unattached. The caller must then add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false so that parent is used only to resolve the root's layout
    // attributes. If the inflater attached the view itself, it would return parent instead of the
    // inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_today, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws a
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all the required ids, not only one produced by
   * inflate. ViewBindings.findChildViewById searches below rootView, not rootView itself. A view
   * of the wrong class under an id surfaces as a ClassCastException at its assignment, not through
   * the missing-view message.
   */
  @NonNull
  public static FragmentTodayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported
    int id;
    // Every null check breaks out of this labeled block, and the success path returns from inside
    // it. The statements after the block therefore run only when some lookup came back null.
    missingId: {
      // Lookup order decides which id gets reported. If both adFrame and txtTitle were absent, the
      // block exits here at adFrame and txtTitle is never checked.
      id = R.id.adFrame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.asrCard;
      CardView asrCard = ViewBindings.findChildViewById(rootView, id);
      if (asrCard == null) {
        break missingId;
      }

      id = R.id.btnBookmark;
      Button btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.btnGeneralImages;
      ImageButton btnGeneralImages = ViewBindings.findChildViewById(rootView, id);
      if (btnGeneralImages == null) {
        break missingId;
      }

      id = R.id.btnGoToHadeethFrag;
      ImageButton btnGoToHadeethFrag = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToHadeethFrag == null) {
        break missingId;
      }

      id = R.id.btnRamadanImages;
      ImageButton btnRamadanImages = ViewBindings.findChildViewById(rootView, id);
      if (btnRamadanImages == null) {
        break missingId;
      }

      id = R.id.btnShareDuaa;
      ImageButton btnShareDuaa = ViewBindings.findChildViewById(rootView, id);
      if (btnShareDuaa == null) {
        break missingId;
      }

      id = R.id.btnShareGeneralImage;
      ImageButton btnShareGeneralImage = ViewBindings.findChildViewById(rootView, id);
      if (btnShareGeneralImage == null) {
        break missingId;
      }

      id = R.id.btnShareHadeeth;
      Button btnShareHadeeth = ViewBindings.findChildViewById(rootView, id);
      if (btnShareHadeeth == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.clDuaa;
      ConstraintLayout clDuaa = ViewBindings.findChildViewById(rootView, id);
      if (clDuaa == null) {
        break missingId;
      }

      id = R.id.clGeneralImage;
      ConstraintLayout clGeneralImage = ViewBindings.findChildViewById(rootView, id);
      if (clGeneralImage == null) {
        break missingId;
      }

      id = R.id.cvGregorianDate;
      CardView cvGregorianDate = ViewBindings.findChildViewById(rootView, id);
      if (cvGregorianDate == null) {
        break missingId;
      }

      id = R.id.duaaCard;
      CardView duaaCard = ViewBindings.findChildViewById(rootView, id);
      if (duaaCard == null) {
        break missingId;
      }

      id = R.id.duhrCard;
      CardView duhrCard = ViewBindings.findChildViewById(rootView, id);
      if (duhrCard == null) {
        break missingId;
      }

      id = R.id.fajrCard;
      CardView fajrCard = ViewBindings.findChildViewById(rootView, id);
      if (fajrCard == null) {
        break missingId;
      }

      id = R.id.generalImageCard;
      CardView generalImageCard = ViewBindings.findChildViewById(rootView, id);
      if (generalImageCard == null) {
        break missingId;
      }

      id = R.id.generalImageView;
      RoundedImageView generalImageView = ViewBindings.findChildViewById(rootView, id);
      if (generalImageView == null) {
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

      id = R.id.imgWaterMark;
      // Fetched as a plain View because it is handed to WaterMarkBinding.bind rather than stored
      // directly.
      View imgWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (imgWaterMark == null) {
        break missingId;
      }
      // Runs only after the null check above, so WaterMarkBinding.bind never receives null. The
      // resulting binding object, not the raw view, goes to the constructor.
      WaterMarkBinding binding_imgWaterMark = WaterMarkBinding.bind(imgWaterMark);

      id = R.id.imsakCard;
      CardView imsakCard = ViewBindings.findChildViewById(rootView, id);
      if (imsakCard == null) {
        break missingId;
      }

      id = R.id.ishaCard;
      CardView ishaCard = ViewBindings.findChildViewById(rootView, id);
      if (ishaCard == null) {
        break missingId;
      }

      id = R.id.llAdditionalFragButtons;
      LinearLayout llAdditionalFragButtons = ViewBindings.findChildViewById(rootView, id);
      if (llAdditionalFragButtons == null) {
        break missingId;
      }

      id = R.id.maghribCard;
      CardView maghribCard = ViewBindings.findChildViewById(rootView, id);
      if (maghribCard == null) {
        break missingId;
      }

      id = R.id.ramadanImagesCard;
      CardView ramadanImagesCard = ViewBindings.findChildViewById(rootView, id);
      if (ramadanImagesCard == null) {
        break missingId;
      }

      id = R.id.randomHadeethCard;
      CardView randomHadeethCard = ViewBindings.findChildViewById(rootView, id);
      if (randomHadeethCard == null) {
        break missingId;
      }

      id = R.id.shareCardView;
      CardView shareCardView = ViewBindings.findChildViewById(rootView, id);
      if (shareCardView == null) {
        break missingId;
      }

      id = R.id.shareDuaaCard;
      CardView shareDuaaCard = ViewBindings.findChildViewById(rootView, id);
      if (shareDuaaCard == null) {
        break missingId;
      }

      id = R.id.sunriseCard;
      CardView sunriseCard = ViewBindings.findChildViewById(rootView, id);
      if (sunriseCard == null) {
        break missingId;
      }

      id = R.id.txtAsr;
      TextView txtAsr = ViewBindings.findChildViewById(rootView, id);
      if (txtAsr == null) {
        break missingId;
      }

      id = R.id.txtDuaa;
      TextView txtDuaa = ViewBindings.findChildViewById(rootView, id);
      if (txtDuaa == null) {
        break missingId;
      }

      id = R.id.txtDuhr;
      TextView txtDuhr = ViewBindings.findChildViewById(rootView, id);
      if (txtDuhr == null) {
        break missingId;
      }

      id = R.id.txtFajer;
      TextView txtFajer = ViewBindings.findChildViewById(rootView, id);
      if (txtFajer == null) {
        break missingId;
      }

      id = R.id.txtFullText;
      TextView txtFullText = ViewBindings.findChildViewById(rootView, id);
      if (txtFullText == null) {
        break missingId;
      }

      id = R.id.txtGeneralImages;
      TextView txtGeneralImages = ViewBindings.findChildViewById(rootView, id);
      if (txtGeneralImages == null) {
        break missingId;
      }

      id = R.id.txtGregorianDate;
      TextView txtGregorianDate = ViewBindings.findChildViewById(rootView, id);
      if (txtGregorianDate == null) {
        break missingId;
      }

      id = R.id.txtHadeeth;
      TextView txtHadeeth = ViewBindings.findChildViewById(rootView, id);
      if (txtHadeeth == null) {
        break missingId;
      }

      id = R.id.txtHijriDate;
      TextView txtHijriDate = ViewBindings.findChildViewById(rootView, id);
      if (txtHijriDate == null) {
        break missingId;
      }

      id = R.id.txtImsak;
      TextView txtImsak = ViewBindings.findChildViewById(rootView, id);
      if (txtImsak == null) {
        break missingId;
      }

      id = R.id.txtIsha;
      TextView txtIsha = ViewBindings.findChildViewById(rootView, id);
      if (txtIsha == null) {
        break missingId;
      }

      id = R.id.txtMaghrib;
      TextView txtMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (txtMaghrib == null) {
        break missingId;
      }

      id = R.id.txtMoreHadeeth;
      TextView txtMoreHadeeth = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreHadeeth == null) {
        break missingId;
      }

      id = R.id.txtRamadanImages;
      TextView txtRamadanImages = ViewBindings.findChildViewById(rootView, id);
      if (txtRamadanImages == null) {
        break missingId;
      }

      id = R.id.txtRemainingTillRamadan;
      TextView txtRemainingTillRamadan = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainingTillRamadan == null) {
        break missingId;
      }

      id = R.id.txtSource;
      TextView txtSource = ViewBindings.findChildViewById(rootView, id);
      if (txtSource == null) {
        break missingId;
      }

      id = R.id.txtSunrise;
      TextView txtSunrise = ViewBindings.findChildViewById(rootView, id);
      if (txtSunrise == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtViewMoreImages;
      // Last lookup: reaching the return below means every id in the sequence resolved to a view.
      TextView txtViewMoreImages = ViewBindings.findChildViewById(rootView, id);
      if (txtViewMoreImages == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView. Any other root class throws a
      // ClassCastException here, even though every child was found.
      return new FragmentTodayBinding((ScrollView) rootView, adFrame, asrCard, btnBookmark,
          btnGeneralImages, btnGoToHadeethFrag, btnRamadanImages, btnShareDuaa,
          btnShareGeneralImage, btnShareHadeeth, cardView2, clDuaa, clGeneralImage,
          cvGregorianDate, duaaCard, duhrCard, fajrCard, generalImageCard, generalImageView,
          generalImagesCard, hadeethCard, binding_imgWaterMark, imsakCard, ishaCard,
          llAdditionalFragButtons, maghribCard, ramadanImagesCard, randomHadeethCard,
          shareCardView, shareDuaaCard, sunriseCard, txtAsr, txtDuaa, txtDuhr, txtFajer,
          txtFullText, txtGeneralImages, txtGregorianDate, txtHadeeth, txtHijriDate, txtImsak,
          txtIsha, txtMaghrib, txtMoreHadeeth, txtRamadanImages, txtRemainingTillRamadan,
          txtSource, txtSunrise, txtTitle, txtViewMoreImages);
    }
    // id still holds the value of the failed lookup, because each step assigns it before
    // searching. getResourceName turns it into the package:type/entry form; for example, the name
    // ends in id/txtTitle when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
