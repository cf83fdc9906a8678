package app.callbacks;

import android.support.v4.view.ViewPager;

import app.theme.shake.the.wine.cup.afternooncake.MainActivity;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    public PageChangeListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 1: dragging, 2: settling
        if (state == 1) {
            ThemeManager.getInstance(activity.getApplicationContext()).pauseTheme();
        } else if (state == 2) {
            ThemeManager.getInstance(activity.getApplicationContext()).resumeTheme();
        }
    }

    @Override
    public void onPageSelected(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

}
