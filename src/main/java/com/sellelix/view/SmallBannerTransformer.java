/*
 * Stacks ViewPager pages like HomeBannerTransformer2, with the same shift and Z rules, but pages
 * shrink faster as they leave the centre.
 */
package com.sellelix.view;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

public class SmallBannerTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        if(position<-2){
            position = -2;
        }
        if(position>2){
           position = 2;
        }
        float div = 0.7f;//界限
        //在界限内按照 div 的比例反向平移
        float absPosition;
        if(position>=-1&&position<=1.0f){
            absPosition = -position*div;
        }else{//超出界限按照1：0.4的比例平移
            absPosition = div + (Math.abs(position)-1)*0.4f;
            if(position>0){
                absPosition = -absPosition;
            }
        }
        //平移动画
        page.setTranslationX(absPosition* page.getWidth());
        //缩放动画
        float scal = 0.7f- (Math.abs(position)-1)*0.3f ;
        // The scale is 1.0 at position 0, 0.7 at 1 and 0.4 at the clamped limit of 2.
        page.setScaleX(scal);
        page.setScaleY(scal);

        //Z轴高度
        float z = 10f -Math.abs(position)*10;
        //位置为 1 的页不设置 Z 轴高度
        if (position != 1.0f) {
            page.setTranslationZ(z);
        }
    }
}
