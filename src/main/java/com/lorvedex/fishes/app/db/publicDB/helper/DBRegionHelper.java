/*
 * Queries the REGION table by hasc code, treating a code's dot-separated segments as levels. A
 * region's children are found by prefix match while excluding the code itself. LoadProvince
 * further keeps only two-segment codes and orders them by LAST descending. LoadCity returns every
 * deeper code. queryRerionByHasc returns one region for an exact code.
 */
package com.lorvedex.fishes.app.db.publicDB.helper;

import android.util.Log;

import com.lorvedex.fishes.app.db.DBUtil;
import com.lorvedex.fishes.app.db.publicDB.dao.PublicDaoSession;
import com.lorvedex.fishes.app.db.publicDB.dao.RegionDao;
import com.lorvedex.fishes.app.db.publicDB.model.Region;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBRegionHelper {
    private PublicDaoSession mFishDaoSession;

    private static DBRegionHelper instance;
    private static final String tag = "DBRegionHelper";

    private RegionDao regionDao;

    private DBRegionHelper() {

    }

    /**
     * The session and DAO are captured only on the first call.
     */
    public static DBRegionHelper getInstance() {
        if (null == instance) {
            instance = new DBRegionHelper();
            instance.mFishDaoSession = DBUtil.getPublicDaoSession();
            instance.regionDao = instance.mFishDaoSession.getRegionDao();
        }
        return instance;
    }

    /**
     * 查询省级
     */
    public List<Region> LoadProvince(String hasc) {
        Log.i(tag, "---------LoadProvince--:" + hasc);
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        // When the DAO is missing, this returns an empty list, whereas LoadCity returns null.
        List<Region> regions = new ArrayList<Region>();
        if (regionDao != null && regionDao.queryBuilder() != null) {
            QueryBuilder<Region> qb = regionDao.queryBuilder();
            // notEq drops the row for hasc itself. like() matches the codes that start with hasc.
            qb.where(qb.and(RegionDao.Properties.Hasc.notEq(hasc), RegionDao.Properties.Hasc.like(hasc + "%")));
            // Rows with a higher LAST value come first, and that order is kept in the returned
            // list.
            qb.orderDesc(RegionDao.Properties.Last);
            Log.i(tag, qb.toString());
            List<Region> result = qb.list();
            for (Region region : result) {
                // SQL LIKE matches ASCII letters regardless of case, so startsWith re-checks the
                // prefix case-sensitively. Splitting on the escaped dot keeps only two-segment
                // codes. For example, with hasc "CN", "CN.GD" has 2 segments and is kept, while
                // "CN.GD.SZ" has 3 and is dropped.
                if (region.getHasc().split("\\.").length == 2 && region.getHasc().startsWith(hasc)) {
                    regions.add(region);
                    Log.i(tag, "-----province getEnName():" + region.getHasc());
                }

            }
        }
        return regions;


    }

    /**
     * 查询市级 或者县级
     *
     * @param hasc
     * @return
     */
    public List<Region> LoadCity(String hasc) {
        Loger.i(tag, "--------------LoadCity---------:" + hasc);
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        if (regionDao != null && regionDao.queryBuilder() != null) {
            QueryBuilder<Region> qb = regionDao.queryBuilder();
            // There is no segment-count filter, so every deeper code is returned. With hasc
            // "CN.GD", both "CN.GD.SZ" and any longer codes under it match.
            qb.where(qb.and(RegionDao.Properties.Hasc.notEq(hasc), RegionDao.Properties.Hasc.like(hasc + "%")));

            Log.i(tag, qb.toString());
            return qb.list();
        }
        return null;

    }

    /**
     * 根据Hasc返回地址
     *
     * @param hasc
     * @return
     */
    public Region queryRerionByHasc(String hasc) {
        try {
            // The query is skipped, and null is returned, when StringUtils.isStringNull reports
            // hasc.
            if (regionDao != null && regionDao.queryBuilder() != null && !StringUtils.isStringNull(hasc)) {
                QueryBuilder.LOG_SQL = true;
                QueryBuilder.LOG_VALUES = true;
                QueryBuilder<Region> qb = regionDao.queryBuilder();
                qb.where(RegionDao.Properties.Hasc.eq(hasc));

                // HASC is declared UNIQUE in the table, so at most one row can match; any
                // exception also leads to null.
                if (qb != null && qb.list() != null && qb.list().size() > 0) {
                    return qb.list().get(0);
                }
            }

        } catch (Exception e) {


        }
        return null;

    }

}
