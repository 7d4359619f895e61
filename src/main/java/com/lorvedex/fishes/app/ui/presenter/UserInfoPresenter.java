/*
 * Prepares data for the user's profile screen. On a computation thread it loads the current user's
 * recognition records from the local database and groups them two ways, by time distance and by
 * fish display name. It also works out the avatar URL, the name and a statistics line. Results go
 * to UpDateUI on the main thread. Grouping is redone only when the record-change time in
 * preferences is newer than the last load or the user number has changed; otherwise the cached
 * groups are reused. A Login instance forwards its dialog and error events to the view.
 */
package com.lorvedex.fishes.app.ui.presenter;

import android.util.Log;
import android.view.Gravity;

import com.google.gson.Gson;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.db.app.helper.DbRecognizeFishRecordHelper;
import com.lorvedex.fishes.app.db.app.model.RecognizeFishRecord;
import com.lorvedex.fishes.app.db.publicDB.helper.FishRecognizeDBHelper;
import com.lorvedex.fishes.app.db.publicDB.model.Fish;
import com.lorvedex.fishes.app.user.Login;
import com.lorvedex.fishes.app.user.LoginCallBack;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.dateTime.UtilityDateTime;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.preference.MyPreferences;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class UserInfoPresenter {
    private UpDateUI upDateUI;

    private String tag = "UserInfoPresenter";

    /**
     * Starts at -1 so the first initData always reloads; afterwards it holds the time of the last
     * reload.
     */
    private long upTime = -1l;
    /**
     * User whose records are cached; a change triggers a reload, and a value above zero selects
     * the logged-in display.
     */
    private long curuserno = 0l;


    //里面是列表集合，第一个是按时间区分，第二个是按种属区分
    private List<RecognizeFishRecord> list = new ArrayList<>();
    private List<List<RecognizeFishRecord>> showdatas_times = new ArrayList<>();
    private List<List<RecognizeFishRecord>> showdatas_family = new ArrayList<>();


    private Login login;

    private String imgurl = null;//用户头像
    private String username = null;//用户名，如果未登录，就显示游客
    private String desText = null;//我已经看了X条鱼，收录了X种

    public UserInfoPresenter(UpDateUI upDateUI) {
        this.upDateUI = upDateUI;

        // Login callbacks go to the view only if it is not null; succ does nothing here.
        login = new Login();

        login.setLoginCallBack(new LoginCallBack() {
            @Override
            public void showLoginDialog() {
                Loger.i(tag, "showLoginDialog");
                if (upDateUI != null) {
                    upDateUI.showDialog();
                }
            }

            @Override
            public void disLoginDialog() {
                if (upDateUI != null) {
                    upDateUI.disDialog();
                }
            }

            @Override
            public void fail(String title, String error) {
                if (upDateUI != null) {
                    upDateUI.showToast(title, error, Gravity.CENTER);
                }
            }

            @Override
            public void succ() {

            }
        });
    }


    //把分组后的数据依次放入展示列表
    private void handleData(LinkedHashMap<String, List<RecognizeFishRecord>> lists, List<List<RecognizeFishRecord>> showlist) {
        // A null target list is ignored. The groups are copied in the LinkedHashMap's insertion
        // order, so the first record that creates a group sets its position.
        if (showlist == null) return;
        showlist.clear();

        for (String key : lists.keySet()) {//循环显示
            List<RecognizeFishRecord> datas = lists.get(key);
            showlist.add(datas);
        }
    }


    /**
     * Must run with a non-null view; repeated calls reuse the cached groups unless the reload
     * condition below holds.
     */
    public void initData() {
        Loger.i(tag, "initData");
        if (upDateUI == null) return;
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {


                long userno = AppCache.getInstance().getUserno();


                boolean update = false;
                // errnum becomes -1 when any record has fishesId 0, which removes the "未鉴定" group
                // from the species count. For example, two species plus unidentified records give
                // 3 groups, counted as 3 + -1 = 2.
                int errnum = 0;
                // A reload happens when the record-change time in preferences is newer than the
                // last load, or when the logged-in user is different.
                if (MyPreferences.getRecordChangeTime() > upTime || curuserno != userno) {
                    update = true;
                    //记录数据库时间有变化，需要刷新

                    List<RecognizeFishRecord> datas = DbRecognizeFishRecordHelper.getInstance().loadAllByUserno(userno);
                    Loger.i(tag, "initData=" + new Gson().toJson(datas));
                    list.clear();

                    // Stamped before grouping, so only changes recorded after this moment trigger
                    // the next reload.
                    upTime = System.currentTimeMillis();
                    if (datas != null) {
                        list.addAll(datas);
                    }

                    curuserno = userno;


                    //首先获取识别结果
                    LinkedHashMap<String, List<RecognizeFishRecord>> data_times = new LinkedHashMap<>();//最终展示用的数组,存在的数据
                    LinkedHashMap<String, List<RecognizeFishRecord>> data_family = new LinkedHashMap<>();//最终展示用的数组,存在的数据

                    List<RecognizeFishRecord> data_temp;
                    for (int i = 0; i < list.size(); i++) {
                        RecognizeFishRecord data = list.get(i);
                        // Records whose creation times map to the same getTimeDistance text share
                        // one time group.
                        String timeDistance = UtilityDateTime.getInstance().getTimeDistance(data.getCreatetime());




                        //对种属进行处理
                        Fish fish;

                        // Fish id 0 marks an unidentified record; a stand-alone Fish named "未鉴定"
                        // is built for it.
                        if (data.getFishesId() == 0) {
                            fish = new Fish();
                            errnum=-1;
                            fish.setFishName("未鉴定");
                        } else {
                            fish = FishRecognizeDBHelper.getInstance().selecFishBySpecies(data.getFishesId() + "");
                        }

                        // The display name falls back from the fish name to the Latin name, and
                        // then to "未知".
                        if (fish.getFishName() == null) {

                            if (fish.getLatin() == null) {
                                fish.setFishName("未知");
                            } else {
                                fish.setFishName(fish.getLatin());
                            }

                        }
                        // The record's latin field is overwritten with the display name, which is
                        // also the species grouping key.
                        data.setLatin(fish.getFishName());

                        data_temp = data_times.get(timeDistance);
                        if (data_temp == null) {
                            data_temp = new ArrayList<>();
                            data_times.put(timeDistance, data_temp);
                        }

                        data_temp.add(data);


                        String fishName = fish.getFishName();
                        data_temp = data_family.get(fishName);
                        if (data_temp == null) {
                            data_temp = new ArrayList<>();
                            data_family.put(fishName, data_temp);
                        }
                        data_temp.add(data);
                        Loger.i(tag, "name=" + fishName + " data.getFishesId()=" + data.getFishesId() + " id=" + data.getRecognizeid());
                    }


                    handleData(data_times, showdatas_times);
                    handleData(data_family, showdatas_family);
                } else {
                    // Without a reload, the cached list is scanned only to recompute errnum.
                    for (RecognizeFishRecord r : list) {
                        if (r.getFishesId() == 0) {
                            errnum = -1;
                        }
                    }
                }


                //显示其他信息
                if (curuserno > 0) {
                    username = AppCache.getInstance().getMyInformationData().getNickname();
                    Log.i(tag,"errnum="+errnum);
                    imgurl = AppCache.getInstance().getMyInformation().getData().getAvatar();
                    if(imgurl!=null && imgurl.indexOf("https")==-1){
                        imgurl = imgurl.replace("http","https");
                    }
                    String template = Global.CONTEXT.getResources().getString(R.string.Mine_Watch_Statistics);
                    //显示描述信息
                    desText = String.format(template, list.size(), showdatas_family.size()+errnum);
                } else {

                    username = Global.CONTEXT.getResources().getString(R.string.Mine_Tourist_Text);


                    desText = Global.CONTEXT.getResources().getString(R.string.Mine_Watch_Placeholder);
                    imgurl = null;
                }
                // Emits whether the groups were rebuilt.
                emitter.onNext(update);
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean success) throws Exception {


                // The fragments are refreshed only after a rebuild; the avatar, name and
                // statistics text are pushed on every call.
                if (success)
                    upDateUI.updateFragments(showdatas_times, showdatas_family);//更新fragment
                upDateUI.updateUserImg(imgurl);
                upDateUI.updateUserName(username);
                upDateUI.updateDesText(desText);
            }
        });
    }

    //登录接口
    public void initosslogin() {
        // Delegates to Login, whose progress and errors come back through the callbacks set in the
        // constructor.
        login.initosslogin();
    }

    public interface UpDateUI {
        //更新二个fragment里面的内容
        void updateFragments(List<List<RecognizeFishRecord>> record_times, List<List<RecognizeFishRecord>> record_family);

        void showDialog();

        void disDialog();

        void showToast(String title, String error, int gravity);

        void updateUserImg(String imgurl);

        //更新用户名
        void updateUserName(String username);

        //修改描述信息
        void updateDesText(String content);
    }

}
