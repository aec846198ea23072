/*
 * Builds keyframed ObjectAnimators for views: endless rotation wobbles, a shrink-and-fade, a short
 * vertical jolt and a three-step horizontal guessing sequence. Each method returns the animator
 * without starting it, so the caller starts and, for the repeating ones, cancels it. luckGuess1,
 * luckGuess2 and luckGuess3 each write the X where their animation ends into the view's tag, and
 * luckGuessChecked reads that tag back as its own start X, so one of them must have run on the
 * same view first. All positions come from the screen width and dimension resources via
 * DeviceUtil.
 */
package com.sellelix.view;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;

import com.sellelix.R;

import ink.itwo.common.util.DeviceUtil;

public class AnimatorFactory {

    /**
     * Screen width less a dp_35 margin on each side, computed once when the class is first loaded.
     */
    public static final int width = DeviceUtil.getWith() - 2 * DeviceUtil.getDimensionPx(R.dimen.dp_35);

    /**
     * 折断摇摆
     */
    public static ObjectAnimator signShake(View view){
        // Swings between -15 and 15 degrees every tenth of the cycle (300 ms at the 3000 ms
        // duration), holding at -15 from 0.1 to 0.2; it starts and ends at 0 so each restart has
        // no jump.
        PropertyValuesHolder rotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.1f, -15f),
                Keyframe.ofFloat(0.2f, -15f),
                Keyframe.ofFloat(0.3f, 15f),
                Keyframe.ofFloat(0.4f, -15f),
                Keyframe.ofFloat(0.5f, 15f),
                Keyframe.ofFloat(0.6f, -15f),
                Keyframe.ofFloat(0.7f, 15f),
                Keyframe.ofFloat(0.8f, -15f),
                Keyframe.ofFloat(0.9f, 15f),
                Keyframe.ofFloat(1f, 0f));
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, rotation);
        animator.setDuration(3000);
        animator.setRepeatMode(ValueAnimator.RESTART);
        // Repeats until cancelled, so a caller that never cancels keeps the view rotating.
        animator.setRepeatCount(Animation.INFINITE);
        return animator;
    }

    /**
     * 签到缩小消失
     */
    public static ObjectAnimator signScale(View view) {
        // Scale and alpha run from 1 to 0 over one second and stay there after the end, so the
        // view must be reset before it is shown again.
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                        Keyframe.ofFloat(0, 1),Keyframe.ofFloat(1, 0)),
                PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                        Keyframe.ofFloat(0, 1),Keyframe.ofFloat(1, 0)),
                PropertyValuesHolder.ofKeyframe(View.ALPHA,
                        Keyframe.ofFloat(0, 1),Keyframe.ofFloat(1, 0))).setDuration(1000);
    }

    /**
     * 摇摆
     */
    public static ObjectAnimator checkIn(View view){
        // Same 3 s endless wobble as signShake, but with a smaller, uneven swing between -10, -5
        // and 10 degrees.
        PropertyValuesHolder rotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.1f, -10f),
                Keyframe.ofFloat(0.2f, -5f),
                Keyframe.ofFloat(0.3f, 10f),
                Keyframe.ofFloat(0.4f, -5f),
                Keyframe.ofFloat(0.5f, 10f),
                Keyframe.ofFloat(0.6f, -10f),
                Keyframe.ofFloat(0.7f, 10f),
                Keyframe.ofFloat(0.8f, -5f),
                Keyframe.ofFloat(0.9f, 10f),
                Keyframe.ofFloat(1f, 0f));
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, rotation);
        animator.setDuration(3000);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(Animation.INFINITE);
        return animator;
    }

    /**
     * y轴平移
     */
    public static ObjectAnimator goodsCarTranslate(View view) {
        // A short jolt in the first 20% of the second, then a slow move to -10 and back to 0.
        // View.TRANSLATION_Y is the offset in pixels from the laid-out position.
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y,
                        Keyframe.ofFloat(0, 0),Keyframe.ofFloat(0.1f, -10),Keyframe.ofFloat(0.2f, 10),
                        Keyframe.ofFloat(0.9f, -10),Keyframe.ofFloat(1, 0))).setDuration(1000);
    }

    /**
     * 停在左侧，最后移到右侧
     */
    public static ObjectAnimator luckGuess1(View view) {

        // X stays at dp_35 until 80% of the run (3.2 s of 4 s), then slides to the screen width
        // less dp_113 in the last 0.8 s; the keyframes at 0.1 to 0.3 repeat the same value.
        PropertyValuesHolder translate = PropertyValuesHolder.ofKeyframe(View.X,
                Keyframe.ofFloat(0, DeviceUtil.getDimensionPx(R.dimen.dp_35)),Keyframe.ofFloat(0.1f, DeviceUtil.getDimensionPx(R.dimen.dp_35)),
                Keyframe.ofFloat(0.2f, DeviceUtil.getDimensionPx(R.dimen.dp_35)),Keyframe.ofFloat(0.3f, DeviceUtil.getDimensionPx(R.dimen.dp_35)),
                Keyframe.ofFloat(0.8f, DeviceUtil.getDimensionPx(R.dimen.dp_35)),Keyframe.ofFloat(1, DeviceUtil.getWith() - DeviceUtil.getDimensionPx(R.dimen.dp_113)));
        // 记录动画结束时的位置，供 luckGuessChecked 使用
        view.setTag(DeviceUtil.getWith() - DeviceUtil.getDimensionPx(R.dimen.dp_113));

        return ObjectAnimator.ofPropertyValuesHolder(view, translate).setDuration(4000);
    }

    /**
     * 从中间移到右侧，最后移到左侧
     */
    public static ObjectAnimator luckGuess2(View view) {
        // Starts at (width - dp_78) / 2, for example 420 if the width were 1080 px and dp_78
        // resolved to 240 px; it holds there for 1 s, reaches the right position by 2 s, waits
        // until 3.2 s, then ends at dp_35.
        PropertyValuesHolder translate = PropertyValuesHolder.ofKeyframe(View.X,
                Keyframe.ofFloat(0f,  (DeviceUtil.getWith() - DeviceUtil.getDimensionPx(R.dimen.dp_78)) / 2), Keyframe.ofFloat(0.25f, (DeviceUtil.getWith() - DeviceUtil.getDimensionPx(R.dimen.dp_78)) / 2),
                Keyframe.ofFloat(0.5f,    DeviceUtil.getWith()- DeviceUtil.getDimensionPx(R.dimen.dp_113)),   Keyframe.ofFloat(0.8f, DeviceUtil.getWith()- DeviceUtil.getDimensionPx(R.dimen.dp_113)),
                Keyframe.ofFloat(1f, DeviceUtil.getDimensionPx(R.dimen.dp_35)));
        // Stores the final X, dp_35, for luckGuessChecked.
        view.setTag(DeviceUtil.getDimensionPx(R.dimen.dp_35));

        return ObjectAnimator.ofPropertyValuesHolder(view, translate).setDuration(4000);
    }

    /**
     * 从右侧返回中间
     */
    public static ObjectAnimator luckGuess3(View view) {
        // Holds at the right position for the first second, moves to the centre X by 2 s, then
        // stays there for the rest of the 4 s.
        PropertyValuesHolder translate = PropertyValuesHolder.ofKeyframe(View.X,
                Keyframe.ofFloat(0f, (DeviceUtil.getWith() - DeviceUtil.getDimensionPx(R.dimen.dp_113))),
                Keyframe.ofFloat(0.1f, (DeviceUtil.getWith() - DeviceUtil.getDimensionPx(R.dimen.dp_113))),
                Keyframe.ofFloat(0.25f, (DeviceUtil.getWith() - DeviceUtil.getDimensionPx(R.dimen.dp_113))),
                Keyframe.ofFloat(0.5f, (DeviceUtil.getWith() - DeviceUtil.getDimensionPx(R.dimen.dp_78)) / 2),
                Keyframe.ofFloat(1f, (DeviceUtil.getWith() - DeviceUtil.getDimensionPx(R.dimen.dp_78)) / 2));
        // Stores the centre X, which is where this animation ends, for luckGuessChecked.
        view.setTag((DeviceUtil.getWith() - DeviceUtil.getDimensionPx(R.dimen.dp_78)) / 2);

        return ObjectAnimator.ofPropertyValuesHolder(view, translate).setDuration(4000);
    }

    public static ObjectAnimator luckGuessChecked(final View view){
        // The tag must be set by one of the luckGuess methods first; a null tag fails on unboxing
        // and a non-Integer tag fails the cast.
        int left = (int) view.getTag();
        // Over 2 s the view doubles in size, moves from its stored X to the centre X and rises
        // from Z 0 to 1, which draws it above siblings at Z 0.
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofKeyframe(View.SCALE_X,Keyframe.ofFloat(0, 1),Keyframe.ofFloat(1, 2)),
                PropertyValuesHolder.ofKeyframe(View.SCALE_Y,Keyframe.ofFloat(0, 1),Keyframe.ofFloat(1, 2)),
                PropertyValuesHolder.ofKeyframe(View.X,Keyframe.ofFloat(0f,left),
                        Keyframe.ofFloat(1f,(DeviceUtil.getWith() - DeviceUtil.getDimensionPx(R.dimen.dp_78)) / 2)),
                PropertyValuesHolder.ofKeyframe(View.Z,Keyframe.ofFloat(0,0),Keyframe.ofFloat(1, 1))
        ).setDuration(2000);
    }

    /**
     * Fades the view out over 2 s; it stays transparent after the end.
     */
    public static ObjectAnimator luckGuessUnchecked(View view){
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofKeyframe(View.ALPHA,Keyframe.ofFloat(0, 1),Keyframe.ofFloat(1, 0)))
                .setDuration(2000);
    }



    public static ObjectAnimator diskNotes(View view){
        // Rotation runs from 10 to -110 degrees while alpha goes 0.3, 1, 0.3; because the rotation
        // ends away from its start, each restart snaps back to 10 degrees.
        PropertyValuesHolder rotation =  PropertyValuesHolder.ofKeyframe(View.ROTATION,Keyframe.ofFloat(0, 10),Keyframe.ofFloat(1, -110));

        PropertyValuesHolder alpha = PropertyValuesHolder.ofKeyframe(View.ALPHA,Keyframe.ofFloat(0, 0.3f),
                Keyframe.ofFloat(0.5f, 1),Keyframe.ofFloat(1, 0.3f));

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,rotation,alpha);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(Animation.INFINITE);
        animator.setDuration(3000);
        return animator;
    }
}
