/*
 * Confirmation dialog for deleting the user's account. Tapping the sure view calls delUser, which
 * asks RecognizeModule to delete the user and reads the raw response body. The registered
 * callback's onConfirm runs only when the text of a 200 response, with its braces stripped, splits
 * on ':' into exactly two parts and the second part is "0". Every other outcome shows a centered
 * toast built by ErrorUtil. The dialog dismisses itself after every response or failure, and any
 * other click just dismisses it.
 */
package com.lorvedex.fishes.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.network.module.RecognizeModule;
import com.lorvedex.fishes.app.util.ErrorUtil;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.system.ToastHelper;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountCancellationDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView sure,cancel;
    /**
     * Optional listener; when it is null, a successful deletion only closes the dialog.
     */
    private AccountCancellationCallBack callback;
    public interface AccountCancellationCallBack {
        void onConfirm();
    }
    public AccountCancellationDialog(Context context) {
        super(context, R.style.RightDialogStyle);
        this.context=context;
        setContentView(R.layout.account_cancellation_dialog);
        sure = (TextView) findViewById(R.id.sure);
        cancel = (TextView) findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
        StatusBarUtils.setStatusBarColor(this,R.color.white);
        // The width is four fifths of the screen width, so 1080 gives 864, and the height wraps
        // the content.
        getWindow().setLayout((Global.screenWidth*4)/5, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
    }


    public void setCallback(AccountCancellationCallBack callback) {
        this.callback = callback;
    }


    public void delUser() {
        RecognizeModule.getInstance().deleteUser(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response != null && response.code() == 200) {
                    try {
                        // Removing '}' leaves the value as the last token; {"key":0} becomes
                        // {"key":0 and splits into {"key" and 0. Extra fields, a space after the
                        // colon or a nested object change the parts and fall to the error toast.
                        String data=response.body().string().replace("}","");
                         Loger.i("AccountCancellationDialog","response="+data);
                         // a body of the form {"key":0} means the account was deleted
                         String[] result=data.split("[:]");
                          if (result.length == 2 && result[1].equals("0")) {
                                 if (callback!=null) callback.onConfirm();
                          } else {
                              ToastHelper.getInstance().ToastMessage(ErrorUtil.getErrorStr(response), Gravity.CENTER);
                          }
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastHelper.getInstance().ToastMessage(ErrorUtil.getErrorStr(response), Gravity.CENTER);
                    }

                }else {
                    ToastHelper.getInstance().ToastMessage(ErrorUtil.getErrorStr(response), Gravity.CENTER);
                }
                // Runs after every branch above, including after onConfirm on success.
                dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastHelper.getInstance().ToastMessage(ErrorUtil.getErrorStr(t), Gravity.CENTER);
                dismiss();
            }
        });
    }
    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void onClick(View view) {
        // Any id other than sure, including cancel, only closes the dialog.
        switch (view.getId()) {
            case R.id.sure:
                delUser();
                break;
            default:
                dismiss();
                break;
        }
    }
}
