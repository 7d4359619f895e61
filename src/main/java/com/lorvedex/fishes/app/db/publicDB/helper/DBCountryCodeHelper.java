/*
 * Reads and writes CountryCode rows through the public DAO session. Unlike the other helpers,
 * getInstance reassigns the session and DAO on every call, not only the first. Exceptions inside
 * getInstance are swallowed. Most reads turn failures into an empty list; saveCountryLists writes
 * a whole list in one transaction.
 */
package com.lorvedex.fishes.app.db.publicDB.helper;

import android.util.Log;

import com.lorvedex.fishes.app.db.DBUtil;
import com.lorvedex.fishes.app.db.publicDB.dao.CountryCodeDao;
import com.lorvedex.fishes.app.db.publicDB.dao.PublicDaoSession;
import com.lorvedex.fishes.app.db.publicDB.model.CountryCode;
import com.lorvedex.fishes.app.util.Loger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBCountryCodeHelper {
    private PublicDaoSession mFishDaoSession;
    private static DBCountryCodeHelper instance;
    private static final String tag = "DBCountryCodeHelper";

    private CountryCodeDao countryCodeDao;

    private DBCountryCodeHelper() {

    }

    /**
     * If an exception happens after the object is constructed but before the DAO is set, the
     * returned instance has a null countryCodeDao.
     */
    public static DBCountryCodeHelper getInstance() {
        try {
            if (null == instance) {
                instance = new DBCountryCodeHelper();
                instance.mFishDaoSession = DBUtil.getPublicDaoSession();
                instance.countryCodeDao = instance.mFishDaoSession.getCountryCodeDao();
            } else {
                instance.mFishDaoSession = DBUtil.getPublicDaoSession();
                instance.countryCodeDao = instance.mFishDaoSession.getCountryCodeDao();
            }

        } catch (Exception e) {

        }
        return instance;
    }

    public List<CountryCode> getCountryList() {
        List<CountryCode> list = new ArrayList<CountryCode>();
        try {
            // If an exception occurs, an empty list is returned in its place, so callers do not
            // receive null from this method.
            list = countryCodeDao.loadAll();
        } catch (Exception e) {

            return new ArrayList<>();
        }
        return list;

    }

    /**
     * 根据条件查询国家
     *
     * @param tmp
     * @return
     */
    public List<CountryCode> queryCountryByCondition(String tmp,
                                                     String... params) {
        // greenDAO appends tmp after its own SELECT and FROM, and fills the ? placeholders in tmp
        // from params. There is no catch here, so SQL errors reach the caller.
        return countryCodeDao.queryRaw(tmp, params);
    }

    /**
     * 根据关键字查询国家列表
     *
     * @param keyword
     * @return
     */
    public List<CountryCode> queryCountryByCondition(String keyword) {
        try {
            // These flags are static on QueryBuilder, so setting them turns on SQL and value
            // logging for every later query in the process.
            QueryBuilder.LOG_SQL = true;
            QueryBuilder.LOG_VALUES = true;
            QueryBuilder<CountryCode> qb = countryCodeDao.queryBuilder();
            // keyword is used as the LIKE pattern exactly as given, with no % added. Partial
            // matches only happen if the caller includes wildcards; "86" alone matches only a
            // whole value of 86.
            qb.where(qb.or(CountryCodeDao.Properties.Idd.like(keyword),
                    CountryCodeDao.Properties.Ja.like(keyword),
                    CountryCodeDao.Properties.En.like(keyword),
                    CountryCodeDao.Properties.Zh_CN.like(keyword),
                    CountryCodeDao.Properties.Zh_TW.like(keyword),
                    CountryCodeDao.Properties.Pinyin.like(keyword),
                    CountryCodeDao.Properties.Code.like(keyword)));
            Log.i(tag, qb.toString());
            return qb.list();
        } catch (Exception e) {

            return new ArrayList<>();
        }

    }

    /**
     * 根据code查询国家
     *
     * @param keyword
     * @return
     */
    public List<CountryCode> queryCountryByIddAndCode(String keyword) {
        QueryBuilder.LOG_SQL = true;
        try {
            // This guards against a null DAO, which getInstance can leave behind after a swallowed
            // exception; in that case the method falls through to the empty list.
            if (countryCodeDao != null && countryCodeDao.queryBuilder() != null) {
                QueryBuilder<CountryCode> qb = countryCodeDao.queryBuilder();
                qb.where(CountryCodeDao.Properties.Code.eq(keyword));
                return qb.list();
            }

        } catch (Exception e) {

            return new ArrayList<>();
        }
        return new ArrayList<>();
    }


    public void saveCountryLists(final List<CountryCode> list) {
        // A null or empty list writes nothing and opens no transaction.
        if (list != null && !list.isEmpty()) {
            // Every insertOrReplace runs inside one transaction, so a failure partway rolls back
            // the whole batch. A row with the same key is overwritten rather than duplicated.
            countryCodeDao.getSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < list.size(); i++) {
                        CountryCode code = list.get(i);
                        Loger.i(tag, "idd:" + code.getIdd());
                        countryCodeDao.getSession().insertOrReplace(code);
                    }
                }
            });
        }
    }
}
