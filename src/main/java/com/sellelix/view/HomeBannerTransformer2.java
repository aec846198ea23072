/*
 * Stacks ViewPager pages: with position clamped to -2..2, each page is pulled back toward the
 * centre, shrunk and lowered in Z by its distance from the current page.
 */
package com.sellelix.view;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 首页滚动切换
 * 
 **/
public class HomeBannerTransformer2 implements ViewPager.PageTransformer {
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
        // Within one page the shift is 0.7 of the offset, so at 0.5 the page moves -0.35 widths;
        // past that each further page adds 0.4, so 1.5 gives -0.9 widths.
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
        float scal = 0.8f- (Math.abs(position)-1)*0.2f ;
        // The scale is 1.0 at position 0, 0.8 at 1 and 0.6 at 2.
        page.setScaleX(scal);
        page.setScaleY(scal);

        //Z轴高度
        float z = 10.0f -Math.abs(position)*10;
        //位置为 1 的页不设置 Z 轴高度
        if (position != 1.0f) {
            page.setTranslationZ(z);
        }
    }
}
