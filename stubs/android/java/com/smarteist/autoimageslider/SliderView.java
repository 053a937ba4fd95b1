/*
 * Unlike the library's slider, which the user can swipe through, this frame takes no swipe and
 * only the auto cycle moves it. The cycle is a runnable that reposts itself until a new start or a
 * detach removes it. Each move builds the slide's view again with a fresh view holder.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * Stand-in for com.github.smarteist:autoimageslider's SliderView (no registry serves it): shows
 * one slide of its adapter at a time and, once auto cycle is started, moves on every
 * scrollTimeInSec seconds (direction 0 forward, 1 backward, 2 back and forth). The indicator and
 * the transformation are kept but not drawn.
 */
public class SliderView extends FrameLayout {

    private SliderViewAdapter<?> adapter;
    private int position;
    private int step = 1;
    private int autoCycleDirection;
    private int indicatorSelectedColor;
    private int indicatorUnselectedColor;
    private int scrollTimeInSec = 2;
    private boolean autoCycle;
    private IndicatorAnimationType indicatorAnimation;
    private SliderAnimations transformAnimation;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            next();
            postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        position = 0;
        show();
    }

    private void show() {
        removeAllViews();
        if (adapter != null && adapter.getCount() > 0) addView(adapter.viewFor(this, position));
    }

    private void next() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count < 2) return;
        if (autoCycleDirection == 2) {
            if (position + step < 0 || position + step >= count) step = -step;
            position += step;
        } else {
            position = (position + (autoCycleDirection == 1 ? count - 1 : 1)) % count;
        }
        show();
    }

    public void startAutoCycle() {
        removeCallbacks(cycle);
        postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    public void setIndicatorAnimation(IndicatorAnimationType type) { indicatorAnimation = type; }

    public void setSliderTransformAnimation(SliderAnimations animation) { transformAnimation = animation; }

    public int getAutoCycleDirection() { return autoCycleDirection; }

    public void setAutoCycleDirection(int direction) { autoCycleDirection = direction; }

    public int getIndicatorSelectedColor() { return indicatorSelectedColor; }

    public void setIndicatorSelectedColor(int color) { indicatorSelectedColor = color; }

    public int getIndicatorUnselectedColor() { return indicatorUnselectedColor; }

    public void setIndicatorUnselectedColor(int color) { indicatorUnselectedColor = color; }

    public int getScrollTimeInSec() { return scrollTimeInSec; }

    public void setScrollTimeInSec(int seconds) { scrollTimeInSec = seconds; }

    public boolean isAutoCycle() { return autoCycle; }

    public void setAutoCycle(boolean autoCycle) { this.autoCycle = autoCycle; }
}
