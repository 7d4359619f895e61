/*
 * Shows the chosen photo, the current user's nickname and the fish name for the given latin name,
 * with no blurred background. setData and onCreateView both lead to initUi, which fills the views
 * only when they are bound and data is set. onDestroyView drops the kept root view so the next
 * view creation inflates the layout again. onDestroy releases the shared getInstance instance if
 * it is still this one.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.preference.AppCache;

public class MatchFishThreeFragment extends Fragment {

    @BindView(R.id.imageView)
    SimpleDraweeView imageView;

    @BindView(R.id.fishName)
    TextView fishName;

    @BindView(R.id.fishCode)
    ImageView fishCode;

    @BindView(R.id.userName)
    TextView userName;

    View view;
    String tag="MatchFishOneFragment";
    public static MatchFishThreeFragment fragment;
    LocalMedia imageModel;
    String latinName;

    public static MatchFishThreeFragment getInstance(){

        if (fragment==null){
            fragment =new MatchFishThreeFragment();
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

            view = inflater.inflate(R.layout.complete_matchfish_three, container, false);
            ButterKnife.bind(this, view);

        }
        // Rebinding on every call keeps the fields pointing into whichever root view is current.
        ButterKnife.bind(this, view);
        initUi();
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Loger.i(tag,"------onViewCreated----");
        initUi();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the root view is cleared here. The bound fields keep their old views until the next
        // onCreateView rebinds them, so initUi called from setData in between still sees a
        // non-null imageView.
        view = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment == this) {
            fragment = null;
        }
    }

    private void initUi(){

        if(imageView !=null&& imageModel!=null) {

            // No width is passed here, unlike the other match fragments, so sizing is left to
            // DisplayImage's two-argument overload.
            DisplayImage.getInstance().dislayImg(imageView, imageModel.getPath());

            userName.setText(AppCache.getInstance().getMyInformation().getData().getNickname());

            // latinName must match a stored fish, since the query result is used without a null
            // check.
            Fish fish=FishRecognizeDBHelper.getInstance().queryFishNameByLatin(latinName);
            fishName.setText(fish.getFishName());

        }else {

            Loger.i(tag,"----------------");

        }

    }
}
