/*
 * Shows a lucky-nine draw over the goods list passed in and remembers the entry marked as drawn.
 * When the view reports state 3, the dialog submits the prize request, and the view starts only if
 * that request succeeds. The close controls stay locked until the view reports state 2, which
 * emits a "success" map holding the drawn entry. Closing before that emits a "fail" map holding
 * the same entry.
 */
package com.sellelix.controller.lucky;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.sellelix.R;
import com.sellelix.bean.LuckGoodsBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.DialogLuckeyNineBinding;
import com.sellelix.mvvm.vm.VMDialog;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.IToast;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 幸运9
 */
public class LuckyNineDialog extends VMDialog<Map<String, LuckGoodsBean>, MainActivity, DialogLuckeyNineBinding> {

    public static LuckyNineDialog newInstance(int goodId, ArrayList<LuckGoodsBean> li) {
        Bundle args = new Bundle();
        LuckyNineDialog fragment = new LuckyNineDialog();
        args.putParcelableArrayList("goodsBeans", li);
        args.putInt("goods_id",goodId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void convertView(View v) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setOutCancel(false);

        // The list can be null; then no entry is remembered and both maps carry null.
        ArrayList<LuckGoodsBean> li = getArguments().getParcelableArrayList("goodsBeans");

        if (null != li) {
            // If several entries are marked as drawn, the last one is kept.
            for (LuckGoodsBean bean : li) {
                boolean b = bean.isIs_draw();
                if (b) {
                    luckGoodsBean = bean;
                }
            }
        }

        bind.ivClose.setOnClickListener(v1 -> {
            Map<String, LuckGoodsBean> map = new HashMap<>();
            map.put("fail", luckGoodsBean);
            // Dismisses before emitting, so subscribers get the result while the dialog is already
            // closing.
            dismiss();
            dialogEmitter.onNext(map);
        });

        bind.layout.setOnClickListener(v1 -> {
            Map<String, LuckGoodsBean> map = new HashMap<>();
            map.put("fail", luckGoodsBean);
            dismiss();
            dialogEmitter.onNext(map);
        });

        bind.luckyNineView.setListener(i -> {
            // The nine view reports states 3 and 2. State 3 disables further starts before the
            // request, so the request is sent only once.
            if (i == 3) {
                bind.luckyNineView.setStartEnable(false);
                saveLuck();
            } else if (i == 2) {
                Map<String, LuckGoodsBean> map = new HashMap<>();
                map.put("success", luckGoodsBean);
                dialogEmitter.onNext(map);
                // The close controls are unlocked again, since saveLuck locked them while the view
                // ran.
                bind.ivClose.setClickable(true);
                bind.layout.setClickable(true);
                dismiss();
            }
        });

        // Read after the listeners are set, but before any tap can reach saveLuck, which sends
        // this id.
        goodsId = getArguments().getInt("goods_id");
        bind.luckyNineView.setTarget(li);
    }

    private int goodsId;
    private LuckGoodsBean luckGoodsBean;

    private void saveLuck() {
        NetManager.http()
                .create(API.class)
                .prizesSubmitPrize(UserCache.getId(), goodsId)
                .compose(NetTransformer.handle(this))
                .subscribe(new ResultObserver<Result>() {

                    @Override
                    public void onNext(Result result) {
                        // Locking both close paths stops the user from emitting "fail" while the
                        // draw runs.
                        bind.ivClose.setClickable(false);
                        bind.layout.setClickable(false);
                        bind.luckyNineView.start();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure, start stays disabled, the close paths are unlocked and the
                        // error message is shown, so the user can only close with a "fail" result.
                        bind.luckyNineView.setStartEnable(false);
                        bind.ivClose.setClickable(true);
                        bind.layout.setClickable(true);
                        IToast.show(e.getMessage());
                    }
                });
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_luckey_nine;
    }

}
