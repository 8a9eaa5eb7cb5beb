/*
 * Concrete binding for fragment_ziplist that only finds and holds views. It has no observable
 * slots and no expressions, so executeBindings does nothing but clear the dirty flags. setVariable
 * sends the Utils and laureldevice ids to setters that store the value without raising a bit or
 * asking for a rebind; no expression in executeBindings reads either value.
 */
package com.dalnomex.altey01mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnomex.altey01mobile.BR;
import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.communication.devices.MtDevice;
import com.dalnomex.altey01mobile.halpers.ui.Utils;

public class FragmentZiplistBindingImpl extends FragmentZiplistBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every non-root view is found by id here; slots 1 to 6 match the casts in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.laurel, 1);
        sViewsWithIds.put(R.id.tvZipSerial, 2);
        sViewsWithIds.put(R.id.btnZipSelectAll, 3);
        sViewsWithIds.put(R.id.btnZipShare, 4);
        sViewsWithIds.put(R.id.btnZipDel, 5);
        sViewsWithIds.put(R.id.lvZips, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentZiplistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 7: the root in slot 0 plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentZiplistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so nothing is ever registered and onFieldChange returns false for
        // any call.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ListView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only the 0x4 bit; with no expression to redo, it marks the binding pending until
        // the next pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.Utils == variableId) {
            setUtils((Utils) variable);
        }
        else if (BR.laureldevice == variableId) {
            setLaureldevice((MtDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUtils(@Nullable Utils Utils) {
        // Stored only; no dirty bit, notification or rebind follows, so the views do not change.
        this.mUtils = Utils;
    }
    @Override
    public void setLaureldevice(@Nullable MtDevice LaurelDevice) {
        this.mLaureldevice = LaurelDevice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
