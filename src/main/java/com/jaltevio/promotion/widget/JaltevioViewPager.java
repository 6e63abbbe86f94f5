/*
 * ViewPager that pages forward by itself. While attached to a window it keeps an
 * AutoScrollRunnable posted on its own Handler every autoScrollDelay, and removes it on detach so
 * no pending scroll outlives the view. Both constructors call init, so handler and scrollTask
 * exist before attach.
 */
package com.jaltevio.promotion.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class JaltevioViewPager extends ViewPager {

    public JaltevioViewPager(Context context) {
        super(context);
        init();
    }

    public JaltevioViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    Handler handler;

    /**
     * Static, so shared by all instances: 6 * 1000 = 6000 ms between automatic page changes.
     */
    static int autoScrollDelay = 6 * 1000;

    Runnable scrollTask;

    private void init() {
        // The no-argument Handler binds to the looper of the thread constructing the view.
        handler = new Handler();
        scrollTask = new AutoScrollRunnable(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.postDelayed(scrollTask, autoScrollDelay);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(scrollTask);
    }
}
