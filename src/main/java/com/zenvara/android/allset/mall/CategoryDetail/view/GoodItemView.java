/*
 * Compound row view for one good. Every constructor inflates good_item_view into this layout and
 * looks up the image, name and price views. bindGood later fills those views from a Good. The
 * price line shows default_point followed by the points suffix; default_price is not displayed.
 */
package com.zenvara.android.allset.mall.CategoryDetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.mall.CategoryDetail.model.Good;
import com.letv.commonplayer.core.imagecache.ImageCacheManager;

public class GoodItemView extends RelativeLayout {

    private ImageView imageView;

    private TextView priceTv;

    private TextView nameTv;

    private Good good;

    public GoodItemView(final Context context) {
        super(context);
        initViews();
    }

    public GoodItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GoodItemView(final Context context, AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating into this must happen before the findViewById calls, because they search the
        // inflated children.
        ScreenUtils.inflateLayout(getContext(), R.layout.good_item_view, this);

        imageView = (ImageView) findViewById(R.id.iv);
        nameTv = (TextView) findViewById(R.id.name_tv);
        priceTv = (TextView) findViewById(R.id.price_tv);
    }

    public void bindGood(Good good) {
        // The Good is only kept in a field; the views are filled from it right away.
        this.good = good;

        ImageCacheManager.getInstance().displayImage(this.good.img_url, imageView);
        nameTv.setText(this.good.name);
        priceTv.setText(this.good.default_point + "积分");
    }
}
