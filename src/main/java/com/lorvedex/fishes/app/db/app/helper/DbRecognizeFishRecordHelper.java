/*
 * Stores and queries fish-recognition records through greenDAO, using one shared helper whose DAO
 * comes from the session that DBUtil provides on first use. Reads filter by user, species, post,
 * server id or creation time, and most of them sort by newest creation time first. Every write
 * path that changes rows also saves the current time to MyPreferences as the record change time.
 * Records whose recognizeid is still 0 are the ones the sync queries return.
 */
package com.lorvedex.fishes.app.db.app.helper;

import android.database.Cursor;

import com.lorvedex.fishes.app.db.DBUtil;
import com.lorvedex.fishes.app.db.app.dao.DaoSession;
import com.lorvedex.fishes.app.db.app.dao.RecognizeFishRecordDao;
import com.lorvedex.fishes.app.db.app.model.RecognizeFishRecord;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.preference.MyPreferences;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 *
 * 识别鱼操作类
 */
public class DbRecognizeFishRecordHelper {

    /**
     * Created lazily by getInstance and then reused; both DAO fields below are filled in at the
     * same moment.
     */
    private static DbRecognizeFishRecordHelper instance;
    private DaoSession daoSession;
    private RecognizeFishRecordDao recognizeFishRecordDao;

    private static final String TAG = "FishesApp DbRecognizeFishRecordHelper";

    private DbRecognizeFishRecordHelper(){ }

    /**
     * The first call builds the helper and takes the session from DBUtil, so that session must be
     * ready by then; later calls skip the block and return the same object.
     */
    public static DbRecognizeFishRecordHelper getInstance(){
        if(instance == null){
            instance = new DbRecognizeFishRecordHelper();
            instance.daoSession = DBUtil.getDaoSession();
            instance.recognizeFishRecordDao = instance.daoSession.getRecognizeFishRecordDao();
        }

        return instance;
    }

    /**
     * 查询用户识别鱼类信息
     * @param userno
     * @return
     */
    public List<RecognizeFishRecord> loadAllByUserno(long userno){

        Loger.e(TAG, "loadAllByUserno userno : "+userno);

        // Returns every record of the user, newest createtime first, and an empty list when
        // nothing matches.
        return recognizeFishRecordDao.queryBuilder()
                .where(RecognizeFishRecordDao.Properties.Userno.eq(userno))
                .orderDesc(RecognizeFishRecordDao.Properties.Createtime)
                .list();

    }


    /**
     * 查询用户识别鱼类信息
     * @param userno
     * @return
     */
    public List<RecognizeFishRecord> loadAllByUsernoAndSpeciesId(long userno,long fishesId){

        Loger.e(TAG, "loadAllByUserno userno : "+userno);

        // The two where conditions are joined with AND, so only the user's records for that
        // species come back, newest first.
        return recognizeFishRecordDao.queryBuilder()
                .where(RecognizeFishRecordDao.Properties.Userno.eq(userno),RecognizeFishRecordDao.Properties.FishesId.eq(fishesId))
                .orderDesc(RecognizeFishRecordDao.Properties.Createtime)
                .list();

    }


    /**
     * 查询记录
     * @param recognizeid
     * @return
     */
    public RecognizeFishRecord loadAllById(long recognizeid){

        Loger.e(TAG, "loadAllByUserno userno : "+recognizeid);

        // Several rows can share a recognizeid, for example 0 on records not yet synced; ordering
        // by createtime descending makes get(0) the newest of them.
        List<RecognizeFishRecord> recognizeFishRecordList =  recognizeFishRecordDao.queryBuilder()
                .where(RecognizeFishRecordDao.Properties.Recognizeid.eq(recognizeid))
                .orderDesc(RecognizeFishRecordDao.Properties.Createtime)
                .list();

        // When no row matches, null is returned, so callers must check the result before using it.
        if(recognizeFishRecordList!=null && recognizeFishRecordList.size()>0){

            return recognizeFishRecordList.get(0);
        }else{

            return null;
        }

    }

