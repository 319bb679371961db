/*
 * Handles the market home reply. On success it shows the data and saves it as JSON under
 * MARKET_DATA. On failure it shows a toast and then shows the last saved copy, if there is one.
 */
package com.zenvara.android.allset.mall.market;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.mall.market.model.MarketData;
import com.letv.commonplayer.core.tools.AppContext;
import com.letv.commonplayer.core.util.SharedPreferenceUtils;
import com.letv.commonplayer.core.tools.StringUtils;
import com.letv.mobile.http.bean.CommonResponse;

class MarketDataCallback extends LoginCallback {
    final MarketPage page;

    MarketDataCallback(MarketPage page) {
        this.page = page;
    }

    @Override
    public void callback(int code, String msg, String errorCode, Object data) {
        super.callback(code, msg, errorCode, data);
        if(StringUtils.isEmpty(msg))
            msg="加载失败，请检查网络连接";
        // Clearing the pending request lets the next onResume load again.
        page.request = null;
        if (code == 0) {
            CommonResponse<MarketData> response = (CommonResponse<MarketData>) data;
            page.marketData = response.getData();
            page.bindMarketData();
            // The cache is written only after a successful bind, so it holds the latest data that
            // came back with code 0.
            SharedPreferenceUtils.putString("MARKET_DATA", JSON.toJSONString(page.marketData));
        } else {
            Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT).show();
            // Fall back to the last cached market data
            String cachedJson = SharedPreferenceUtils.getString("MARKET_DATA", null);
            // Before any success nothing is cached, so nothing is bound.
            if (!StringUtils.isEmpty(cachedJson)) {
                page.marketData = JSON.parseObject(cachedJson, MarketData.class);
                // A parse that yields null also skips binding.
                if (page.marketData != null) {
                    page.bindMarketData();
                }
            }
        }
    }
}
