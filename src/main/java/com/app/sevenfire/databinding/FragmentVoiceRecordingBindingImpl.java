/*
 * Concrete binding for fragment_voice_recording, whose root includes layout_top_bar. mapBindings
 * creates the included binding in slot 1 and the id'd views in slots 2 to 6. The constructor
 * registers topbar as a contained binding. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each forward to topbar. Two dirty bits are used: 0x2 is set by invalidateAll
 * and 0x1 is set when topbar reports a change.
 */
package com.app.sevenfire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.sevenfire.R;
import com.app.sevenfire.rounded_progress_bar.CircularProgressBar;

public class FragmentVoiceRecordingBindingImpl extends FragmentVoiceRecordingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 7 binding slots. setIncludes(0, ...) declares that the root, slot 0, holds
        // one include tagged layout_top_bar whose binding goes into slot 1, inflated from
        // R.layout.layout_top_bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_bar"},
            new int[] {1},
            new int[] {R.layout.layout_top_bar});
        // Ids start at 2 because slots 0 and 1 are taken by the root and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlRecord, 2);
        sViewsWithIds.put(R.id.ProgressBar, 3);
        sViewsWithIds.put(R.id.record_btn, 4);
        sViewsWithIds.put(R.id.tvTimer, 5);
        sViewsWithIds.put(R.id.btnNext, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentVoiceRecordingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: root, included binding and five id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentVoiceRecordingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, which is the topbar binding; this is why onFieldChange handles
        // case 0.
        super(bindingComponent, root, 1
            , (CircularProgressBar) bindings[3]
            , (AppCompatButton) bindings[6]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[2]
            , (LayoutTopBarBinding) bindings[1]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of topbar, so its changes come back through
        // onFieldChange with local field id 0.
        setContainedBinding(this.topbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's own full-invalidate bit, separate from the 0x1
                // topbar-change bit. The child is invalidated too so both rebind.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the included binding counts even when this binding's own flags are
        // clear.
        if (topbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Forwarded so the included binding observes with the same lifecycle owner as its container.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // topbar is the only local field; any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTopbar((LayoutTopBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets the 0x1 bit and returns true so a rebind is requested; changes to a specific field id
     * of topbar are ignored.
     */
    private boolean onChangeTopbar(LayoutTopBarBinding Topbar, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears this binding's flags, then runs the child's pending bindings, so one pass covers
     * both.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(topbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
