/*
 * A concrete binding for list_loading that maps only the root ConstraintLayout and accepts four
 * variables by id, storing them without touching any view. The constructor maps one slot, clears
 * the root's tag and calls invalidateAll, which sets the only flag and requests a rebind.
 * executeBindings then just clears the flags, so hasPendingBindings reports false afterwards.
 */
package com.dalnomex.altey01mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnomex.altey01mobile.BR;

public class ListLoadingBindingImpl extends ListLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped, so mapBindings fills only slot 0 with the root.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root from slot 0 is held here so its tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false.
        if (BR.Event == variableId) {
            setEvent((com.dalnomex.altey01mobile.base.model.ProtEventRecord) variable);
        }
        else if (BR.jornalInfo == variableId) {
            setJornalInfo((com.dalnomex.altey01mobile.base.model.JournalInfo) variable);
        }
        else if (BR.sharedViewModel == variableId) {
            setSharedViewModel((com.dalnomex.altey01mobile.ui.connect.SharedViewModel) variable);
        }
        else if (BR.laureldevice == variableId) {
            setLaureldevice((com.dalnomex.altey01mobile.communication.devices.CommonDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvent(@Nullable com.dalnomex.altey01mobile.base.model.ProtEventRecord Event) {
        // These setters only store the value: none sets a dirty bit or requests a rebind, so
        // changing a variable does not change what hasPendingBindings returns.
        this.mEvent = Event;
    }
    public void setJornalInfo(@Nullable com.dalnomex.altey01mobile.base.model.JournalInfo jornalInfo) {
        this.mJornalInfo = jornalInfo;
    }
    public void setSharedViewModel(@Nullable com.dalnomex.altey01mobile.ui.connect.SharedViewModel sharedViewModel) {
        this.mSharedViewModel = sharedViewModel;
    }
    public void setLaureldevice(@Nullable com.dalnomex.altey01mobile.communication.devices.CommonDevice laureldevice) {
        this.mLaureldevice = laureldevice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
