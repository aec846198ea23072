/*
 * Presents a bottom share sheet for a ShareInfo and hands the sharing to ShareUtil, which sends a
 * web-page message to a WeChat chat or to Moments, or copies the link to the clipboard.
 * convertView reads the ShareInfo from the arguments, binds the title and the three buttons, and
 * listens on an event bus so the sheet closes once a send-message event is posted. Both share
 * paths load a thumbnail first and send the request only when that load succeeds, so a failed
 * image load means nothing is sent.
 */
package com.sellelix.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sellelix.R;
import com.sellelix.base.BaseApplication;
import com.sellelix.bean.ext.ShareInfo;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.DialogShareBinding;
import com.sellelix.mvvm.vm.VMDialog;

import ink.itwo.common.img.GlideRequest;
import ink.itwo.common.img.IMGLoad;
import ink.itwo.common.util.DeviceUtil;
import ink.itwo.common.util.ILog;
import ink.itwo.common.util.IToast;
import ink.itwo.common.util.LiveEventBus;

/**
 * @des : 分享
 */
public class ShareDialog extends VMDialog<String, MainActivity, DialogShareBinding> {
    /**
     * Thumbnail edge in pixels; Glide is asked for a 150 x 150 bitmap.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * The ShareInfo is passed as a Parcelable argument and read back in convertView.
     */
    public static ShareDialog newInstance(ShareInfo info) {
        Bundle args = new Bundle();
        ShareDialog fragment = new ShareDialog();
        args.putParcelable("info", info);
        fragment.setArguments(args);
        return fragment;
    }

    private ShareInfo info;

    @Override
    public void convertView(View v) {
        setWidth(-1)
                .setHeight(DeviceUtil.getDimensionPx(R.dimen.dp_285))
                .setShowBottom(true);
        // getArguments is used without a null check, so the dialog must be created through
        // newInstance.
        info = getArguments().getParcelable("info");

        // Registered before the null check, so even an empty sheet closes on this bus event; the
        // observer is tied to this fragment's lifecycle, and dismissAllowingStateLoss lets it
        // close even after state has been saved.
        LiveEventBus.get().with("bus_key_wx_send_message", String.class).observe(this, s -> dismissAllowingStateLoss());
        if (info == null) {
            return;
        }
        bind.tvTitle.setText(info.getDialogTitle());
        // One ShareUtil serves all three buttons, so they share a single WeChat API handle.
        ShareUtil util = new ShareUtil(info);
        bind.tvWechat.setOnClickListener(view -> util.shareChat(this));
        bind.tvMoment.setOnClickListener(view -> util.shareMoment(this));
        bind.tvCopyLink.setOnClickListener(view -> util.copyLink());
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_share;
    }

    /**
     * 不保存状态
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * As a static nested class it holds no reference to the dialog; callers pass a Fragment only
     * to scope the image load.
     */
    public static class ShareUtil {
        private ShareInfo info;
        private IWXAPI api;

        public ShareUtil(ShareInfo info) {
            this.info = info;
            //初始化微信分享接口
            api = WXAPIFactory.createWXAPI(BaseApplication.getContext(), "YOUR_WECHAT_APP_ID", false);
        }

        public void copyLink() {
            ClipboardManager cmb = (ClipboardManager) BaseApplication.getContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            // Without a clipboard service the copy does nothing and no toast is shown.
            if (cmb == null) {
                return;
            }
            // Only the URL is copied, under a fixed label.
            cmb.setPrimaryClip(ClipData.newPlainText("Label", info.getUrl()));
            IToast.show("链接已复制到剪贴板");
        }


        public void shareChat(Fragment fragment) {
            //创建传递的消息实例
            WXWebpageObject webObject = new WXWebpageObject();
            // The message carries the URL, title and description; the thumbnail is added only once
            // it has loaded.
            webObject.webpageUrl = info.getUrl();
            WXMediaMessage msg = new WXMediaMessage(webObject);
            msg.title = info.getTitle();
            msg.description = info.getDes();

            //加载缩略图后发送微信分享请求
            GlideRequest<Bitmap> bitmapRequest = IMGLoad.with(fragment).asBitmap();
            // A remote image wins over a resource id, and a resource id of 0 counts as unset.
            if (!TextUtils.isEmpty(info.getImage())) {
                bitmapRequest = bitmapRequest.load(info.getImage());
            } else if (info.getImageResId() != 0) {
                bitmapRequest = bitmapRequest.load(info.getImageResId());
            }
            // Sending waits for the bitmap, so the share request goes out asynchronously after
            // this method returns.
            bitmapRequest.into(new SimpleTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    //设置分享缩略图
                    msg.setThumbImage(resource);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The share id is used as the transaction tag, which WeChat returns in its
                    // response.
                    req.transaction = info.get_id();
                    req.message = msg;
                    // The Session scene targets a single chat; shareMoment repeats these steps
                    // with the Timeline scene.
                    req.scene = SendMessageToWX.Req.WXSceneSession;

                    //发送分享信息请求
                    api.sendReq(req);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // On a failed load no request reaches WeChat; the failure is only logged and
                    // the sheet stays open.
                    super.onLoadFailed(errorDrawable);
                    ILog.d("");
                }
            });
        }

        /**
         * Same steps as shareChat, but posts to Moments instead of a chat.
         */
        public void shareMoment(Fragment fragment) {
            //创建传递的消息实例
            WXWebpageObject webObject = new WXWebpageObject();
            webObject.webpageUrl = info.getUrl();
            WXMediaMessage msg = new WXMediaMessage(webObject);
            msg.title = info.getTitle();
            msg.description = info.getDes();

            //加载缩略图后发送微信分享请求
            GlideRequest<Bitmap> bitmapRequest = IMGLoad.with(fragment).asBitmap();
            if (!TextUtils.isEmpty(info.getImage())) {
                bitmapRequest = bitmapRequest.load(info.getImage());
            } else if (info.getImageResId() != 0) {
                bitmapRequest = bitmapRequest.load(info.getImageResId());
            }
            bitmapRequest.into(new SimpleTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    //设置分享缩略图
                    msg.setThumbImage(resource);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = info.get_id();
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;

                    //发送分享信息请求
                    api.sendReq(req);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    ILog.d("");
                }
            });

        }
    }
}