    /**
     * 查询帖子未识别帖子,然后更新
     * @param postId
     */
    public void upDateByPostsId(int postId,int fishId){

        Loger.e(TAG, "loadAllByUserno userno : "+postId);

        // unique() gives null when no row has this postId and throws if more than one does, so
        // this relies on there being at most one record per post.
        RecognizeFishRecord recognizeFishRecord = recognizeFishRecordDao.queryBuilder()
                .where(RecognizeFishRecordDao.Properties.PostId.eq(postId))
                .orderDesc(RecognizeFishRecordDao.Properties.Createtime)
                .unique();

        if(recognizeFishRecord == null){

            return;
        }

        // fishId is an int widened to the long field; update below also stamps the change time, so
        // it is stamped twice within this call.
        recognizeFishRecord.setFishesId(fishId);

        //数据库更新
        update(recognizeFishRecord);

        //更新本地sp 数据更新时间
        MyPreferences.setRecordChangeTime(System.currentTimeMillis());


    }



    /**
     * 查询鱼类记录
     * @param userno
     * @param fishesId
     * @return
     */
    public List<RecognizeFishRecord> loadFishRecord(long userno,long fishesId){
        // Same filter as loadAllByUsernoAndSpeciesId but with no ordering, so rows come back in
        // whatever order the database returns them.
        QueryBuilder<RecognizeFishRecord> qb = recognizeFishRecordDao.queryBuilder();
        qb.where(RecognizeFishRecordDao.Properties.Userno.eq(userno),RecognizeFishRecordDao.Properties.FishesId.eq(fishesId));
        List<RecognizeFishRecord> recognizeFishRecordList  = qb.list();
        return recognizeFishRecordList;
    }


    /**
     * 查询鱼类记录
     * @param userno
     * @param postId
     * @return
     */
    public List<RecognizeFishRecord> loadFishRecordByPostsId(long userno,int postId){
        // Matches on both user and post; deleteByPostsId uses this to collect the rows it removes.
        QueryBuilder<RecognizeFishRecord> qb = recognizeFishRecordDao.queryBuilder();
        qb.where(RecognizeFishRecordDao.Properties.Userno.eq(userno),RecognizeFishRecordDao.Properties.PostId.eq(postId));
        List<RecognizeFishRecord> recognizeFishRecordList  = qb.list();
        return recognizeFishRecordList;
    }



    /**
     * 查询数据库内有哪些未同步的数据
     */
    public List<RecognizeFishRecord> loadAllNeedToSync(){

        Loger.e(TAG,"loadAllNeedToSync");

        QueryBuilder<RecognizeFishRecord> userQueryBuilder = recognizeFishRecordDao.queryBuilder();
        // A record counts as pending here when it has no server id yet (recognizeid 0) and is not
        // flagged deleted (delflag 0).
        userQueryBuilder.where(RecognizeFishRecordDao.Properties.Recognizeid.eq(0L),RecognizeFishRecordDao.Properties.Delflag.eq(0)).orderDesc(RecognizeFishRecordDao.Properties.Createtime);
        List<RecognizeFishRecord> userList = userQueryBuilder.list();
        return userList;
    }

    /**
     * 查询数据库内有哪些未同步的数据
     * 包括新增的
     */
    public List<RecognizeFishRecord> loadAllNeedToSync_New(){

        Loger.e(TAG,"loadAllNeedToSync_New");

        QueryBuilder<RecognizeFishRecord> userQueryBuilder = recognizeFishRecordDao.queryBuilder();
        // whereOr adds one OR group and where adds an AND term, giving recognizeid = 0 AND (userno
        // = 0 OR delflag = 0); for example, a row with userno 0 and delflag 1 is returned here but
        // not by loadAllNeedToSync.
        userQueryBuilder.whereOr(RecognizeFishRecordDao.Properties.Userno.eq(0L),RecognizeFishRecordDao.Properties.Delflag.eq(0L)).where(RecognizeFishRecordDao.Properties.Recognizeid.eq(0)).orderDesc(RecognizeFishRecordDao.Properties.Createtime);
        List<RecognizeFishRecord> userList = userQueryBuilder.list();
        return userList;
    }


