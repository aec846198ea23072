/*
 * Shrinks pages as they move off centre: the scale is 1 for the current page and falls to 0.9 at
 * one page away or more.
 */
package com.sellelix.view;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

public class PointsBannerTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;
    float scale = MIN_SCALE;

    @Override
    public void transformPage(@NonNull View page, float position) {

        if(position < -1){
            position = -1 ;
        }

        // Position is clamped to -1..1, so 0.5 gives 0.95 and both 1.5 and -2 give 0.9.
        scale = 1 - 0.1f * Math.abs(position > 1 ? 1:position);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
