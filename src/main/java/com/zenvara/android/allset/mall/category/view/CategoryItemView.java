/*
 * Shows one category as a row with an image, a name, an English name and the description. Each
 * constructor inflates the row layout and looks up its child views, so setCategory works on an
 * instance made in any of the three ways.
 */
package com.zenvara.android.allset.mall.category.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.mall.category.model.Category;
import com.letv.commonplayer.core.imagecache.ImageCacheManager;

public class CategoryItemView extends RelativeLayout {

    private Category category;
    private ImageView image;
    private TextView nameCh;
    private TextView nameEn;
    private TextView price;

    public CategoryItemView(Context context) {
        super(context);
        initViews();
    }

    public CategoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CategoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        ScreenUtils.inflateLayout(getContext(), R.layout.category_item_view, this);
        image = (ImageView) findViewById(R.id.iv);
        nameCh = (TextView) findViewById(R.id.name_ch_tv);
        nameEn = (TextView) findViewById(R.id.name_en_tv);
        price = (TextView) findViewById(R.id.price_tv);
    }


    public void setCategory(Category category) {
        this.category = category;
        // The image loads through the shared image cache. The category and its fields are read
        // without null checks, so the category passed in must not be null.
        ImageCacheManager.getInstance().displayImage(category.img_url, image);
        nameCh.setText(category.name);
        nameEn.setText(category.name_en);
        // The price text view shows the category's description.
        price.setText(category.description);
    }
}
