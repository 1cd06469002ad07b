/*
 * Binds the activity_notification layout, a RelativeLayout root holding a toolbar, ten switches,
 * eleven labels and ten row layouts. inflate creates the tree and calls bind. bind looks up all
 * thirty-two children by id in a fixed order and throws on the first one that is absent; it builds
 * the binding only when every lookup succeeds. After that each child is a public final field, and
 * getRoot returns the view given to bind.
 */
package me.velnodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.velnodor.android.R;

public final class ActivityNotificationBinding implements ViewBinding {
  /**
   * Private so that outside code reaches the root only through getRoot, which types it as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch firstSwitch;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final Switch secondSwitch;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final Switch thirdSwitch;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final Switch fourthSwitch;

  @NonNull
  public final RelativeLayout thirdRow;

  @NonNull
  public final Switch fifthSwitch;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final Switch sixthSwitch;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final Switch seventhSwitch;

  @NonNull
  public final RelativeLayout fourthRow;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final RelativeLayout fifthRow;

  @NonNull
  public final Switch eighthSwitch;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final RelativeLayout sixthRow;

  @NonNull
  public final Switch ninthSwitch;

  @NonNull
  public final TextView eighthLabel;

  @NonNull
  public final RelativeLayout seventhRow;

  @NonNull
  public final TextView ninthLabel;

  @NonNull
  public final TextView tenthLabel;

  @NonNull
  public final RelativeLayout eighthRow;

  @NonNull
  public final Switch tenthSwitch;

  /**
   * The toolbar sits between tenthSwitch and ninthRow here, and both bind and the constructor take
   * it in that same position.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout ninthRow;

  @NonNull
  public final RelativeLayout tenthRow;

  @NonNull
  public final TextView eleventhLabel;

  /**
   * Only bind reaches this constructor, and only with thirty-two non-null views, which the NonNull
   * fields rely on. Parameters are positional and many share a type, so swapping two Switch or two
   * TextView arguments would compile and quietly store the wrong view.
   */
  private ActivityNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch firstSwitch, @NonNull RelativeLayout firstRow,
      @NonNull Switch secondSwitch, @NonNull TextView firstLabel,
      @NonNull RelativeLayout secondRow, @NonNull Switch thirdSwitch,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
      @NonNull Switch fourthSwitch, @NonNull RelativeLayout thirdRow,
      @NonNull Switch fifthSwitch, @NonNull TextView fourthLabel,
      @NonNull Switch sixthSwitch, @NonNull TextView fifthLabel,
      @NonNull Switch seventhSwitch, @NonNull RelativeLayout fourthRow,
      @NonNull TextView sixthLabel, @NonNull RelativeLayout fifthRow,
      @NonNull Switch eighthSwitch, @NonNull TextView seventhLabel,
      @NonNull RelativeLayout sixthRow, @NonNull Switch ninthSwitch,
      @NonNull TextView eighthLabel, @NonNull RelativeLayout seventhRow,
      @NonNull TextView ninthLabel, @NonNull TextView tenthLabel,
      @NonNull RelativeLayout eighthRow, @NonNull Switch tenthSwitch, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout ninthRow, @NonNull RelativeLayout tenthRow,
      @NonNull TextView eleventhLabel) {
    this.rootView = rootView;
    this.firstSwitch = firstSwitch;
    this.firstRow = firstRow;
    this.secondSwitch = secondSwitch;
    this.firstLabel = firstLabel;
    this.secondRow = secondRow;
    this.thirdSwitch = thirdSwitch;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthSwitch = fourthSwitch;
    this.thirdRow = thirdRow;
    this.fifthSwitch = fifthSwitch;
    this.fourthLabel = fourthLabel;
    this.sixthSwitch = sixthSwitch;
    this.fifthLabel = fifthLabel;
    this.seventhSwitch = seventhSwitch;
    this.fourthRow = fourthRow;
    this.sixthLabel = sixthLabel;
    this.fifthRow = fifthRow;
    this.eighthSwitch = eighthSwitch;
    this.seventhLabel = seventhLabel;
    this.sixthRow = sixthRow;
    this.ninthSwitch = ninthSwitch;
    this.eighthLabel = eighthLabel;
    this.seventhRow = seventhRow;
    this.ninthLabel = ninthLabel;
    this.tenthLabel = tenthLabel;
    this.eighthRow = eighthRow;
    this.tenthSwitch = tenthSwitch;
    this.toolbar = toolbar;
    this.ninthRow = ninthRow;
    this.tenthRow = tenthRow;
    this.eleventhLabel = eleventhLabel;
  }

  /**
   * Gives back the same view that bind received, so it can be set as an activity's content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, so the root takes
   * no layout parameters from a parent.
   */
  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since the root is added with parent.addView
   * after inflation.
   */
  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned View is the layout root; with true, LayoutInflater
    // would return the parent, and bind would receive the parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Any lookup that returns null breaks out of this block with id still set to the id being
    // looked for, so the code after the block can name it.
    missingId: {
      id = R.id.firstSwitch;
      // findChildViewById checks only views below rootView and returns null at once when rootView
      // is not a ViewGroup, so a plain View fails this first lookup.
      Switch firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      // The order of lookups decides the report when several ids are absent: if both firstRow and
      // tenthRow are gone, firstRow is named because it is tried first.
      id = R.id.firstRow;
      RelativeLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.secondSwitch;
      Switch secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      // An id that exists but belongs to another widget class passes the null check, then fails
      // with ClassCastException at the typed assignment rather than with the missing-view message.
      id = R.id.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.secondRow;
      RelativeLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.thirdSwitch;
      Switch thirdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (thirdSwitch == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.thirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.fourthSwitch;
      Switch fourthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fourthSwitch == null) {
        break missingId;
      }

      // Rows, switches and labels are interleaved rather than grouped by kind, and the constructor
      // takes them in this same interleaved order, so a new view needs its lookup, parameter and
      // argument placed consistently.
      id = R.id.thirdRow;
      RelativeLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.fifthSwitch;
      Switch fifthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fifthSwitch == null) {
        break missingId;
      }

      id = R.id.fourthLabel;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.sixthSwitch;
      Switch sixthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sixthSwitch == null) {
        break missingId;
      }

      id = R.id.fifthLabel;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.seventhSwitch;
      Switch seventhSwitch = ViewBindings.findChildViewById(rootView, id);
      if (seventhSwitch == null) {
        break missingId;
      }

      id = R.id.fourthRow;
      RelativeLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = R.id.sixthLabel;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = R.id.fifthRow;
      RelativeLayout fifthRow = ViewBindings.findChildViewById(rootView, id);
      if (fifthRow == null) {
        break missingId;
      }

      id = R.id.eighthSwitch;
      Switch eighthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (eighthSwitch == null) {
        break missingId;
      }

      id = R.id.seventhLabel;
      TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = R.id.sixthRow;
      RelativeLayout sixthRow = ViewBindings.findChildViewById(rootView, id);
      if (sixthRow == null) {
        break missingId;
      }

      id = R.id.ninthSwitch;
      Switch ninthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ninthSwitch == null) {
        break missingId;
      }

      id = R.id.eighthLabel;
      TextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      id = R.id.seventhRow;
      RelativeLayout seventhRow = ViewBindings.findChildViewById(rootView, id);
      if (seventhRow == null) {
        break missingId;
      }

      id = R.id.ninthLabel;
      TextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
      if (ninthLabel == null) {
        break missingId;
      }

      // ninthLabel and tenthLabel are looked up one after the other; a missing ninthLabel hides
      // whether tenthLabel exists, because the search stops at the first failure.
      id = R.id.tenthLabel;
      TextView tenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenthLabel == null) {
        break missingId;
      }

      id = R.id.eighthRow;
      RelativeLayout eighthRow = ViewBindings.findChildViewById(rootView, id);
      if (eighthRow == null) {
        break missingId;
      }

      id = R.id.tenthSwitch;
      Switch tenthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tenthSwitch == null) {
        break missingId;
      }

      // The field type is the androidx appcompat Toolbar, so a platform Toolbar under the same id
      // would fail the typed assignment.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ninthRow;
      RelativeLayout ninthRow = ViewBindings.findChildViewById(rootView, id);
      if (ninthRow == null) {
        break missingId;
      }

      id = R.id.tenthRow;
      RelativeLayout tenthRow = ViewBindings.findChildViewById(rootView, id);
      if (tenthRow == null) {
        break missingId;
      }

      // eleventhLabel is the last check; getting past it means all thirty-two fields will be
      // non-null.
      id = R.id.eleventhLabel;
      TextView eleventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (eleventhLabel == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup, so a root of another type
      // fails here with ClassCastException even though all children were found.
      return new ActivityNotificationBinding((RelativeLayout) rootView, firstSwitch, firstRow,
          secondSwitch, firstLabel, secondRow, thirdSwitch, secondLabel, thirdLabel,
          fourthSwitch, thirdRow, fifthSwitch, fourthLabel, sixthSwitch, fifthLabel, seventhSwitch,
          fourthRow, sixthLabel, fifthRow, eighthSwitch, seventhLabel, sixthRow, ninthSwitch,
          eighthLabel, seventhRow, ninthLabel, tenthLabel, eighthRow, tenthSwitch, toolbar, ninthRow,
          tenthRow, eleventhLabel);
    }
    // getResourceName gives the package:type/name form, so a missing toolbar would read
    // me.velnodor.android:id/toolbar in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees that no caller holds a binding with an unset
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
