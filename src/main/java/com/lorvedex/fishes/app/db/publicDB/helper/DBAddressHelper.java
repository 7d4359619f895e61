/*
 * Looks up one AdministrationModel by its hasc code. getInstance creates the single instance on
 * first use and fills both the session and DAO fields; later calls return it unchanged.
 * getHascToModel runs an equality query on hasc.
 */
package com.lorvedex.fishes.app.db.publicDB.helper;

import com.lorvedex.fishes.app.db.DBUtil;
import com.lorvedex.fishes.app.db.publicDB.dao.AdministrationModelDao;
import com.lorvedex.fishes.app.db.publicDB.dao.PublicDaoSession;
import com.lorvedex.fishes.app.db.publicDB.model.AdministrationModel;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBAddressHelper {
	private PublicDaoSession mFishDaoSession;
	private static DBAddressHelper instance;
	private static final String tag = "DBAddressHelper";

	private DBAddressHelper() {
	}

	public static DBAddressHelper getInstance() {
        if (instance == null) {
			instance = new DBAddressHelper();
			instance.mFishDaoSession = DBUtil.getPublicDaoSession();
			// The DAO field declared further down is set here once, so getHascToModel depends on
			// getInstance having been the way the object was obtained.
			instance.administrationModelDao = instance.mFishDaoSession.getAdministrationModelDao();
		}

		return instance;
	}

	private AdministrationModelDao administrationModelDao;

	public AdministrationModel getHascToModel(String hasc){
		QueryBuilder<AdministrationModel> qb = administrationModelDao.queryBuilder();
		qb.where(AdministrationModelDao.Properties.hasc.eq(hasc));
		List<AdministrationModel> list = qb.list();
		// If several rows share the hasc, the first in query order is returned; if none match, the
		// result is null.
		if(list!=null && list.size()>0){
			return list.get(0);
		}
		return null;
	}



}
