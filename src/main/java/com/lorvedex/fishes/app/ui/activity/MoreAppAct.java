/*
 * Lists four related apps, showing whether each one is installed, and sends the user to a store
 * page or a download link when an item's child view is tapped. onCreate applies the saved language
 * before inflating the layout, fills the list in initdata and then builds the adapter and title in
 * initview, so the list is complete before the adapter is attached. downloadApp first tries a
 * market URI for the package and falls back to opening the item's download URL in a browser.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.AppStatusBean;
import com.lorvedex.fishes.app.ui.adapter.MoreAppAdapter;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MoreAppAct extends AppCompatActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.content)
    RecyclerView content;
    /**
     * One AppStatusBean per listed app; adapter positions index straight into this list.
     */
    private List<AppStatusBean> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so that the inflated layout and the resource strings read
        // in initdata use the configured language.
        LanguageUtil.getInstance().setConfigLanguage(this, LanguageUtil.getInstance().getConfigLanguage(), false);
        setContentView(R.layout.moreapp_layout);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(MoreAppAct.this, R.color.white);
        data = new ArrayList<>();
        initdata();
        initview();
    }

    /**
     * 初始化view数据
     */
    private void initview() {
        final MoreAppAdapter moreAppAdapter = new MoreAppAdapter(data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        content.setLayoutManager(linearLayoutManager);
        content.setAdapter(moreAppAdapter);
        moreAppAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes data because the adapter was built from this same list.
                downloadApp(data.get(position));
            }
        });
        content.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // getExtras returns null when the starting intent carries no extras, so callers must put
        // at least one extra; a null or empty title keeps the layout's default text.
        String title = getIntent().getExtras().getString("title");
        if (!StringUtils.isStringNull(title)) {
            tvTitle.setText(title);
        }
    }

    /**
     * 封装app数据
     */
    private void initdata() {
        // Clearing first means that running initdata again rebuilds the list instead of adding
        // duplicates.
        data.clear();
        AppStatusBean bean = new AppStatusBean();
        bean.img = "https://s1.assets.example/help/angler/img/yh-logo.png";
        bean.name = getResources().getString(R.string.App_Name_Catches);
        bean.pcakagename = "com.saltchucker";
        try {
            // Throws NameNotFoundException when the package is unknown; GET_UNINSTALLED_PACKAGES
            // also matches packages that were uninstalled but kept their data. status records
            // whether the lookup succeeded.
            getPackageManager().getApplicationInfo(bean.pcakagename, PackageManager.GET_UNINSTALLED_PACKAGES);
            bean.status = true;


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            bean.status = false;
        }
        bean.downloadurl = "https://downloads.example/Angler3.9.4.apk";

        data.add(bean);

        AppStatusBean bean1 = new AppStatusBean();
        bean1.img = "https://s1.assets.example/help/angler/img/qqcx-logo.png";
        bean1.name = getResources().getString(R.string.App_Name_GlobalTide);
        bean1.pcakagename = "com.globaltide";
        try {
            getPackageManager().getApplicationInfo(bean1.pcakagename, PackageManager.GET_UNINSTALLED_PACKAGES);
            bean1.status = true;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            bean1.status = false;
        }
        bean1.downloadurl = "http://downloads.example/GlobalTide4.2.0.apk";
        data.add(bean1);

        AppStatusBean bean2 = new AppStatusBean();
        bean2.img = "https://s1.assets.example/help/angler/img/yhxj-logo.png";
        bean2.name = getResources().getString(R.string.App_Name_CatchesCamera);
        bean2.pcakagename = "com.catches";
        try {
            getPackageManager().getApplicationInfo(bean2.pcakagename, PackageManager.GET_UNINSTALLED_PACKAGES);
            bean2.status = true;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            bean2.status = false;
        }
        bean2.downloadurl = "http://downloads.example/Camera3.0.2.apk";
        data.add(bean2);

        AppStatusBean bean3 = new AppStatusBean();
        bean3.img = "https://s1.assets.example/help/angler/img/dybd-logo.png";
        bean3.name = getResources().getString(R.string.App_Name_FishingGuide);
        bean3.pcakagename = "com.catches";
        try {
            getPackageManager().getApplicationInfo(bean3.pcakagename, PackageManager.GET_UNINSTALLED_PACKAGES);
            bean3.status = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            bean3.status = false;
        }
        bean3.downloadurl = "http://downloads.example/books1.0.2.apk";
        data.add(bean3);

    }

    @OnClick(R.id.ivBack)
    public void back() {
        finish();
    }

    private void downloadApp(AppStatusBean bean) {
        try {
            // When no installed app handles the market scheme, startActivity throws, and the catch
            // falls back to the browser.
            Uri uri = Uri.parse("market://details?id=" + bean.pcakagename);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK opens the store page in its own task instead of on top of this one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            try {
                openBrower(bean.downloadurl);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Throws if no activity can handle the URL; downloadApp wraps this call in a catch.
     */
    public void openBrower(String url) {
        Uri uri = Uri.parse(url);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
