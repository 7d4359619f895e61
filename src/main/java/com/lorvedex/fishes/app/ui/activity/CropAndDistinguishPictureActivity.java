/*
 * Runs a two-step picture flow in one content container. A camera shot goes straight to the
 * recognition fragment, and any other picture first goes to the crop fragment. This activity
 * listens on a MessageViewModel scoped to itself. QUIT finishes it, and DISTINGUISH swaps in the
 * recognition fragment for the path carried in the bean. A new gallery pick is posted back on the
 * same LiveData as HADNEWPIC with its path.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.mylivedata.LiveDataBean;
import com.lorvedex.fishes.app.mylivedata.MessageViewModel;
import com.lorvedex.fishes.app.ui.fragment.CropPictureFragment;
import com.lorvedex.fishes.app.ui.fragment.DistinguishFragment;
import com.lorvedex.fishes.app.util.BitmapUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.system.ToastHelper;

import java.util.List;

public class CropAndDistinguishPictureActivity extends BaseAct {
    /**
     * Message codes carried in LiveDataBean. In the code here, this activity acts on QUIT and
     * DISTINGUISH and only posts HADNEWPIC.
     */
    public static final int DISTINGUISH = 1;
    public static final int QUIT=0;
    public static final int HADNEWPIC=2;
    private String TAG = "FishesApp CropAndDistinguishPictureActivity";
    private String pic;
    private boolean fromcamera = false;
    private MessageViewModel messageViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_crop_distinguish);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        StatusBarUtils.transparencyBar (this);

        // Scoped to this activity, so anyone asking with this activity as owner gets the same
        // instance. It also survives configuration changes.
        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        // Updates arrive only while the activity is at least started. Any other code, including
        // HADNEWPIC, is ignored here.
        messageViewModel.getLiveData().observe(this, new Observer<LiveDataBean>() {
            @Override
            public void onChanged(LiveDataBean liveDataBean) {
                switch (liveDataBean.getCode()){
                    case QUIT:
                        finish();
                        break;
                    case DISTINGUISH:
                        distinguish((String)liveDataBean.getObject());
                        break;
                }
            }
        });
        // A missing fromcamera extra reads as false, so the crop step is the default.
        fromcamera = getIntent().getBooleanExtra("fromcamera", false);

        pic = getIntent().getStringExtra("IMG_PATH");

        if (fromcamera) {
            distinguish(pic);
        } else {
            cropPicture();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // There is no return after finish(), so the gallery check below still runs for the same
        // call.
        if (resultCode == 110 && requestCode == 100) {
            finish();
        }

        // Only the first selected item is used. A non-image file gets a centered toast, and
        // nothing is posted.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            if (medias != null && medias.size() > 0) {
                if (BitmapUtil.isImageFile(medias.get(0).getPath())) {
                    pic = medias.get(0).getPath();
                    LiveDataBean liveDataBean=new LiveDataBean();
                    liveDataBean.setCode(HADNEWPIC);
                    liveDataBean.setObject(pic);
                    // setValue must be called on the main thread, which is where onActivityResult
                    // runs.
                    messageViewModel.getLiveData().setValue(liveDataBean);
                } else {
                    ToastHelper.getInstance().ToastMessage("该文件不是图片，请重新选择", Gravity.CENTER);
                }
            }
        }

    }

    private void distinguish(String imgPath) {
        Loger.i(TAG, "pic=" + imgPath);

        DistinguishFragment distinguishFragment = new DistinguishFragment();
        Bundle data = new Bundle();
        data.putString("pic", imgPath);
        distinguishFragment.setArguments(data);

        // Replacing the fragment in the container removes the crop fragment once recognition
        // starts.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, distinguishFragment).commit();
    }

    private void cropPicture( ) {
        CropPictureFragment cropPictureFragment = new CropPictureFragment();
        Bundle data = new Bundle();
        data.putString("IMG_PATH", pic);
        data.putBoolean("fromcamera", fromcamera);
        cropPictureFragment.setArguments(data);

        getSupportFragmentManager().beginTransaction().replace(R.id.content, cropPictureFragment).commit();
    }
}
