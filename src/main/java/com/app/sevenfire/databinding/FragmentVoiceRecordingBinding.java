/*
 * Holds typed references to the views of the fragment_voice_recording layout: a
 * CircularProgressBar, a record button container, a timer text, a next button and their
 * RelativeLayout. It also holds topbar, the child binding of an included top bar layout. Static
 * factories inflate the layout or wrap an inflated view; overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads, which pass
 * R.layout.fragment_voice_recording on. FragmentVoiceRecordingBindingImpl fills the fields through
 * the protected constructor.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.sevenfire.R;
import com.app.sevenfire.rounded_progress_bar.CircularProgressBar;

public abstract class FragmentVoiceRecordingBinding extends ViewDataBinding {
    /**
     * Field named ProgressBar, typed as the app's CircularProgressBar.
     */
    @NonNull
    public final CircularProgressBar ProgressBar;

    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final LinearLayout recordBtn;

    @NonNull
    public final RelativeLayout rlRecord;

    /**
     * A nested binding rather than a view; the included layout's views are reached through its own
     * fields.
     */
    @NonNull
    public final LayoutTopBarBinding topbar;

    @NonNull
    public final TextView tvTimer;

    /**
     * _localFieldCount tells the base class how many observable fields it tracks; the subclass
     * passes 1, for topbar.
     */
    protected FragmentVoiceRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircularProgressBar ProgressBar, AppCompatButton btnNext, LinearLayout recordBtn,
            RelativeLayout rlRecord, LayoutTopBarBinding topbar, TextView tvTimer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ProgressBar = ProgressBar;
        this.btnNext = btnNext;
        this.recordBtn = recordBtn;
        this.rlRecord = rlRecord;
        this.topbar = topbar;
        this.tvTimer = tvTimer;
    }

    @NonNull
    public static FragmentVoiceRecordingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Does the actual inflation with the given component, attaching to root only when attachToRoot
     * is true.
     */
    @NonNull
    @Deprecated
    public static FragmentVoiceRecordingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentVoiceRecordingBinding>inflateInternal(inflater, R.layout.fragment_voice_recording, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent and no attach, the same as root null and attachToRoot false below.
     */
    @NonNull
    public static FragmentVoiceRecordingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVoiceRecordingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentVoiceRecordingBinding>inflateInternal(inflater, R.layout.fragment_voice_recording, null, false, bindingComponent);
    }

    public static FragmentVoiceRecordingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the base bind returning the binding built for
     * R.layout.fragment_voice_recording.
     */
    @Deprecated
    public static FragmentVoiceRecordingBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentVoiceRecordingBinding)bind(bindingComponent, view, R.layout.fragment_voice_recording);
    }
}
