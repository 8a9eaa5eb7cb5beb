/*
 * Binds a list row for an event record to its layout: the public constructor maps the inflated
 * views into a six-slot array, and the private constructor hands those views to the superclass and
 * schedules a first bind. The Event variable can be set by id through setVariable or directly
 * through setEvent, but it is only stored. executeBindings writes nothing to the views and just
 * clears the dirty flags, so nothing in this class puts event data into the row.
 */
package com.dalnomex.altey01mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnomex.altey01mobile.BR;
import com.dalnomex.altey01mobile.R;

public class ListItemEventBindingImpl extends ListItemEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root ConstraintLayout and these five ids fill slots 1 to 5, which is
        // why mapBindings is asked for six slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llDT, 1);
        sViewsWithIds.put(R.id.tvDT, 2);
        sViewsWithIds.put(R.id.tvT, 3);
        sViewsWithIds.put(R.id.tvReason, 4);
        sViewsWithIds.put(R.id.view1, 5);
    }

    public ListItemEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because no observable is registered; each cast must match
        // the view type at its slot or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.clItem.setTag(null);
        setRootTag(root);
        // Sets the single dirty flag and requests the first rebind, so a new binding always has a
        // pending pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Other ids return false so the caller knows the variable was not set.
        if (BR.Event == variableId) {
            setEvent((com.dalnomex.altey01mobile.base.model.ProtCommonRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the record without marking anything dirty or requesting a rebind, so setting Event
     * does not schedule a view update.
     */
    public void setEvent(@Nullable com.dalnomex.altey01mobile.base.model.ProtCommonRecord Event) {
        this.mEvent = Event;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
