package com.lorvedex.fishes.app.db.publicDB.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO class for table "FISH_DETAIL". The masters only register it (registerDaoClass reads TABLENAME
 * and Properties), and no session creates one, so it stays abstract. The fish detail rows are read
 * with raw SQL (FishRecognizeDBHelper), so no columns are mapped here.
 */
public abstract class FishDetailDao extends AbstractDao<Object, Void> {

    public static final String TABLENAME = "FISH_DETAIL";

    public static class Properties {
    }

    public FishDetailDao(DaoConfig config) {
        super(config);
    }
}
