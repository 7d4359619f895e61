/*
 * Action subtype for account flows such as SMS codes, registration, login, profile completion and
 * uploads. Its entity carries one payload object and an optional string map, and buildWithType
 * wraps the entity in an AccountAction of the given type.
 */
package com.lorvedex.fishes.app.androidFlux.actions;

import java.util.Map;

public class AccountAction extends Action<AccountAction.AccountActionEntity> {

    public enum AccountActionEvent {
        REGISTER_SMS_VCODE,//获取短信验证码
        LOGIN_SMS_VCODE,//获取短信验证码
        SMS_VCODE,//获取短信验证码
        COMPLETE_USERINFO,   //完善信息
        COMPLETE_USERINFO_FAIL,   //完善信息失败
        SMS_VCODE_FAIL,//获取短信验证码失败
        REGISTER_UPLOAD_AVATARS,//更新头像到服务器
        REGISTER_UPLOAD_AVATARS_FAIL,//更新头像到服务器失败
        REGISTER_LAST_STEP,   //注册最后一步 或者登录
        REGISTER_LAST_STEP_FAIL,   //注册最后一步失败
        REGISTER_OR_LOGIN,   //注册或者登录
        REGISTER_OR_LOGIN_FAIL,   //注册或者登录失败
        LOGIN_FAIL,//登录失败
        ADD_PIC_UPLOAD,
        ADD_PIC_UPLOAD_FAIL,
        ONE_CLICK_LOGIN,


    }

    /**
     * Mutable payload whose setters return this, so a creator can fill it and build the action in
     * one expression.
     */
    public static class AccountActionEntity implements IActionEntityBuilder {
        private Object obj;
        Map<String, String> map;

        public Object getObject() {
            return obj;
        }

        public Map getMap() {
            return map;
        }

        public AccountActionEntity setObiect(Object vals, Map<String, String> map) {
            this.obj = vals;
            this.map = map;
            return this;
        }
        /**
         * Sets only the object; on a fresh entity, getMap then returns null.
         */
        public AccountActionEntity setObiect(Object vals) {
            this.obj = vals;
            return this;
        }
        @Override
        public Action buildWithType(String type) {
            return new AccountAction(type, this);
        }
    }

    public AccountAction(String type, AccountActionEntity entity) {
        super(type, entity);
    }
}
