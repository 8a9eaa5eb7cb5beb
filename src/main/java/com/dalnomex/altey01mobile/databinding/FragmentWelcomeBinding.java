/*
 * Holds the two Buttons and four TextViews of the fragment_welcome layout, all set once by the
 * constructor. It also holds one bindable ConnectViewModel that a concrete subclass stores through
 * setFragment. Callers obtain an instance through the inflate or bind overloads. Those without a
 * component use DataBindingUtil's default and delegate to the deprecated overloads, which pass the
 * layout id to ViewDataBinding and cast the result.
 */
package com.dalnomex.altey01mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.ui.connect.ConnectViewModel;

public abstract class FragmentWelcomeBinding extends ViewDataBinding {
  /**
   * All six views are passed in by the subclass in constructor-parameter order. Four are
   * TextViews, so the argument order must match the assignments exactly.
   */
  @NonNull
  public final Button buttonOpenOfflineDevLIst;

  @NonNull
  public final Button buttonSearch;

  @NonNull
  public final TextView textConnect;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvFrazi;

  @NonNull
  public final TextView tvHelpBle;

  /**
   * Null until the subclass's setFragment stores a ConnectViewModel; getFragment returns it
   * unchanged.
   */
  @Bindable
  protected ConnectViewModel mFragment;

  /**
   * Hands the component, the root and the observable-field count to ViewDataBinding before storing
   * the views.
   */
  protected FragmentWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonOpenOfflineDevLIst, Button buttonSearch, TextView textConnect, TextView textView,
      TextView tvFrazi, TextView tvHelpBle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOpenOfflineDevLIst = buttonOpenOfflineDevLIst;
    this.buttonSearch = buttonSearch;
    this.textConnect = textConnect;
    this.textView = textView;
    this.tvFrazi = tvFrazi;
    this.tvHelpBle = tvHelpBle;
  }

  public abstract void setFragment(@Nullable ConnectViewModel Fragment);

  @Nullable
  public ConnectViewModel getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Final step of the inflate path that can attach to a parent, using the fragment_welcome
    // layout id.
    return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, null, false, component);
  }

  public static FragmentWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from fragment_welcome for the cast to succeed.
    return (FragmentWelcomeBinding)bind(component, view, R.layout.fragment_welcome);
  }
}
