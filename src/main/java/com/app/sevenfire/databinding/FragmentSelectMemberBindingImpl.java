/*
 * Binds fragment_select_member. mapBindings fills six slots: the root LinearLayout at 0, the
 * toolbar_common include's binding at 1 and four views found by id at 2 to 5, all of which the
 * constructor passes to the base class. There are no variables, and mDirtyFlags uses 0x1 for a
 * change reported by topbar and 0x2 for a full invalidation. Each rebind clears those flags and
 * forwards the work to topbar.
 */
package com.app.sevenfire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sevenfire.R;

/**
 * Concrete binding for fragment_select_member: no variables; the included toolbar_common
 * binding is observed as local field 0.
 */
public class FragmentSelectMemberBindingImpl extends FragmentSelectMemberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots, matching the count that the constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_common"},
            new int[] {1},
            new int[] {R.layout.toolbar_common});
        // Ids map to slots; for example R.id.btnNext goes to 5, which the constructor casts to
        // AppCompatButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtUserName, 2);
        sViewsWithIds.put(R.id.rvMember, 3);
        sViewsWithIds.put(R.id.tvNoData, 4);
        sViewsWithIds.put(R.id.btnNext, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentSelectMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSelectMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, topbar as number 0. Each cast must match the layout's view type, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[5]
            , (EditText) bindings[2]
            , (RecyclerView) bindings[3]
            , (ToolbarCommonBinding) bindings[1]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes topbar's changes arrive through onFieldChange as local field 0.
        setContainedBinding(this.topbar);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // topbar keeps its own flags, so it is invalidated separately.
        topbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work can still be pending in topbar while this binding's own flags are zero.
        if (topbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and every id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included toolbar the same lifecycle owner.
        topbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopbar((ToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopbar(ToolbarCommonBinding Topbar, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the nested pass; none of this layout's own views is
            // bound.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
