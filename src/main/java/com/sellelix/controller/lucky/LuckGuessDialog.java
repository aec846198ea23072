/*
 * Full-screen dialog in which the user picks one of three red envelopes for a goods item. Three
 * entry animations play on open, and taps are accepted only once the first of them finishes. A tap
 * sends a sign request. Its three results are spread over the envelopes so the tapped one shows
 * the selected amount; then every envelope opens, the chosen one animates, and the dialog closes
 * and reports to the listener. The animationEnd flag gates taps throughout, and checkEnd gates
 * closing by a tap on the background.
 */
package com.sellelix.controller.lucky;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.bean.GoodsSignBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;
import com.sellelix.view.AnimatorFactory;

import ink.itwo.common.ctrl.CommonDialog;
import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.IToast;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 幸运猜
 */
public class LuckGuessDialog extends CommonDialog<MainActivity> {

    /**
     * Card containers indexed 0 to 2; the same index is used in every array below and in
     * clickPosition.
     */
    private View layout1, layout2, layout3;
    private View[] viewsLayout;

    private View ivClose1, ivClose2, ivClose3;
    private View[] viewsClose;

    private View layoutOpen1, layoutOpen2, layoutOpen3;
    private View[] viewsOpen;

    private View tvHint1, tvHint2, tvHint3;
    private View[] viewsHint;

    private TextView tvMoney1, tvMoney2, tvMoney3;
    /**
     * Amount labels in envelope order. sign removes the tapped label from this list, so the list
     * matches envelope indices only until the result is shown.
     */
    private List<TextView> textViews;

    private View layoutParent;
    /**
     * True only while a tap may be accepted. It is set when the first entry animation ends,
     * cleared on a tap, and set again if the request fails or returns the wrong count.
     */
    private boolean animationEnd = false;
    /**
     * Set when the chosen envelope's final animation ends; until then, taps on the background do
     * nothing.
     */
    private boolean checkEnd = false;

    /**
     * Index 0 to 2 of the tapped envelope, shared with sign.
     */
    private int clickPosition;

    /**
     * Kept so that onDestroyView can cancel these animations and drop their listeners if the
     * dialog closes while they run.
     */
    private ObjectAnimator[] entryAnimators;

    private int goodsId;

    private LuckGuessListener listener;

    public interface LuckGuessListener {
        void onCheckEnd(boolean isSuccess);
    }

