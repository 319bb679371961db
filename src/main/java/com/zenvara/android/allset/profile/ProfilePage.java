/*
 * Builds the profile screen: a vertical RecyclerView of question items under a custom title bar,
 * plus the avatar upload flow. loadProfileItems turns userInfo into a fixed list of fifteen items,
 * and each refresh (onResume and the success callbacks) follows it with adapter.setItems and
 * notifyDataSetChanged. userInfo is the page's editable copy: dialogs write answers into it before
 * a save, and failure callbacks replace it from SessionManager. A picture chosen from row 0 comes
 * back to onActivityResult, which shrinks it, writes it to a file and uploads it.
 * UploadImageCallback and IconUpdateCallback then save the returned URL.
 */
package com.zenvara.android.allset.profile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.DrawerContainer.item.DrawerAction;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.BasePage;
import com.zenvara.android.allset.common.image.ThumbnailUtil;
import com.zenvara.android.allset.common.request.FileUploader;
import com.zenvara.android.allset.config.AppConfig;
import com.zenvara.android.allset.login.account.SessionManager;
import com.zenvara.android.allset.login.model.UserInfo;
import com.zenvara.android.allset.profile.items.ProfileAdapter;
import com.zenvara.android.allset.profile.items.ProfileItem;
import com.zenvara.android.allset.profile.items.TextAnswerDialog;
import com.letv.commonplayer.core.tools.AppContext;
import com.letv.commonplayer.core.tools.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfilePage extends BasePage {
    private RelativeLayout rootView;
    private RecyclerView recyclerView;
    private TextView titleView;
    private RelativeLayout actionBarView;
    /**
     * These package-private fields are read and reassigned directly by the click listener and
     * callbacks in this package.
     */
    Activity activity;
    ProfileAdapter adapter;
    List<ProfileItem> profileItems;
    /**
     * loadProfileItems fills this only while it is null, so once set it keeps local edits across
     * reloads. The failure callbacks in this package replace it with SessionManager's user info.
     */
    UserInfo userInfo;
    /**
     * Created on the first upload and reused afterwards. It cannot be cancelled by the user;
     * UploadImageCallback dismisses it on upload failure, and IconUpdateCallback dismisses it
     * after the profile save.
     */
    ProgressDialog uploadDialog;

    public ProfilePage(Activity activity) {
        this.activity =  activity;
        // rootView is still null here, so the layout is inflated without a parent and the returned
        // layout root becomes rootView.
        rootView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.activity_profile, rootView);
        recyclerView = (RecyclerView)rootView.findViewById(R.id.profile_rv);

        LinearLayoutManager llm = new LinearLayoutManager(activity);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new ProfileAdapter(AppContext.getContext());//自己定义的适配器
        adapter.setRecyclerView(recyclerView);
        // Taps go to ProfileItemClickListener, which opens the picture selector or an answer
        // dialog.
        adapter.setOnItemClickListener(new ProfileItemClickListener(this));
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);

        actionBarView = (RelativeLayout)rootView.findViewById(R.id.custom_actionbar);
        titleView = (TextView) rootView.findViewById(R.id.custom_actionbar_title_tv);
        titleView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "customfonts/titlefont.ttf"));
        titleView.setText("who am i");
        rootView.findViewById(R.id.leftNavigationTV).setVisibility(View.GONE);
        rootView.findViewById(R.id.rightNavigationTV).setVisibility(View.GONE);
    }

    /**
     * Returns false for empty text. For the gpa and age keys, the text must also parse as a float
     * other than zero, e.g. "3.5" passes while "0", "0.0" and "abc" fail. Any other key accepts
     * any non-empty text.
     */
    final boolean isAnswerValid(TextAnswerDialog dialog) {
        boolean isOk = true;

        if (StringUtils.isEmpty(dialog.getAnswer())) {
            return false;
        }
        if (dialog.getItem().getKey().equals("gpa")) {
            try {
                float gpa = Float.parseFloat(dialog.getAnswer());
                if (gpa == 0) {
                    isOk = false;
                }
            }catch (Exception e) {
                // Any parse exception counts as an invalid answer instead of propagating to the
                // confirm handler.
                isOk = false;
            }
        }

        if (dialog.getItem().getKey().equals("age")) {
            try {
                float age = Float.parseFloat(dialog.getAnswer());
                if (age == 0) {
                    isOk = false;
                }
            }catch (Exception e) {
                isOk = false;
            }
        }
        return isOk;
    }

    /**
     * Rebuilds profileItems as a new list of fifteen items in a fixed order. Each item gets a key,
     * a label, its current value from userInfo and 20 points, and option items get a fresh option
     * list. The items are new objects, so ProfileItem references kept by earlier listeners still
     * hold the old values.
     */
    final void loadProfileItems() {
        if (userInfo == null) {
            // The first load round-trips the session user through fastjson serialization into a
            // new UserInfo. Edits written into userInfo therefore do not change the object
            // SessionManager returned.
            userInfo = JSON.parseObject(JSON.toJSONString(SessionManager.getUserInfo()), UserInfo.class);
        }
        profileItems = new ArrayList<>();
        ProfileItem item = new ProfileItem();
        // Each key is what the save listeners pass to userInfo.setField along with the answer.
        item.setKey("name");
        item.setName("姓名");
        item.setValue(userInfo.name);
        item.setPoints(20);
        profileItems.add(item);

        item = new ProfileItem();
        item.setKey("email");
        item.setName("邮箱");
        item.setValue(userInfo.email);
        item.setPoints(20);
        profileItems.add(item);

        // The dialog's selected index indexes this option list, and the chosen option's text
        // becomes the stored value, so the order of options here decides which text is saved.
        item = new ProfileItem();
        item.setKey("horoscope");
        item.setName("星座");
        List<String> options = new ArrayList<>();
        options.add("处女座");
        options.add("非处女座");
        options.add("程序猿是蛇精病");
        item.setOptions(options);
        item.setValue(userInfo.horoscope);
        item.setPoints(20);
        profileItems.add(item);

        item = new ProfileItem();
        item.setKey("isDiy");
        item.setName("是否打算DIY");
        options = new ArrayList<>();
        options.add("必须滴");
        options.add("先瞅瞅");
        options.add("懒得搞");
        item.setOptions(options);
        item.setValue(userInfo.isDiy);
        item.setPoints(20);
        profileItems.add(item);

        item = new ProfileItem();
        item.setKey("school");
        item.setName("我目前就读的学校");
        item.setValue(userInfo.school);
        item.setPoints(20);
        profileItems.add(item);

        item = new ProfileItem();
        item.setKey("grade");
        item.setName("我目前就读的年级");
        item.setValue(userInfo.grade);
        item.setPoints(20);
        profileItems.add(item);

        item = new ProfileItem();
        item.setKey("gender");
        item.setName("性别");
        options = new ArrayList<>();
        options.add("男");
        options.add("女");
        item.setOptions(options);
        item.setValue(userInfo.gender);
        item.setPoints(20);
        profileItems.add(item);

        item = new ProfileItem();
        item.setKey("age");
        item.setName("我的年龄");
        item.setValue(userInfo.age);
        item.setPoints(20);
        profileItems.add(item);

        item = new ProfileItem();
        item.setKey("gpa");
        item.setName("我的GPA");
        item.setValue(userInfo.gpa);
        item.setPoints(20);
        profileItems.add(item);

        item = new ProfileItem();
        item.setKey("schoolCity");
        item.setName("我读书的城市");
        item.setValue(userInfo.schoolCity);
        item.setPoints(20);
        profileItems.add(item);

        item = new ProfileItem();
        item.setKey("province");
        item.setName("我的家乡");
        item.setValue(userInfo.province);
        item.setPoints(20);
        profileItems.add(item);

        item = new ProfileItem();
        item.setKey("applyMajor");
        item.setName("我想读的专业");
        item.setValue(userInfo.applyMajor);
        item.setPoints(20);
        profileItems.add(item);

        item = new ProfileItem();
        item.setKey("interest");
        item.setName("我的兴趣");
        item.setValue(userInfo.interest);
        item.setPoints(20);
        profileItems.add(item);

        item = new ProfileItem();
        item.setKey("chineseJiCiYuan");
        item.setName("我生活在几次元");
        item.setValue(userInfo.chineseJiCiYuan);
        item.setPoints(20);
        profileItems.add(item);

        item = new ProfileItem();
        item.setKey("description");
        item.setName("一句话鼓励自己");
        item.setValue(userInfo.description);
        item.setPoints(20);
        profileItems.add(item);
    }

    @Override
    public View createView() {
        return rootView;
    }

    /**
     * Rebuilds the list on every resume. Because userInfo is kept once loaded, the list shows the
     * page's copy rather than re-reading the session.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadProfileItems();
        adapter.setItems(profileItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the picture request code with RESULT_OK; a cancelled selector or any other
        // request is ignored.
        if (requestCode == DrawerAction.ProfileRequestChoosePicture.getCode() && resultCode == Activity.RESULT_OK) {
            // 获取返回的图片列表
            List<String> path = data.getStringArrayListExtra("select_result");
            // Only the first path is used; the selector was started with a maximum of one picture.
            Bitmap bitmap = ThumbnailUtil.loadBitmap(path.get(0));
            int newWidth = 300;
            int newHeight = 300;
            // Scales only when both sides exceed 300. The longer side becomes 300 and the other
            // keeps the ratio with integer division, e.g. 1200x800 becomes 300x200 and 600x900
            // becomes 200x300. An image with only one side over 300 keeps its size.
            if (bitmap.getHeight() > newHeight && bitmap.getWidth() > newWidth) {
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    newHeight = newHeight * bitmap.getHeight() / bitmap.getWidth();
                } else {
                    newWidth = newWidth * bitmap.getWidth() / bitmap.getHeight();
                }
                bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
            }
            // The image is written to AppData/avatar.jpg under external storage.
            // UploadImageCallback deletes the same path once the upload returns.
            String dir = Environment.getExternalStorageDirectory().getPath() + "/AppData";
            String fileName = "avatar.jpg";
            ThumbnailUtil.saveBitmap(bitmap, dir, fileName);

            // The upload form carries the session user's mobile number and token alongside the
            // file.
            Map<String, String> params = new HashMap<>();
            params.put("mobile", SessionManager.getUserInfo().mobile);
            params.put("token", SessionManager.getToken());
            if (uploadDialog == null) {
                uploadDialog = new ProgressDialog(activity);
                uploadDialog.setCancelable(false);
                uploadDialog.setMessage("正在上传图片");
            }
            uploadDialog.show();
            // Sends the scaled copy as the "file" part together with mobile and token. The type
            // reference tells the parser to read CommonResponse<UploadImageResult>.
            FileUploader fileUploader = new FileUploader(AppConfig.getStaticDomain() + "file/create", "file", dir + "/" + fileName, params, new UploadImageTypeReference(this), new UploadImageCallback(this, dir));
            // sendAsync returns right away; the rest of the flow continues in UploadImageCallback,
            // which gets dir so it can delete the saved file.
            fileUploader.sendAsync();
        }
    }
}
