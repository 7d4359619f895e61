/*
 * Reads and writes the fish-recognition SQLite database through one shared DaoSession, turning
 * cursor rows into RecogniseFishModel, Fish and CodeDataMessageModel objects or plain strings.
 * Callers get the single instance from getInstance, which must run first because every method
 * reads mFishRecognizeDaoSession. Each lookup picks its language code from LanguageUtil at call
 * time. Two lookups, for labels and for species, retry in simplified Chinese when traditional
 * Chinese finds nothing. The four insert methods copy label and species lists into local tables on
 * background threads, each inside one transaction, and the two species inserts then record a sync
 * time in MyPreferences. Each query closes its cursor on its normal return path.
 */
package com.lorvedex.fishes.app.db.publicDB.helper;

import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorvedex.fishes.app.bean.LabelMlTableModelBean;
import com.lorvedex.fishes.app.bean.LabelTableModelBean;
import com.lorvedex.fishes.app.bean.RecogniseFishModel;
import com.lorvedex.fishes.app.bean.SpeciesMlTableModelBean;
import com.lorvedex.fishes.app.bean.SpeciesTableModelBean;
import com.lorvedex.fishes.app.db.DBUtil;
import com.lorvedex.fishes.app.db.app.dao.DaoSession;
import com.lorvedex.fishes.app.db.publicDB.model.CodeDataMessageModel;
import com.lorvedex.fishes.app.db.publicDB.model.Fish;
import com.lorvedex.fishes.app.db.publicDB.model.Name;
import com.lorvedex.fishes.app.util.JsonParserHelper;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.preference.MyPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances come only from getInstance because the constructor is private; apart from the session
 * the class keeps no state between calls, so all methods share one database connection.
 */
public class FishRecognizeDBHelper {
    private static final String tag = "FishRecognizeDBHelper";


    /**
     * Created on the first getInstance call and never reset by this class.
     */
    private static FishRecognizeDBHelper instance;
    /**
     * Session that every query and insert goes through; it may still be null if DBUtil had none to
     * give, which is why getInstance looks it up again.
     */
    private DaoSession mFishRecognizeDaoSession;


    private FishRecognizeDBHelper() {
    }

    /**
     * Creates the instance on first use and attaches the recognition session from DBUtil. The
     * result is returned even if the session is still null, in which case the first query throws.
     */
    public static FishRecognizeDBHelper getInstance() {
        if (instance == null) {
            instance = new FishRecognizeDBHelper();
            instance.mFishRecognizeDaoSession = DBUtil.getFishRecognizelicDaoSession();
        }
        // An earlier call may have stored null, so each call retries the lookup until a session is
        // held.
        if (instance.mFishRecognizeDaoSession == null) {
            instance.mFishRecognizeDaoSession = DBUtil.getFishRecognizelicDaoSession();
        }
        return instance;
    }

