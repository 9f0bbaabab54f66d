/*
 * Fills the edit challenge details fields from an eight-slot array and keeps the included top bar
 * bound alongside this screen. The constructor maps the tree, passes slots to the parent
 * constructor in parameter order, registers the top bar as local field 0 and schedules a first
 * pass. Top bar changes set bit 0x1, invalidateAll sets 0x2, and executeBindings clears them
 * before running the top bar's pending bindings.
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

/**
 * Concrete binding for fragment_edit_challenge_details: no variables; the included
 * layout_top_bar binding is observed as local field 0.
 */
public class FragmentEditChallengeDetailsBindingImpl extends FragmentEditChallengeDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the top bar include, and 2 to 7 the id-tagged views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_bar"},
            new int[] {1},
            new int[] {R.layout.layout_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtName, 2);
        sViewsWithIds.put(R.id.edtStartDate, 3);
        sViewsWithIds.put(R.id.edEndDate, 4);
        sViewsWithIds.put(R.id.edtDescription, 5);
        sViewsWithIds.put(R.id.edtInformation, 6);
        sViewsWithIds.put(R.id.btnSignup, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentEditChallengeDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers the highest index used above, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEditChallengeDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, giving 7, 4, 5, 6, 2, 3, 1: edEndDate
        // is slot 4 and comes second, while edtStartDate is slot 3 and comes last among the
        // inputs.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[7]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (LayoutTopBarBinding) bindings[1]
            );
        // Slot 0 is the root LinearLayout; its marker tag is cleared once it has been mapped.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets top bar changes call onFieldChange with local field 0.
        setContainedBinding(this.topbar);
        setRootTag(root);
        // The all-ones starting flags become 0x2, and the first pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, separate from the top bar bit 0x1.
                mDirtyFlags = 0x2L;
        }
        // The top bar is invalidated too, so a full refresh reaches it.
        topbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding is dirty or the top bar has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, nothing is stored and every id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The top bar observes with the same lifecycle owner as this screen.
        topbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopbar((LayoutTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopbar(LayoutTopBarBinding Topbar, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Or-ing adds the top bar bit without clearing a full refresh already pending:
                    // 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, under the lock, so a change arriving mid-pass marks the binding dirty
            // again.
            mDirtyFlags = 0;
        }
        // Running the top bar's pending bindings is the only work, since this layout binds no
        // expressions itself.
        executeBindingsOn(topbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
