/*
 * Stores resource records and reads them back. On save, each record's resource object is
 * serialized to a JSON string in resourceStr; the read methods parse that string back into a Name
 * and attach it to the returned record. All lookups except getFishResType keep only rows with
 * Status 1. saveList sends a "SYNC_RES_FINISH" local broadcast after its inserts. queryMaxTime
 * reports the largest UPDATETIME, or -1 when the query fails.
 */
package com.lorvedex.fishes.app.db.publicDB.helper;

import android.content.Intent;
import android.database.Cursor;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.lorvedex.fishes.app.db.DBUtil;
import com.lorvedex.fishes.app.db.publicDB.dao.NewResourcesBeanDao;
import com.lorvedex.fishes.app.db.publicDB.model.Name;
import com.lorvedex.fishes.app.db.publicDB.model.NewResourcesBean;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.JsonParserHelper;
import com.lorvedex.fishes.app.util.Loger;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBNewResourcesHelp {
    private static DBNewResourcesHelp instance;
    private static final String tag = "DBNewResourcesHelp";
    NewResourcesBeanDao dao;

    /**
     * The DAO is fetched once, when the instance is first created.
     */
    public static DBNewResourcesHelp getInstance() {
        if (instance == null) {
            instance = new DBNewResourcesHelp();
            instance.dao = DBUtil.getPublicDaoSession().getNewResourcesBeanDao();
        }

        return instance;
    }


    public void saveList(final List<NewResourcesBean> list) {
        if (list != null && !list.isEmpty()) {
            Loger.i(tag, list.size() + "----开始插入插入app资源:");
            final Gson gson = new Gson();
            try {
                dao.getSession().runInTx(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < list.size(); i++) {
                            NewResourcesBean res = list.get(i);

                            // Only resourceStr is a stored column, so the resource object must be
                            // converted to JSON before the insert; readers parse it back with
                            // Name.class.
                            list.get(i).setResourceStr(gson.toJson(res.getResource()));
                            Loger.i(tag, i + "-----:" + res.toString());
                            // Each record is inserted, or replaces an existing row with the same
                            // key, inside the surrounding runInTx transaction.
                            dao.insertOrReplaceInTx(res);

                        }

                        // The broadcast goes out from inside the transaction body after the loop,
                        // so it is sent only for a non-empty list whose loop finished. Any
                        // exception is swallowed below, so the caller gets no broadcast and no
                        // error.
                        Intent intent = new Intent("SYNC_RES_FINISH");
                        LocalBroadcastManager.getInstance(Global.CONTEXT).sendBroadcast(intent);
                    }
                });
            } catch (Exception e) {

            }
        }
    }

    /**
     * 根据名称找到资源
     *
     * @param type
     * @param name
     * @return
     */
    public NewResourcesBean getFishResource(String type, String name) {
        // The lookup matches the Name column against name and requires Status 1; the type argument
        // is not used in the query.
        QueryBuilder<NewResourcesBean> qb = dao.queryBuilder();
        qb.where(qb.and(NewResourcesBeanDao.Properties.Name.eq(name),
                NewResourcesBeanDao.Properties.Status.eq(1)));

        List<NewResourcesBean> list = qb.list();
        if (list != null && list.size() > 0) {
            // Only the first match has its JSON parsed into a Name before it is returned.
            Name resource = JsonParserHelper.getInstance().gsonObj(list.get(0).getResourceStr(), Name.class);
            list.get(0).setResource(resource);
            return list.get(0);
        }
        return null;
    }

    public NewResourcesBean getFishResourceType(String type, String name) {
        try{
            if (dao != null) {
                QueryBuilder<NewResourcesBean> qb = dao.queryBuilder();
                // The first argument is compared with the Name column and the second with the Type
                // column, plus Status 1; any exception yields null.
                qb.where(
                        qb.and(NewResourcesBeanDao.Properties.Name.eq(type),
                                NewResourcesBeanDao.Properties.Type.eq(name),
                                NewResourcesBeanDao.Properties.Status.eq(1)));

                List<NewResourcesBean> list = qb.list();
                if (list != null && list.size() > 0) {
                    Name resource = JsonParserHelper.getInstance().gsonObj(list.get(0).getResourceStr(), Name.class);
                    list.get(0).setResource(resource);
                    return list.get(0);
                }
            }

        }catch (Exception e){

        }


        return null;
    }

    /**
     * 查询鱼标签,是否使用进行检索
     *
     * @param fishKey
     * @return
     */
    public List<NewResourcesBean> getFishResArrayKey(String fishKey) {
        Loger.i(tag,"---getFishResArrayKey-----:"+fishKey);
        QueryBuilder<NewResourcesBean> qb = dao.queryBuilder();
         // The Type column is matched with keyword used as a LIKE pattern; the loop below then
         // keeps only rows whose name begins with fishKey. For example, with fishKey "carp", a row
         // named "carp_a" is kept (indexOf is 0), while "big carp" is removed (indexOf is 4).
         qb.where(qb.and(NewResourcesBeanDao.Properties.Type.like(fishKey),NewResourcesBeanDao.Properties.Status.eq(1)));
        List<NewResourcesBean> list = qb.list();
        if (list != null && list.size() > 0) {
            for (int i=0;i<list.size();i++){
                Loger.i(tag, "---getFishResArrayKey-----:" + list.get(i).toString());
                Name resource = JsonParserHelper.getInstance()
                        .gsonObj(list.get(i).getResourceStr(), Name.class);
                list.get(i).setResource(resource);
                if(list.get(i).getName().indexOf(fishKey)!=0){
                    list.remove(list.get(i));
                    // stay on this index, the next element has shifted into it
                    i--;
                }
            }

            // The list can be empty after filtering; null is returned only when the query itself
            // matched nothing.
            return list;
        }
        return null;
    }

    /**
     * 查询分类的列表，地名列表、鱼列表、水域列表
     *
     * @param type
     * @return
     */
    public List<NewResourcesBean> getFishResType(String type) {

        QueryBuilder<NewResourcesBean> qb = dao.queryBuilder();
        // Unlike the other lookups, there is no Status filter here, so inactive rows are returned
        // as well; each row gets its Name parsed.
        qb.where(NewResourcesBeanDao.Properties.Type.eq(type));
        List<NewResourcesBean> list = qb.list();
        if (list != null && list.size() > 0) {
            for (int i=0;i<list.size();i++){
                Name resource = JsonParserHelper.getInstance()
                        .gsonObj(list.get(i).getResourceStr(), Name.class);
                list.get(i).setResource(resource);
            }

            return list;
        }

        return null;


    }

    /**
     * 根据数据查询资源表中最大时间
     *
     * @return
     */
    public long queryMaxTime() {
        // -1 is the result whenever the query throws or the cursor has no first row.
        long maxTime = -1;
        Cursor cursor = null;
        try {
            cursor = dao.getDatabase().rawQuery(
                    "SELECT MAX(UPDATETIME) AS UPDATETIME FROM NEW_RESOURCES_BEAN",
                    null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                maxTime = cursor.getLong(cursor.getColumnIndex("UPDATETIME"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed in finally, so it is released on both the normal path and the
            // exception path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return maxTime;
    }
}
