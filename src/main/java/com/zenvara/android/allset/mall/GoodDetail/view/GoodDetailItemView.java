/*
 * Shows one full-width image row of the detail list. It inflates a layout holding a single
 * ImageView and loads the URL given by GoodDetailAdapter into it through the image cache manager.
 */
package com.zenvara.android.allset.mall.GoodDetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.letv.commonplayer.core.imagecache.ImageCacheManager;

public class GoodDetailItemView extends LinearLayout {

    private ImageView imageView;
    private String imageUrl;

    public GoodDetailItemView(Context context) {
        super(context);
        initView();
    }

    public GoodDetailItemView(Context context, AttributeSet attr) {
        super(context, attr);
        initView();
    }

    public GoodDetailItemView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initView();
    }

    private void initView(){
        ScreenUtils.inflateLayout(getContext(), R.layout.good_detail_item_view, this);
        imageView = (ImageView) findViewById(R.id.iv);
    }

    /**
     * Called on every bind, so a recycled row replaces its previous image with the one at the new
     * URL.
     */
    public void setImageUrl(String imageUrl){
        this.imageUrl = imageUrl;
        ImageCacheManager.getInstance().displayImage(imageUrl, imageView);
    }
}
