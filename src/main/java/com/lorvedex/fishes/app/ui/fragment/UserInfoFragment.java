/*
 * Shows the user's profile screen: avatar, name, a description line and two tabbed child pages in
 * a ViewPager driven by a MagicIndicator tab strip. Once the view exists, it creates a
 * UserInfoPresenter with itself as the UpDateUI callback, registers a local broadcast receiver and
 * builds the tabs. Both onResume and the SYNCFISHESEND broadcast ask the presenter to reload
 * through initData, and the presenter pushes results back through the update methods. The
 * fragments list is shared by the pager adapter and updateFragments, so every child page receives
 * the same record lists.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.db.app.model.RecognizeFishRecord;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.ui.activity.AccountInfoAct;
import com.lorvedex.fishes.app.ui.activity.SettingsAct;
import com.lorvedex.fishes.app.ui.adapter.UserContentAdapter;
import com.lorvedex.fishes.app.ui.presenter.UserInfoPresenter;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.system.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class UserInfoFragment extends Fragment implements UserInfoPresenter.UpDateUI {
    private static final String TAG = "UserInfoFragment";
    /**
     * Action names sent through LocalBroadcastManager; only SYNCFISHESEND makes this screen reload
     * its data.
     */
    public static final String SYNCFISHESEND = "SYNCFISHESEND";
    public static final String SYNCFISHESTART = "SYNCFISHESTART";
    /**
     * Created in onViewCreated; the receiver and onResume call into it, so they depend on that
     * having run first.
     */
    private UserInfoPresenter userInfoPresenter;
    @BindView(R.id.rvHome)
    ViewPager rvHome;
    @BindView(R.id.label)
    MagicIndicator label;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.observenum)
    TextView observenum;
    @BindView(R.id.userimg)
    SimpleDraweeView userimg;
    /**
     * Holds the two child pages in tab order; every element must be a UserInfoContentBaseFragment
     * because updateFragments casts each one.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            Loger.i(TAG, "----action---" + action);
            // SYNCFISHESEND triggers a reload, SYNCFISHESTART is only logged, and any other action
            // in the filter passes through with no effect.
            if (SYNCFISHESEND.equals(action)) {
                Loger.e(TAG, SYNCFISHESEND);
                userInfoPresenter.initData();
            } else if (SYNCFISHESTART.equals(action)) {
                Loger.e(TAG, SYNCFISHESTART);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_userinfo_fragment, null);
        // Fills the @BindView fields and attaches the @OnClick handler; those fields stay null
        // until this call.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created before the receiver is registered, so a broadcast arriving
        // right away can safely call initData.
        userInfoPresenter = new UserInfoPresenter(this);
        registerBroadcastReceiver();
        initFragment();
    }

    private void initFragment() {
        // A logged-out user sees the bundled default avatar immediately; for a logged-in user the
        // avatar is left for updateUserImg to set.
        if (!AppCache.getInstance().isLogin()) {
            DisplayImage.getInstance().displayResImage(userimg, R.drawable.userimg);
        }
        List<String> title = new ArrayList<>();
        title.add(StringUtils.getString(R.string.Mine_MenuTitle_Record));
        title.add(StringUtils.getString(R.string.Mine_MenuTitle_Collected));
        // Clearing first keeps the list at two pages when the view is rebuilt while this fragment
        // instance lives on.
        fragments.clear();
        fragments.add(new ObservationFragment());
        fragments.add(new CollectFragment());

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.35f);
        // Adjust mode spreads the two titles across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(title.get(i));
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                // Tapping title i moves the pager to page i, so the title order must match the
                // order of the fragments list.
                colorTransitionPagerTitleView.setOnClickListener(view -> rvHome.setCurrentItem(i));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.BLACK);
                return indicator;
            }
        });
        label.setNavigator(commonNavigator);
        // The child fragment manager is used because the pages are nested inside this fragment.
        rvHome.setAdapter(new UserContentAdapter(getChildFragmentManager(), fragments));
        // Links pager scrolling and selection to the indicator so the underline and title colours
        // follow swipes.
        ViewPagerHelper.bind(label, rvHome);
    }

    private void gotoLogin() {
        userInfoPresenter.initosslogin();
    }

    private void gtotoSetUserInfo() {
        Intent intent = new Intent();
        intent.setClass(requireActivity(), AccountInfoAct.class);
        startActivity(intent);
    }

    //注册广播
    public void registerBroadcastReceiver() {
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(SYNCFISHESEND);
        mIntentFilter.addAction(SYNCFISHESTART);
        // These two actions are accepted by the filter, but onReceive does nothing for them.
        mIntentFilter.addAction("register.or.login");
        mIntentFilter.addAction("login.out");
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(mBroadcastReceiver, mIntentFilter);
    }

    @OnClick({R.id.login, R.id.settings, R.id.userimg})
    public void onViewClicked(View view) {
        // The avatar branches on the user number: nonzero opens account info and zero starts
        // login; the login button only acts when AppCache reports no login.
        switch (view.getId()) {
            case R.id.login:
                if (!AppCache.getInstance().isLogin()) {
                    gotoLogin();
                }
                break;
            case R.id.settings:
                showSettings();
                break;
            case R.id.userimg:
                if (AppCache.getInstance().getUserno() != 0) {
                    gtotoSetUserInfo();
                } else {
                    gotoLogin();
                }
                break;
        }
    }

    private void showSettings() {
        Intent intent = new Intent(requireActivity(), SettingsAct.class);
        requireActivity().startActivity(intent);
        // Called right after startActivity so the slide animation applies to this transition.
        requireActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        Loger.i(TAG, "onResume");
        // Reloading on every resume refreshes the screen after returning from the settings or
        // account screens.
        userInfoPresenter.initData();
    }

    @Override
    public void updateFragments(List<List<RecognizeFishRecord>> listNotUpload, List<List<RecognizeFishRecord>> listWillUpload) {
        // Both pages get both lists; adding a page of any other type would throw
        // ClassCastException here.
        for (int i = 0; i < fragments.size(); i++) {
            ((UserInfoContentBaseFragment) fragments.get(i)).updata(listNotUpload, listWillUpload);
        }
    }

    @Override
    public void updateUserName(String str) {
        username.setText(str);
    }

    @Override
    public void updateUserImg(String url) {
        // Picks the avatar: a URL the StringUtils check accepts is loaded by URI; otherwise a
        // logged-in user gets tourist_avatar and a logged-out user gets the default userimg.
        if (!StringUtils.isStringNull(url)) {
            userimg.setImageURI(url);
        } else if (AppCache.getInstance().isLogin()) {
            userimg.setImageResource(R.drawable.tourist_avatar);
        } else {
            userimg.setImageResource(R.drawable.userimg);
        }
    }

    @Override
    public void updateDesText(String str) {
        observenum.setText(str);
    }

    @Override
    public void showToast(final String errorCode, final String message, final int duration) {
        // Posted to the UI thread so the presenter can call this from any thread; errorCode must
        // be non-null because equals is called on it.
        requireActivity().runOnUiThread(() -> {
            // These two codes show a fixed localized string; every other code shows the message
            // passed in.
            if (errorCode.equals("600007")
                    || errorCode.equals("600009")) {
                String text = getString(R.string.other_text_236);
                ToastHelper.getInstance().ToastMessage(text, duration);
            } else {
                ToastHelper.getInstance().ToastMessage(message, duration);
            }
        });
    }

    /**
     * Left empty, so the presenter's requests to show or dismiss a dialog have no visible effect
     * on this screen.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void disDialog() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops reloads triggered by broadcasts once the fragment is destroyed.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(mBroadcastReceiver);
    }

}
