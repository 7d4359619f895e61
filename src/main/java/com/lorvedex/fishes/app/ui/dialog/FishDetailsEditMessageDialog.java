/*
 * Shows a dialog for editing one attribute of a fish record, chosen by titlename: taste, toxicity,
 * habitat or extinction status. The constructor inflates the layout and calls initdata, which
 * loads the options from FishRecognizeDBHelper, or builds two fixed options for IUCN3.1. initdata
 * then attaches an adapter whose item clicks go to updata. For taste, toxicity and extinction, one
 * click sends that choice through RecognizeModule, and on success the dialog sends empty message 0
 * to the caller's handler and closes. For habitat, clicks only toggle check marks, and the sure
 * button sends every row together through updateHabitat.
 */
package com.lorvedex.fishes.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.db.publicDB.helper.FishRecognizeDBHelper;
import com.lorvedex.fishes.app.db.publicDB.model.CodeDataMessageModel;
import com.lorvedex.fishes.app.myinterface.FishNetworkCall;
import com.lorvedex.fishes.app.network.model.HabitatsStatusModel;
import com.lorvedex.fishes.app.network.module.RecognizeModule;
import com.lorvedex.fishes.app.ui.adapter.FishDetailsMessageEditAdapter;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.Loger;

import java.util.ArrayList;
import java.util.List;

public class FishDetailsEditMessageDialog extends Dialog implements View.OnClickListener{
    private final String TAG = "FishesApp FishDetailsEditMessageDialog";
    public static final String TASTE  =  "TASTE";
    public static final String TOXICITY = "TOXICITY";
    public static final String IUCN3_1 = "IUCN3.1";
    public static final String HABITAT = "HABITAT";
    private RecyclerView items;
    private List<CodeDataMessageModel> data;
    private TextView title;
    private TextView cal;
    /**
     * Fish record id sent with every update request.
     */
    private int id;
    private String  titlename;
    private Context context;
    /**
     * Initial habitat bits from the caller, decoded by setHabitatStatus; it is also passed to the
     * adapter for every title.
     */
    private int status = 0;
    private TextView sure;
    /**
     * Count of successful habitat replies, reset to 0 at the start of each confirm.
     */
    private int num = 0;
    /**
     * Caller's handler; receives empty message 0 after an update succeeds, just before the dialog
     * closes.
     */
    private Handler handler;

