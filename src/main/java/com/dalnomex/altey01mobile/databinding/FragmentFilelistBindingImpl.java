/*
 * Concrete binding for fragment_filelist. A static table gives each view id a slot, and the public
 * constructor has mapBindings walk the inflated tree into a 24-slot array. The private constructor
 * then feeds those slots to the base constructor in its parameter order. No view in this layout
 * depends on the variables, so the setters only store values and executeBindings only clears
 * mDirtyFlags, which every access guards by synchronizing on the binding.
 */
package com.dalnomex.altey01mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnomex.altey01mobile.BR;
import com.dalnomex.altey01mobile.R;

public class FragmentFilelistBindingImpl extends FragmentFilelistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        // Each number is the slot mapBindings fills for that id, and slot 0 is left for the root
        // view. Changing a number without changing the matching cast in the private constructor
        // puts the wrong view in a field or throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.laurel, 1);
        sViewsWithIds.put(R.id.tvZipSerial, 2);
        sViewsWithIds.put(R.id.btnZipSelectAll, 3);
        sViewsWithIds.put(R.id.btnZipShare, 4);
        sViewsWithIds.put(R.id.btnZipDel, 5);
        sViewsWithIds.put(R.id.tvConfig, 6);
        sViewsWithIds.put(R.id.lvConfig, 7);
        sViewsWithIds.put(R.id.tvMes, 8);
        sViewsWithIds.put(R.id.lvMes, 9);
        sViewsWithIds.put(R.id.tvUst, 10);
        sViewsWithIds.put(R.id.lvUst, 11);
        sViewsWithIds.put(R.id.tvSign, 12);
        sViewsWithIds.put(R.id.lvSign, 13);
        sViewsWithIds.put(R.id.tvEvent, 14);
        sViewsWithIds.put(R.id.lvEvent, 15);
        sViewsWithIds.put(R.id.tvEmergencyShutdown, 16);
        sViewsWithIds.put(R.id.lvEmergencyShutdown, 17);
        sViewsWithIds.put(R.id.tvOverheat, 18);
        sViewsWithIds.put(R.id.lvOverheat, 19);
        sViewsWithIds.put(R.id.tvOmp, 20);
        sViewsWithIds.put(R.id.lvOMP, 21);
        sViewsWithIds.put(R.id.tvOsc, 22);
        sViewsWithIds.put(R.id.lvOSC, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFilelistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root in slot 0 plus the 23 ids numbered 1 to 23 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentFilelistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields. Each cast follows the table: btnZipDel comes from slot 5
        // because R.id.btnZipDel was put at 5.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ListView) bindings[7]
            , (android.widget.ListView) bindings[17]
            , (android.widget.ListView) bindings[15]
            , (android.widget.ListView) bindings[9]
            , (android.widget.ListView) bindings[21]
            , (android.widget.ListView) bindings[23]
            , (android.widget.ListView) bindings[19]
            , (android.widget.ListView) bindings[13]
            , (android.widget.ListView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 holds the root, so a layout whose root is not a ConstraintLayout fails here with
        // ClassCastException.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the library used to find this root during mapping. setRootTag then stores
        // this binding on the root so later lookups of that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding as pending, so hasPendingBindings reports
                // true until executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it now.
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
        // Any other id returns false, telling the caller the variable is not part of this layout. A value of the wrong type throws ClassCastException.
        if (BR.laureldevice == variableId) {
            setLaureldevice((com.dalnomex.altey01mobile.communication.devices.MtDevice) variable);
        }
        else if (BR.Utils == variableId) {
            setUtils((com.dalnomex.altey01mobile.halpers.ui.Utils) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLaureldevice(@Nullable com.dalnomex.altey01mobile.communication.devices.MtDevice Laureldevice) {
        // Only stores the value: no dirty flag is set and no rebind is requested, since no view
        // reads the variable.
        this.mLaureldevice = Laureldevice;
    }
    @Override
    public void setUtils(@Nullable com.dalnomex.altey01mobile.halpers.ui.Utils Utils) {
        this.mUtils = Utils;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this pass does, as there are no values to push into views.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
