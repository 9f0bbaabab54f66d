/*
 * Concrete binding for the notification row: it maps the root swipe container and four id'd
 * children from the inflated tree and passes all five to the parent. Unlike the sibling rows, it
 * keeps no separate root field, because the root is the parent's swipeLayout. Its only state is a
 * lock-guarded dirty flag, which invalidateAll sets in the constructor and executeBindings clears.
 */
package com.app.sevenfire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.sevenfire.R;
import com.chauthai.swipereveallayout.SwipeRevealLayout;

/**
 * Concrete binding for item_layout_notification. The layout declares no variables, so it holds
 * views and a pending flag only.
 */
public class ItemLayoutNotificationBindingImpl extends ItemLayoutNotificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 4, and slot 0 is the root, giving the count of 5 below.
        sViewsWithIds.put(R.id.deleteLayout, 1);
        sViewsWithIds.put(R.id.llMain, 2);
        sViewsWithIds.put(R.id.tvMessage, 3);
        sViewsWithIds.put(R.id.tvDate, 4);
    }

    public ItemLayoutNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLayoutNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes swipeLayout. tvDate and tvMessage swap order, coming from slots 4 and 3,
        // to fit the parent's alphabetical parameters.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (SwipeRevealLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // The root tag is cleared through the inherited field, and setRootTag then attaches this
        // binding to the root view.
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which only clears the flag set above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings write
            // under, so a flag set on another thread is seen here.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
