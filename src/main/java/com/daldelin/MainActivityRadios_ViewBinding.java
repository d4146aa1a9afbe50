/*
 * Connects the annotated fields and handlers of MainActivityRadios to views found under a source
 * view, and detaches them again. The constructor looks up each required view by id, casts it,
 * stores it on the target, and gives the play button a debounced click listener and the list an
 * item listener, both forwarding to the activity's methods. unbind clears the fields and listeners
 * and may run only once: a second call throws IllegalStateException.
 */
package com.daldelin;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivityRadios_ViewBinding implements Unbinder {
  private MainActivityRadios target;

  /**
   * Kept so unbind can remove the listeners after the target's fields are cleared.
   */
  private View viewPlayTrigger;

  private View viewListView;

  @UiThread
  public MainActivityRadios_ViewBinding(final MainActivityRadios target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is missing or the view has another type, naming the
    // field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.playTrigger, "field 'trigger' and method 'onClicked'");
    target.trigger = Utils.castView(view, R.id.playTrigger, "field 'trigger'", ImageButton.class);
    viewPlayTrigger = view;
    // The debouncing listener can drop a click that follows right after another, so a double tap
    // sends one command.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.listview, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.listview, "field 'listView'", ListView.class);
    viewListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.name, "field 'textView'", TextView.class);
    target.subPlayer = Utils.findRequiredView(source, R.id.sub_player, "field 'subPlayer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivityRadios target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated call fails the check above instead of touching null views.
    this.target = null;

    target.toolbar = null;
    target.trigger = null;
    target.listView = null;
    target.textView = null;
    target.subPlayer = null;

    viewPlayTrigger.setOnClickListener(null);
    viewPlayTrigger = null;
    ((AdapterView<?>) viewListView).setOnItemClickListener(null);
    viewListView = null;
  }
}