    public static LuckGuessDialog newInstance(int goodsId) {
        Bundle arguments = new Bundle();
        LuckGuessDialog dialog = new LuckGuessDialog();
        arguments.putInt("goodsId", goodsId);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public void convertView(View view) {
        // Zero when no argument was passed, and click then ignores every tap.
        goodsId = getArguments().getInt("goodsId");

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        layout1 = view.findViewById(R.id.layout_1);
        layout2 = view.findViewById(R.id.layout_2);
        layout3 = view.findViewById(R.id.layout_3);
        viewsLayout = new View[]{layout1, layout2, layout3};

        layoutOpen1 = view.findViewById(R.id.layout_open_1);
        layoutOpen2 = view.findViewById(R.id.layout_open_2);
        layoutOpen3 = view.findViewById(R.id.layout_open_3);
        viewsOpen = new View[]{layoutOpen1, layoutOpen2, layoutOpen3};

        ivClose1 = view.findViewById(R.id.iv_close_1);
        ivClose2 = view.findViewById(R.id.iv_close_2);
        ivClose3 = view.findViewById(R.id.iv_close_3);
        viewsClose = new View[]{ivClose1, ivClose2, ivClose3};

        tvHint1 = view.findViewById(R.id.tv_hint_1);
        tvHint2 = view.findViewById(R.id.tv_hint_2);
        tvHint3 = view.findViewById(R.id.tv_hint_3);
        viewsHint = new View[]{tvHint1, tvHint2, tvHint3};

        ivClose1.setOnClickListener(this::click);
        ivClose2.setOnClickListener(this::click);
        ivClose3.setOnClickListener(this::click);

        layoutParent = view.findViewById(R.id.layout_parent);
        layoutParent.setOnClickListener(view1 -> {
            if (!checkEnd) return;
            dismiss();
        });

        tvMoney1 = (TextView) view.findViewById(R.id.tv_money_1);
        tvMoney2 = (TextView) view.findViewById(R.id.tv_money_2);
        tvMoney3 = (TextView) view.findViewById(R.id.tv_money_3);

        textViews = new ArrayList<>();
        textViews.add(tvMoney1);
        textViews.add(tvMoney2);
        textViews.add(tvMoney3);

        // Only this animation's end opens the dialog to taps, so its duration sets when the user
        // may choose.
        ObjectAnimator oa = AnimatorFactory.luckGuess1(layout1);
        oa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                IToast.show("请选择红包");
                animationEnd = true;
            }
        });
        oa.start();

        ObjectAnimator oa3 = AnimatorFactory.luckGuess3(layout3);
        ObjectAnimator oa2 = AnimatorFactory.luckGuess2(layout2);
        oa3.start();
        oa2.start();
        entryAnimators = new ObjectAnimator[]{oa, oa3, oa2};

    }

    private void click(View view) {
        if (!animationEnd) return;
        int id = view.getId();

        if (!UserCache.isLogin()) {
            return;
        }

        if (goodsId == 0) return;
        // Any id other than the first two close views maps to index 2; only the three close views
        // carry this listener.
        clickPosition = id == ivClose1.getId() ? 0 : (id == ivClose2.getId() ? 1 : 2);
        // Cleared before the request so that repeated taps cannot send a second request.
        animationEnd = false;

        NetManager
                .http()
                .create(API.class)
                .goodsSign(goodsId, UserCache.get().getId())
                .compose(NetTransformer.handle(this))
                .subscribe(new ResultObserver<Result<List<GoodsSignBean>>>() {
                    @Override
                    public void onNext(Result<List<GoodsSignBean>> listResult) {
                        List<GoodsSignBean> list = listResult.getData();
                        // Exactly three results are needed, one per envelope; any other count
                        // allows taps again without opening anything.
                        if (CollectionUtil.isEmpty(list) || list.size() != 3) {
                            animationEnd = true;
                            return;
                        }
                        sign(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        animationEnd = true;
                        if (listener != null) {
                            listener.onCheckEnd(false);
                            dismissAllowingStateLoss();
                        }
                    }
                });
    }

    /**
     * Puts the selected amount on the tapped envelope and the other two amounts, in list order, on
     * the other two. Example: with the tapped envelope at index 1 and the selected entry at list
     * index 2, label 1 shows entry 2, label 0 shows entry 0 and label 2 shows entry 1. If no entry
     * is selected, entry 0 is removed and the tapped label keeps its text.
     */
    private void sign(List<GoodsSignBean> list) {
        int checkIndex = 0;
        GoodsSignBean sign;
        for (int i = 0; i < list.size(); i++) {
            sign = list.get(i);
            // When several entries are selected, the last one wins, both for the label and for the
            // removal.
            if (!sign.isSelected()) continue;
            textViews.get(clickPosition).setText(sign.getMoney() + "");
            checkIndex = i;
        }

        // Removing from both lists after the loop leaves two entries and two labels that line up
        // by position for the next loop.
        list.remove(checkIndex);
        textViews.remove(clickPosition);

        for (int i = 0; i < 2; i++) {
            textViews.get(i).setText(list.get(i).getMoney() + "");
        }

        // The tapped envelope opens at once; the other two open after the delay below.
        viewsClose[clickPosition].setVisibility(View.GONE);
        viewsOpen[clickPosition].setVisibility(View.VISIBLE);

        // Only the tapped envelope's hint is shown; INVISIBLE keeps the layout space of the
        // others.
        for (int i = 0; i < viewsHint.length; i++) {
            viewsHint[i].setVisibility(i == clickPosition ? View.VISIBLE : View.INVISIBLE);
        }

        // After 500 ms every envelope opens and the cards animate, the chosen card with a
        // different animation from the rest.
        viewsOpen[clickPosition].postDelayed(new Runnable() {
            @Override
            public void run() {

                int i;
                for (i = 0; i < viewsClose.length; i++) {
                    viewsClose[i].setVisibility(View.GONE);
                    viewsOpen[i].setVisibility(View.VISIBLE);
                }
                for (i = 0; i < viewsLayout.length; i++) {
                    if (i == clickPosition) {
                        ObjectAnimator animator = AnimatorFactory.luckGuessChecked(viewsLayout[clickPosition]);
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Completion is reported only here: the listener is told true and
                                // the dialog closes with state loss allowed. animationEnd stays
                                // false, so no further tap registers.
                                checkEnd = true;
                                if (listener != null) listener.onCheckEnd(true);
                                dismissAllowingStateLoss();
                            }
                        });
                        animator.start();
                    } else AnimatorFactory.luckGuessUnchecked(viewsLayout[i]).start();
                }
            }
        }, 500);
    }


    @Override
    public int intLayoutId() {
        return R.layout.dialog_luckey_guess;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        layout1.clearAnimation();
        layout3.clearAnimation();
        layout2.clearAnimation();
        // Listeners are removed before cancel, so the end callback, which shows the prompt and
        // allows taps, does not run after the view is gone.
        for (ObjectAnimator animator : entryAnimators) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public LuckGuessDialog setListener(LuckGuessListener listener) {
        this.listener = listener;
        return this;
    }
}
