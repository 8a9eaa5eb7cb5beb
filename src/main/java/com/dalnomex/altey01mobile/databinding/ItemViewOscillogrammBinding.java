/*
 * Base binding type for the item_view_oscillogramm row. It exposes the row's name, reason, time,
 * duration and size TextViews, an ImageButton and a ProgressBar, plus one bindable OscillInfoModel
 * variable. The static inflate and bind methods pass the item_view_oscillogramm layout id to
 * ViewDataBinding and cast the result to this type. setOscil is abstract, so which views the model
 * drives is decided by the concrete class.
 */
package com.dalnomex.altey01mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalnomex.altey01mobile.ui.model.OscillInfoModel;

public abstract class ItemViewOscillogrammBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected OscillInfoModel mOscil;
    @NonNull
    public final TextView NameOsc;
    @NonNull
    public final android.widget.ImageButton button4;
    @NonNull
    public final ProgressBar pbDownOscill;
    @NonNull
    public final TextView sizeOsc;
    @NonNull
    public final TextView timeDur;
    @NonNull
    public final TextView timeGenerated;
    @NonNull
    public final TextView tvReason;


    // bindable setters
    public abstract void setOscil(@Nullable OscillInfoModel Oscil);

    /**
     * The views arrive as already cast entries of the bindings array, and their order here fixes
     * the order in which the concrete class must pass them.
     */
    protected ItemViewOscillogrammBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , TextView NameOsc
        , android.widget.ImageButton button4
        , ProgressBar pbDownOscill
        , TextView sizeOsc
        , TextView timeDur
        , TextView timeGenerated
        , TextView tvReason
    ) {
        // The base constructor runs first; each view field is final and is assigned exactly once
        // here.
        super(_bindingComponent, _root, _localFieldCount);
        this.NameOsc = NameOsc;
        this.button4 = button4;
        this.pbDownOscill = pbDownOscill;
        this.sizeOsc = sizeOsc;
        this.timeDur = timeDur;
        this.timeGenerated = timeGenerated;
        this.tvReason = tvReason;
    }

    public OscillInfoModel getOscil(){
        return mOscil;
    }

    @NonNull
    public static ItemViewOscillogrammBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, LayoutInflater applies the parent's layout
        // parameters to the row without adding the row to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemViewOscillogrammBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemViewOscillogrammBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dalnomex.altey01mobile.R.layout.item_view_oscillogramm, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemViewOscillogrammBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout parameters.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemViewOscillogrammBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemViewOscillogrammBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dalnomex.altey01mobile.R.layout.item_view_oscillogramm, null, false, bindingComponent);
    }
    @NonNull
    public static ItemViewOscillogrammBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from item_view_oscillogramm; a binding is created for it
        // without inflating again.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemViewOscillogrammBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The deprecated overload takes an explicit component; the other bind passes the default
        // one.
        return (ItemViewOscillogrammBinding)bind(bindingComponent, view, com.dalnomex.altey01mobile.R.layout.item_view_oscillogramm);
    }
}
