/*
 * Gives typed access to R.layout.fragment_language_settings, a ConstraintLayout root with eleven
 * required children: text views, plain views, two Groups and a Toolbar. inflate creates the tree
 * and passes it to bind. bind checks each id in a fixed order and throws a NullPointerException
 * naming the first one absent. Otherwise it builds the binding through the private constructor.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

public final class FragmentLanguageSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final Group group;

  /**
   * textView, textView2 and textView3 are bound from R.id.textView, R.id.txtAccountNumberValue and
   * R.id.textView3. For textView2 the numbered name does not follow the id.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * view, view2, view3 and divider are typed as plain View, so their ids may refer to any view
   * class.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView textView3;

  /**
   * Bound from R.id.gutter, while group comes from R.id.group.
   */
  @NonNull
  public final Group group2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view3;

  private FragmentLanguageSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull View divider, @NonNull Group group,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view,
      @NonNull View view2, @NonNull TextView textView3, @NonNull Group group2,
      @NonNull Toolbar toolbar, @NonNull View view3) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.divider = divider;
    this.group = group;
    this.textView = textView;
    this.textView2 = textView2;
    this.view = view;
    this.view2 = view2;
    this.textView3 = textView3;
    this.group2 = group2;
    this.toolbar = toolbar;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it after the
    // unattached inflation.
    View root = inflater.inflate(R.layout.fragment_language_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // The lookups follow field order, so when title_text and toolbar are both missing, the error
      // names title_text.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtAccountNumberValue;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.gutter;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // view3 is checked last, after the toolbar. Its absence is reported only if all ten earlier
      // ids are found.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root runs only after all eleven lookups succeed, so a
      // wrong root type surfaces as ClassCastException.
      return new FragmentLanguageSettingsBinding((ConstraintLayout) rootView, titleText, divider,
          group, textView, textView2, view, view2, textView3, group2, toolbar, view3);
    }
    // getResourceName turns the failing int id into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
