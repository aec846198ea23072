/*
 * Offsets each page by minus its position in widths, undoing the pager's slide so pages stay in
 * place and cross-fade; alpha falls from 1 at the current page to 0 one page away.
 */
package com.sellelix.view;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 首页滚动切换
 * 
 **/
public class HomePageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {

        //平移动画
        page.setTranslationX(-position* page.getWidth());

        //淡入淡出动画
        float alpha = 1 - Math.abs(position);
        // 1 - |position| can never exceed 1, but beyond one page it goes negative, so the clamp to
        // 0 is what applies.
        if(alpha>1){
            alpha = 1;
        }else if(alpha<0){
            alpha = 0;
        }
        page.setAlpha(alpha);
    }
}
