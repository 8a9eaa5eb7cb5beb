/*
 * Gives typed, final references to the views of the fragment_main_altey01 layout and holds three
 * layout variables: Utils, MtDevice and SharedViewModel. Every inflate and bind overload hands
 * R.layout.fragment_main_altey01 to ViewDataBinding, which creates the implementing subclass. That
 * subclass looks up the views, passes them to the protected constructor and implements the
 * abstract setters whose values the getters return. No listeners, adapters or visibility are set
 * in this class, so the behaviour of these views comes from whoever holds the binding.
 */
package com.dalnomex.altey01mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.communication.devices.MtDevice;
import com.dalnomex.altey01mobile.halpers.ui.Utils;
import com.dalnomex.altey01mobile.ui.connect.SharedViewModel;
import com.dalnomex.altey01mobile.ui.style.ExpandableLayout;

/**
 * Needed because the shorter convenience overloads below call the deprecated overloads that take a
 * component.
 */
@SuppressWarnings("deprecation")
public abstract class FragmentMainAltey01Binding extends ViewDataBinding {
  /**
   * The bt prefix covers two types. btFwupdate, btGetFC, btJournal and btMeasure are Buttons,
   * while btOpenArch, btSynchTime and btTestIndication are ImageButtons with no text, so code must
   * not treat them alike.
   */
  @NonNull
  public final Button btFwupdate;

  @NonNull
  public final Button btGetFC;

  @NonNull
  public final Button btJournal;

  @NonNull
  public final Button btMeasure;

  @NonNull
  public final ImageButton btOpenArch;

  @NonNull
  public final ImageButton btSynchTime;

  @NonNull
  public final ImageButton btTestIndication;

  @NonNull
  public final Button btnCurrentsPdf1;

  /**
   * buttonActivate is a LinearLayout, not a Button, despite its name.
   */
  @NonNull
  public final LinearLayout buttonActivate;

  @NonNull
  public final TextView currDate;

  @NonNull
  public final TextView currTime;

  /**
   * currentsGradient, currentsSignEmpty, currentsTop and empty are ConstraintLayout containers.
   * Changing their view type in the layout means changing these field types too.
   */
  @NonNull
  public final ConstraintLayout currentsGradient;

  @NonNull
  public final ConstraintLayout currentsSignEmpty;

  @NonNull
  public final ConstraintLayout currentsTop;

  /**
   * elDiagns and elSigns share their suffixes with the ToggleButtons tbDiagns and tbSigns and the
   * RecyclerViews lvDiagns and lvSigns. layoutExpandable and the ToggleButton expandeble break
   * that naming pattern.
   */
  @NonNull
  public final ExpandableLayout elDiagns;

  @NonNull
  public final ExpandableLayout elSigns;

  @NonNull
  public final ConstraintLayout empty;

  @NonNull
  public final ToggleButton expandeble;

  @NonNull
  public final TextView framecount;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgCurrentsActivation;

  @NonNull
  public final ImageView imgCurrentsAos;

  @NonNull
  public final ImageView imgCurrentsDocs;

  @NonNull
  public final ImageView imgSign;

  @NonNull
  public final TextView laurel;

  @NonNull
  public final ExpandableLayout layoutExpandable;

  @NonNull
  public final LinearLayout llLoader;

  @NonNull
  public final LinearLayout llProgressBar;

  /**
   * RecyclerViews draw nothing until they have a LayoutManager and an adapter, and this class
   * supplies neither.
   */
  @NonNull
  public final RecyclerView lvDiagns;

  @NonNull
  public final RecyclerView lvSigns;

  /**
   * The journal binding's numbered bar is pbProgressBar1, so shared code cannot use one field name
   * for the progress bar of both layouts.
   */
  @NonNull
  public final ProgressBar pbProgressBar2;

  @NonNull
  public final ProgressBar pbTitle;

  @NonNull
  public final RelativeLayout rlTitleSignMain;

  @NonNull
  public final TextView serial;

  @NonNull
  public final ToggleButton tbDiagns;

  @NonNull
  public final ToggleButton tbSigns;

  @NonNull
  public final TextView tvCancelUpdate;

  @NonNull
  public final TextView tvProgressBar;

  /**
   * The variables are null until the setters run, and the getters return the last stored value.
   */
  @Bindable
  protected Utils mUtils;

