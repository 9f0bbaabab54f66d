/*
 * Concrete binding for fragment_signup. The public constructor maps the root view and 19 id'd
 * views into a 20-slot array, then casts each slot into the parent constructor's parameter order.
 * It then clears the root tag, records the binding on the root and marks itself dirty. The layout
 * has no variables or observed fields, so a binding pass only resets the dirty flag.
 * hasPendingBindings is true from invalidateAll until the next executeBindings.
 */
package com.app.sevenfire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.sevenfire.R;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentSignupBindingImpl extends FragmentSignupBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so numbering starts
     * at 1; for example R.id.btnSignup maps to 17, so bindings[17] is cast to AppCompatButton.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHeader, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tlName, 3);
        sViewsWithIds.put(R.id.edtName, 4);
        sViewsWithIds.put(R.id.tv_email, 5);
        sViewsWithIds.put(R.id.tlEmail, 6);
        sViewsWithIds.put(R.id.edtEmail, 7);
        sViewsWithIds.put(R.id.tv_password, 8);
        sViewsWithIds.put(R.id.tlPassword, 9);
        sViewsWithIds.put(R.id.edtPassword, 10);
        sViewsWithIds.put(R.id.tv_confirm, 11);
        sViewsWithIds.put(R.id.tlConfirm, 12);
        sViewsWithIds.put(R.id.edtConfirm, 13);
        sViewsWithIds.put(R.id.imgeCheck, 14);
        sViewsWithIds.put(R.id.tvCheckEnable, 15);
        sViewsWithIds.put(R.id.tvTNC, 16);
        sViewsWithIds.put(R.id.btnSignup, 17);
        sViewsWithIds.put(R.id.bottomView, 18);
        sViewsWithIds.put(R.id.tvLogin, 19);
    }

    public FragmentSignupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root plus the 19 ids registered above, whose highest index is 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentSignupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, and casts the slots in the order the parent constructor
        // declares its parameters rather than in slot order. Slot 0, the root, becomes rlSignup.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[18]
            , (AppCompatButton) bindings[17]
            , (EditText) bindings[13]
            , (EditText) bindings[7]
            , (EditText) bindings[4]
            , (EditText) bindings[10]
            , (CheckBox) bindings[14]
            , (RelativeLayout) bindings[0]
            , (TextInputLayout) bindings[12]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[3]
            , (TextInputLayout) bindings[9]
            , (TextView) bindings[15]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[19]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[8]
            , (TextView) bindings[16]
            );
        // Clears the tag that mapBindings read from the root before setRootTag links this binding
        // to the root view.
        this.rlSignup.setTag(null);
        setRootTag(root);
        // The flag field starts with all bits set; this narrows it to the single 0x1 bit and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables whose changes need separate
                // bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a pass only resets the flag, after which
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
