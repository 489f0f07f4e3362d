/*
 * Settings screen that shows the saved account and password from AppDataCache and the current
 * avatar, with taps leading to account editing, password change or a new avatar. Account and
 * password edits run as child activities under request codes 5 and 6, and on RESULT_OK the text is
 * reread from the cache, not from the returned intent. Avatar changes go through PhotoAlbumHelper:
 * a photo-choice dialog, album or camera results under codes 1 and 2, then crop results under 3
 * and 20. Each crop result is shown, stored via UserInfoGreenDaoUtil and announced with
 * UpdateUserHeadEvent, with separate handling for Android 11 and above.
 */
package com.branevia.ipnewprotocol.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelralia.cameratakedemo.FileUtils;
import com.pelralia.cameratakedemo.PhotoAlbumHelper;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.cache.AppDataCache;
import com.branevia.ipnewprotocol.channels.CommonTopBarControl;
import com.branevia.ipnewprotocol.event.UpdateUserHeadEvent;
import com.branevia.ipnewprotocol.greendaoUtil.UserInfoGreenDaoUtil;
import com.branevia.ipnewprotocol.utils.ActivityCollectorUtil;
import com.branevia.ipnewprotocol.utils.AppUtil;
import com.branevia.ipnewprotocol.utils.BitmapUtil;
import com.branevia.ipnewprotocol.utils.FileUtil;
import com.branevia.ipnewprotocol.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 设置界面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    //上边栏标题
    private TextView tvCommonTopBarView01TitleText;

    private TextView tvSettingAccountNumber;    //账号
    private TextView tvSettingPassword; //密码

    private Context mContext;
    /**
     * Request codes 5 and 6 must stay distinct from 1, 2, 3 and 20, which onActivityResult handles
     * in the same switch.
     */
    private static final int UPDATE_ACCOUNT = 0X00005;
    private static final int UPDATE_PASSWORD = 0X00006;
    private RoundedImageView rivSettingHead;    //圆型圆角头像
    /**
     * Camera image URI set on the code 2 result on Android 11 and above; the code 20 branch reads
     * it again, so both results must reach this same instance.
     */
    private Uri uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        mContext = SettingActivity.this;

        initView();

        initData();

    }

    private void initView() {

        findViewById(R.id.common_top_bar_back_image).setOnClickListener(this);
        tvCommonTopBarView01TitleText = findViewById(R.id.common_top_bar_view01_title_text);

        rivSettingHead = findViewById(R.id.setting_riv_head);//头像
        tvSettingAccountNumber = findViewById(R.id.setting_account_number);//账号
        tvSettingPassword = findViewById(R.id.setting_password);//密码

        rivSettingHead.setOnClickListener(this);
        tvSettingAccountNumber.setOnClickListener(this);
        tvSettingPassword.setOnClickListener(this);
    }

    private void initData() {
        ActivityCollectorUtil.getInstance().addActivity(this.getClass().getSimpleName(), this);
        tvCommonTopBarView01TitleText.setText(R.string.common_set);

        //设置显示账号名与密码
        tvSettingAccountNumber.setText(AppDataCache.getInstance().getString("saveAccount"));
        tvSettingPassword.setText(AppDataCache.getInstance().getString("savePassword"));
        // Loads the current user's avatar into the round image view.
        CommonTopBarControl.getInstance().setCurUserHeadInfo(mContext, rivSettingHead);

        //初始化拍照、相册数据，该方法用于初始化头像
        PhotoAlbumHelper.getInstance().initCaptureHelper(mContext, AppUtil.getAppName(mContext));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.common_top_bar_back_image:
                finish();
                break;

            case R.id.setting_riv_head: //头像
                PhotoAlbumHelper.getInstance().showSelectPhotoDialog(mContext);
                break;

            case R.id.setting_account_number:   //Admin账号不能修改
                // The text is trimmed and compared case-sensitively, so " admin " is blocked but
                // "Admin" opens the editor.
                if (tvSettingAccountNumber.getText().toString().trim().equals("admin")) {
                    ToastUtil.show(mContext, R.string.set_user_is_admin);  //管理员账号不可修改
                    return;
                }
                Intent editAccountIntent = new Intent(mContext, CommonUserInfoEditActivity.class);
                editAccountIntent.putExtra("setAccount", "");
                startActivityForResult(editAccountIntent, UPDATE_ACCOUNT);
                break;

            case R.id.setting_password: //密码
                Intent editPasswordIntent = new Intent(mContext, ChangePasswordActivity.class);
                editPasswordIntent.putExtra("setPassword", "");
                startActivityForResult(editPasswordIntent, UPDATE_PASSWORD);
                break;

            case R.id.about_instruct_text:  //操作说明
                Intent instructIntent = new Intent(mContext, AboutActivity.class);
                instructIntent.putExtra("isInstruct", true);
                startActivity(instructIntent);
                break;

            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("TAG", "onActivityResult: ????");
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            // Account and password are reread from AppDataCache, so the editors must have saved
            // there before returning RESULT_OK.
            switch (requestCode) {
                case UPDATE_ACCOUNT:
                    tvSettingAccountNumber.setText(AppDataCache.getInstance().getString("saveAccount"));
                    break;
                case UPDATE_PASSWORD:
                    tvSettingPassword.setText(AppDataCache.getInstance().getString("savePassword"));
                    break;
                case 1: //相册选图返回
                    //判断手机版本
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        //创建存放裁剪图片的文件
                        FileUtils.createImageFile(this, false);
                        // On Android 11 and above an output file is created first and its URI kept
                        // in FileUtils.uri; the crop intent targets it under request code 3, whose
                        // branch reads that same URI.
                        Intent intent = PhotoAlbumHelper.getInstance().cropSelectPhotoR(data.getData(), FileUtils.uri, 1, 1, 200, 200);
                        startActivityForResult(intent, 3);
                    } else {    //Android 10及以下
                        // Older versions hand the picker result intent to cropPhoto; every crop
                        // call here uses the same 1, 1, 200, 200 arguments.
                        PhotoAlbumHelper.getInstance().cropPhoto(data, 1, 1, 200, 200);
                    }
                    break;
                case 2: //拍照返回
                    //判断手机版本
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        uri = PhotoAlbumHelper.getInstance().getCaptureHelper().getImageUri();
                        Log.e("TAG", "uri: " + uri);
                        // The captured image URI is both the source and the destination of the
                        // crop; the code 20 branch later reads the same uri field.
                        PhotoAlbumHelper.getInstance().cropPhotoR(uri, uri, 1, 1, 200, 200);
                    } else {
                        PhotoAlbumHelper.getInstance().cropPhoto(data, 1, 1, 200, 200);
                    }
                    break;
                case 3: //剪切相册图片并显示
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // Shown, saved and announced as a URI string, whereas the older path below
                        // uses a file path.
                        rivSettingHead.setImageURI(FileUtils.uri);
                        //用户头像保存到数据库
                        UserInfoGreenDaoUtil.getInstance().updateUserInfo(3, FileUtils.uri.toString());//用户头像
                        EventBus.getDefault().post(new UpdateUserHeadEvent(FileUtils.uri.toString()));

                    } else {    //Android 10及以下
                        // The older path decodes a thumbnail sized for the view, stores the file
                        // path, then deletes the directory returned by delectIconDirPath.
                        String imagePath = PhotoAlbumHelper.getInstance().getImagePath();
                        Bitmap bitmap = BitmapUtil.decodeThumbBitmapForFile(imagePath, rivSettingHead);
                        rivSettingHead.setImageBitmap(bitmap); //设置显示图像

                        //用户头像保存到数据库
                        UserInfoGreenDaoUtil.getInstance().updateUserInfo(3, imagePath);//用户头像
                        EventBus.getDefault().post(new UpdateUserHeadEvent(imagePath));
                        // 删除手机里的头像
                        FileUtil.deleteFile(PhotoAlbumHelper.getInstance().delectIconDirPath(mContext));
                    }

                    break;
                case 20: //剪切拍照图片并显示
                    //判断手机版本
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        rivSettingHead.setImageURI(uri);
                        //用户头像保存到数据库
                        UserInfoGreenDaoUtil.getInstance().updateUserInfo(3, uri.toString());//用户头像
                        EventBus.getDefault().post(new UpdateUserHeadEvent(uri.toString()));

                    } else {    //Android 10及以下
                        // Path of the crop output, taken from PhotoAlbumHelper's output URI and
                        // then handled like the album branch.
                        String path = PhotoAlbumHelper.getInstance().getOutputUri().getPath();
                        Bitmap bitmap = BitmapUtil.decodeThumbBitmapForFile(path, rivSettingHead);
                        rivSettingHead.setImageBitmap(bitmap); //设置显示图像
                        UserInfoGreenDaoUtil.getInstance().updateUserInfo(3, path);//用户头像
                        EventBus.getDefault().post(new UpdateUserHeadEvent(path));
                        FileUtil.deleteFile(PhotoAlbumHelper.getInstance().delectIconDirPath(mContext));//删除手机里的头像
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Closes the photo-choice dialog that the avatar tap may have opened, so it does not
        // outlive the activity.
        PhotoAlbumHelper.getInstance().closeSelectPhotoDialog();
    }
}
