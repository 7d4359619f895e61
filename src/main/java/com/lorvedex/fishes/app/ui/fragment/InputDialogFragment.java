/*
 * Shows a full-screen text input dialog for writing a comment or reply, with an emoji panel, a row
 * of recent emoji and @-mention detection. onCreateView sizes the window and binds the views, and
 * onActivityCreated calls init, which reads the argument bundle, builds the emoji menu, prefills
 * the text and attaches a watcher. After 250 ms the content bar slides into place. The watcher
 * keeps the content field equal to the edited text and recolours the send button. Send, the emoji
 * toggle and a tap on the top area all pass through onViewClicked, and a top-area tap reports the
 * current content through OnDialogDiss.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.catches.ease.domain.EaseEmojicon;
import com.catches.ease.domain.EaseEmojiconGroupEntity;
import com.catches.ease.model.EaseDefaultEmojiconDatas;
import com.catches.ease.widget.emojicon.EaseEmojiconMenu;
import com.catches.ease.widget.emojicon.EaseEmojiconMenuBase;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.util.DensityUtil;
import com.lorvedex.fishes.app.util.KeyboardUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.SystemTool;
import com.lorvedex.fishes.app.util.preference.MyPreferences;
import com.lorvedex.fishes.app.util.system.ToastHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputDialogFragment extends DialogFragment {

    private static final String TAG = "InputDialogFragment";


    /**
     * Root view inflated in onCreateView; it is also the view ButterKnife binds the annotated
     * fields from.
     */
    private View mView;


    /**
     * Called with the current content only when the top area (vTop) is tapped; setShutDown
     * dismisses without calling it.
     */
    OnDialogDiss mOnDialogDiss;

    @BindView(R.id.flEmojiContainer)
    FrameLayout flEmojiContainer;

    @BindView(R.id.llEmoji)
    LinearLayout llEmoji;

    @BindView(R.id.ivEmojiKeyboard)
    ImageView ivEmojiKeyboard;


    /**
     * Created in init; setType and onViewClicked dereference it, so neither may run before init.
     */
    private EaseEmojiconMenuBase emojiconMenu;

    /**
     * The review and user being replied to, read either from the bundle or from setReplyerInfo; a
     * zero id, zero user number or empty name makes init treat the input as a new comment.
     */
    private long passiveReviewId;
    private long passiveUserNo;
    private String passiveUserName;
    private String passiveUserAvator;

    private Context mContext;
    private boolean isReply;

    private Pattern pattern;

    private String atStr;
    private boolean isAtUser;
    private String replyStr;
    /**
     * When true, the default, tapping send hides the soft keyboard before the send handling runs.
     */
    boolean isColseKey = true;
    String btnText = "";
    /**
     * Draft text from the "data" argument, used to prefill the input when it is not empty.
     */
    String contextStr = "";

    public void setmOnDialogDiss(OnDialogDiss mOnDialogDiss) {
        this.mOnDialogDiss = mOnDialogDiss;
    }

    public void setColseKey(boolean colseKey) {
        isColseKey = colseKey;
    }

    public interface OnDialogDiss {
        void onDiss(String input);
    }

    /**
     * TYPE_TEXT shows the keyboard and hides the emoji panel; any other value does the reverse
     * (see setType).
     */
    int mType;

    public final static int TYPE_TEXT = 0;
    public final static int TYPE_EMOJI = 1;

    private Handler mHandler = new Handler();


    /**
     * Updated on every text change; it stays null until the first change and is what contentData
     * returns and onDiss receives.
     */
    private String content;

    /**
     * Once publishClick sets this, later sends with content show the posting toast and stop.
     */
    private boolean isPublishing = false;

    /**
     * When false, the next afterTextChanged only records content and sets this back to true,
     * skipping the colour and @ handling.
     */
    private boolean isEditByUser = true; //内容是否需要接着@用户进行匹配

    /**
     * Set by setReplyerInfo so that init keeps those reply values instead of reading the bundle;
     * init clears it, so a later init reads the bundle again.
     */
    private boolean isSetReplyerInfo = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so the look comes from the full-screen theme.
        setStyle(0, R.style.Dialog_FullScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window fills the screen and resizes for the soft keyboard so the input bar stays
        // visible; the transparent background leaves drawing to the layout.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        mView = inflater.inflate(R.layout.fragment_input_dialog, null);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();

        // After 250 ms the bar is shown and animated from one height above its place down to it,
        // e.g. a 300 px bar moves from translationY -300 to 0.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (llContent != null) {
                    llContent.setVisibility(View.VISIBLE);
                    ObjectAnimator.ofFloat(llContent, "translationY", -llContent.getHeight(), 0).start();
                }

            }
        }, 250);
    }


    @BindView(R.id.llContent)
    LinearLayout llContent;


    @BindView(R.id.etText)
    EditText etText;
    @BindView(R.id.tvSend)
    public TextView tvSend;
    @BindView(R.id.tvCommonUse)
    TextView tvCommonUse;
    @BindView(R.id.rvRelationUsers)
    RecyclerView rvRelationUsers;


    /**
     * Reads getArguments() without a null check, so arguments must be set before the dialog is
     * shown, as showDialog does.
     */
    private void init() {
        mContext = getActivity();
        Bundle bundle = getArguments();
        mStoriesid = bundle.getString("storiesid");
        mType = bundle.getInt("TYPE");
        btnText = bundle.getString("title");
        String text = bundle.getString("TEXT_TYPE");
        contextStr = bundle.getString("data");

        Loger.i(TAG, "-------设置Text---------" + text);
        Loger.i(TAG, "-------设置mStoriesid---------" + mStoriesid);
        Loger.i(TAG, "-------设置mType---------" + mType);
        // With no storiesid the hint and send label switch to the post wording; a non-empty title
        // argument still overrides the label at the end of init.
        if (StringUtils.isStringNull(mStoriesid)) {
            etText.setHint(StringUtils.getString(R.string.public_Catch_Opinion));
            tvSend.setText(StringUtils.getString(R.string.public_General_Post));
        }
        if (!TextUtils.isEmpty(contextStr)) {
            etText.setText(contextStr);
        }

        if (isSetReplyerInfo) {
            isSetReplyerInfo = false;
        } else {
            passiveReviewId = bundle.getLong("PASSIVE_REVIEW_ID", 0);
            passiveUserNo = bundle.getLong("PASSIVE_USER_NO", 0);
            passiveUserName = bundle.getString("PASSIVE_USER_NAME", null);
            passiveUserAvator = bundle.getString("PASSIVE_USER_AVATOR", null);
        }

        pattern = Pattern.compile(END_AT_REGEX);

        replyStr = StringUtils.getString(R.string.public_General_Reply);

        // The menu gets one group built from the default emoji data; clicks on normal emoji append
        // their text and record it in preferences, while big expressions are ignored.
        emojiconMenu = (EaseEmojiconMenu) View.inflate(mContext,R.layout.ease_layout_emojicon_menu, null); //初始化emoji控件
        List<EaseEmojiconGroupEntity> emojiconGroupList = new ArrayList<EaseEmojiconGroupEntity>();
        emojiconGroupList.add(new EaseEmojiconGroupEntity(R.drawable.ee_1, Arrays.asList(EaseDefaultEmojiconDatas.getData())));
        ((EaseEmojiconMenu) emojiconMenu).init(emojiconGroupList);
        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {
            @Override
            public void onExpressionClicked(EaseEmojicon emojicon) {
                if (emojicon.getType() != EaseEmojicon.Type.BIG_EXPRESSION) {
                    String emojiContent = emojicon.getEmojiText();
                    if(emojiContent != null){
                        //表情数据
                        MyPreferences.setEmoji(emojiContent);

                        etText.append(emojiContent);
                    }
                }
            }

            @Override
            public void onDeleteImageClicked() {
                if(!TextUtils.isEmpty(etText.getText())) {
                    // A synthetic DEL key event makes the EditText delete as the soft keyboard
                    // would, removing the character before the cursor; it is skipped when the text
                    // is empty.
                    KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                    etText.dispatchKeyEvent(event);
                }
            }
        }); //将控件添加到 layout中

        flEmojiContainer.addView(emojiconMenu);

        // Starts hidden; setType, called later in init, decides whether it shows.
        emojiconMenu.setVisibility(View.GONE);

        // The reply prefix is used only when the id and user number are non-zero and the name is
        // non-empty, giving text like replyStr + name + ": " with the cursor at the end. The work
        // is posted, so it runs after init returns and replaces any draft set above.
        if (passiveReviewId == 0 || passiveUserNo == 0 || StringUtils.isStringNull(passiveUserName)) {
            etText.post(new Runnable() {
                @Override
                public void run() {
                    if(TextUtils.isEmpty(contextStr)) {
                        etText.setText("");
                    } else {
                        etText.setText(contextStr);
                        etText.setSelection(contextStr.length());
                    }
                }
            });

        } else {
            etText.post(new Runnable() {
                @Override
                public void run() {
                    etText.setText(replyStr + passiveUserName + ": ");
                    etText.setSelection(etText.getText().toString().length());
                }
            });

        }


        // Attached before the posted setText runs, so that setText also reaches the watcher and
        // updates content and the send colour.
        etText.addTextChangedListener(new MyTextWatcher());

        initCommonUseEmoji();

        initRelationUsersRecyclerView();

        requestRelationUserData();
        setType(mType);
        if(!StringUtils.isStringNull(btnText)) {
            tvSend.setText(btnText);
        }
    }

    /**
     * Each stored emoji becomes a TextView with 10 dp padding on every side, and tapping it
     * inserts that emoji at the cursor.
     */
    private void initCommonUseEmoji() {
        String[] emojiData = MyPreferences.getEmoji();
        if(emojiData != null && emojiData.length > 0) {
            TextView textView;
            int padding = DensityUtil.dip2px(mContext, 10f);
            for (final String emoji : emojiData) {
                textView = new TextView(mContext);
                textView.setText(emoji);
                textView.setPadding(padding, padding, padding, padding);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inputText(emoji);
                    }
                });

                llEmoji.addView(textView);
            }
        }
    }

    private void initRelationUsersRecyclerView() {

    }

    /**
     * Replaces the current selection with str; with no selection start equals end, so the text is
     * inserted at the cursor.
     */
    private void inputText(String str) {
        int start = etText.getSelectionStart();
        int end = etText.getSelectionEnd();
        etText.getText().replace(start, end, str);
    }

    /**
     * Removing this fragment first keeps super.show from failing when the fragment is already
     * added; any exception is printed and swallowed, so a failed show leaves nothing on screen and
     * raises no error.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getType() {
        return mType;
    }

    /**
     * Switches both the toggle icon and the panel: text mode focuses the input and shows the
     * keyboard, and emoji mode shows the panel and hides the keyboard.
     */
    public void setType(int type) {
        mType = type;
        if(mType == TYPE_TEXT) {
            ivEmojiKeyboard.setImageResource(R.drawable.review_face);
            emojiconMenu.setVisibility(View.GONE);
            etText.requestFocus();
            SystemTool.showKeyboard(etText);
        } else {
            ivEmojiKeyboard.setImageResource(R.drawable.review_keyboard);
            emojiconMenu.setVisibility(View.VISIBLE);
            SystemTool.hideKeyboard(getActivity());
        }
    }

    private FragmentManager mFragmentManager ;
    private View.OnClickListener mOnClickListener;
    private String mStoriesid;
    public void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    /**
     * Uses the manager from setFragmentManager; if that was never set, show fails inside its try
     * block and the dialog does not appear.
     */
    public void showDialog(Bundle bundle) {
        setArguments(bundle);
        show(mFragmentManager, "InputDialogFragment");
    }

    /**
     * The null checks let this run before the views are bound.
     */
    public void setText() {
        if(etText != null) {
            etText.setHint(StringUtils.getString(R.string.public_Catch_Opinion));
        }

        if(tvSend != null) {
            tvSend.setText(StringUtils.getString(R.string.public_General_Post));
        }
    }

    @OnClick({R.id.tvSend, R.id.etText, R.id.rlEmojiKeyboard, R.id.vTop})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.tvSend:
                // The send work is posted 80 ms later; a listener from setOnClickListener replaces
                // the built-in handling entirely.
                if(isColseKey) {
                    KeyboardUtil.hideSystemSofeKeyboard(getContext(), etText);
                }
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(mOnClickListener != null) {
                            mOnClickListener.onClick(view);
                        } else {
                            // Built-in publishing runs only when a storiesid argument was given.
                            if(!StringUtils.isStringNull(mStoriesid)) {
                                publishClick();
                            }
                            if(ivEmojiKeyboard != null) {
                                ivEmojiKeyboard.setImageResource(R.drawable.review_keyboard);
                            }
                        }

                    }
                },80);


                break;

            case R.id.etText:
                emojiconMenu.setVisibility(View.GONE);
                ivEmojiKeyboard.setImageResource(R.drawable.review_face);

                break;

            // Closing the panel shows the keyboard at once; opening it changes the icon at once,
            // but shows the panel and hides the keyboard only after 500 ms.
            case R.id.rlEmojiKeyboard:
                if (emojiconMenu.getVisibility() == View.VISIBLE) {
                    ivEmojiKeyboard.setImageResource(R.drawable.review_face);
                    emojiconMenu.setVisibility(View.GONE);
                    etText.requestFocus();
                    SystemTool.showKeyboard(etText);
                } else {
                    ivEmojiKeyboard.setImageResource(R.drawable.review_keyboard);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            emojiconMenu.setVisibility(View.VISIBLE);

                            SystemTool.hideKeyboard(getActivity(), etText);
                        }
                    }, 500);
                }
                break;

            // Hides the keyboard, dismisses, then reports content, which is null if the text was
            // never changed.
            case R.id.vTop:
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(etText.getWindowToken(), 0);
                }
                dismiss();
                if(mOnDialogDiss != null){
                    mOnDialogDiss.onDiss(content);
                }

                break;

                default:
                    break;
        }
    }

    /**
     * Stops with a toast on empty content, or with the posting toast if a publish has already
     * started; otherwise it only sets isPublishing.
     */
    private void publishClick() {
        if (TextUtils.isEmpty(content)) {

            ToastHelper.getInstance().showToast(StringUtils.getString(R.string.Moments_PostDesc_ContentCantEmpty));
            return;
        }

        if (isPublishing) {
            ToastHelper.getInstance().showToast(StringUtils.getString(R.string.Home_Homepage_Posting));
            return;
        }
        isPublishing = true;
    }

    /**
     * Takes effect only if called before init runs, because init reads isSetReplyerInfo to decide
     * whether to keep these values.
     */
    public void setReplyerInfo(long passiveReviewId, long passiveUserNo, String passiveUserName, String passiveUserAvator) {
        isSetReplyerInfo = true;
        this.passiveReviewId = passiveReviewId;
        this.passiveUserNo = passiveUserNo;
        this.passiveUserName = passiveUserName;
        this.passiveUserAvator = passiveUserAvator;
    }

    /**
     * 获取信息
     */
    public String contentData() {

        return content;
    }

    private static final String END_AT_REGEX = "@\\w+$|@$";


    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Recorded before the isEditByUser check, so content stays current even on skipped
            // passes.
            content = s.toString();
            if(!isEditByUser) {
                isEditByUser = true;
                return;
            }

            // Blue marks the send button as having text; the other colour is used for empty input.
            if ((!StringUtils.isStringNull(content))) {
                tvSend.setTextColor(ContextCompat.getColor(mContext, R.color.public_blue));
            } else {
                tvSend.setTextColor(ContextCompat.getColor(mContext, R.color.weather_title_text));
            }


            // Only the text before the cursor is checked: for "hi @jo" the last @ is at index 3,
            // atStr is "@jo" and it matches; "hi @jo x" gives "@jo x", which fails and hides the
            // list.
            int position = etText.getSelectionStart(); //获取光标所在位置
            String currentContent = content.substring(0, position);
            if(!currentContent.contains("@")) { //光标前字符串没有包含@-隐藏用户列表
                rvRelationUsers.setVisibility(View.GONE);
                return;
            }
            int lastIndexOfAt = currentContent.lastIndexOf("@");
            atStr = currentContent.substring(lastIndexOfAt); //光标前的@字符串

            Matcher matcher = pattern.matcher(atStr); //正则匹配@与光标中间不包含空格

            // This path only hides the user list; nothing in the watcher shows it.
            if (!matcher.matches()) {
                rvRelationUsers.setVisibility(View.GONE);
            }

        }
    }

    private void requestRelationUserData() {
    }


    /**
     * Hides the keyboard through the application's input service and dismisses without calling
     * onDiss; it needs an attached activity and a bound etText.
     */
    public void setShutDown() {
        InputMethodManager imm = (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etText.getWindowToken(), 0);
        dismiss();
    }


    public OnReviewPublishedListener getOnReviewPublishedListener() {
        return mOnReviewPublishedListener;
    }

    public void setOnReviewPublishedListener(OnReviewPublishedListener onReviewPublishedListener) {
        mOnReviewPublishedListener = onReviewPublishedListener;
    }

    private OnReviewPublishedListener mOnReviewPublishedListener;

    public interface OnReviewPublishedListener {
        public void onReviewPublished();
    }


    /**
     * When set, a send tap calls this listener instead of publishClick and the icon reset.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
