/*
 * Shows a four-page swipeable introduction: a ViewPager of square images, a title and description
 * that follow the selected page, and a SplashIndicatorView that the fragment's page listener
 * updates. Reaching the last page hides the indicator and shows the next button. Tapping that
 * button, or dragging further past the last page, replaces this fragment with MainFm through the
 * activity's startWithPop. Three flags shared by the listener callbacks decide when the overscroll
 * jump may fire, and canJumpPage limits it to a single call.
 */
package com.sellelix.controller.welcome;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.MainFm;

import ink.itwo.common.img.IMGLoad;
import ink.itwo.common.util.DeviceUtil;

public class SplashFm extends BaseFragment<MainActivity> {
    /**
     * isLastPage is set in onPageSelected and isDragPage in onPageScrollStateChanged, and
     * onPageScrolled reads both, so the overscroll jump needs page 3 to have been selected before
     * the drag starts.
     */
    private boolean isLastPage = false;
    private boolean isDragPage = false;
    private boolean canJumpPage = true;

    /**
     * Both arrays are indexed by page position in onPageSelected, so they must keep the same
     * length and order as the images in res.
     */
    private String[] titles = {"买手", "帮客", "积分", "会员"};
    private String[] des = {"买手达人，秀出我的好商品！", "小伙伴省省省，你赚赚赚！", "积分专享超值购，每周好礼免费拿！", "会员折扣超划算，省钱赚钱乐不停！"};

    @Override
    protected int initLayoutId() {
        return R.layout.fm_splash;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        final TextView tvTitle = view.findViewById(R.id.tv_title);
        final TextView tvDes = view.findViewById(R.id.tv_des);

        final ViewPager vp = (ViewPager) findViewById(R.id.view_pager);
        final SplashIndicatorView sv = (SplashIndicatorView) findViewById(R.id.indicatorView);
        final View tvNext = findViewById(R.id.tv_next);
        // Clicks before the last page (index 3) are ignored, so the button only navigates once the
        // fourth page is shown.
        tvNext.setOnClickListener(v -> {
            if (vp.getCurrentItem() < 3)
                return;
            JumpToNext();
        });

        final int[] res = {
                R.mipmap.s1,
                R.mipmap.s2,
                R.mipmap.s3,
                R.mipmap.s4,
        };

        // The indicator takes its dot count from the image array, so adding an image also adds a
        // dot.
        sv.setTotalCount(res.length);
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return res.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                // The page is inflated with a null parent and added to the container explicitly
                // below. The image is then forced to a square whose side is DeviceUtil.getWith().
                View view = LayoutInflater.from(mActivity).inflate(R.layout.item_splash, null);
                final ImageView imageView = view.findViewById(R.id.image_view);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.width = DeviceUtil.getWith();
                layoutParams.height = DeviceUtil.getWith();
                imageView.setLayoutParams(layoutParams);
                IMGLoad.with(SplashFm.this)
                        .load(res[position])
                        .into(imageView);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem returned, which is also the key object
                // that isViewFromObject compares.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }
        });
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // This fires when the user is dragging on the last page and the pixel offset is 0,
                // meaning the pager cannot move further. canJumpPage is cleared first, so repeated
                // scroll callbacks during the same drag start MainFm only once.
                if (isLastPage && isDragPage && i1 == 0 && canJumpPage) {
                    canJumpPage = false;
                    JumpToNext();
                }
            }

            @Override
            public void onPageSelected(int i) {
                isLastPage = (i == 3);
                try {
                    // Positions beyond the arrays are caught here, so a page without a title does
                    // not crash the listener.
                    tvTitle.setText(titles[i]);
                    tvDes.setText(des[i]);
                }catch (Exception e){
                    e.printStackTrace();
                }
                sv.setVisibility((i == 3) ? View.GONE : View.VISIBLE);
                tvNext.setVisibility((i == 3) ? View.VISIBLE : View.GONE);
                // The indicator is not registered on the pager itself and changes only through
                // this forwarded call.
                sv.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // State 1 is ViewPager.SCROLL_STATE_DRAGGING, so the flag is true only while a
                // finger moves the pager, not while it settles.
                isDragPage = (i == 1);
            }
        });
    }

    private void JumpToNext() {
        mActivity.startWithPop(new MainFm());
    }


}
