/*
 * General-purpose action whose entity carries a primary object plus, depending on the setter used,
 * a second object, a string map or an object map. buildWithType wraps the entity in a
 * PublicAction.
 */
package com.lorvedex.fishes.app.androidFlux.actions;

import java.util.Map;

public class PublicAction extends Action<PublicAction.PublicActionEntity> {
    /**
     * Every setter returns this so callers can fill the entity and build the action in one chain.
     */
    public static class PublicActionEntity implements IActionEntityBuilder {
        private Object obj;
        private Object obj2;
        private Map<String, String> map;
        private Map<String,Object> mapObj;

        public Object getObject() {
            return obj;
        }

        public Map getMap() {
            return map;
        }
        public Map getObjMap() {
            return mapObj;
        }
        public Object getObj2() {
            return obj2;
        }

        /**
         * A call with a Map-typed second argument, or a null literal, resolves to this more
         * specific overload, not the Object one.
         */
        public PublicActionEntity setObiect(Object vals, Map<String, String> map) {
            this.obj = vals;
            this.map = map;
            return this;
        }
        public PublicActionEntity setObiect(Object vals) {
            this.obj = vals;
            return this;
        }
        /**
         * Stores a second object that only getObj2 returns.
         */
        public PublicActionEntity setObiect(Object vals,Object obj2) {
            this.obj = vals;
            this.obj2 = obj2;
            return this;
        }
        /**
         * Object maps are kept separate from string maps; getObjMap reads this field and getMap
         * does not.
         */
        public PublicActionEntity setObjectMap(Object vals,Map<String,Object> objMap) {
            this.obj = vals;
            this.mapObj = objMap;
            return this;
        }

        @Override
        public Action buildWithType(String type) {
            return new PublicAction(type, this);
        }
    }
    public PublicAction(String type, PublicActionEntity entity) {
        super(type, entity);
    }
}