  @Bindable
  protected MtDevice mLaureldevice;

  @Bindable
  protected SharedViewModel mSharedViewModel;

  /**
   * Assigns each view once in parameter order. _localFieldCount goes to ViewDataBinding to size
   * its table of observed fields.
   */
  protected FragmentMainAltey01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btFwupdate, Button btGetFC, Button btJournal, Button btMeasure,
      ImageButton btOpenArch, ImageButton btSynchTime, ImageButton btTestIndication,
      Button btnCurrentsPdf1, LinearLayout buttonActivate, TextView currDate, TextView currTime,
      ConstraintLayout currentsGradient, ConstraintLayout currentsSignEmpty,
      ConstraintLayout currentsTop, ExpandableLayout elDiagns, ExpandableLayout elSigns,
      ConstraintLayout empty, ToggleButton expandeble, TextView framecount, ImageView imageView,
      ImageView imgCurrentsActivation, ImageView imgCurrentsAos, ImageView imgCurrentsDocs,
      ImageView imgSign, TextView laurel, ExpandableLayout layoutExpandable, LinearLayout llLoader,
      LinearLayout llProgressBar, RecyclerView lvDiagns, RecyclerView lvSigns,
      ProgressBar pbProgressBar2, ProgressBar pbTitle, RelativeLayout rlTitleSignMain,
      TextView serial, ToggleButton tbDiagns, ToggleButton tbSigns, TextView tvCancelUpdate,
      TextView tvProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btFwupdate = btFwupdate;
    this.btGetFC = btGetFC;
    this.btJournal = btJournal;
    this.btMeasure = btMeasure;
    this.btOpenArch = btOpenArch;
    this.btSynchTime = btSynchTime;
    this.btTestIndication = btTestIndication;
    this.btnCurrentsPdf1 = btnCurrentsPdf1;
    this.buttonActivate = buttonActivate;
    this.currDate = currDate;
    this.currTime = currTime;
    this.currentsGradient = currentsGradient;
    this.currentsSignEmpty = currentsSignEmpty;
    this.currentsTop = currentsTop;
    this.elDiagns = elDiagns;
    this.elSigns = elSigns;
    this.empty = empty;
    this.expandeble = expandeble;
    this.framecount = framecount;
    this.imageView = imageView;
    this.imgCurrentsActivation = imgCurrentsActivation;
    this.imgCurrentsAos = imgCurrentsAos;
    this.imgCurrentsDocs = imgCurrentsDocs;
    this.imgSign = imgSign;
    this.laurel = laurel;
    this.layoutExpandable = layoutExpandable;
    this.llLoader = llLoader;
    this.llProgressBar = llProgressBar;
    this.lvDiagns = lvDiagns;
    this.lvSigns = lvSigns;
    this.pbProgressBar2 = pbProgressBar2;
    this.pbTitle = pbTitle;
    this.rlTitleSignMain = rlTitleSignMain;
    this.serial = serial;
    this.tbDiagns = tbDiagns;
    this.tbSigns = tbSigns;
    this.tvCancelUpdate = tvCancelUpdate;
    this.tvProgressBar = tvProgressBar;
  }

  /**
   * Implemented by the subclass, which decides whether storing a value also schedules a rebind.
   */
  public abstract void setUtils(@Nullable Utils utils);

  @Nullable
  public Utils getUtils() {
    return mUtils;
  }

  public abstract void setLaureldevice(@Nullable MtDevice laureldevice);

  @Nullable
  public MtDevice getLaureldevice() {
    return mLaureldevice;
  }

  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  @Nullable
  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was installed. With
   * attachToRoot true, the tree is added to root.
   */
  @NonNull
  public static FragmentMainAltey01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainAltey01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainAltey01Binding>inflateInternal(inflater, R.layout.fragment_main_altey01, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout params are not resolved against a container.
   */
  @NonNull
  public static FragmentMainAltey01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainAltey01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainAltey01Binding>inflateInternal(inflater, R.layout.fragment_main_altey01, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_main_altey01; the cast below holds because the
   * layout id picks the binding class.
   */
  public static FragmentMainAltey01Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainAltey01Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainAltey01Binding)bind(component, view, R.layout.fragment_main_altey01);
  }
}
