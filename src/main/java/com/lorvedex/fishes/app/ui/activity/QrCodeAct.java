/*
 * Extends the ZXing capture screen with recognition from photos and routing of QR results. Decoded
 * text naming FishesDetailsAct opens that screen with an int id, and every decoded result closes
 * this one. Images come either from the handlePic callback or from the gallery picker opened by
 * gotophoto. The int extra "from" picks the route: 1 sends the image to UCrop or returns the
 * picker result to the caller, while any other value sends it to
 * CropAndDistinguishPictureActivity. Permissions are requested through mLaunchers2, and
 * mSelectType remembers which picker to open once they are granted.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.google.zxing.Result;
import com.google.zxing.client.android.CaptureActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.library.media.MediaChooseLocal;
import com.lorvedex.fishes.app.ui.dialog.ReminderDialog;
import com.lorvedex.fishes.app.util.BitmapUtil;
import com.lorvedex.fishes.app.util.BitmapUtils;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.system.ToastHelper;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QrCodeAct extends CaptureActivity {

    /**
     * Shown while a permission request is pending and dismissed in the mLaunchers2 callback.
     */
    private ReminderDialog reminderDialog;

    /**
     * 0 means the crop picker and 1 the single-image selector; read after permissions are granted.
     */
    private int mSelectType;


    /**
     * Left empty, so no reminder appears from the capture screen.
     */
    @Override
    public void showReminderDialog() {

    }

    @Override
    public void handlePic(Bitmap bitmap) {
        Loger.i("zheng", "handlePic=w=" + bitmap.getWidth() + " height=" + bitmap.getHeight());
        bitmap = BitmapUtils.cropBitmapByProportion(bitmap, 0.75f);
        //宽度超过 1080px 时按比例降低保存质量
        String path = BitmapUtil.saveExifBitmap(bitmap, bitmap.getWidth() > 1080 ? 100 - (bitmap.getWidth() - 1080) * 100 / bitmap.getWidth() : 100);
        // With "from" equal to 1, the string extra "outfile" becomes the UCrop destination.
        if (getIntent().getIntExtra("from", 0) == 1) {
            gotoImgCrop(path, getIntent().getStringExtra("outfile"));
        } else {
            // A null or empty path skips the crop screen, and the activity stays open.
            if (path != null && path.length() > 0)
                gotoCropAct(path, true);
            Loger.i("zheng", "handlePic=" + path + " w=" + bitmap.getWidth() + " height=" + bitmap.getHeight());
        }

    }

    @Override
    public void gotophoto() {
        if (getIntent().getIntExtra("from", 0) == 1) {
            selectImageOut();
        } else
            selectImage();
    }

    @Override
    public void handleDecodeResult(Result rawResult) {
        // The superclass handles the result first; finish() below then runs whether or not a
        // details screen was started.
        super.handleDecodeResult(rawResult);
        String codedContent = rawResult.getText();
        if (codedContent != null && codedContent.contains("FishesDetailsAct")) {
            // The id is read as the text between the first and second '='. Text with no '=' or
            // no int there opens nothing.
            try {
                String fishes[] = codedContent.split("[=]");
                String ids = fishes[1];
                Intent intent = new Intent(QrCodeAct.this, FishesDetailsAct.class);
                intent.putExtra("id", Integer.parseInt(ids));
                startActivity(intent);
            } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
                Loger.i("zheng", "handleDecodeResult unreadable id: " + e);
            }
        }
        finish();
    }

    private void selectImageOut() {
        mSelectType = 0;
        // Both entries of the permission pair must be granted before the picker opens.
        if (ContextCompat.checkSelfPermission(this, getImagesVideoPermission()[0]) == PackageManager.PERMISSION_GRANTED
         && ContextCompat.checkSelfPermission(this, getImagesVideoPermission()[1]) == PackageManager.PERMISSION_GRANTED
                ) {
            MediaChooseLocal.pictureCrop(QrCodeAct.this, false, new ArrayList<LocalMedia>());
        } else {
            reminderDialog = new ReminderDialog(QrCodeAct.this);
            reminderDialog.setText("相机和存储权限用于拍摄和从相册中获取需要识别的图片，若没有权限识别功能无法使用");
            reminderDialog.show();
            // The explanation dialog stays up while the system permission prompt runs.
            mLaunchers2.launch(getImagesVideoPermission());
        }
    }

    private void selectImage() {
        mSelectType = 1;
        if (ContextCompat.checkSelfPermission(this, getImagesVideoPermission()[0]) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, getImagesVideoPermission()[1]) == PackageManager.PERMISSION_GRANTED) {
            // 有权限，直接do anything.
            MediaChooseLocal.pictureSelector(QrCodeAct.this, MediaChooseLocal.MediaType.TYPE_IMAGE,
                    1, new ArrayList<LocalMedia>());
        } else {
            reminderDialog = new ReminderDialog(QrCodeAct.this);
            reminderDialog.setText("存储权限用于从相册中获取需要识别的图片，若没有权限识别功能无法使用");
            reminderDialog.show();
            mLaunchers2.launch(getImagesVideoPermission());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Request 100 returning result code 110 closes this screen.
            if (resultCode == 110 && requestCode == 100) {
                finish();
            }
          // For request 188, an empty or null selection does nothing. With "from" equal to 1 the
          // picker's intent goes back to the caller unchanged as RESULT_OK; otherwise the first
          // selected path is sent to the crop screen.
          if(requestCode==188){
              List<LocalMedia> select= PictureSelector.obtainMultipleResult(data);
              if (select!= null&&select.size()>0) {
                if(getIntent().getIntExtra("from", 0)==1){
                    setResult(RESULT_OK, data);
                    finish();
                }else
                    gotoCropAct(select.get(0).getPath(),false);
              }
          }
    }


    /**
     * Requests a square 1:1 crop whose result is limited to 300x300. This activity finishes right
     * after starting UCrop.
     */
    private void gotoImgCrop(String imgPathOld, String imgPathNew) {
        UCrop.Options options = new UCrop.Options();
        File file = new File(imgPathOld);
        Uri uri1 = Uri.fromFile(file);
        File file1 = new File(imgPathNew);
        Uri uri2 = Uri.fromFile(file1);
        UCrop uCrop = UCrop.of(uri1, uri2);
        uCrop.withAspectRatio(1, 1);
        options.setAllowedGestures(3, 0, 3); //设置裁剪操作手势
        options.setCropGridStrokeWidth(2);//裁剪网格线宽
        options.setCropFrameStrokeWidth(10);//裁剪框线宽
        options.setMaxScaleMultiplier(3);//最大缩放比例
        options.setHideBottomControls(true);//隐藏底部工具栏
        options.setShowCropGrid(true);//是否显示裁剪网格
        options.setFreeStyleCropEnabled(true);//自由裁剪
        options.setShowCropFrame(true);//显示裁剪框
        options.withMaxResultSize(300, 300);
        uCrop.withOptions(options);
        uCrop.start(QrCodeAct.this);
        finish();
    }

    private void gotoCropAct(String localimgpatch, boolean flag) {
        Loger.i("TAG", "localimgpatch=" + localimgpatch);
        // Only paths judged to be images move on; anything else shows a toast and keeps this
        // screen open.
        if (BitmapUtil.isImageFile(localimgpatch)) {
            Intent intent = new Intent(QrCodeAct.this, CropAndDistinguishPictureActivity.class);//裁剪图片带有鱼
            intent.putExtra("IMG_PATH", localimgpatch);
            // "fromcamera" is true for images from handlePic and false for those from the gallery
            // picker.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("fromcamera", flag);
            startActivityForResult(intent, 0);
            overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out);
            finish();
        }else{
            ToastHelper.getInstance().ToastMessage("该文件不是图片，请重新选择", Gravity.CENTER);
        }
    }

    /**
     * 获取图像 存取权限
     */
    private String[] getImagesVideoPermission() {
        // SDK_INT above 32 means API 33 and later, where the media read permissions replace the
        // external storage pair.
        if (android.os.Build.VERSION.SDK_INT > 32) {//判断安卓版本
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        } else {
            return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        }
    }

    /**
     * Registered in a field initializer so it exists before the activity starts, as
     * registerForActivityResult requires. The callback dismisses the reminder and opens the picker
     * chosen by mSelectType only when both permissions map to true. A missing entry counts as a
     * denial.
     */
    private final ActivityResultLauncher<String[]> mLaunchers2 = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), grants -> {
        if (reminderDialog != null && reminderDialog.isShowing()) {
            reminderDialog.dismiss();
        }
        Boolean permissionResults = grants.get(getImagesVideoPermission()[0]);
        Boolean permissionResults1 = grants.get(getImagesVideoPermission()[1]);
        if (permissionResults != null
            && permissionResults1 != null
            && permissionResults.equals(true)
            && permissionResults1.equals(true)) {
            if (mSelectType == 1) {
                MediaChooseLocal.pictureSelector(QrCodeAct.this, MediaChooseLocal.MediaType.TYPE_IMAGE,
                        1, new ArrayList<LocalMedia>());
            } else {
                MediaChooseLocal.pictureCrop(QrCodeAct.this, false, new ArrayList<LocalMedia>());
            }
        } else {
            ToastHelper.getInstance().ToastMessage("请到系统设置开启存储权限", Gravity.CENTER);
        }
    });
}
