/*
 * Response model for an image upload, carrying the resulting url.
 */
package com.zenvara.android.allset.profile.http.model;

import com.letv.mobile.http.model.LetvHttpBaseModel;

public class UploadImageResult extends LetvHttpBaseModel {

    public String url;
}