    /**
     * 增加一条记录
     * @param recognizeFishRecord
     * @return
     */
    public long add (RecognizeFishRecord recognizeFishRecord){

        Loger.e(TAG, "add record : "+recognizeFishRecord.toString());

        // The change time is stamped before the write, so it moves forward even if the insert then
        // throws.
        MyPreferences.setRecordChangeTime(System.currentTimeMillis());

        // insertOrReplace overwrites any row that has the same key, and the returned value is the
        // row id greenDAO reports.
        return recognizeFishRecordDao.insertOrReplace(recognizeFishRecord);
    }

    public void addList(List<RecognizeFishRecord> mRecordList) {
        Loger.e(TAG, "add record list: "+mRecordList.toString());
        MyPreferences.setRecordChangeTime(System.currentTimeMillis());
        // The whole list is written in one transaction, so a failure rolls all of it back.
        recognizeFishRecordDao.insertOrReplaceInTx(mRecordList);
    }

    /**
     * 更新一条数据
     * @param record
     */
    public void update(RecognizeFishRecord record){

        Loger.e(TAG, "update record : "+record.toString());

        MyPreferences.setRecordChangeTime(System.currentTimeMillis());

        // greenDAO writes the entity's columns to the row found by its key.
        recognizeFishRecordDao.update(record);
    }

    /**
     * 删除一条数据
     * @param record
     */
    public void delete(RecognizeFishRecord record){

        Loger.e(TAG, "delete record : "+record.toString());

        MyPreferences.setRecordChangeTime(System.currentTimeMillis());

        recognizeFishRecordDao.delete(record);
    }

    /**
     * 删除一条数据
     * @param record
     */
    public void deleteByRecognizeid(RecognizeFishRecord record){

        Loger.e(TAG, "delete record : "+record.toString());

        MyPreferences.setRecordChangeTime(System.currentTimeMillis());

        // Deletes every row whose recognizeid equals this record's, not just this one record; with
        // recognizeid 0 that means every unsynced record. Entity objects already loaded in memory
        // are kept as they are.
        recognizeFishRecordDao.queryBuilder()
                .where(RecognizeFishRecordDao.Properties.Recognizeid.eq(record.getRecognizeid()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteByPostsId(int postId){

        Loger.e(TAG, "delete id : "+postId);

        // Limits the delete to the user currently held in AppCache, so another user's record for
        // the same post stays.
        long userno =  AppCache.getInstance().getUserno();

        List<RecognizeFishRecord> recognizeFishRecordList = loadFishRecordByPostsId(userno,postId);

        // When nothing matched, the change time is left untouched, unlike the other delete paths.
        if(recognizeFishRecordList == null || recognizeFishRecordList.size() == 0){

           return;
        }

        recognizeFishRecordDao.deleteInTx(recognizeFishRecordList);

        //更新本地sp 数据更新时间
        MyPreferences.setRecordChangeTime(System.currentTimeMillis());

    }




    /**
     * 删除全部数据
     */
    public void deleteAll(){
        // Stamps the change time, then removes every row for every user.
        MyPreferences.setRecordChangeTime(System.currentTimeMillis());
        recognizeFishRecordDao.deleteAll();
    }


    public long  getMaxUpdateTime(long userno){
        Loger.e(TAG, "getMaxUpdateTime userno : "+userno);
        // MAX over no matching rows still returns one row holding NULL, so for a user without
        // records the result depends on how the cursor reads NULL; the 0 default remains only if
        // no row comes back.
        String sql = "select max(UPDATE_TIME) from RECOGNIZE_FISH_RECORD where USERNO="+userno;
        Cursor c = recognizeFishRecordDao.getDatabase().rawQuery(sql,null);

        long updateTime = 0;
        if(c.moveToNext()){

            updateTime = c.getLong(0);
        }

        c.close();
        return updateTime;
    }

    public RecognizeFishRecord loadByCreateTime(long createTime){

        Loger.e(TAG, "loadByCreateTime createTime : "+createTime);

        List<RecognizeFishRecord> recognizeFishRecordList =  recognizeFishRecordDao.queryBuilder()
                .where(RecognizeFishRecordDao.Properties.Createtime.eq(createTime))
                .list();

        // Creation time acts as a lookup key here; when several rows share it, the first in
        // database order is returned, and null when there are none.
        if(recognizeFishRecordList!=null && recognizeFishRecordList.size()>0){

            return recognizeFishRecordList.get(0);
        }else{

            return null;
        }
    }


}
