/*
 * Fills the change password fields from an eight-slot array and keeps the included toolbar bound
 * alongside this screen. The constructor maps the tree, passes slots to the parent constructor in
 * parameter order, registers the toolbar as local field 0 and schedules a first pass.
 * invalidateAll and toolbar changes set dirty bits, which executeBindings clears before running
 * the toolbar's pending bindings.
 */
package com.app.sevenfire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.sevenfire.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Concrete binding for fragment_change_password. The layout declares no variables, so it holds
 * views and a pending flag only.
 */
public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the toolbar include, and 2 to 7 the id-tagged views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_common"},
            new int[] {1},
            new int[] {R.layout.toolbar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tlpass, 2);
        sViewsWithIds.put(R.id.edtPassword, 3);
        sViewsWithIds.put(R.id.tlPassword, 4);
        sViewsWithIds.put(R.id.edtNewPassword, 5);
        sViewsWithIds.put(R.id.edtConfirm, 6);
        sViewsWithIds.put(R.id.btnSignup, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 must cover the highest index used above, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent's parameter order: tlPassword is slot 4 and tlpass slot 2, so
        // they are passed as 4 then 2; likewise edtPassword is 3 but is passed after edtConfirm
        // (6) and edtNewPassword (5).
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[7]
            , (EditText) bindings[6]
            , (EditText) bindings[5]
            , (EditText) bindings[3]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[2]
            , (ToolbarCommonBinding) bindings[1]
            );
        // Slot 0 is the root LinearLayout; its marker tag is cleared once it has been mapped.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers toptoolbar as local field 0 so its changes reach onFieldChange.
        setContainedBinding(this.toptoolbar);
        setRootTag(root);
        // The all-ones starting flags become 0x2 here, and the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; 0x1 is left for toolbar changes.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is refreshed as well, so both rebind together.
        toptoolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either a dirty bit here or pending toolbar work counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toptoolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, because the layout declares no variables; every id still returns
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar follows the same lifecycle owner as this binding.
        toptoolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToptoolbar((ToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 stands for any property of the toolbar binding; other ids are not tracked and
     * return false.
     */
    private boolean onChangeToptoolbar(ToolbarCommonBinding Toptoolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Or-ing keeps a pending full refresh, so flags 0x2 become 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset under the lock before binding, so a change during the pass marks the binding
            // dirty again.
            mDirtyFlags = 0;
        }
        // The toolbar's pending bindings are the only work in this pass.
        executeBindingsOn(toptoolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
