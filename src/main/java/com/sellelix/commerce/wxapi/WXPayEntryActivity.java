package com.sellelix.commerce.wxapi;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import ink.itwo.common.util.LiveEventBus;

/**
 * Receives WeChat Pay's answer to the PayReq of OrderPayViewModel: the WeChat SDK hands pay results to the
 * app's wxapi.WXPayEntryActivity. The result goes on "bus_payment_resutl", where the pay page waits for it.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp != null && resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LiveEventBus.get().with("bus_payment_resutl").postValue(resp.errCode == BaseResp.ErrCode.ERR_OK);
            finish();
            return;
        }
        super.onResp(resp);
    }
}
