/*
 * Builds a photo card with the image inset by dp_55 on each side, a blurred background of the same
 * file, a date line, a "by" caption with the user's nickname, and the fish name for the given
 * latin name. The date comes from the photo's metadata when it has one, and otherwise from the
 * time of rendering. As in the other match fragments, setData and onCreateView both end in initUi,
 * which renders only when views and data are both present. getInstance shares one instance until
 * onDestroy releases it, together with the kept view.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.db.publicDB.helper.FishRecognizeDBHelper;
import com.lorvedex.fishes.app.db.publicDB.model.Fish;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.BitmapUtil;
import com.lorvedex.fishes.app.util.BitmapUtils;
import com.lorvedex.fishes.app.util.DensityUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.dateTime.DateUtils;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.zhouwei.blurlibrary.EasyBlur;

import java.text.SimpleDateFormat;

public class MatchFishOneFragment extends Fragment {

    @BindView(R.id.imageView)
    SimpleDraweeView imageView;

    @BindView(R.id.bg)
    ImageView bg;

    @BindView(R.id.fishName)
    TextView fishName;

    @BindView(R.id.fishCode)
    ImageView fishCode;

    @BindView(R.id.fishTime)
    TextView fishTime;

    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.allLay)
    RelativeLayout allLay;

    View view;
    String tag="MatchFishOneFragment";
    public static MatchFishOneFragment fragment;
    LocalMedia imageModel;
    String latinName;

    public static MatchFishOneFragment getInstance(){

        if (fragment==null){
            fragment =new MatchFishOneFragment();
        }

        return fragment;

    }

    public void setData(LocalMedia imageModel,String latinName){
        Loger.i(tag,"------setData----");
        this.imageModel=imageModel;
        this.latinName=latinName;
        initUi();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Loger.i(tag,"------onCreateView----");
        if (view == null) {

            view = inflater.inflate(R.layout.complete_matchfish_one, container, false);
            ButterKnife.bind(this, view);

        }
        ButterKnife.bind(this, view);

        initUi();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These reads happen before layout has run, so top and height are normally still 0 and are
        // only logged.
        int top=imageView.getTop();
        int height=fishName.getHeight();
        Loger.i(tag,"------onViewCreated----"+top+":"+height);

        initUi();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The kept view is released only at destroy. Until then, each onCreateView reuses the
        // first inflated layout.
        view = null;
        if (fragment == this) {
            fragment = null;
        }
    }

    private void initUi(){

        if(imageView !=null&& imageModel!=null) {

            // R.dimen.dp_55 resolves to pixels and is taken from both sides. For example, with 165
            // px on a 1080 px screen, the requested width is 1080 - 330 = 750 px.
            int imageWidth=DensityUtil.getScreenW(getActivity())-(int)(getContext().getResources().getDimension(R.dimen.dp_55)*2);

            DisplayImage.getInstance().dislayImg(imageView, imageModel.getPath(),imageWidth);

            Bitmap bmp = BitmapUtil.getLoacalBitmap(imageModel.getPath());
            Bitmap bitmap  = EasyBlur.with(getActivity())
                    .bitmap(bmp) //要模糊的图片
                    .radius(10)//模糊半径
                    .scale(15)//指定模糊前缩小的倍数
                    .blur();
            bg.setImageBitmap(bitmap);

            // Use the photo's EXIF date ("yyyy:MM:dd HH:mm:ss") when present, otherwise the current time
            long time=System.currentTimeMillis();
            String timeRaw= BitmapUtils.readImgInfo(imageModel.getPath()).getDateTime();
            // When StringUtils.isStringNull rejects the raw value, the current time set above is
            // used.
            if (!StringUtils.isStringNull(timeRaw)){
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Only the date half has its colons turned into dashes, and the time half keeps
                // its colons, which matches fmt. timeRaw must contain a space, since index 1 of
                // the split is read.
                time=DateUtils.toDate(timeRaw.split(" ")[0].replace(":","-")+" "+ timeRaw.split(" ")[1],fmt).getTime();
            }
            fishTime.setText(DateUtils.dateLongToStr(time));

            // The caption is "by" followed by three spaces and the nickname from the cached
            // profile.
            userName.setText("by   "+ AppCache.getInstance().getMyInformation().getData().getNickname());

          // latinName must match a stored fish, since the query result is used without a null
          // check.
          Fish fish=FishRecognizeDBHelper.getInstance().queryFishNameByLatin(latinName);
            fishName.setText(fish.getFishName());

        }else {

            Loger.i(tag,"----------------");

        }

    }



}
