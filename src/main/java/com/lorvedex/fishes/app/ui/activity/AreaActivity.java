/*
 * Shows a list of country codes that the user can pick from, filter by typing, and jump through
 * with a letter side bar. On create, it registers itself and a new UserAreaStore with the shared
 * Dispatcher, then sends "action_query_db". Results come back through onEventMainThread, which
 * swaps the list adapter to the full list or the filtered one. Typing sends "action_input_query"
 * with the trimmed text. A tapped item is either returned to the caller as result code 1022 or
 * passed on as "action_sel_countrycode", whose event then closes the screen. Search focus and
 * keyboard changes switch between a centred search hint and a left-side icon with the title bar
 * hidden.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.androidFlux.actions.AreaActionsCreator;
import com.lorvedex.fishes.app.androidFlux.dispatcher.Dispatcher;
import com.lorvedex.fishes.app.androidFlux.stores.UserAreaStore;
import com.lorvedex.fishes.app.db.publicDB.model.CountryCode;
import com.lorvedex.fishes.app.ui.adapter.CountryAdapter;
import com.lorvedex.fishes.app.ui.view.EditTextAutoClear;
import com.lorvedex.fishes.app.ui.view.KeyboardChangeListener;
import com.lorvedex.fishes.app.ui.view.SideBar;
import com.lorvedex.fishes.app.ui.view.SlidingLayout;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.SystemTool;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 选择国家列表
 *
 */

public class AreaActivity extends BaseAct {

    @BindView(R.id.laySearchTipMid)
    LinearLayout laySearchTipMid;
    @BindView(R.id.title_lay)
    RelativeLayout titleLay;
    @BindView(R.id.laySearchTipLeft)
    LinearLayout laySearchTipLeft;
    @BindView(R.id.ivSearchMid)
    ImageView ivSearchMid;
    @BindView(R.id.tvSearchHintMid)
    TextView tvSearchHintMid;
    @BindView(R.id.ivSearchLeft)
    ImageView ivSearchLeft;
    @BindView(R.id.tvSearchHintLeft)
    TextView tvSearchHintLeft;
    @BindView(R.id.ivBack)
    RelativeLayout back;
    @BindView(R.id.tvTitle)
    TextView title;
    @BindView(R.id.search)
    EditTextAutoClear search;
    @BindView(R.id.selectCountryCode)
    ListView selectCountryCode;
    @BindView(R.id.sideBar)
    SideBar sideBar;

    private String tag = "AreaActivity";
    private CountryAdapter adapter;
    /**
     * Full list from the database query, kept so that clearing the search can show it again
     * without another query.
     */
    private List<CountryCode> countryList = new ArrayList<>();
    /**
     * Latest filtered result for the typed query, read from the store when its event arrives.
     */
    private List<CountryCode> inputQueryList = new ArrayList<>();


    /**
     * 进入该类的入参
     */
    private String address;
    /**
     * Both are set in initDependencies, and onDestroy unregisters this same pair, so neither
     * should be replaced afterwards.
     */
    private Dispatcher dispatcher;
    private AreaActionsCreator actionsCreator;

