/*
 * Wraps a view tree inflated from R.layout.fragment_settings, whose root must be a
 * NestedScrollView, and exposes twenty-eight of its descendants as typed fields. inflate builds
 * the tree and passes the root to bind. bind finds each view by id in a fixed order and stops at
 * the first one that is absent. Only a complete set reaches the private constructor, so a caller
 * never sees some fields set and others not.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

/**
 * Holds the views of R.layout.fragment_settings that its users read. Every field is non-null once
 * bind returns, because bind throws instead of returning a partial binding.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Holds the root that was passed to bind, cast to NestedScrollView. getRoot returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Must be the androidx.appcompat Toolbar or a subclass of it. A platform android.widget.Toolbar
   * with this id fails the type check in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar avatarProgress;

  /**
   * editText and nickText are both EditText, so their lookups in bind differ only in the id.
   * Confusing the two ids would compile and bind the wrong field.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText nickText;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView7;

  /**
   * Typed as android.widget.Switch, as are switchButton, switchButton2 and switchButton3. A switch
   * widget that does not extend that class fails the type check when bind assigns it.
   */
  @NonNull
  public final Switch switchButton4;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final Switch switchButton;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final Switch switchButton3;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final Switch switchButton2;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView4;

  /**
   * Held alongside its three RadioButtons as separate fields. bind finds each button from the
   * root, not through this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  /**
   * Takes twenty-nine positional arguments, the root first and then the views in the same order
   * that bind finds them. Most are TextViews or Switches, so a swapped pair in the call from bind
   * still compiles and binds the wrong view to each field.
   */
  private FragmentSettingsBinding(@NonNull NestedScrollView rootView, @NonNull Toolbar toolbar,
      @NonNull ImageView imageView, @NonNull ProgressBar avatarProgress, @NonNull EditText editText,
      @NonNull EditText nickText, @NonNull TextView textView14, @NonNull TextView textView7,
      @NonNull Switch switchButton4, @NonNull TextView textView15, @NonNull Switch switchButton,
      @NonNull TextView textView6, @NonNull Switch switchButton3, @NonNull TextView textView19,
      @NonNull Switch switchButton2, @NonNull TextView textView12,
      @NonNull RelativeLayout relativeLayout4, @NonNull TextView textView16,
      @NonNull TextView textView4, @NonNull RadioGroup radioGroup, @NonNull RadioButton radioButton,
      @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
      @NonNull TextView textView2, @NonNull TextView textView5, @NonNull TextView textView9,
      @NonNull TextView textView17, @NonNull TextView textView11, @NonNull TextView textView13) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.imageView = imageView;
    this.avatarProgress = avatarProgress;
    this.editText = editText;
    this.nickText = nickText;
    this.textView14 = textView14;
    this.textView7 = textView7;
    this.switchButton4 = switchButton4;
    this.textView15 = textView15;
    this.switchButton = switchButton;
    this.textView6 = textView6;
    this.switchButton3 = switchButton3;
    this.textView19 = textView19;
    this.switchButton2 = switchButton2;
    this.textView12 = textView12;
    this.relativeLayout4 = relativeLayout4;
    this.textView16 = textView16;
    this.textView4 = textView4;
    this.radioGroup = radioGroup;
    this.radioButton = radioButton;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.textView2 = textView2;
    this.textView5 = textView5;
    this.textView9 = textView9;
    this.textView17 = textView17;
    this.textView11 = textView11;
    this.textView13 = textView13;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers get the scroll container
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root is created without layout params from a container
    // and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // attachToParent set to true needs a non-null parent. Otherwise addView on null throws
    // NullPointerException after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Lookups go through the whole subtree under rootView. When more than one view is absent, only
    // the earliest in this order is named: with textView7 and textView13 both missing, the message
    // names textView7.
    missingId: {
      // Each assignment checks the found view against the declared type. A view with the right id
      // but the wrong class throws ClassCastException at that line and is not reported as missing.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.avatarProgress;
      ProgressBar avatarProgress = ViewBindings.findChildViewById(rootView, id);
      if (avatarProgress == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.nickText;
      EditText nickText = ViewBindings.findChildViewById(rootView, id);
      if (nickText == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.switchButton4;
      Switch switchButton4 = ViewBindings.findChildViewById(rootView, id);
      if (switchButton4 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.switchButton;
      Switch switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.switchButton3;
      Switch switchButton3 = ViewBindings.findChildViewById(rootView, id);
      if (switchButton3 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.switchButton2;
      Switch switchButton2 = ViewBindings.findChildViewById(rootView, id);
      if (switchButton2 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioButton;
      // Found from rootView like every other view. The button only has to sit somewhere below the
      // root, not directly inside radioGroup.
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // This is the last of the twenty-eight lookups. Passing this check means every field
      // argument below is non-null.
      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have passed. A root that is not a
      // NestedScrollView fails with ClassCastException, and only when no view was missing.
      return new FragmentSettingsBinding((NestedScrollView) rootView, toolbar, imageView,
          avatarProgress, editText, nickText, textView14, textView7, switchButton4, textView15,
          switchButton, textView6, switchButton3, textView19, switchButton2, textView12,
          relativeLayout4, textView16, textView4, radioGroup, radioButton, radioButton2,
          radioButton3, textView2, textView5, textView9, textView17, textView11, textView13);
    }
    // id still holds the value set just before the failed check, so the message names that view.
    // getResourceName gives the package:type/entry form, for example
    // me.velnodor.android:id/textView13.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
