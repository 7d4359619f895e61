/*
 * Holds one detail record as a plain mutable object: an int code plus a FishItemDescData payload,
 * which refers to the nested ProtectInfo, OrderTaxon and DetailsImageUrl types. Nothing here
 * validates or computes. Each getter returns its field as stored and each setter overwrites it, so
 * callers fill the object through the setters and read it back through the getters. Object fields
 * start as null, numeric fields at zero and booleans at false, except standard and circle, which
 * start at 100 and 1000. List setters keep the caller's list itself rather than a copy.
 */
package com.lorvedex.fishes.app.bean;

import java.util.List;

/**
 * Outer envelope for one record. data stays null until setData is called, so a reader of getData
 * must check for null before reaching into the payload.
 */
public class FishItemDescBean {
    /**
     * Only stored and returned; no value of code is interpreted anywhere in these classes.
     */
    private int code;
    private FishItemDescData data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public FishItemDescData getData() {
        return data;
    }

    public void setData(FishItemDescData data) {
        this.data = data;
    }

    /**
     * Flat container for the detail fields: text descriptions, a name and an int key for each
     * taxonomic rank from kingdom down to species, habitat flags, float amounts such as heat,
     * protein, fat and cholesterol, and lists of images, common names, labels and OrderTaxon
     * entries. It has no constructor of its own, so the implicit no-arg one leaves every field at
     * its default except standard and circle.
     */
    public static class FishItemDescData {
        private String abound;
        //灭绝
        private String isExtinct;
        //保护级别
        private ProtectInfo protectInfo;
        //种的特征
        private String feature;
        //习性
        private String habit;
        //分布地
        private String distribution;
        //受威级别
        private String threatStatus;
        //淡水
        private boolean freshwater;
        //海水
        private boolean marine;
        //陆地
        private boolean terrestrial;
        //种
        private String speciesName;
        /**
         * Each rank pairs a name String with an int key. An unset key reads as 0, so these getters
         * cannot tell a real key of 0 from a key that was never set.
         */
        private int speciesKey;
        private String place;
        //属
        private String genusName;
        private int genusKey;
        private String brief;
        //科
        private String familyName;
        private int familyKey;
        //目
        private String orderName;
        /**
         * Holds OrderTaxon entries, each with its own id, rank and names. It is null, not empty,
         * until setOrderTaxon is called.
         */
        private List<OrderTaxon> orderTaxon;
        private int orderKey;
        //纲
        private String className;
        private int classKey;
        //门
        private String phylumName;
        private int phylumKey;
        //界
        private String kingdomName;
        private int kingdomKey;
        //图片url
        private List<DetailsImageUrl> imgurl;
        /**
         * Kept apart from toxin and toxicity further down; no method here derives one of these
         * from another or keeps them in step.
         */
        private String toxinCode;
        /**
         * canonicalName and canonicalNameEn are independent strings; setting one leaves the other
         * unchanged, and either may be null.
         */
        private String canonicalName;
        private String canonicalNameEn;
        /**
         * Null until set. setCommonNames keeps the given list, so edits the caller makes to it
         * afterwards show through getCommonNames.
         */
        private List<String> commonNames;

        //最大尺寸
        private float maxsize;
        //热量
        private float heat;
        //蛋白质
        private float protein;
        //脂肪
        private float fat;
        //胆固醇
        private float cholesterol;
        /**
         * Like the amounts above, these start at 0f, so a zero read back cannot distinguish an
         * unset amount from a stored zero.
         */
        private float vitamin;
        private float na;
        private float ca;
        private float fe;
        /**
         * One of only two fields with a non-default starting value: a fresh instance reports 100
         * here until setStandard replaces it.
         */
        private float standard=100;
        /**
         * Starts at 1000 rather than 0; setCircle overwrites it with any float, zero or negative
         * included.
         */
        private float circle=1000;
        /**
         * Plain int with no link to the rank keys above; 0 until set.
         */
        private int id;
        private String rank;
        /**
         * Elements are boxed Integer and may be null; unboxing a null element into an int throws
         * NullPointerException.
         */
        private List<Integer> labels;

        /**
         * Returns null when no ProtectInfo was set, so a chained call such as
         * getProtectInfo().getLevel() needs a null check first.
         */
        public ProtectInfo getProtectInfo() {
            return protectInfo;
        }

        public void setProtectInfo(ProtectInfo protectInfo) {
            this.protectInfo = protectInfo;
        }

        /**
         * pot, vc, vb1 and vb3 are declared further down the class; Java lets methods use a field
         * declared later, so moving those declarations changes nothing.
         */
        public float getPot() {
            return pot;
        }

        public void setPot(float pot) {
            this.pot = pot;
        }

        public float getVc() {
            return vc;
        }

        public void setVc(float vc) {
            this.vc = vc;
        }

        public float getVb1() {
            return vb1;
        }

        public void setVb1(float vb1) {
            this.vb1 = vb1;
        }

        public float getVb3() {
            return vb3;
        }

        public void setVb3(float vb3) {
            this.vb3 = vb3;
        }

