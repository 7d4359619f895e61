/*
 * Action subtype for area lookups: province and city queries, city and country-code selection, and
 * text input. Each entity holds a single object, and the constants are the type strings to build
 * it with.
 */
package com.lorvedex.fishes.app.androidFlux.actions;

public class AreaAction extends Action<AreaAction.AreaActionEntity> {
    /**
     * Type strings for area actions; senders pass one of these to buildWithType, and receivers
     * compare against the same strings.
     */
    public static final String           ACTION_QUERY_DB              = "action_query_db";

    public static final String           ACTION_PROVINCE_QUERY_DB              = "action_province_query_db";
    public static final String           ACTION_PROVINCE_QUERY_DB_FAIL              = "action_province_query_db_fail";


    public static final String           ACTION_CITY_QUERY_DB                   = "action_city_query_db";

    public static final String           ACTION_SEL_CITY                   = "action_sel_city";

    public static final String           ACTION_SEL_COUNTRYCODE                   = "action_sel_countrycode";

    public static final String           ACTION_INPUT_QUERY                   = "action_input_query";

    public static class AreaActionEntity implements IActionEntityBuilder {
        private Object obj;
        public Object getObject() {
            return obj;
        }
        /**
         * Replaces the single payload and returns this for chaining.
         */
        public AreaActionEntity setObiect(Object vals) {
            this.obj = vals;
            return this;
        }

        @Override
        public Action buildWithType(String type) {
            return new AreaAction(type, this);
        }
    }
    public AreaAction(String type, AreaActionEntity entity) {
        super(type, entity);
    }
}
