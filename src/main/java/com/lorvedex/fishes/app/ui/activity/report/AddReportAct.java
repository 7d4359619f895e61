/*
 * Lets the user pick a complaint category for an item whose id and image come in the launching
 * intent's extras, then submits the report through a flux-style dispatcher. onCreate binds the
 * views, registers this activity with a new AddReportStore, reads the extras and fills the list.
 * Tapping a row records the category and enables the submit text, except for the last "other"
 * category, which opens AddReportNextAct instead. Submitting dispatches an AddReport action with a
 * parameter map. The store's reply arrives in onEventMainThread, which closes the screen on
 * success or shows the failure text.
 */
package com.lorvedex.fishes.app.ui.activity.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.androidFlux.actions.PublicActionsCreator;
import com.lorvedex.fishes.app.androidFlux.dispatcher.Dispatcher;
import com.lorvedex.fishes.app.androidFlux.stores.AddReportStore;
import com.lorvedex.fishes.app.ui.adapter.AddReportAdapter;
import com.lorvedex.fishes.app.ui.dialog.LoadingDialog;
import com.lorvedex.fishes.app.ui.view.SlidingLayout;
import com.lorvedex.fishes.app.util.ArrayUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.system.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 举报界面
 */
public class AddReportAct extends Activity implements AddReportAdapter.Event {
    /**
     * Log tag taken from the runtime class name, so a subclass logs under its own name.
     */
    private String tag = getClass().getName();
    private Dispatcher dispatcher;
    private AddReportStore store;
    private PublicActionsCreator actionsCreator;
    private LoadingDialog loading;

    @BindView(R.id.ivBack)
    ImageView back;
    @BindView(R.id.tvTitle)
    TextView title;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private AddReportAdapter adapter;
    private String[] complainStrArray;

    /**
     * Index of the selected row, or -1 until a row is tapped; it drives the adapter's highlight
     * and whether submit is enabled.
     */
    private int anchor = -1;//选择了哪一个

    private String rid;//传进来的id
    private String mImage;//传进来的图片

    public static final String REPORT_TYPE1 = "1";
    public static final String REPORT_TYPE2 = "2";
    public static final String REPORT_TYPE3 = "3";
    public static final String REPORT_TYPE4 = "4";
    public static final String REPORT_TYPE5 = "5";
    public static final String REPORT_TYPE6 = "6";
    public static final String REPORT_TYPE7 = "7";
    public static final String REPORT_TYPE8="8";
    /**
     * The "other" category; choosing it opens a separate screen instead of enabling submit here.
     */
    public static final String REPORT_TYPE100 = "9";//其他

    /**
     * Maps an adapter position to the report type sent to the server, so position i must line up
     * with the i-th string from ArrayUtil.getComplain(); for example, position 8 yields "9".
     */
    private String[] reportTypeArray = new String[]{REPORT_TYPE1, REPORT_TYPE2, REPORT_TYPE3
            , REPORT_TYPE4, REPORT_TYPE5, REPORT_TYPE6, REPORT_TYPE7,REPORT_TYPE8, REPORT_TYPE100};


