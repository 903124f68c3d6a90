/*
 * Gates both touch hooks on one flag: while it is false the pager neither intercepts touches from
 * its children nor scrolls, but setCurrentItem still changes pages.
 */
package de.selvivo.android.module.tabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off; pages then change only through the tabs.
 */
public class TapableViewPager extends ViewPager {

    /**
     * Starts true, so the pager swipes like a plain ViewPager until switched off.
     */
    private boolean pagingEnabled = true;

    public TapableViewPager(Context context) {
        super(context);
    }

    public TapableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Short-circuit: super is not called at all when disabled, so no drag tracking starts.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }
}
