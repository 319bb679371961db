/*
 * Subclasses fastjson's TypeReference so the full generic type CommonResponse<MarketData> is kept
 * and the nested payload can be deserialized; it also keeps the request that created it.
 */
package com.zenvara.android.allset.mall.market.request;

import com.alibaba.fastjson.TypeReference;
import com.zenvara.android.allset.mall.market.model.MarketData;
import com.letv.mobile.http.bean.CommonResponse;

class MarketDataTypeReference extends TypeReference<CommonResponse<MarketData>> {
    final MarketIndexRequest request;

    MarketDataTypeReference(MarketIndexRequest request){
            this.request = request;
    }
}
