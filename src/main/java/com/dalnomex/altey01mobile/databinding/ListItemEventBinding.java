/*
 * Base binding type for the list_item_event row. It holds the row's ConstraintLayout, a
 * LinearLayout, three TextViews and a plain View as final fields, plus one bindable
 * ProtCommonRecord variable. The static inflate and bind methods hand the list_item_event layout
 * id to ViewDataBinding and cast the result to this type. setEvent is abstract, so what the record
 * does to the views is decided by the concrete class.
 */
package com.dalnomex.altey01mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalnomex.altey01mobile.base.model.ProtCommonRecord;

public abstract class ListItemEventBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected ProtCommonRecord mEvent;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clItem;
    @NonNull
    public final android.widget.LinearLayout llDT;
    @NonNull
    public final TextView tvDT;
    @NonNull
    public final TextView tvReason;
    @NonNull
    public final TextView tvT;
    @NonNull
    public final android.view.View view1;


    // bindable setters
    public abstract void setEvent(@Nullable ProtCommonRecord Event);

    /**
     * _localFieldCount is how many observable slots the concrete class tracks; the view arguments
     * arrive already cast from the mapped bindings array, in this order.
     */
    protected ListItemEventBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clItem
        , android.widget.LinearLayout llDT
        , TextView tvDT
        , TextView tvReason
        , TextView tvT
        , android.view.View view1
    ) {
        // The base constructor runs first; each view field is final and is assigned exactly once
        // here.
        super(_bindingComponent, _root, _localFieldCount);
        this.clItem = clItem;
        this.llDT = llDT;
        this.tvDT = tvDT;
        this.tvReason = tvReason;
        this.tvT = tvT;
        this.view1 = view1;
    }

    public ProtCommonRecord getEvent(){
        return mEvent;
    }

    @NonNull
    public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which stays null unless the app sets one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a parent and attachToRoot false, LayoutInflater applies the parent's layout
        // parameters to the row without adding it to the parent.
        return (ListItemEventBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dalnomex.altey01mobile.R.layout.list_item_event, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root's layout_ attributes are not turned into layout parameters.
        return (ListItemEventBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dalnomex.altey01mobile.R.layout.list_item_event, null, false, bindingComponent);
    }
    @NonNull
    public static ListItemEventBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from list_item_event; a binding is created for it without
        // inflating again.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemEventBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from list_item_event.
        return (ListItemEventBinding)bind(bindingComponent, view, com.dalnomex.altey01mobile.R.layout.list_item_event);
    }
}
