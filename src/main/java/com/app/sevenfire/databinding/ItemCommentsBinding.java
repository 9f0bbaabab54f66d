/*
 * Holds typed references to the views of the item_comments layout: a name text, a LinearLayout
 * container, a circular user image and a play image. It offers static factories that inflate the
 * layout or wrap an inflated view. Overloads without a component use DataBindingUtil's default
 * component and delegate to the deprecated overloads, which pass R.layout.item_comments on.
 * ItemCommentsBindingImpl finds the views and passes them to the protected constructor.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.sevenfire.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemCommentsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPlay;

    /**
     * Typed as CircleImageView from the de.hdodenhof library, which draws its image clipped to a
     * circle.
     */
    @NonNull
    public final CircleImageView ivUser;

    @NonNull
    public final LinearLayout lnrUserView;

    @NonNull
    public final TextView tvName;

    /**
     * _localFieldCount is how many observable fields the base class tracks; the subclass passes 0.
     */
    protected ItemCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivPlay, CircleImageView ivUser, LinearLayout lnrUserView, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlay = ivPlay;
        this.ivUser = ivUser;
        this.lnrUserView = lnrUserView;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Does the actual inflation of R.layout.item_comments with the given component, attaching to
     * root only when attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemCommentsBinding>inflateInternal(inflater, R.layout.item_comments, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent and no attach, the same as root null and attachToRoot false below.
     */
    @NonNull
    public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemCommentsBinding>inflateInternal(inflater, R.layout.item_comments, null, false, bindingComponent);
    }

    public static ItemCommentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the base bind returning the binding built for R.layout.item_comments.
     */
    @Deprecated
    public static ItemCommentsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemCommentsBinding)bind(bindingComponent, view, R.layout.item_comments);
    }
}
