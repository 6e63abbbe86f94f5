/*
 * Moves its pager one page forward with smooth scrolling when an adapter is set, then reposts
 * itself on the pager's handler after the auto-scroll delay. It repeats until the pager removes
 * it.
 */
package com.jaltevio.promotion.widget;

class AutoScrollRunnable implements Runnable {
    final JaltevioViewPager pager;

    AutoScrollRunnable(JaltevioViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        if (pager.getAdapter() != null) {
            int next = pager.getCurrentItem() + 1;
            pager.setCurrentItem(next, true);
        }
        pager.handler.postDelayed(pager.scrollTask,
                JaltevioViewPager.autoScrollDelay);
    }
}