    private String reportType;//举报类型


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_report);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(AddReportAct.this, R.color.white);
        if (setSlipRightFinish())
            new SlidingLayout(this).bindActivity(this);
        // Dependencies must exist before the list is set up, since the store registration is what
        // later delivers replies to onEventMainThread.
        initDependencies();
        init();
        initListView();
    }


    private void init() {
        title.setText(StringUtils.getString(R.string.public_General_Report));
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(StringUtils.getString(R.string.Merchant_Details_Report));
        // Submit starts dimmed and disabled until onItemClick records a category.
        rightText.setAlpha(0.5f);
        rightText.setEnabled(false);

        loading=new LoadingDialog(this);

        // Extras may be absent; rid then stays null and validate() blocks submission.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            rid = mBundle.getString("id");
            mImage = mBundle.getString("image");
            Loger.i(tag, "rid:=" + rid);
        }
    }


    private void initListView() {
        complainStrArray = ArrayUtil.getComplain();
        adapter = new AddReportAdapter(complainStrArray);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(AddReportAct.this));
        mRecyclerView.setAdapter(adapter);

    }

    private void initDependencies() {
        dispatcher = Dispatcher.get();
        actionsCreator = new PublicActionsCreator(dispatcher);
        store = new AddReportStore();
        // Registers both this activity and the store, so actions sent by actionsCreator reach the
        // store and its events reach this activity; onDestroy unregisters the same pair.
        dispatcher.register(this, store);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dispatcher.unregister(AddReportAct.this, store);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    public void onItemClick(View view, int position) {
        Loger.i(tag, "position:" + position);
        if (position >= 0) {
            anchor = position;
            adapter.setAnchor(position);
            adapter.notifyDataSetChanged();
        }
        // position indexes reportTypeArray directly, so it must be below that array's length of
        // nine.
        reportType = reportTypeArray[position];
        if (reportType.equals(REPORT_TYPE100)) {
            goToAddReportNextAct();
        } else {
            // A non-negative position has already set anchor, so this branch enables submit; the
            // dimmed branch runs only while anchor is still -1.
            if (anchor != -1) {
                rightText.setAlpha(1f);
                rightText.setEnabled(true);
            } else {
                rightText.setAlpha(0.5f);
                rightText.setEnabled(false);
            }
        }
    }


    private void goToAddReportNextAct() {
        Intent intent = new Intent(AddReportAct.this, AddReportNextAct.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("id", rid);
        mBundle.putString("mark", reportType);
        intent.putExtras(mBundle);
        // onActivityResult matches request code 1003.
        startActivityForResult(intent, 1003);
    }

    @OnClick({R.id.ivBack, R.id.rightText})
    public void onClick(View v) {
        Map<String, Object> param_map;
        String[] pics;
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.rightText:
                if (validate()) {
                    loading.show();
                    // The image from the extras is sent as a one-element array, even when it is
                    // null.
                    pics = new String[]{mImage};
                    param_map = new HashMap<>();
                    param_map.put("reportId", reportType);
                    param_map.put("postId", rid);
                    // isOther is true only when the current type is "9".
                    param_map.put("isOther", reportType.equals(REPORT_TYPE100));
                    param_map.put("picts", pics);
                    // The reply arrives later as a MainStoreEvent; the loading dialog stays up
                    // until onEventMainThread dismisses it.
                    actionsCreator.sendMessageObjMap(AddReportStore.Event.AddReport.name(), param_map, null);
                }
                break;
        }
    }

    private boolean validate() {
        return !(StringUtils.isStringNull(rid));
    }


    @Subscribe
    public void onEventMainThread(Object obj) {
        // The subscriber receives every posted object, so events of any other type are ignored
        // here.
        if (!(obj instanceof AddReportStore.MainStoreEvent)) {
            return;
        }
        AddReportStore.MainStoreEvent action = (AddReportStore.MainStoreEvent) obj;
        String type = action.getOperationType();
        Loger.i(tag, "type:" + type);

        // valueOf throws IllegalArgumentException if the operation type names no Event constant.
        switch (AddReportStore.Event.valueOf(type)) {
            case AddReport:
                Loger.i(tag, "成功");
                ToastHelper.getInstance().showToast(StringUtils.getString(R.string.Mall_Comment_SubmitSucc));
                loading.dismiss();
                finish();
                break;
            case AddReport_Fail:
                Loger.i(tag, "fail");
                loading.dismiss();
                // On failure the store's payload is cast to the message string; a payload of
                // another type would make this cast throw.
                String msg = (String) action.getObject();
                ToastHelper.getInstance().showToast(msg);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from the next screen under this request code closes this screen too, whatever
        // the resultCode is.
        if (requestCode == 1003) {
            finish();
        }
    }

    /**
     * Returning true makes onCreate attach SlidingLayout so a swipe can finish the activity; a
     * subclass may override it to turn that off.
     */
    protected boolean setSlipRightFinish() {
        return true;
    }
}
