/*
 * Pauses the theme while the user drags the ViewPager and resumes it once the pager starts
 * settling. Page selection and scroll offsets are ignored.
 */
package app.callbacks;

import android.support.v4.view.ViewPager;

import app.theme.shake.the.wine.cup.afternooncake.MainActivity;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    public PageChangeListener(MainActivity a) {
        activity = a;
    }

    /**
     * Only DRAGGING and SETTLING change anything. IDLE leaves the theme as the last change set it.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            ThemeManager.getInstance(activity.getApplicationContext()).pauseTheme();
        } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
            ThemeManager.getInstance(activity.getApplicationContext()).resumeTheme();
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

}