        /**
         * Declared after their accessors; like the other float amounts they start at 0f.
         */
        private float pot;
        private float vc;
        private float vb1;
        private float vb3;
        /**
         * These text fields all start null and are stored exactly as given; none is trimmed or
         * checked for emptiness.
         */
        private String taste;
        private String toxicity;
        private String habitats;
        private String toxin;
        private String summary;
        private String description;
        private String game;
        private String economic;
        private String cultivation;
        private String edible;
        private String nutrition;
        private String story;
        /**
         * scientificName, latinName and canonicalName are separate fields; no code here fills one
         * from another.
         */
        private String scientificName;
        private String latinName;
        private String catches;

        public List<OrderTaxon> getOrderTaxon() {
            return orderTaxon;
        }

        public void setOrderTaxon(List<OrderTaxon> orderTaxon) {
            this.orderTaxon = orderTaxon;
        }

        public String getAbound() {
            return abound;
        }

        public void setAbound(String abound) {
            this.abound = abound;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public float getMaxsize() {
            return maxsize;
        }

        public void setMaxsize(float maxsize) {
            this.maxsize = maxsize;
        }

        public float getHeat() {
            return heat;
        }

        public void setHeat(float heat) {
            this.heat = heat;
        }

        public float getProtein() {
            return protein;
        }

        public void setProtein(float protein) {
            this.protein = protein;
        }

        public float getFat() {
            return fat;
        }

        public void setFat(float fat) {
            this.fat = fat;
        }

        public float getCholesterol() {
            return cholesterol;
        }

        public void setCholesterol(float cholesterol) {
            this.cholesterol = cholesterol;
        }

        public float getVitamin() {
            return vitamin;
        }

        public void setVitamin(float vitamin) {
            this.vitamin = vitamin;
        }

        public float getNa() {
            return na;
        }

        public void setNa(float na) {
            this.na = na;
        }

        public float getCa() {
            return ca;
        }

        public void setCa(float ca) {
            this.ca = ca;
        }

        public float getFe() {
            return fe;
        }

        public void setFe(float fe) {
            this.fe = fe;
        }

        /**
         * Returns 100 on a fresh instance, unlike the other float getters, which return 0f until
         * set.
         */
        public float getStandard() {
            return standard;
        }

        public void setStandard(float standard) {
            this.standard = standard;
        }

        /**
         * Returns 1000 on a fresh instance until setCircle changes it.
         */
        public float getCircle() {
            return circle;
        }

        public void setCircle(float circle) {
            this.circle = circle;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        /**
         * Returns the stored list itself, not a copy, so changes through the result alter this
         * object.
         */
        public List<Integer> getLabels() {
            return labels;
        }

        public void setLabels(List<Integer> labels) {
            this.labels = labels;
        }

        public String getTaste() {
            return taste;
        }

        public void setTaste(String taste) {
            this.taste = taste;
        }

        public String getToxicity() {
            return toxicity;
        }

        public void setToxicity(String toxicity) {
            this.toxicity = toxicity;
        }

        public String getHabitats() {
            return habitats;
        }

        public void setHabitats(String habitats) {
            this.habitats = habitats;
        }

        public String getToxin() {
            return toxin;
        }

        public void setToxin(String toxin) {
            this.toxin = toxin;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getFeature() {
            return feature;
        }

        public void setFeature(String feature) {
            this.feature = feature;
        }

        public String getHabit() {
            return habit;
        }

        public void setHabit(String habit) {
            this.habit = habit;
        }

        public String getGame() {
            return game;
        }

        public void setGame(String game) {
            this.game = game;
        }

        public String getEconomic() {
            return economic;
        }

        public void setEconomic(String economic) {
            this.economic = economic;
        }

        public String getCultivation() {
            return cultivation;
        }

        public void setCultivation(String cultivation) {
            this.cultivation = cultivation;
        }

        public String getEdible() {
            return edible;
        }

        public void setEdible(String edible) {
            this.edible = edible;
        }

        public String getNutrition() {
            return nutrition;
        }

        public void setNutrition(String nutrition) {
            this.nutrition = nutrition;
        }

        public String getDistribution() {
            return distribution;
        }

        public void setDistribution(String distribution) {
            this.distribution = distribution;
        }

        public String getStory() {
            return story;
        }

        public void setStory(String story) {
            this.story = story;
        }

        public String getScientificName() {
            return scientificName;
        }

        public void setScientificName(String scientificName) {
            this.scientificName = scientificName;
        }

        public String getLatinName() {
            return latinName;
        }

        public void setLatinName(String latinName) {
            this.latinName = latinName;
        }

        public List<String> getCommonNames() {
            return commonNames;
        }

        public void setCommonNames(List<String> commonNames) {
            this.commonNames = commonNames;
        }

        public String getCanonicalName() {
            return canonicalName;
        }

        public void setCanonicalName(String canonicalName) {
            this.canonicalName = canonicalName;
        }

        public String getToxinCode() {
            return toxinCode;
        }

        public void setToxinCode(String toxinCode) {
            this.toxinCode = toxinCode;
        }

        /**
         * Returns a String rather than a boolean, so callers compare text; null means it was never
         * set.
         */
        public String getIsExtinct() {
            return isExtinct;
        }

        public void setIsExtinct(String isExtinct) {
            this.isExtinct = isExtinct;
        }

        public int getKingdomKey() {
            return kingdomKey;
        }

        public void setKingdomKey(int kingdomKey) {
            this.kingdomKey = kingdomKey;
        }

        public String getKingdomName() {
            return kingdomName;
        }

        public void setKingdomName(String kingdomName) {
            this.kingdomName = kingdomName;
        }

        public int getPhylumKey() {
            return phylumKey;
        }

        public void setPhylumKey(int phylumKey) {
            this.phylumKey = phylumKey;
        }

        public String getPhylumName() {
            return phylumName;
        }

        public void setPhylumName(String phylumName) {
            this.phylumName = phylumName;
        }

        public int getClassKey() {
            return classKey;
        }

        public void setClassKey(int classKey) {
            this.classKey = classKey;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public int getOrderKey() {
            return orderKey;
        }

        public void setOrderKey(int orderKey) {
            this.orderKey = orderKey;
        }

        public String getOrderName() {
            return orderName;
        }

        public void setOrderName(String orderName) {
            this.orderName = orderName;
        }

        public int getFamilyKey() {
            return familyKey;
        }

        public void setFamilyKey(int familyKey) {
            this.familyKey = familyKey;
        }

        public String getFamilyName() {
            return familyName;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }

        public int getGenusKey() {
            return genusKey;
        }

        public void setGenusKey(int genusKey) {
            this.genusKey = genusKey;
        }

        public String getGenusName() {
            return genusName;
        }

        public void setGenusName(String genusName) {
            this.genusName = genusName;
        }

        public int getSpeciesKey() {
            return speciesKey;
        }

        public void setSpeciesKey(int speciesKey) {
            this.speciesKey = speciesKey;
        }

        public String getSpeciesName() {
            return speciesName;
        }

        public void setSpeciesName(String speciesName) {
            this.speciesName = speciesName;
        }

        public String getCatches() {
            return catches;
        }

        public void setCatches(String catches) {
            this.catches = catches;
        }

        /**
         * Each DetailsImageUrl carries only an originalUrl. The list, an entry and that URL may
         * each be null, so all three need checking before use.
         */
        public List<DetailsImageUrl> getImgurl() {
            return imgurl;
        }

        /**
         * Stores the reference given; the list is not copied or filtered, and null entries stay in
         * it.
         */
        public void setImgurl(List<DetailsImageUrl> imgurl) {
            this.imgurl = imgurl;
        }

        public String getCanonicalNameEn() {
            return canonicalNameEn;
        }

        public void setCanonicalNameEn(String canonicalNameEn) {
            this.canonicalNameEn = canonicalNameEn;
        }

        public String getThreatStatus() {
            return threatStatus;
        }

        public void setThreatStatus(String threatStatus) {
            this.threatStatus = threatStatus;
        }

        /**
         * marine, freshwater and terrestrial are independent booleans that all start false;
         * nothing stops several, or none, from being true at once.
         */
        public boolean isMarine() {
            return marine;
        }

        public void setMarine(boolean marine) {
            this.marine = marine;
        }

        public boolean isFreshwater() {
            return freshwater;
        }

        public void setFreshwater(boolean freshwater) {
            this.freshwater = freshwater;
        }

        public boolean isTerrestrial() {
            return terrestrial;
        }

        public void setTerrestrial(boolean terrestrial) {
            this.terrestrial = terrestrial;
        }
    }

    /**
     * Entry type for the orderTaxon list. Its id, rank and name fields are separate from the outer
     * record's fields of the same names, and setting one never updates the other.
     */
    public static class OrderTaxon {
        private String iconPath;
        private int id;
        private String rank;
        private String canonicalName;
        private String canonicalNameEn;

        public String getIconPath() {
            return iconPath;
        }

        public void setIconPath(String iconPath) {
            this.iconPath = iconPath;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getCanonicalName() {
            return canonicalName;
        }

        public void setCanonicalName(String canonicalName) {
            this.canonicalName = canonicalName;
        }

        public String getCanonicalNameEn() {
            return canonicalNameEn;
        }

        public void setCanonicalNameEn(String canonicalNameEn) {
            this.canonicalNameEn = canonicalNameEn;
        }
    }

    /**
     * Three int values that are 0 until set; this code gives no meaning to any particular number.
     */
    public static class ProtectInfo {
        private int fieldOnly;
        //保护级别
        private int level;
        private int type;

        public int getFieldOnly() {
            return fieldOnly;
        }

        public void setFieldOnly(int fieldOnly) {
            this.fieldOnly = fieldOnly;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Wraps a single URL string so the image list can carry objects; originalUrl is null until
     * set.
     */
    public static class DetailsImageUrl {
        private String originalUrl;

        public String getOriginalUrl() {
            return originalUrl;
        }

        public void setOriginalUrl(String originalUrl) {
            this.originalUrl = originalUrl;
        }
    }

}
