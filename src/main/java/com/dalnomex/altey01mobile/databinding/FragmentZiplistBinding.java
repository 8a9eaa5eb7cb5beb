/*
 * Base binding type for the fragment_ziplist layout. It holds the layout's three buttons, two
 * TextViews and ListView as final fields, plus two bindable variables, and offers static inflate
 * and bind entry points. Each entry point ends in ViewDataBinding.inflateInternal or bind with the
 * fragment_ziplist layout id and casts the result to this type. The setters for the variables are
 * abstract, so what a value change does to the views depends on the concrete class.
 */
package com.dalnomex.altey01mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalnomex.altey01mobile.communication.devices.MtDevice;
import com.dalnomex.altey01mobile.halpers.ui.Utils;

public abstract class FragmentZiplistBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected MtDevice mLaureldevice;
    @Bindable
    protected Utils mUtils;
    public final android.widget.Button btnZipDel;
    public final android.widget.Button btnZipSelectAll;
    public final android.widget.Button btnZipShare;
    @NonNull
    public final TextView laurel;
    @NonNull
    public final ListView lvZips;
    @NonNull
    public final TextView tvZipSerial;


    // bindable setters
    public abstract void setUtils(@Nullable Utils Utils);
    public abstract void setLaureldevice(@Nullable MtDevice LaurelDevice);

    /**
     * _localFieldCount is how many observable slots the concrete class tracks; the view arguments
     * arrive already cast from the mapped bindings array, in this order.
     */
    protected FragmentZiplistBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button btnZipDel
        , android.widget.Button btnZipSelectAll
        , android.widget.Button btnZipShare
        , TextView laurel
        , ListView lvZips
        , TextView tvZipSerial
    ) {
        // The base constructor runs first; each view field is final and is assigned exactly once
        // here.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnZipDel = btnZipDel;
        this.btnZipSelectAll = btnZipSelectAll;
        this.btnZipShare = btnZipShare;
        this.laurel = laurel;
        this.lvZips = lvZips;
        this.tvZipSerial = tvZipSerial;
    }

    public Utils getUtils(){
        return mUtils;
    }
    public MtDevice getLaureldevice(){
        return mLaureldevice;
    }

    @NonNull
    public static FragmentZiplistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads pass DataBindingUtil's default component, which stays null
        // unless the app sets one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentZiplistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot follow LayoutInflater: with attachToRoot false, root only supplies
        // layout parameters and the view is not added to it.
        return (FragmentZiplistBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dalnomex.altey01mobile.R.layout.fragment_ziplist, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentZiplistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentZiplistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attaching, so the root view gets no layout parameters
        // from a parent.
        return (FragmentZiplistBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dalnomex.altey01mobile.R.layout.fragment_ziplist, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentZiplistBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from fragment_ziplist; a binding is created for that view
        // without inflating again.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentZiplistBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Passes the layout id so the binding is looked up for fragment_ziplist; the cast assumes
        // the view comes from that layout.
        return (FragmentZiplistBinding)bind(bindingComponent, view, com.dalnomex.altey01mobile.R.layout.fragment_ziplist);
    }
}
