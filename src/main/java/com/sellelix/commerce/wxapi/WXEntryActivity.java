/*
 * Receives the WeChat open SDK's callbacks for this app. onCreate and onNewIntent pass the
 * launching intent to IWXAPI.handleIntent, which calls back onReq for requests and onResp for
 * responses. A successful login response publishes its auth code on the "bus_key_wxcode"
 * LiveEventBus channel. A successful share response publishes its transaction on
 * "bus_key_wx_send_message". Apart from a null response, every path ends in finish(), so the
 * activity only stays open while one callback is handled.
 */
package com.sellelix.commerce.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import ink.itwo.common.util.ILog;
import ink.itwo.common.util.LiveEventBus;

import java.lang.ref.WeakReference;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static String TAG = "MicroMsg.WXEntryActivity";

    private IWXAPI api;

    private MyHandler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A new API instance is made on each creation; it must exist before either handleIntent
        // call below.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        handler = new MyHandler(this);

        // Any exception while parsing the launching intent is printed rather than crashing the
        // activity; the handleIntent call in onNewIntent has no such guard.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Storing the new intent makes later getIntent() calls return it instead of the one that
        // first created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Only the get-message and show-message commands are acted on; any other request type goes
        // straight to finish().
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                ILog.d("");
                ILog.d("");
                goToGetMsg();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                ILog.d("");
                ILog.d("");
                ILog.d("");
                ILog.d("");
                goToShowMsg((ShowMessageFromWX.Req) req);
                break;
            default:
                break;
        }
        // The activity closes after every request, whatever its type.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // A null response returns here, before any of the finish() calls below.
        if (resp == null) {
            return;
        }

        // Only successful responses are handled; the activity just closes otherwise
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish();
            return;
        }
        if (ConstantsAPI.COMMAND_SENDAUTH == resp.getType()) {
            // The cast holds because the type check matched COMMAND_SENDAUTH; subscribers to
            // "bus_key_wxcode" receive the authorization code string.
            SendAuth.Resp RESPS = (SendAuth.Resp) resp;
            LiveEventBus.get().with("bus_key_wxcode").postValue(RESPS.code);
        } else if (ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX == resp.getType()) {
            ILog.d("");
        } else if (ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX == resp.getType()) {
            ILog.d("");
        } else if (ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX == resp.getType()) {
            SendMessageToWX.Resp resp1 = (SendMessageToWX.Resp) resp;
            // The SDK echoes the transaction string set on the original send request, so
            // subscribers can tell which share this result answers.
            LiveEventBus.get().with("bus_key_wx_send_message").postValue(resp1.transaction);
            ILog.d("");
        }
        finish();
    }

    private void goToGetMsg() {
        ILog.d("");
    }

    /**
     * The cast assumes the shown message carries a WXAppExtendObject; any other media object
     * throws ClassCastException. The method then starts a fresh instance of this activity and
     * finishes the current one.
     */
    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
        WXMediaMessage wxMsg = showReq.message;
        WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;
        StringBuffer msg = new StringBuffer();
        msg.append("description: ").append(wxMsg.description).append("\n").append("extInfo: ").append(obj.extInfo)
                .append("\n").append("filePath: ").append(obj.filePath);
        Intent intent = new Intent(this, WXEntryActivity.class);
        startActivity(intent);
        finish();

    }

    /**
     * Holding the activity only through a WeakReference means a queued message does not keep a
     * finished activity in memory; handleMessage reads the message but only logs.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<WXEntryActivity> wxEntryActivityWeakReference;

        public MyHandler(WXEntryActivity wxEntryActivity) {
            wxEntryActivityWeakReference = new WeakReference<WXEntryActivity>(wxEntryActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            msg.getData();
            ILog.d("");
            ILog.d("");
            ILog.d("");
            ILog.d("");
            ILog.d("");
            ILog.d("");
            ILog.d("");
        }
    }
}