    /**
     * Holds query results, which the activity reads only after the matching event arrives.
     */
    private UserAreaStore store;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_area_list);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        // setSlipRightFinish returns true here, so the sliding layout is attached unless a
        // subclass overrides it.
        if (setSlipRightFinish()) {
            SlidingLayout slidingPaneLayout = new SlidingLayout(this);
            slidingPaneLayout.bindActivity(this);
        }
        title.setText(StringUtils.getString(R.string.Login_Region_Select));

        selectCountryCode.setOnItemClickListener(OnItemClick);
        // The "string" extra is optional; without it, address stays null and item taps go through
        // the dispatcher instead of returning a result.
        if (getIntent().getExtras() != null) {

            address = getIntent().getExtras().getString("string");

        }

        // Must run before sendMessage, because it creates actionsCreator and registers this
        // activity to receive the reply.
        initDependencies();
        // The list stays empty until the store answers this request in onEventMainThread.
        actionsCreator.sendMessage("action_query_db","");
        search.addTextChangedListener(watcher);
        search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                // Gaining focus moves the search icon left and hides the title bar; losing focus
                // restores the idle layout through closeKeyBoard and hides the keyboard.
                AreaActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (hasFocus) {
                            Log.i(tag, "得到焦点");
                            ivSearchMid.setVisibility(View.GONE);
                            tvSearchHintMid.setVisibility(View.GONE);
                            ivSearchLeft.setVisibility(View.VISIBLE);
                            tvSearchHintLeft.setVisibility(View.GONE);
                            titleLay.setVisibility(View.GONE);
                        } else {
                            Log.i(tag, "失去焦点");
                            closeKeyBoard();
                            SystemTool.keyboardClose(AreaActivity.this);
                        }
                    }
                });
            }
        });

        // The field's clear action only hides the keyboard here; the resulting text change is
        // handled by the watcher.
        search.setEvent(new EditTextAutoClear.EditTextAutoClearEvent() {

            @Override
            public void clear() {

                AreaActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SystemTool.keyboardClose(AreaActivity.this);
                    }
                });
            }
        });

        // When the keyboard goes away by other means, closeKeyBoard drops focus so the title and
        // centred hint come back.
        new KeyboardChangeListener(this).setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                AreaActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isShow) {
                            Log.i(tag, "键盘的弹出");
                        } else {
                            Log.i(tag, "键盘的收起");
                            closeKeyBoard();
                        }
                    }
                });
            }
        });
    }

    /**
     * Restores the idle search look: no focus, centred icon and hint, and a visible title bar. The
     * left hint text is hidden in both states.
     */
    private void closeKeyBoard() {
        search.clearFocus();
        ivSearchLeft.setVisibility(View.GONE);
        tvSearchHintLeft.setVisibility(View.GONE);
        ivSearchMid.setVisibility(View.VISIBLE);
        tvSearchHintMid.setVisibility(View.VISIBLE);
        titleLay.setVisibility(View.VISIBLE);
    }

    /**
     * Registers this activity together with a new store on the shared Dispatcher so that store
     * events reach onEventMainThread.
     */
    private void initDependencies() {
        dispatcher = Dispatcher.get();
        actionsCreator = new AreaActionsCreator(dispatcher);
        store = new UserAreaStore();
        dispatcher.register(this,store);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initDependencies.
        dispatcher.unregister(this,store);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }

    /**
     * Acts only on UserAreaStore.MainStoreEvent, choosing by its operation type string. These
     * strings match the ones passed to actionsCreator.sendMessage, and other types are ignored.
     */
    @Subscribe
    public void onEventMainThread(Object event) {
        Log.i(tag, "------onEventMainThread");
        if (event instanceof UserAreaStore.MainStoreEvent) {
            String operationType = ((UserAreaStore.MainStoreEvent) event).getOperationType();

            Log.i(tag, "------onEventMainThread:" + operationType);

            if ("action_query_db".equals(operationType)) {
                // Cached so that an empty search box can restore the full list.
                countryList = store.getCountryList();
                addAdapter(countryList);
            } else if ("action_input_query".equals(operationType)) {
                inputQueryList = store.getInputerQueryList();
                Log.i(tag, "--------输入查询:" + inputQueryList.size());
                addAdapter(inputQueryList);
            }else if("action_sel_countrycode".equals(operationType)){
                // The store has handled the pick, so the screen closes.
                finish();
            }
        }
    }

    /**
     * A null list is ignored and the current adapter stays. selList must be the same list the
     * adapter shows, because item clicks index into it by position.
     */
    private void addAdapter(List<CountryCode> countryCodes) {
        if (countryCodes != null) {
            selList = countryCodes;
            adapter = new CountryAdapter(countryCodes,this);
            selectCountryCode.setAdapter(adapter);

            //设置右侧滑动监听
            sideBar.setOnTouchingLetterChangedListener(LetterChangedListener);

        }
    }

    List<CountryCode> selList;
    /**
     * Because selList follows the adapter, position 0 in a filtered view is the first match, not
     * the first country. A non-empty address returns the picked CountryCode under "city" with code
     * 1022; otherwise the store handles it and its event finishes the activity.
     */
    AdapterView.OnItemClickListener OnItemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            CountryCode countryCode = selList.get(position);

            if (!StringUtils.isStringNull(address)) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("city", countryCode);
                intent.putExtras(bundle);
                setResult(1022, intent);
                finish();
            }else {
                actionsCreator.sendMessage("action_sel_countrycode",countryCode);
            }
        }
    };

    /**
     * Only the first character of the touched letter is used to find a section.
     */
    SideBar.OnTouchingLetterChangedListener LetterChangedListener = new SideBar.OnTouchingLetterChangedListener() {

        @Override
        public void onTouchingLetterChanged(String s) {
            // 该字母首次出现的位置
            int position = adapter.getPositionForSection(s.charAt(0));
            // A value of -1 means no entry starts with that letter, so the list is not moved.
            if (position != -1) {
                selectCountryCode.setSelection(position);
            }
        }
    };

    TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any text shows the left icon; deleting everything restores the centred hint, drops
            // focus and hides the keyboard.
            if (s.length() > 0) {
                ivSearchMid.setVisibility(View.GONE);
                tvSearchHintMid.setVisibility(View.GONE);
                ivSearchLeft.setVisibility(View.VISIBLE);
                tvSearchHintLeft.setVisibility(View.GONE);
            } else {
                Log.i(tag,"全删了");
                ivSearchLeft.setVisibility(View.GONE);
                tvSearchHintLeft.setVisibility(View.GONE);
                ivSearchMid.setVisibility(View.VISIBLE);
                tvSearchHintMid.setVisibility(View.VISIBLE);
                //加上这两句可以取消焦点
                search.clearFocus();
                SystemTool.keyboardClose(AreaActivity.this);
            }

            // The query uses the trimmed text; for example, "  ch " is sent as "ch".
            String inputQuery = search.getText().toString().trim();

            if (!StringUtils.isStringNull(inputQuery)) {
                // Letter jumps apply only to the full list, so the side bar is hidden while
                // filtering.
                sideBar.setVisibility(View.GONE);
                actionsCreator.sendMessage("action_input_query", inputQuery);
            } else {
                sideBar.setVisibility(View.VISIBLE);
                // Shows the cached full list again without querying the store.
                addAdapter(countryList);
            }
        }
    };

    /**
     * Only ivBack has an action here; a side bar tap falls through with nothing done.
     */
    @OnClick({R.id.ivBack, R.id.sideBar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }




    /**
     * Returning true makes onCreate attach a SlidingLayout; a subclass can return false to skip
     * it.
     */
    protected boolean setSlipRightFinish() {
        return true;
    }
}
