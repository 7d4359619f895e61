/*
 * Shows one picture in a ShowAndCropImageView and talks to its host activity only through the
 * activity-scoped MessageViewModel LiveData. It handles code 2, which carries a new image path to
 * display. It posts code 1 with a path to recognize and sets code 0 to quit. The edit button
 * switches the image view's status and label, ok asks the view to save, camera opens QrCodeAct and
 * reselect opens the local picture selector.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.library.media.MediaChooseLocal;
import com.lorvedex.fishes.app.mylivedata.LiveDataBean;
import com.lorvedex.fishes.app.mylivedata.MessageViewModel;
import com.lorvedex.fishes.app.ui.activity.QrCodeAct;
import com.lorvedex.fishes.app.ui.view.ShowAndCropImageView;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.preference.AppCache;

import java.util.ArrayList;

public class CropPictureFragment extends Fragment implements ShowAndCropImageView.ImageShowEvent {

    @BindView(R.id.image)
    ShowAndCropImageView image;
    @BindView(R.id.edit)
    TextView edit;
    private String TAG = "FishesApp CropAndDistinguishPictureFragment";
    private View view;
    long userno = 0;
    private String localimgpatch = null;
    private MessageViewModel messageViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound once, and later calls return the cached view, so init
        // never runs twice.
        if (view == null) {
            view = inflater.inflate(R.layout.layout_crop, null);
            ButterKnife.bind(this, view);
            init();
        }
        return view;
    }


    private void init() {
        // Scoped to the activity, so this is the model CropAndDistinguishPictureActivity observes
        // and posts new pictures to.
        messageViewModel = new ViewModelProvider(requireActivity()).get(MessageViewModel.class);
        // Observed with the fragment as lifecycle owner. Only code 2 is handled, so the code 1 and
        // code 0 beans this fragment sends pass through unchanged.
        messageViewModel.getLiveData().observe(this, new Observer<LiveDataBean>() {
            @Override
            public void onChanged(LiveDataBean integer) {
                if (integer.getCode() == 2) {
                    localimgpatch = (String) integer.getObject();
                    image.setImage(localimgpatch);
                }
            }
        });
        userno = AppCache.getInstance().getUserno();
        // Requires arguments: a null getArguments() would throw here.
        localimgpatch = getArguments().getString("IMG_PATH");
        Loger.i(TAG, "localimgpatch=" + localimgpatch);
        image.setImage(localimgpatch);
        // Registers this fragment for onConfirm and onCancel from the image view.
        image.setEvent(this);
    }


    @OnClick({R.id.edit, R.id.ok, R.id.cancle, R.id.camera, R.id.reselect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit:
                edit.setText(getResources().getString(R.string.Recognize_Reset));
                image.setStatus(true);
                break;
            case R.id.ok:
                distinguish();
                break;
            case R.id.cancle:
                quit();
                break;
            case R.id.camera:
                gotoCameraAct();
                break;
            case R.id.reselect:
                gotoPicAct();
                break;
        }
    }

    /**
     * 确定
     *
     * @param path
     */
    @Override
    public void onConfirm(String path) {
        recognize(path);
    }

    @Override
    public void onCancel() {
    }

    private void distinguish() {
        image.saveImage();
    }


    private void recognize(String path) {

        LiveDataBean liveDataBean = new LiveDataBean();
        liveDataBean.setCode(1);
        liveDataBean.setObject(path);
        // postValue may be called from any thread. LiveData delivers on the main thread, and if
        // several posts arrive before delivery, only the last is seen.
        messageViewModel.getLiveData().postValue(liveDataBean);
    }

    @Override
    public void onDestroy() {
        image.destory();
        super.onDestroy();
    }


    private void gotoPicAct() {
        MediaChooseLocal.pictureSelector(getActivity(), MediaChooseLocal.MediaType.TYPE_IMAGE, 1, new ArrayList<>());
    }

    private void gotoCameraAct() {
        startActivity(new Intent(getContext(), QrCodeAct.class));
        getActivity().overridePendingTransition(R.anim.activity_open, 0);
    }

    private void quit() {
        LiveDataBean liveDataBean = new LiveDataBean();
        liveDataBean.setCode(0);
        // setValue dispatches at once and must run on the main thread, which is where click
        // handlers run.
        messageViewModel.getLiveData().setValue(liveDataBean);
    }


}
