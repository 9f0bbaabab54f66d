// Stand-in for the SwipeRevealLayout library (not served by the registry): a list row whose top
// layer (last child) slides left under a horizontal swipe to reveal the layer behind it (first
// child, e.g. a delete button); close() slides it back.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    private final int touchSlop;
    private float downX;
    private float startTranslation;
    private boolean dragging;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View mainView() {
        return getChildAt(getChildCount() - 1);
    }

    /** How far the main layer may slide: the width of the layer behind it. */
    private int dragRange() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startTranslation = mainView().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) dragging = true;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                float t = startTranslation + ev.getX() - downX;
                mainView().setTranslationX(Math.max(-dragRange(), Math.min(0f, t)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                slideTo(mainView().getTranslationX() < -dragRange() / 2f ? -dragRange() : 0, true);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public void close(boolean animation) {
        slideTo(0, animation);
    }

    private void slideTo(float x, boolean animation) {
        if (getChildCount() == 0) return;
        if (animation) mainView().animate().translationX(x).start();
        else mainView().setTranslationX(x);
    }
}