    /**
     * 查询所有识别标签
     *
     * @return
     */
    public List<RecogniseFishModel> selectAllFishLabel() {
        // Builds one RecogniseFishModel per labelled row of theme FISHES in the current database
        // language, trying a second language when the first finds nothing. The list is never null
        // and is empty when both passes find no rows.
        List<RecogniseFishModel> recogniseFishModelList = new ArrayList<>();
        // The LanguageUtil code zh_Hant is matched in LabelName as zh_Hant_TW, so it is rewritten
        // before binding; every other code is used unchanged.
        String locale = LanguageUtil.getInstance().getDBLanguage();
        if (locale.equals("zh_Hant")) {
            locale = "zh_Hant_TW";
        }
        // The LEFT JOIN is filtered on LabelName.lang in WHERE, so labels with no name in the
        // chosen language drop out instead of appearing with null names. The placeholders bind in
        // order: language, then theme.
        String sqlSpecies = "SELECT * from LabelData LEFT JOIN LabelName on " +
                "LabelData.label_id=LabelName.label_id WHERE LabelName.lang=? AND LabelData.theme=?";
        Cursor cursor = mFishRecognizeDaoSession.getDatabase().rawQuery(sqlSpecies,
                new String[]{locale, "FISHES"});

        // A non-empty first cursor is read and closed here. The else branch is the fallback pass
        // and runs only when the first pass returns no rows.
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    RecogniseFishModel labelTableModel = new RecogniseFishModel();
                    // Each column is looked up by name and skipped when getColumnIndex gives -1,
                    // leaving that model field at its default.
                    int nameIndex = cursor.getColumnIndex("name");
                    if (nameIndex != -1) {
                        labelTableModel.setName(cursor.getString(nameIndex));
                    }
                    int img_urlIndex = cursor.getColumnIndex("logo_url");
                    if (img_urlIndex != -1) {
                        labelTableModel.setImg(cursor.getString(img_urlIndex));
                    }
                    int label_id = cursor.getColumnIndex("label_id");
                    if (label_id != -1) {
                        labelTableModel.setLabelid(cursor.getString(label_id));
                    }
                    // items holds label ids as text. Braces are stripped first, so a stored {12}
                    // and a stored 12 both become the id 12. Only text without a comma is parsed
                    // into an id, and Long.valueOf throws NumberFormatException for text that is
                    // not a whole number.
                    int itmes_id = cursor.getColumnIndex("items");
                    if (itmes_id != -1) {
                        String items = cursor.getString(itmes_id);
                        List<Long> ids = new ArrayList<>();
                        items = items.replace("{", "");
                        items = items.replace("}", "");
                        int index = items.indexOf(",");
                        if (index == -1) {
                            ids.add(Long.valueOf(items));
                        }
                        labelTableModel.setIds(ids);
                    }
                    recogniseFishModelList.add(labelTableModel);
                } while (cursor.moveToNext());

            }
            // The first cursor is closed here; the fallback opens its own.
            cursor.close();
        } else {

            // Fallback pass: the empty first cursor is closed before the variable is reused. Only
            // zh_Hant_TW is switched, to zh_Hans, and the same SQL then runs with the new language
            // argument.
            if (cursor != null) {
                cursor.close();
            }
            if (locale.equals("zh_Hant_TW")) {
                locale = "zh_Hans";
            }
            cursor = mFishRecognizeDaoSession.getDatabase().rawQuery(sqlSpecies,
                    new String[]{locale, "FISHES"});

            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        // Same column mapping as the first pass, so a change to one loop needs the
                        // same change in the other.
                        RecogniseFishModel labelTableModel = new RecogniseFishModel();
                        int nameIndex = cursor.getColumnIndex("name");
                        if (nameIndex != -1) {
                            labelTableModel.setName(cursor.getString(nameIndex));
                        }
                        int img_urlIndex = cursor.getColumnIndex("logo_url");
                        if (img_urlIndex != -1) {
                            labelTableModel.setImg(cursor.getString(img_urlIndex));
                        }
                        int label_id = cursor.getColumnIndex("label_id");
                        if (label_id != -1) {
                            labelTableModel.setLabelid(cursor.getString(label_id));
                        }
                        int itmes_id = cursor.getColumnIndex("items");
                        if (itmes_id != -1) {
                            String items = cursor.getString(itmes_id);
                            List<Long> ids = new ArrayList<>();
                            items = items.replace("{", "");
                            items = items.replace("}", "");
                            int index = items.indexOf(",");
                            if (index == -1) {
                                ids.add(Long.parseLong(items));
                            }
                            labelTableModel.setIds(ids);
                        }
                        recogniseFishModelList.add(labelTableModel);
                    } while (cursor.moveToNext());

                }
            }
            // Closes the fallback cursor whether or not it held rows.
            if (cursor != null) {
                cursor.close();
            }
        }

        return recogniseFishModelList;
    }


    /**
     * Returns link_id of the first LabelData row whose label_id matches, as an int.
     */
    public int selectLinkidByLabelid(String labelid) {
        // -1 is what callers get when no row matches or the link_id column is absent.
        int linkid = -1;
        String sql = "select link_id from LabelData where label_id=?";
        Cursor cursor = mFishRecognizeDaoSession.getDatabase().rawQuery(sql, new String[]{labelid});

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                int linkid_id = cursor.getColumnIndex("link_id");
                if (linkid_id != -1) {
                    linkid = cursor.getInt(linkid_id);
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return linkid;
    }


    /**
     * Looks up a label's name in the current database language without the zh_Hant mapping or any
     * fallback, returning null when no row matches.
     */
    public String selectLabelNameById(int id) {

        String name = null;
        String sql;

        sql = "select name from LabelName where label_id=? AND lang=?";
        // The int id is turned into text because rawQuery takes only String arguments.
        Cursor cursor = mFishRecognizeDaoSession.getDatabase().rawQuery(sql,
                new String[]{id + "", LanguageUtil.getInstance().getDBLanguage()});

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                int nameindex = cursor.getColumnIndex("name");
                if (nameindex != -1) {
                    name = cursor.getString(nameindex);
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return name;
    }

    /**
     * Returns the name of a code in the IUCN3.1 category of CodeData. A null key returns ""
     * without querying, while a key with no row returns null. CodeData queries use
     * getDBLanguage_New, not the getDBLanguage used by the label and species queries.
     */
    public String selectThreatByKey(String key) {
        String name = null;
        String sql;
        if (key == null) {
            return "";
        }
        sql = "select name,summary from CodeData where key=? and category=? and lang=?";
        Cursor cursor = mFishRecognizeDaoSession.getDatabase().rawQuery(sql,
                new String[]{key, "IUCN3.1", LanguageUtil.getInstance().getDBLanguage_New()});

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                int nameindex = cursor.getColumnIndex("name");
                if (nameindex != -1) {
                    name = cursor.getString(nameindex);
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return name;
    }


    /**
     * Combines name and summary as "name:summary". Traced: name Vulnerable and summary At risk
     * give "Vulnerable:At risk"; a summary that StringUtils.isStringNull accepts gives null; no
     * matching row leaves the starting ""; a null key returns "" before any query.
     */
    public String selectThreatSummaryByKey(String key) {
        String name = "";
        String summary = null;
        if (key == null) {
            return "";
        }

        String sql = "select name,summary from CodeData where key=? and category=? and lang=?";
        Cursor cursor = mFishRecognizeDaoSession.getDatabase().rawQuery(sql,
                new String[]{key, "IUCN3.1", LanguageUtil.getInstance().getDBLanguage_New()});


        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                int nameindex = cursor.getColumnIndex("name");
                if (nameindex != -1) {
                    name = cursor.getString(nameindex);
                }
                // The colon is appended before the summary check, so if the name column were
                // absent the result would be ":" followed by the summary.
                name = name + ":";

                int summaryindex = cursor.getColumnIndex("summary");
                summary = cursor.getString(summaryindex);
                if (StringUtils.isStringNull(summary)) {
                    name = null;
                } else {
                    name = name + summary;
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return name;
    }

    /**
     * Lists every CodeData entry of one category in the CodeData language as name and key pairs;
     * an unknown category gives an empty list.
     */
    public List<CodeDataMessageModel> selectMessageFromCodeDataAll(String category) {
        List<CodeDataMessageModel> codeDataMessageModels = new ArrayList<>();
        String sql = "select name,key from CodeData where category=? and lang=?";
        Cursor cursor = mFishRecognizeDaoSession.getDatabase().rawQuery(sql,
                new String[]{category, LanguageUtil.getInstance().getDBLanguage_New()});

        if (cursor != null && cursor.getCount() > 0) {
            // moveToNext on a fresh cursor lands on the first row, so this loop visits every row
            // without a separate moveToFirst.
            while (cursor.moveToNext()) {
                CodeDataMessageModel codeDataMessageModel = new CodeDataMessageModel();
                int nameindex = cursor.getColumnIndex("name");
                if (nameindex != -1) {
                    codeDataMessageModel.setName(cursor.getString(nameindex));
                }

                int keyindex = cursor.getColumnIndex("key");
                if (keyindex != -1) {
                    codeDataMessageModel.setKey(cursor.getString(keyindex));
                }
                codeDataMessageModels.add(codeDataMessageModel);
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return codeDataMessageModels;
    }


    /**
     * Maps a null key to "" and otherwise returns the TASTE lookup from selectMessageFromCodeData,
     * which is null when nothing matches.
     */
    public String selectTasteByKey(String key) {
        String name;
        if (key == null) {
            return "";
        }
        name = selectMessageFromCodeData(key, "TASTE");
        return name;
    }


    /**
     * Same wrapper as selectTasteByKey for the HABITAT category: "" for a null key, null when no
     * row matches.
     */
    public String selectHabitatByKey(String key) {
        String name;
        if (key == null) {
            return "";
        }
        name = selectMessageFromCodeData(key, "HABITAT");
        return name;
    }

    /**
     * Same wrapper for the TOXICITY category, with the same "" and null results.
     */
    public String selectToxicityByKey(String key) {
        String name;
        if (key == null) {
            return "";
        }
        name = selectMessageFromCodeData(key, "TOXICITY");
        return name;
    }

    /**
     * Shared lookup for the three category wrappers: the first matching name for key, category and
     * the CodeData language, or null.
     */
    private String selectMessageFromCodeData(String key, String category) {
        String name = null;
        String sql = "select name from CodeData where key=? and category=? and lang=?";
        Cursor cursor = mFishRecognizeDaoSession.getDatabase().rawQuery(sql,
                new String[]{key, category, LanguageUtil.getInstance().getDBLanguage_New()});

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                int nameindex = cursor.getColumnIndex("name");
                if (nameindex != -1) {
                    name = cursor.getString(nameindex);
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return name;
    }

    /**
     * Upserts species rows into SpeciesData on a new thread and returns at once, so a query made
     * right after the call may not see the rows yet. After the commit, type 0 records the time
     * through setSyncSpeciesInTmpTimes and any other value stores it under the preference name
     * SyncSpecies.
     */
    public void insertSpeciesTableData(final List<SpeciesTableModelBean.SpeciesModel> datas, final int type) {
        // The anonymous Runnable captures datas and type, hence both are final; the list is read
        // on the new thread, so the caller must not change it after the call.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Loger.i("SpeciesData", "insertSpeciesTableData");
                // Wrapping the loop in one transaction commits the batch once instead of once per
                // row.
                mFishRecognizeDaoSession.getDatabase().beginTransaction();

                for (SpeciesTableModelBean.SpeciesModel recogniseSpeciesModel : datas) {
                    // REPLACE INTO deletes any row that conflicts on a unique or primary key and
                    // inserts the new one, so rerunning a sync overwrites rows instead of
                    // duplicating them.
                    mFishRecognizeDaoSession.getDatabase().execSQL("replace into SpeciesData " +
                                    "(id,latin_name,scientific_name,rank,logo_url,icon_url) values (?,?,?,?,?,?)",
                            new Object[]{recogniseSpeciesModel.getId(),
                                    recogniseSpeciesModel.getLatinName(),
                                    recogniseSpeciesModel.getScientificName(),
                                    recogniseSpeciesModel.getRank(),
                                    recogniseSpeciesModel.getLogoUrl(),
                                    recogniseSpeciesModel.getIconUrl()});

                }
                // setTransactionSuccessful must come before endTransaction; without it
                // endTransaction rolls the whole batch back.
                mFishRecognizeDaoSession.getDatabase().setTransactionSuccessful();
                mFishRecognizeDaoSession.getDatabase().endTransaction();
                // The time is written only after the commit, so a recorded sync time means the
                // batch was stored.
                if (type == 0) {
                    MyPreferences.setSyncSpeciesInTmpTimes(System.currentTimeMillis());
                } else {
                    MyPreferences.setMessageByName("SyncSpecies", System.currentTimeMillis() + "");
                }
            }
        });
        thread.start();

    }

    /**
     * Same pattern as insertSpeciesTableData, for SpeciesName: a background thread, one
     * transaction, one REPLACE per row, then a sync time chosen by type.
     */
    public void insertSpeciesMlTableData(final List<SpeciesMlTableModelBean.SpeciesMlModel> datas, final int type) {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                mFishRecognizeDaoSession.getDatabase().beginTransaction();
                for (SpeciesMlTableModelBean.SpeciesMlModel recogniseSpeciesMlModel : datas) {

                    // Common names are joined with commas and no spaces: [Carp, Koi] becomes
                    // "Carp,Koi", and an empty list stores "".
                    List<String> strings = recogniseSpeciesMlModel.getCommonNames();
                    String stringsItems = "";
                    for (String string : strings) {
                        if (stringsItems.length() > 0) {
                            stringsItems = stringsItems + ",";
                        }
                        stringsItems = stringsItems + string;
                    }

                    mFishRecognizeDaoSession.getDatabase().execSQL("replace into SpeciesName " +
                                    "(id,lang,common_names,canonical_name) values (?,?,?,?)",
                            new Object[]{recogniseSpeciesMlModel.getId(),
                                    recogniseSpeciesMlModel.getLang(),
                                    stringsItems,
                                    recogniseSpeciesMlModel.getCanonicalName()});

                }
                mFishRecognizeDaoSession.getDatabase().setTransactionSuccessful();
                mFishRecognizeDaoSession.getDatabase().endTransaction();

                // type 0 uses setSyncSpeciesMlInTmpTimes; other values store the time under the
                // name SyncSpeciesMl.
                if (type == 0) {
                    MyPreferences.setSyncSpeciesMlInTmpTimes(System.currentTimeMillis());
                } else {
                    MyPreferences.setMessageByName("SyncSpeciesMl", System.currentTimeMillis() + "");
                }
            }
        });
        thread.start();


    }

    /**
     * Upserts label names into LabelName on a background thread in one transaction; unlike the
     * species inserts it records no sync time.
     */
    public void insertLabelMlTableData(final List<LabelMlTableModelBean.LableMlModel> datas) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                mFishRecognizeDaoSession.getDatabase().beginTransaction();

                for (LabelMlTableModelBean.LableMlModel lableMlModel : datas) {
                    mFishRecognizeDaoSession.getDatabase().execSQL("replace into LabelName " +
                                    "(label_id,lang,name) values (?,?,?)",
                            new Object[]{lableMlModel.labelId,
                                    lableMlModel.lang,
                                    lableMlModel.name});

                }
                mFishRecognizeDaoSession.getDatabase().setTransactionSuccessful();
                mFishRecognizeDaoSession.getDatabase().endTransaction();
            }
        });
        thread.start();
    }

    /**
     * Upserts LabelData rows on a background thread, storing every row with is_use set to the text
     * True.
     */
    public void insertLabelTableData(final List<LabelTableModelBean.LableModel> datas) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                mFishRecognizeDaoSession.getDatabase().beginTransaction();
                for (LabelTableModelBean.LableModel lableModel : datas) {
                    // Ids are joined with commas and no braces: [3, 7] becomes "3,7" and [12]
                    // becomes "12". selectAllFishLabel strips braces before parsing, so a single
                    // stored id reads back either way.
                    String items = "";
                    for (int i = 0; i < lableModel.items.size(); i++) {
                        if (i > 0) {
                            items = items + ",";
                        }
                        items = items + String.valueOf(lableModel.items.get(i));
                    }
                    // The argument array is String[], so labelId is turned into text with + "".
                    mFishRecognizeDaoSession.getDatabase().execSQL("replace into LabelData " +
                                    "(label_id,items,logo_url,theme,is_use) values (?,?,?,?,?)",
                            new String[]{lableModel.labelId + "",
                                    items,
                                    lableModel.logoUrl,
                                    lableModel.theme, "True"});

                }

                mFishRecognizeDaoSession.getDatabase().setTransactionSuccessful();
                mFishRecognizeDaoSession.getDatabase().endTransaction();

            }
        });
        thread.start();


    }


    /**
     * 根据id识别鱼
     *
     * @param id
     * @return
     */
    public Fish selecFishBySpecies(String id) {
        // Resolves a species id to a Fish with image and name. Attempts in order: SpeciesData
        // joined to SpeciesName in the current language, with zh_Hant mapped to zh_Hant_TW; on a
        // miss in zh_Hant_TW, the same join in zh_Hans; on a miss in any other language,
        // SpeciesData alone with latin_name as the name. The result is never null; when the
        // attempts miss, its fields stay unset.
        Fish fish = new Fish();

        String locale = LanguageUtil.getInstance().getDBLanguage();
        if (locale.equals("zh_Hant")) {
            locale = "zh_Hant_TW";
        }

        // The join is filtered on SpeciesName.lang, so a species without a name in that language
        // returns no row and leads into the fallbacks below.
        String sqlSpecies = "SELECT * from SpeciesData LEFT JOIN SpeciesName on " +
                "SpeciesData.id=SpeciesName.id WHERE SpeciesData.id=? AND " +
                "SpeciesName.lang=? ";

        Cursor cursor = mFishRecognizeDaoSession.getDatabase().rawQuery(sqlSpecies,
                new String[]{id, locale});
        // Only the first row is read, even when the join yields several.
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                int icon_urlIndex = cursor.getColumnIndex("icon_url");
                if (icon_urlIndex != -1) {
                    fish.setImg(cursor.getString(icon_urlIndex));
                }
                // canonical_name becomes the display name in this pass and the zh_Hans pass;
                // setFamilyId receives the species id passed in.
                int canonical_nameindex = cursor.getColumnIndex("canonical_name");
                fish.setFishName(cursor.getString(canonical_nameindex));
                fish.setFamilyId(id);
            }
            cursor.close();
        } else {
            // Only traditional Chinese gets a second language pass, and a miss in zh_Hans does not
            // go on to the latin_name query.
            if (locale.equals("zh_Hant_TW")) {
                if (cursor != null) {
                    cursor.close();
                }
                locale = "zh_Hans";

                cursor = mFishRecognizeDaoSession.getDatabase().rawQuery(sqlSpecies,
                        new String[]{id, locale});
                if (cursor != null && cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        int icon_urlIndex = cursor.getColumnIndex("icon_url");
                        if (icon_urlIndex != -1) {
                            fish.setImg(cursor.getString(icon_urlIndex));
                        }
                        int canonical_nameindex = cursor.getColumnIndex("canonical_name");
                        fish.setFishName(cursor.getString(canonical_nameindex));
                        fish.setFamilyId(id);

                    }
                    cursor.close();
                }
            } else {
                if (cursor != null) {
                    cursor.close();
                }

                // Last resort for other languages: the species row alone, with latin_name standing
                // in for a localized name.
                String sqlNonData = "SELECT * from SpeciesData where id=?";
                cursor = mFishRecognizeDaoSession.getDatabase().rawQuery(sqlNonData,
                        new String[]{id});
                if (cursor != null && cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        int icon_urlIndex = cursor.getColumnIndex("icon_url");
                        if (icon_urlIndex != -1) {
                            fish.setImg(cursor.getString(icon_urlIndex));
                        }
                        int canonical_nameindex = cursor.getColumnIndex("latin_name");
                        fish.setFishName(cursor.getString(canonical_nameindex));
                        fish.setFamilyId(id);

                    }
                    cursor.close();
                }
            }
        }
        Loger.i("FishRecognizeDBHelper", "fish = " + new Gson().toJson(fish));
        // Each branch closes its own cursor; this check closes one only if it is still open.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return fish;
    }


    /**
     * 根据Labelid识别
     *
     * @param labelid
     * @return
     */
    public Fish selecFishByLabel(String labelid) {
        // Builds a Fish from a label id with two queries on the same join: the current language's
        // name and logo_url fill fishName and img, then the row whose lang is the literal "py"
        // fills orderName. Either query may miss and leave its fields unset; the zh_Hant mapping
        // used elsewhere is not applied here.
        Fish fish = new Fish();

        String sqlSpecies = "SELECT * from LabelData LEFT JOIN LabelName on " +
                "LabelData.label_id=LabelName.label_id WHERE LabelData.label_id=? AND " +
                "LabelName.lang=? ";
        Cursor cursor = mFishRecognizeDaoSession.getDatabase().rawQuery(sqlSpecies,
                new String[]{labelid, LanguageUtil.getInstance().getDBLanguage()});

        // Only the first row is read; a label without a name row in this language leaves img and
        // fishName unset.
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                int icon_urlIndex = cursor.getColumnIndex("logo_url");
                if (icon_urlIndex != -1) {
                    fish.setImg(cursor.getString(icon_urlIndex));
                }
                int canonical_nameindex = cursor.getColumnIndex("name");
                fish.setFishName(cursor.getString(canonical_nameindex));
                fish.setFamilyId(labelid);

            }
        }
        if (cursor != null) {
            cursor.close();
        }

        String labelForm = "SELECT * from LabelData LEFT JOIN LabelName on " +
                "LabelData.label_id=LabelName.label_id WHERE LabelData.label_id=? AND " +
                "LabelName.lang=? ";

        // A separate cursor is opened after the first is closed; orderName is set only when this
        // second row exists.
        Cursor cursor1 = mFishRecognizeDaoSession.getDatabase().rawQuery(labelForm,
                new String[]{labelid, "py"});
        if (cursor1 != null && cursor1.getCount() > 0) {
            if (cursor1.moveToFirst()) {
                int canonical_nameindex = cursor1.getColumnIndex("name");
                fish.setOrderName(cursor1.getString(canonical_nameindex));

            }
        }
        if (cursor1 != null) {
            cursor1.close();
        }


        return fish;
    }


    /**
     * 获取所有鱼的数据
     *
     * @return
     */
    public Map<String, Fish> queryAllFishDataMap() {
        // Maps each latin name to a Fish for every FISH_INDEX row that has a FISH_DETAIL row in
        // the current language. Keys are latin names, so if two rows share a latin the later
        // cursor row replaces the earlier.
        Map<String, Fish> maps = new HashMap<>();

        // The loop looks up columns by these aliases (latin, img, familyId, fishName and the size
        // and point columns); renaming one here needs the matching getColumnIndex change.
        String sql = "select a.LATIN latin,a.IMG img,a.FAMILY_ID familyId,b.NAME fishName ," +
                "a.skill_points skill_points,a.old_adult_size old_adult_size,a.adult_size adult_size" +
                " from FISH_INDEX a,FISH_DETAIL b where a.LATIN = b.LATIN and b.LANGUAGE =?";

        Fish fish;
        Cursor cursor = mFishRecognizeDaoSession.getDatabase().rawQuery(sql,
                new String[]{String.valueOf(LanguageUtil.getInstance().getDBLanguage())});
        // Any exception while reading is printed and swallowed, so the caller gets the rows mapped
        // before it, and finally still closes the cursor.
        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    fish = new Fish();
                    String latin = cursor.getString(cursor.getColumnIndex("latin"));
                    String img = cursor.getString(cursor.getColumnIndex("img"));
                    String familyId = cursor.getString(cursor.getColumnIndex("familyId"));
                    String fishName = cursor.getString(cursor.getColumnIndex("fishName"));
                    int skill_points = cursor.getInt(cursor.getColumnIndex("skill_points"));
                    double old_adult_size = cursor.getDouble(cursor.getColumnIndex("old_adult_size"));
                    double adultsize = cursor.getDouble(cursor.getColumnIndex("adult_size"));

                    fish.setLatin(latin);
                    fish.setImg(img);
                    fish.setFamilyId(familyId);
                    fish.setSkill_points(skill_points);
                    fish.setOld_adult_size(old_adult_size);
                    fish.setAdultsize(adultsize);
                    fish.setFishName(fishName);

                    maps.put(latin, fish);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return maps;
    }

    /**
     * 获取鱼的所有数据
     *
     * @return
     */
    public List<Fish> queryAllFishData() {
        // List form of queryAllFishDataMap with fewer columns: latin, image, family id and
        // localized name per row, kept in cursor order, with duplicates kept.
        String language = LanguageUtil.getInstance().getDBLanguage();
        List<Fish> fishList = new ArrayList<>();

        String sql = "select a.LATIN latin,a.IMG img,a.FAMILY_ID familyId,b.NAME fishName from FISH_INDEX a,FISH_DETAIL b where a.LATIN = b.LATIN and b.LANGUAGE =?";

        Fish fish;
        Cursor cursor = mFishRecognizeDaoSession.getDatabase().rawQuery(sql,
                new String[]{String.valueOf(language)});
        // As in the map version, an exception ends reading early and the list built so far is
        // returned.
        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    fish = new Fish();
                    String latin = cursor.getString(cursor.getColumnIndex("latin"));
                    String img = cursor.getString(cursor.getColumnIndex("img"));
                    String familyId = cursor.getString(cursor.getColumnIndex("familyId"));
                    String fishName = cursor.getString(cursor.getColumnIndex("fishName"));

                    fish.setLatin(latin);
                    fish.setImg(img);
                    fish.setFamilyId(familyId);
                    fish.setFishName(fishName);

                    fishList.add(fish);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return fishList;

    }

    /**
     * 查询分类的数据
     */
    public ArrayList<Fish> queryFishAllData(String classify_id, String type) {
        LanguageUtil.getInstance().getDBLanguage();
        // Lists fish families of one type with how many fish each holds, optionally limited to one
        // classify_id; an empty or null classify_id means no limit.
        ArrayList<Fish> fishList = new ArrayList<>();

        StringBuilder sb = new StringBuilder();
        // Subquery c gives each family of the type with its stored name; d counts Fish_Index rows
        // per family with GROUP BY family_Id and carries sort and classify fields; E repeats c's
        // names keyed by latin to supply enname. A family with no fish has no row in d, so the
        // inner JOIN leaves it out.
        sb.append("SELECT c._ID _ID,  c.imageId imageId, c.name name, e.name enname, c.latin latin, c.orderId orderId,");
        sb.append("d.familyid familyid, d.fishCount fishCount,d.sort sort,d.classify_id classify_id,d.classify_latin classify_latin");
        sb.append(" FROM (SELECT a.FID _ID, a.img imageId, b.familyName name, a.latin latin, a.order_Id orderId");
        sb.append(" FROM Fish_Family a, View_FishFamily b WHERE  ");
        sb.append(" a.fID = b.fID and a.type=?) as c");
        sb.append(" JOIN (select b.family_Id familyId, count(*) fishCount ,a.sort sort,a.classify_id classify_id,a.CLASSIFY_LATIN CLASSIFY_LATIN");
        sb.append(" FROM Fish_Family a, Fish_Index b WHERE b.family_Id = a.fID  and a.type=? GROUP BY b.family_Id) AS d");
        sb.append(" ON d.familyId = c._ID ");
        sb.append(" JOIN (SELECT a.FID _ID,b.familyName name,a.latin latin");
        sb.append(" FROM Fish_Family a, View_FishFamily b WHERE  ");
        sb.append(" a.fID = b.fID  and a.type=?)");
        // The classify filter is appended only when classify_id is non-empty, and the argument
        // list below grows in step with it.
        sb.append(" AS E on c.latin = E.latin " + (TextUtils.isEmpty(classify_id) ? "" : " and d.classify_id=?"));
        String sql = sb.toString();
        // Placeholder order is fixed by the SQL text: type for c, d and E, then classify_id if
        // present. Example: type 1 with classify_id 5 binds [1, 1, 1, 5]; with an empty
        // classify_id it binds [1, 1, 1].
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(type));
        args.add(String.valueOf(type));
        args.add(String.valueOf(type));
        if (!TextUtils.isEmpty(classify_id)) {
            args.add(classify_id);
        }
        Fish fish;
        Cursor cursor = mFishRecognizeDaoSession.getDatabase().rawQuery(sql, args.toArray(new String[0]));
        // An exception in any row stops the loop; rows already added stay in the returned list.
        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    fish = new Fish();
                    String latin = cursor.getString(cursor.getColumnIndex("latin"));
                    String imageId = cursor.getString(cursor.getColumnIndex("imageId"));
                    String orderId = cursor.getString(cursor.getColumnIndex("orderId"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String _ID = cursor.getString(cursor.getColumnIndex("_ID"));
                    String familyId = cursor.getString(cursor.getColumnIndex("familyid"));
                    int fishCount = cursor.getInt(cursor.getColumnIndex("fishCount"));
                    int sort = cursor.getInt(cursor.getColumnIndex("sort"));
                    String classify_id_temp = cursor.getString(cursor.getColumnIndex("classify_id"));
                    String classify_latin_temp = cursor.getString(cursor.getColumnIndex("classify_latin"));
                    String fishEnName = cursor.getString(cursor.getColumnIndex("enname"));
                    fish.setLatin(latin);
                    fish.setImg(imageId);
                    fish.setOrderId(orderId);
                    // familyId is set twice; the later familyid value from d wins, and the ON
                    // clause makes it equal to _ID.
                    fish.setFamilyId(_ID);
                    fish.setFishCount(fishCount);
                    // The stored name may be a JSON object that gsonName can parse. When it
                    // parses, the family name comes from Name.getLangKey and the English name from
                    // getEn; otherwise the raw text and E's name are used as they are.
                    Name orderName = JsonParserHelper.getInstance().gsonName(name);
                    if (orderName != null) {
                        fish.setFamilyName(Name.getLangKey(orderName));
                        fish.setFishEnName(orderName.getEn());
                    } else {
                        fish.setFamilyName(name);
                        fish.setFishEnName(fishEnName);
                    }
                    fish.setFamilyId(familyId);
                    fish.setSort(sort);
                    fish.setClassify_id(classify_id_temp);
                    fish.setClassify_latin(classify_latin_temp);
                    fishList.add(fish);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return fishList;

    }

    /**
     * 查询形态的详细
     * @param shapeType
     * @return
     */
    public List<String> queryIndexDetail(String shapeType) {
        // GROUP BY makes each shape_detail value appear once for the given shape_type, so this
        // returns the distinct details; SQLite promises no order without ORDER BY.
        List<String> detailList = new ArrayList<>();
        String sql = "select   shape_detail detail  from Fish_INDEX where shape_type =? group by shape_detail";

        Cursor cursor = mFishRecognizeDaoSession.getDatabase().rawQuery(sql,
                new String[]{String.valueOf(shapeType)});

        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String detail = cursor.getString(cursor.getColumnIndex("detail"));
                    detailList.add(detail);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return detailList;
    }


    /**
     * 查询目的数据
     */
    public ArrayList<Fish> queryFishKindData(String type) {
        LanguageUtil.getInstance().getDBLanguage();
        // Lists orders of one type with oid, sort and a display name. Each orderName is parsed as
        // a Name and shown through Name.getLangKey, falling back to the raw text when parsing
        // gives null.
        ArrayList<Fish> fishList = new ArrayList<>();
        String sql = "SELECT a.OID oid, b.orderName orderName,a.sort sort FROM Fish_Order a, " +
                "View_FishOrder b WHERE a.OID = b.OID  and a.type=?";
        Loger.i("FishRecognizeDBHelper", "目sql:" + sql);
        Fish fish;
        Cursor cursor = mFishRecognizeDaoSession.getDatabase().rawQuery(sql,
                new String[]{String.valueOf(type)});
        try {
            if (cursor != null && cursor.getCount() > 0) {
                Loger.i("FishRecognizeDBHelper", "目cursor:" + cursor.getCount());
                while (cursor.moveToNext()) {
                    fish = new Fish();

                    String oid = cursor.getString(cursor.getColumnIndex("oid"));
                    String orderName = cursor.getString(cursor.getColumnIndex("orderName"));
                    int sort = cursor.getInt(cursor.getColumnIndex("sort"));
                    fish.setOid(oid);

                    Loger.i("FishRecognizeDBHelper", "------orderName-----sql:" + orderName);
                    // gsonObj is called here where other methods call gsonName; in both, a null
                    // result selects the raw text.
                    Name name = JsonParserHelper.getInstance().gsonObj(orderName, Name.class);
                    if (name != null) {
                        Loger.i("FishRecognizeDBHelper", "------name!=null-----sql:" + Name.getLangKey(name));
                        fish.setOrderName(Name.getLangKey(name));
                    } else {
                        Loger.i("FishRecognizeDBHelper", "------name==null-----sql:");
                        fish.setOrderName(orderName);
                    }
                    fish.setSort(sort);
                    Loger.i("FishRecognizeDBHelper", "oid:" + oid + "  orderName:" + orderName);
                    fishList.add(fish);

                }
            } else {
                // An empty result only logs; the caller gets an empty list.
                Loger.i("FishRecognizeDBHelper", "目为空");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return fishList;

    }


    /**
     * 根据条件查询鱼
     *
     * @param sqlCondition
     * @return
     */
    public List<Fish> queryFishByCondition(String sqlCondition) {
        // Runs a fixed detail query for the current language with caller-supplied SQL appended
        // after the language filter. Fish_Detail is joined twice, a for the current language and c
        // for English, so one row carries fishName and fishenName; fish without an English detail
        // row are left out.
        List<Fish> fishList = new ArrayList<>();

        // sqlCondition is appended with no separator and no bound values, so it must begin with
        // its own space and AND and contain no ? placeholders: only the language argument is
        // passed to rawQuery.
        String sql = ""
                + "SELECT a.latin latin, a.name fishName,c.name fishenName, a.fish_alias alias,a.characteristics fea,a.img detailImg,a.fish_form fishform,a.distribution distribu,a.habitats habit,a.other other,a.feature feature,b.img imageId,a.imgs imgs,b.danger danger, b.family_Id familyId,b.adult_size adultsize, a.food_risks food_risks,a.trauma_risks trauma_risks"
                + " FROM Fish_Detail a, Fish_Index b,Fish_Detail c"
                + " WHERE a.latin = b.latin AND a.latin = c.latin and a.language = ? AND c.language = 'en'"
                + sqlCondition;
        Loger.i("FishRecognizeDBHelper", "sql:" + sql);
        Fish fish;
        Cursor cursor = mFishRecognizeDaoSession.getDatabase().rawQuery(sql,
                new String[]{String.valueOf(LanguageUtil.getInstance().getDBLanguage())});
        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    fish = new Fish();


                    String latin = cursor.getString(cursor.getColumnIndex("latin"));
                    String imageId = cursor.getString(cursor.getColumnIndex("imageId"));
                    String familyId = cursor.getString(cursor.getColumnIndex("familyId"));
                    String fishName = cursor.getString(cursor.getColumnIndex("fishName"));
                    String fishEnName = cursor.getString(cursor.getColumnIndex("fishenName"));


                    String detailimg = cursor.getString(cursor.getColumnIndex("detailImg"));
                    String alias = cursor.getString(cursor.getColumnIndex("alias"));
                    String fea = cursor.getString(cursor.getColumnIndex("fea"));
                    String imgs = cursor.getString(cursor.getColumnIndex("imgs"));

                    String fishform = cursor.getString(cursor.getColumnIndex("fishform"));
                    String distribu = cursor.getString(cursor.getColumnIndex("distribu"));
                    String habit = cursor.getString(cursor.getColumnIndex("habit"));
                    String other = cursor.getString(cursor.getColumnIndex("other"));
                    String feature = cursor.getString(cursor.getColumnIndex("feature"));

                    double adultsize = cursor.getDouble(cursor.getColumnIndex("adultsize"));

                    String food_risks = cursor.getString(cursor.getColumnIndex("food_risks"));
                    String trauma_risks = cursor.getString(cursor.getColumnIndex("trauma_risks"));

                    fish.setLatin(latin);
                    fish.setImg(imageId);
                    fish.setFamilyId(familyId);
                    fish.setFishName(fishName);

                    fish.setDetailImg(detailimg);
                    fish.setAlias(alias);
                    fish.setFea(fea);
                    fish.setImgs(imgs);

                    fish.setFishform(fishform);
                    fish.setDistribu(distribu);
                    fish.setHabit(habit);
                    fish.setOther(other);
                    fish.setFeature(feature);
                    fish.setAdultsize(adultsize);
                    fish.setFood_risks(food_risks);
                    fish.setTrauma_risks(trauma_risks);

                    fish.setFishEnName(fishEnName);

                    Loger.i("FishRecognizeDBHelper", "5 familyId:" + familyId + "  fishName:" + fishName);
                    fishList.add(fish);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return fishList;

    }


    /**
     * 根据fid查询鱼类对应的oid
     *
     * @param fid
     * @return
     */
    public String queryOidByFid(String fid) {
        // Returns a family's order_id as text, "" when the fid is not found; if several rows
        // match, the loop keeps the last.
        String oid = "";
        String sql = "select order_id as oid from fish_family where fid=?";
        Loger.i("FishRecognizeDBHelper", "sql:" + sql);
        Cursor cursor = mFishRecognizeDaoSession.getDatabase().rawQuery(sql,
                new String[]{String.valueOf(fid)});
        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    oid = cursor.getString(cursor.getColumnIndex("oid"));
                    Loger.i("FishRecognizeDBHelper", "oid:" + oid);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return oid;

    }


    /**
     * 根据oid查询目
     *
     * @param oid
     * @return
     */
    public String queryKindByFish(String oid) {
        // Reads an order's name from view_fishorder by OID and shows it through Name when it
        // parses as JSON. Returns "" when no row matches and the last row's value when several do.
        String orderName = "";
        LanguageUtil.getInstance().getDBLanguage();
        String sql = "select orderName from view_fishorder where OID = ?";
        Loger.i("FishRecognizeDBHelper", "sql:" + sql);
        Cursor cursor = mFishRecognizeDaoSession.getDatabase().rawQuery(sql,
                new String[]{String.valueOf(oid)});
        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    orderName = cursor.getString(cursor.getColumnIndex("orderName"));


                    Name name = JsonParserHelper.getInstance().gsonName(orderName);
                    if (name != null) {
                        orderName = Name.getLangKey(name);
                    }
                    Loger.i("FishRecognizeDBHelper", "orderName:" + orderName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return orderName;

    }


    /**
     * 查询科
     *
     * @param fish
     * @return
     */
    public String querySubjectByFish(Fish fish) {
        // Same as queryKindByFish for families: familyName from view_fishfamily by the Fish's
        // familyId, shown through Name when it parses. fish must not be null, since getFamilyId
        // runs before the try.
        String familyName = "";
        LanguageUtil.getInstance().getDBLanguage();

        String sql = "select familyName from view_fishfamily where FID = ?";
        Loger.i("FishRecognizeDBHelper", "sql:" + sql);
        Cursor cursor = mFishRecognizeDaoSession.getDatabase().rawQuery(sql,
                new String[]{String.valueOf(fish.getFamilyId())});
        try {
            if (cursor != null && cursor.getCount() > 0) {
                // The loop keeps the last matching row's name.
                while (cursor.moveToNext()) {
                    familyName = cursor.getString(cursor.getColumnIndex("familyName"));

                    Name name = JsonParserHelper.getInstance().gsonName(familyName);
                    if (name != null) {
                        familyName = Name.getLangKey(name);
                    }
                    Loger.i("FishRecognizeDBHelper", "4 familyName:" + familyName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return familyName;

    }


    /**
     * 根据条件和关键字查询鱼类
     *
     * @param keyword
     * @return
     */
    public List<Fish> queryFishByConditionAndKeyword(String sqlCondition, String keyword) {
        // Quote, semicolon and colon characters are removed before the keyword is bound: o'brien;
        // becomes obrien. The keyword must not be null, as replaceAll is called on it directly.
        keyword = keyword.replaceAll("'", "");
        keyword = keyword.replaceAll("'", "");
        keyword = keyword.replaceAll(";", "");
        keyword = keyword.replaceAll(":", "");
        Loger.i("FishRecognizeDBHelper", "--keyword:" + keyword);
        List<Fish> fishList = new ArrayList<>();
        // A fish matches when its name, alias or latin contains the keyword, or its family name
        // does. The inner subquery declares its own alias c, which shadows the outer c, and it has
        // no language filter, so a match in any language's detail row returns the fish.
        // sqlCondition sits between the language filter and "and (" with nothing added on either
        // side, so it needs a leading space with AND and a trailing space.
        String sql = ""
                + "SELECT a.latin latin, a.name fishName, c.name fishEnName,a.fish_alias alias,a.characteristics fea,a.img detailImg,a.fish_form fishform,a.distribution distribu,a.habitats habit,a.other other,a.feature feature,b.img imageId,a.imgs imgs,b.danger danger, b.family_Id familyId,b.adult_size adultsize , a.food_risks food_risks,a.trauma_risks trauma_risks" +
                " FROM Fish_Detail a, Fish_Index b ,Fish_Detail c" +
                " WHERE a.latin = b.latin and a.latin = c.latin " +
                " and c.language = 'en'" +
                " AND a.language = ?" + sqlCondition +
                "and (b.latin IN (SELECT c.latin latin FROM Fish_Detail c WHERE c.name LIKE ? "
                + "OR c.fish_Alias LIKE ? OR c.latin LIKE ?)"
                + " OR (b.family_Id IN (SELECT d.FID familyId FROM View_FishFamily d WHERE d.familyName LIKE ?)))";
        Loger.i("FishRecognizeDBHelper", "sql:" + sql);
        // One pattern is bound four times: for bass it is %bass%, matching any text that contains
        // bass. SQLite LIKE ignores case for ASCII letters, and % or _ left in the keyword act as
        // wildcards.
        String pattern = "%" + keyword + "%";
        Fish fish;
        // Argument order follows the placeholders: language first, then the four patterns.
        Cursor cursor = mFishRecognizeDaoSession.getDatabase().rawQuery(sql,
                new String[]{String.valueOf(LanguageUtil.getInstance().getDBLanguage()),
                        pattern, pattern, pattern, pattern});
        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    fish = new Fish();


                    String latin = cursor.getString(cursor.getColumnIndex("latin"));
                    String imageId = cursor.getString(cursor.getColumnIndex("imageId"));
                    String familyId = cursor.getString(cursor.getColumnIndex("familyId"));
                    String fishName = cursor.getString(cursor.getColumnIndex("fishName"));
                    String fishEnName = cursor.getString(cursor.getColumnIndex("fishEnName"));


                    String detailimg = cursor.getString(cursor.getColumnIndex("detailImg"));
                    String alias = cursor.getString(cursor.getColumnIndex("alias"));
                    String fea = cursor.getString(cursor.getColumnIndex("fea"));
                    String imgs = cursor.getString(cursor.getColumnIndex("imgs"));


                    String fishform = cursor.getString(cursor.getColumnIndex("fishform"));
                    String distribu = cursor.getString(cursor.getColumnIndex("distribu"));
                    String habit = cursor.getString(cursor.getColumnIndex("habit"));
                    String other = cursor.getString(cursor.getColumnIndex("other"));
                    String feature = cursor.getString(cursor.getColumnIndex("feature"));
                    double adultsize = cursor.getDouble(cursor.getColumnIndex("adultsize"));

                    String food_risks = cursor.getString(cursor.getColumnIndex("food_risks"));
                    String trauma_risks = cursor.getString(cursor.getColumnIndex("trauma_risks"));

                    fish.setLatin(latin);
                    fish.setImg(imageId);
                    fish.setFamilyId(familyId);
                    fish.setFishName(fishName);

                    fish.setDetailImg(detailimg);
                    fish.setAlias(alias);
                    fish.setFea(fea);
                    fish.setImgs(imgs);


                    fish.setFishform(fishform);
                    fish.setDistribu(distribu);
                    fish.setHabit(habit);
                    fish.setOther(other);
                    fish.setFeature(feature);
                    fish.setAdultsize(adultsize);
                    fish.setFood_risks(food_risks);
                    fish.setTrauma_risks(trauma_risks);
                    fish.setFishEnName(fishEnName);


                    Loger.i("FishRecognizeDBHelper", "familyId:" + familyId + "  fishName:" + fishName + "fishEnName[" + fish.getFishEnName() + "]");
                    fishList.add(fish);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return fishList;

    }


    /**
     * 获取同步时间戳
     *
     * @param tableName
     * @return
     */
    public long queryMaxTime(String tableName) {
        // Returns the largest LASTTIME in the named table, or 0 when the query fails. The table
        // name is concatenated because identifiers cannot be bound as parameters; the table must
        // have a LASTTIME column, or rawQuery throws and 0 is returned.
        String sql = "SELECT MAX(LASTTIME) AS LASTTIME FROM " + tableName;
        Cursor cursor = null;
        long maxtime = 0;
        try {
            cursor = mFishRecognizeDaoSession.getDatabase().rawQuery(sql, null);
            // MAX always yields one row, holding NULL when the table is empty.
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    // getColumnIndex finds the alias LASTTIME given in the SELECT.
                    int maxIndex = cursor.getColumnIndex("LASTTIME");
                    maxtime = cursor.getLong(maxIndex);
                    Loger.i("FishRecognizeDBHelper", "tableName:" + tableName + " maxtime:" + maxtime);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return maxtime;
    }

    /**
     * 根据familyId查询对应的鱼
     *
     * @param familyId
     * @param language
     * @return
     */
    public List<Fish> queryFishByFamilyId(String familyId, String language) {
        // Lists the fish of one family with localized and English names, using fish_detail twice,
        // A for the current language and c for English. Upper on both sides makes the language
        // match case-insensitive, so EN and en compare equal.
        List<Fish> fishList = new ArrayList<>();
        String sql = " select A.name fishname,c.name fishEnName,A.latin latin, a.fish_alias alias,a.characteristics fea,B.img img,A._id id from fish_detail A,fish_detail c,Fish_INDEX B " +
                " where A.latin=B.latin AND b.Family_id=? AND Upper(A.language)=Upper(?) " +
                " and c.latin=b.latin AND Upper(c.language)=Upper('en')";
        Loger.i("FishRecognizeDBHelper", "sql:" + sql);
        Fish fish;
        Cursor cursor = mFishRecognizeDaoSession.getDatabase().rawQuery(sql,
                new String[]{String.valueOf(familyId),
                        String.valueOf(LanguageUtil.getInstance().getDBLanguage())});
        try {
            if (cursor != null && cursor.getCount() > 0) {
                Loger.i("FishRecognizeDBHelper", "Count:" + cursor.getCount());
                while (cursor.moveToNext()) {
                    fish = new Fish();
                    String latin = cursor.getString(cursor.getColumnIndex("latin"));
                    String img = cursor.getString(cursor.getColumnIndex("img"));
                    String fishName = cursor.getString(cursor.getColumnIndex("fishname"));
                    String fishenName = cursor.getString(cursor.getColumnIndex("fishEnName"));

                    // detailImg reads the same img alias as img, so both fields carry
                    // Fish_INDEX.img.
                    String detailImg = cursor.getString(cursor.getColumnIndex("img"));
                    String alias = cursor.getString(cursor.getColumnIndex("alias"));
                    String fea = cursor.getString(cursor.getColumnIndex("fea"));
                    fish.setLatin(latin);
                    fish.setImg(img);
                    // familyId comes from the argument rather than the cursor, since every row
                    // matched it.
                    fish.setFamilyId(familyId);
                    fish.setFishName(fishName);
                    fish.setFishEnName(fishenName);
                    fish.setDetailImg(detailImg);
                    fish.setAlias(alias);
                    fish.setFea(fea);

                    fishList.add(fish);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return fishList;
    }


    /**
     * 根据鱼的拉丁文来查询
     *
     * @param latin
     * @return
     */
    public Fish queryFishNameByLatin(String latin) {
        // Fills a fish's name fields by latin: localized name, English name, alias,
        // characteristics and image list. When no row matches it returns an empty Fish, not null,
        // and when several rows match the last one wins.
        Fish fish = new Fish();

        String sql = "SELECT a.latin latin, a.name fishName, b.name fishEnName ,a.fish_alias alias,a.characteristics fea,a.img detailImg,a.imgs imgs FROM Fish_Detail a,Fish_Detail b WHERE a.latin = ? AND a.language = ? and a.latin =b.latin  and  b.language= 'en'";
        Cursor cursor = mFishRecognizeDaoSession.getDatabase().rawQuery(sql,
                new String[]{String.valueOf(latin),
                        String.valueOf(LanguageUtil.getInstance().getDBLanguage())});
        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {

                    String latin1 = cursor.getString(cursor.getColumnIndex("latin"));
                    String fishName = cursor.getString(cursor.getColumnIndex("fishName"));
                    String fishEnName = cursor.getString(cursor.getColumnIndex("fishEnName"));
                    String alias = cursor.getString(cursor.getColumnIndex("alias"));

                    String fea = cursor.getString(cursor.getColumnIndex("fea"));
                    String imgs = cursor.getString(cursor.getColumnIndex("imgs"));


                    fish.setLatin(latin1);
                    fish.setFishName(fishName);
                    fish.setAlias(alias);
                    fish.setFishEnName(fishEnName);
                    fish.setFea(fea);
                    fish.setImgs(imgs);
                    Loger.i("FishRecognizeDBHelper", "3  fishName:" + fishName + "fishEnName[" + fish.getFishEnName() + "]");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return fish;
    }


    /**
     * 根据鱼的拉丁文来查询
     *
     * @param latin
     * @return 没有数据时返回 null
     */
    public Fish queryFishByLatin(String latin) {
        // Full detail record for one latin in the current language, joining Fish_Detail text with
        // Fish_Index codes, sizes, points and type. An exception while reading leaves a partly
        // filled Fish rather than null.
        Fish fish = new Fish();
        // food_risks and trauma_risks exist in both tables: the a columns keep their names, the b
        // columns are aliased foodRisksCode and traumaRisksCode, and the Fish receives both.
        String sql = "SELECT a.latin latin, a.name fishName, a.fish_alias alias,a.characteristics fea,a.img detailImg,a.fish_form fishform,a.distribution distribu,a.habitats habit,a.other other, a.feature feature,b.img imageId,a.imgs imgs,b.danger danger, b.family_Id familyId,b.adult_size adultsize , b.old_adult_size old_adult_size,b.skill_points skill_points, a.food_risks food_risks,a.trauma_risks trauma_risks,b.food_risks foodRisksCode,b.trauma_risks traumaRisksCode,b.iucn  iucn ,b.type type FROM Fish_Detail a,fish_index b WHERE a.latin = b.latin and a.latin=? AND a.language = ?";
        Loger.i("FishRecognizeDBHelper", "sql:" + sql);
        Cursor cursor = mFishRecognizeDaoSession.getDatabase().rawQuery(sql,
                new String[]{String.valueOf(latin),
                        String.valueOf(LanguageUtil.getInstance().getDBLanguage())});
        try {
            if (cursor != null && cursor.getCount() > 0) {
                // Fields are overwritten per row, so when several detail rows share a latin and
                // language the last one is kept.
                while (cursor.moveToNext()) {

                    String latin1 = cursor.getString(cursor.getColumnIndex("latin"));
                    //鱼的名称
                    String fishName = cursor.getString(cursor.getColumnIndex("fishName"));

                    String alias = cursor.getString(cursor.getColumnIndex("alias"));
                    String fea = cursor.getString(cursor.getColumnIndex("fea"));

                    String imgs = cursor.getString(cursor.getColumnIndex("imgs"));
                    String detailimg = cursor.getString(cursor.getColumnIndex("detailImg"));
                    String fishform = cursor.getString(cursor.getColumnIndex("fishform"));

                    String distribu = cursor.getString(cursor.getColumnIndex("distribu"));
                    String habit = cursor.getString(cursor.getColumnIndex("habit"));
                    String other = cursor.getString(cursor.getColumnIndex("other"));
                    String imgid = cursor.getString(cursor.getColumnIndex("imageId"));
                    double adultsize = cursor.getDouble(cursor.getColumnIndex("adultsize"));
                    String familyId = cursor.getString(cursor.getColumnIndex("familyId"));

                    String food_risks = cursor.getString(cursor.getColumnIndex("food_risks"));
                    String trauma_risks = cursor.getString(cursor.getColumnIndex("trauma_risks"));

                    String food_risks_code = cursor.getString(cursor.getColumnIndex("foodRisksCode"));
                    String trauma_risks_code = cursor.getString(cursor.getColumnIndex("traumaRisksCode"));
                    String iucn = cursor.getString(cursor.getColumnIndex("iucn"));

                    double old_adult_size = cursor.getDouble(cursor.getColumnIndex("old_adult_size"));
                    int skill_points = cursor.getInt(cursor.getColumnIndex("skill_points"));
                    String feature = cursor.getString(cursor.getColumnIndex("feature"));
                    String type = cursor.getString(cursor.getColumnIndex("type"));


                    fish.setLatin(latin1);
                    fish.setFamilyId(familyId);
                    fish.setImg(imgid);
                    fish.setFishName(fishName);

                    fish.setAlias(alias);
                    fish.setFea(fea);

                    fish.setImgs(imgs);
                    fish.setDetailImg(detailimg);
                    fish.setOld_adult_size(old_adult_size);
                    fish.setSkill_points(skill_points);
                    fish.setFishform(fishform);

                    fish.setDistribu(distribu);
                    fish.setHabit(habit);
                    fish.setOther(other);
                    fish.setFeature(feature);
                    fish.setAdultsize(adultsize);

                    fish.setFood_risks(food_risks);
                    fish.setTrauma_risks(trauma_risks);

                    fish.setFoodRisksCode(food_risks_code);
                    fish.setTraumaRisksCode(trauma_risks_code);
                    fish.setIucn(iucn);
                    fish.setType(type);

                    Loger.i("FishRecognizeDBHelper", "1  fishName:" + fish.toString());
                }
            } else {
                // Only the no-row case yields null; callers check for it before use.
                fish = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return fish;
    }


    /**
     * 根据latin和language去查询
     */
    public Fish queryFishByLatin(String latin, String language) {
        // Same detail query as queryFishByLatin(String) but with an explicit language and without
        // the type column. It never returns null: with no row the Fish comes back with all fields
        // unset.
        Fish fish = new Fish();
        String sql = "SELECT a.latin latin, a.name fishName, a.fish_alias alias,a.characteristics fea,a.img detailImg,a.fish_form fishform,a.distribution distribu,a.habitats habit,a.other other, a.feature feature,b.img imageId,a.imgs imgs,b.danger danger, b.family_Id familyId,b.adult_size adultsize , b.old_adult_size old_adult_size,b.skill_points skill_points, a.food_risks food_risks,a.trauma_risks trauma_risks,b.food_risks foodRisksCode,b.trauma_risks traumaRisksCode,b.iucn  iucn FROM Fish_Detail a,fish_index b WHERE a.latin = b.latin and a.latin=? AND a.language = ?";
        Loger.i("FishRecognizeDBHelper", "sql:" + sql);
        // Both arguments go through String.valueOf, so a null latin or language is bound as the
        // text "null" rather than SQL NULL.
        Cursor cursor = mFishRecognizeDaoSession.getDatabase().rawQuery(sql,
                new String[]{String.valueOf(latin), String.valueOf(language)});
        try {
            if (cursor != null && cursor.getCount() > 0) {
                // As in the one-argument version, the last matching row's values are the ones
                // kept.
                while (cursor.moveToNext()) {

                    String latin1 = cursor.getString(cursor.getColumnIndex("latin"));
                    //鱼的名称
                    String fishName = cursor.getString(cursor.getColumnIndex("fishName"));

                    String alias = cursor.getString(cursor.getColumnIndex("alias"));
                    String fea = cursor.getString(cursor.getColumnIndex("fea"));

                    String imgs = cursor.getString(cursor.getColumnIndex("imgs"));
                    String detailimg = cursor.getString(cursor.getColumnIndex("detailImg"));
                    String fishform = cursor.getString(cursor.getColumnIndex("fishform"));

                    String distribu = cursor.getString(cursor.getColumnIndex("distribu"));
                    String habit = cursor.getString(cursor.getColumnIndex("habit"));
                    String other = cursor.getString(cursor.getColumnIndex("other"));
                    String imgid = cursor.getString(cursor.getColumnIndex("imageId"));
                    double adultsize = cursor.getDouble(cursor.getColumnIndex("adultsize"));
                    String familyId = cursor.getString(cursor.getColumnIndex("familyId"));

                    String food_risks = cursor.getString(cursor.getColumnIndex("food_risks"));
                    String trauma_risks = cursor.getString(cursor.getColumnIndex("trauma_risks"));

                    String food_risks_code = cursor.getString(cursor.getColumnIndex("foodRisksCode"));
                    String trauma_risks_code = cursor.getString(cursor.getColumnIndex("traumaRisksCode"));
                    String iucn =cursor.getString(cursor.getColumnIndex("iucn"));

                    double old_adult_size =cursor.getDouble(cursor.getColumnIndex("old_adult_size"));
                    int skill_points=cursor.getInt(cursor.getColumnIndex("skill_points"));
                    String feature=cursor.getString(cursor.getColumnIndex("feature"));


                    fish.setLatin(latin1);
                    fish.setFamilyId(familyId);
                    fish.setImg(imgid);
                    fish.setFishName(fishName);

                    fish.setAlias(alias);
                    fish.setFea(fea);

                    fish.setImgs(imgs);
                    fish.setDetailImg(detailimg);
                    fish.setOld_adult_size(old_adult_size);
                    fish.setSkill_points(skill_points);
                    fish.setFishform(fishform);

                    fish.setDistribu(distribu);
                    fish.setHabit(habit);
                    fish.setOther(other);
                    fish.setFeature(feature);
                    fish.setAdultsize(adultsize);

                    fish.setFood_risks(food_risks);
                    fish.setTrauma_risks(trauma_risks);

                    fish.setFoodRisksCode(food_risks_code);
                    fish.setTraumaRisksCode(trauma_risks_code);
                    fish.setIucn(iucn);

                    Loger.i("FishRecognizeDBHelper", "2  fishName:" + fish.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return fish;
    }
}
