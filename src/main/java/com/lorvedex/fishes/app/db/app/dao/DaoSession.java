/*
 * Session over one database that owns a single RecognizeFishRecordDao. The constructor copies the
 * config DaoMaster registered for that DAO and gives the copy an identity scope of the requested
 * type. It then builds the DAO on that copy and registers it under RecognizeFishRecord, so
 * session-level entity calls reach it.
 */
package com.lorvedex.fishes.app.db.app.dao;

import com.lorvedex.fishes.app.db.app.model.RecognizeFishRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session of DaoMaster's database; callers reach the database through getDatabase() and the
 * recognition records through getRecognizeFishRecordDao().
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig recognizeFishRecordDaoConfig;

    private final RecognizeFishRecordDao recognizeFishRecordDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope off the shared config in the map; if the map
        // has no entry for this DAO, get returns null and this line throws.
        recognizeFishRecordDaoConfig = daoConfigMap.get(RecognizeFishRecordDao.class).clone();
        recognizeFishRecordDaoConfig.initIdentityScope(type);

        recognizeFishRecordDao = new RecognizeFishRecordDao(recognizeFishRecordDaoConfig, this);

        registerDao(RecognizeFishRecord.class, recognizeFishRecordDao);
    }

    public RecognizeFishRecordDao getRecognizeFishRecordDao() {
        return recognizeFishRecordDao;
    }
}
