/*
 * Holds the DAOs for one session over the public database. The constructor clones the
 * configurations the master registered and gives each clone an identity scope of the requested
 * type, so cached entities are not shared with other sessions; it then builds each DAO on its
 * clone, and clear empties those caches. Only CountryCode and NewResourcesBean are registered with
 * the session. The session's generic entity methods therefore accept just those two types, while
 * RegionDao and AdministrationModelDao are reached only through their getters.
 */
package com.lorvedex.fishes.app.db.publicDB.dao;

import com.lorvedex.fishes.app.db.publicDB.model.CountryCode;
import com.lorvedex.fishes.app.db.publicDB.model.NewResourcesBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class PublicDaoSession extends AbstractDaoSession {

    private DaoConfig fishFamilyDaoConfig = null;
    private DaoConfig fishOrderDaoConfig = null;
    private DaoConfig fishIndexDaoConfig = null;
    private DaoConfig fishDetailDaoConfig = null;
    private final DaoConfig countryCodeDaoConfig;
    private final DaoConfig regionDaoConfig;
    private final DaoConfig administrationModelDaoConfig;
    private final DaoConfig newResourcesBeanDaoConfig;

    private CountryCodeDao countryCodeDao;
    private RegionDao regionDao;
    private AdministrationModelDao administrationModelDao;
    private final NewResourcesBeanDao newResourcesBeanDao;

    public PublicDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // daoConfigMap.get returns null for a DAO class the master did not register, and clone
        // would then throw, so each class used here must be registered first. Cloning keeps the
        // identity scope set up on the next line private to this session.
        countryCodeDaoConfig = daoConfigMap.get(CountryCodeDao.class).clone();
        countryCodeDaoConfig.initIdentityScope(type);
        countryCodeDao = new CountryCodeDao(countryCodeDaoConfig, this);
        registerDao(CountryCode.class, countryCodeDao);
        regionDaoConfig = daoConfigMap.get(RegionDao.class).clone();
        regionDaoConfig.initIdentityScope(type);
        administrationModelDaoConfig = daoConfigMap.get(AdministrationModelDao.class).clone();
        administrationModelDaoConfig.initIdentityScope(type);
        // Region and AdministrationModel DAOs are built but not passed to registerDao, so session
        // calls such as insert(entity) find no DAO for those entity types.
        regionDao = new RegionDao(regionDaoConfig, this);
        administrationModelDao = new AdministrationModelDao(administrationModelDaoConfig, this);

        newResourcesBeanDaoConfig = daoConfigMap.get(NewResourcesBeanDao.class).clone();
        newResourcesBeanDaoConfig.initIdentityScope(type);

        newResourcesBeanDao = new NewResourcesBeanDao(newResourcesBeanDaoConfig, this);
        registerDao(NewResourcesBean.class, newResourcesBeanDao);
    }

    public void clear() {
        // The fish configs are never initialized in this session
        if (fishFamilyDaoConfig != null) {
            fishFamilyDaoConfig.getIdentityScope().clear();
        }
        if (fishOrderDaoConfig != null) {
            fishOrderDaoConfig.getIdentityScope().clear();
        }
        if (fishIndexDaoConfig != null) {
            fishIndexDaoConfig.getIdentityScope().clear();
        }
        if (fishDetailDaoConfig != null) {
            fishDetailDaoConfig.getIdentityScope().clear();
        }
        // Clearing the identity scopes drops cached entities, so the next load reads rows from the
        // database again instead of returning objects held from earlier.
        countryCodeDaoConfig.getIdentityScope().clear();
        regionDaoConfig.getIdentityScope().clear();
        administrationModelDaoConfig.getIdentityScope().clear();
        newResourcesBeanDaoConfig.clearIdentityScope();
    }

    public CountryCodeDao getCountryCodeDao() {
        return countryCodeDao;
    }

    public RegionDao getRegionDao() {
        return regionDao;
    }

    public AdministrationModelDao getAdministrationModelDao() {
        return administrationModelDao;
    }

    public NewResourcesBeanDao getNewResourcesBeanDao() {
        return newResourcesBeanDao;
    }

}
