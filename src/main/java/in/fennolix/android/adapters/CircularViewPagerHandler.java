/*
 * Tracks the selected page through onPageSelected and remembers the previous scroll state,
 * comparing the two when scrolling stops.
 */
package in.fennolix.android.adapters;

import androidx.viewpager.widget.ViewPager;

/**
 * Makes a pager endless: a swipe past the last page goes to the first, and a swipe back from the
 * first page goes to the last. Such a swipe moves no page, so the pager goes from dragging
 * straight to idle without settling; that is when the jump is made.
 */
public class CircularViewPagerHandler extends ViewPager.SimpleOnPageChangeListener {
    private final ViewPager viewPager;
    private int currentPosition;
    private int scrollState;

    public CircularViewPagerHandler(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.currentPosition = viewPager.getCurrentItem();
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // With five pages, the last position is 4. On page 4 an over-swipe goes from DRAGGING
        // straight to IDLE and jumps to page 0, while a normal swipe from 4 to 3 passes through
        // SETTLING, so no jump happens.
        if (state == ViewPager.SCROLL_STATE_IDLE && scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
            int lastPosition = viewPager.getAdapter().getCount() - 1;
            if (currentPosition == lastPosition) {
                viewPager.setCurrentItem(0, false);
            } else if (currentPosition == 0) {
                viewPager.setCurrentItem(lastPosition, false);
            }
        }
        // Updated last, so the check above always compares against the state that came before this
        // one.
        scrollState = state;
    }
}