    public FishDetailsEditMessageDialog(@NonNull Context context, String titlename, int status, int id ,Handler handler) {
        super(context, R.style.RightDialogStyle);
        setContentView(R.layout.fish_details_edit_message);
        items = (RecyclerView) findViewById(R.id.items);
        title = (TextView) findViewById(R.id.title);
        cal = (TextView) findViewById(R.id.cal);
        cal.setOnClickListener(this);
        this.titlename = titlename;
        this.status = status;
        // Only the habitat editor shows the divider and the sure button, because its rows are
        // toggled and sent as a batch; for the other titles sure is never looked up and stays
        // null.
        if(titlename.equals(HABITAT)){
            findViewById(R.id.line).setVisibility(View.VISIBLE);
            sure = (TextView) findViewById(R.id.sure);
            sure.setOnClickListener(this);
            sure.setVisibility(View.VISIBLE);
        }
        this.id = id;
        this.handler = handler;
        title.setText(this.titlename);
        this.context = context;
        // Width is 80% of Global.screenWidth, e.g. 1080 gives 1080 * 8 / 10 = 864 px; the height
        // wraps the list.
        getWindow().setLayout(Global.screenWidth * 8/10, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        initdata();
    }
    // status is a bit mask: bit 0 marine, bit 1 freshwater, bit 2 terrestrial
    private void setHabitatStatus(){
        if(data != null){
             for(CodeDataMessageModel model :data){
                 // Checks are only ever set to true here, so a row whose bit is clear keeps the
                 // value it was loaded with. With status 5 (binary 101), 5%2 is 1 and (5>>2)%2 is
                 // 1, so MARINE and TERRESTRIAL are checked, while (5>>1)%2 is 0 and leaves
                 // FRESHWATER as loaded.
                 if(model.getKey().equals("MARINE")){
                     if(status%2 == 1) model.setCheck(true);
                 }
                 if(model.getKey().equals("FRESHWATER")){
                     if((status>>1)%2 == 1)  model.setCheck(true);
                 }
                 if(model.getKey().equals("TERRESTRIAL")){
                     if((status>>2)%2 == 1)  model.setCheck(true);
                 }
             }
        }
    }
    /**
     * Handles a click on row pos, with the branch picked by titlename. On a failed request a toast
     * shows the returned message and the dialog stays open.
     */
    private void updata(int pos){
        if(titlename.equals(TASTE) ||titlename.equals(TOXICITY) ){
            RecognizeModule.getInstance().setToxicityTaste(id, titlename, data.get(pos).getKey(), new FishNetworkCall() {
                @Override
                public void onSucc(String result) {
                    handler.sendEmptyMessage(0);
                    dismiss();
                }

                @Override
                public void onFail(final String msg) {
                    Toast.makeText(context, "数据更新失败，错误码=" + msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
        if(titlename.equals(IUCN3_1)){
            boolean  flag = false;
            // Only the row key "true" sets the flag; any other key, including "false", sends
            // false.
            if(data.get(pos).getKey().equals("true")){
                flag = true;
            }
            RecognizeModule.getInstance().setExtinctStatus(id, flag, new FishNetworkCall() {
                @Override
                public void onSucc(String result) {
                    // A null success result is ignored: no handler message is sent and the dialog
                    // stays open.
                    if(result != null){
                        handler.sendEmptyMessage(0);
                        dismiss();
                    }
                }

                @Override
                public void onFail(final String msg) {
                    Toast.makeText(context, "数据更新失败，错误码=" + msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
        if(titlename.equals(HABITAT)){
            // Habitat clicks only flip the local check and redraw that row; nothing is sent until
            // sure is pressed.
            data.get(pos).setCheck(!data.get(pos).isCheck());
            items.getAdapter().notifyItemChanged(pos);
            for(CodeDataMessageModel model : data){
                Loger.e(TAG, model.getKey() + ":" + model.isCheck());
            }
        }
    }
    /**
     * Sends one setHabitatsStatus request per row, each with a new one-element list holding this
     * fish id and the row's current check state, so rows that are unchecked are sent as false too.
     */
    private void updateHabitat(){
        num = 0;


        for(CodeDataMessageModel model : data){

            List<HabitatsStatusModel> list = new ArrayList<>();
            list.add(new HabitatsStatusModel(id));
            Loger.e(TAG, model.getKey() + ":" + model.isCheck());
            RecognizeModule.getInstance().setHabitatsStatus(model.getKey(), list, model.isCheck(), new FishNetworkCall() {
                @Override
                public void onSucc(String result) {
                    if(result != null){
                        // num counts successful replies to the current confirm. With three habitat
                        // rows, the dialog closes only after all three succeed. Any failure leaves
                        // the count short and the dialog open.
                        num++;
                        if(num >=3) {
                            handler.sendEmptyMessage(0);
                            dismiss();
                        }
                    }
                }

                @Override
                public void onFail(final String msg) {
                    Toast.makeText(context, "数据更新失败，错误码=" + msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    /**
     * Picks the title text and the data source from titlename, replacing the raw title set in the
     * constructor; a titlename matching none of the four branches leaves data null.
     */
    private void initdata(){
        if(titlename.equals(TASTE)){
            title.setText("设置风味");
            data =  FishRecognizeDBHelper.getInstance().selectMessageFromCodeDataAll(TASTE);

        }else if (titlename.equals(TOXICITY)){
            title.setText("设置毒性");
            data = FishRecognizeDBHelper.getInstance().selectMessageFromCodeDataAll(TOXICITY);

        }else if (titlename.equals(HABITAT)) {
            title.setText("设置栖息地");
            data = FishRecognizeDBHelper.getInstance().selectMessageFromCodeDataAll(HABITAT);
            // Pre-checks rows from the caller's bit mask before the adapter is built.
            setHabitatStatus();
        }else if (titlename.equals(IUCN3_1)) {
            title.setText("设置灭绝状态");
            CodeDataMessageModel model = new CodeDataMessageModel();
            data = new ArrayList<>();
            // The two rows carry keys "true" and "false", which updata turns into the boolean
            // flag.
            data.add(new CodeDataMessageModel("已灭绝","true"));
            data.add(new CodeDataMessageModel("未灭绝","false"));
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context,RecyclerView.VERTICAL,false);
        items.setLayoutManager(linearLayoutManager);
        FishDetailsMessageEditAdapter adapter = new FishDetailsMessageEditAdapter(data,status);
        items.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                updata(position);
            }
        });
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void onClick(View v) {
        // cal closes without sending anything; sure exists only for habitat and starts the batch
        // update.
        switch (v.getId()){
            case R.id.cal:
                 dismiss();
                break;
            case R.id.sure:
                updateHabitat();
                break;
        }
    }
}
