// Stand-in for the Aliyun number-auth AuthUIConfig: how the auth page looks (sizes and offsets
// in dp), built with its Builder; LoginAuthActivity reads these fields.
package com.mobile.auth.gatewayauth;

/**
 * Holds only part of the options of the SDK's AuthUIConfig, whose builder has many more setters,
 * such as the nav bar text; a setting missing here cannot be set at all on the stub.
 */
public class AuthUIConfig {
    public final boolean checkboxHidden;
    public final int statusBarColor;
    public final int statusBarUIFlag;
    public final boolean lightColor;
    /**
     * The nav bar, slogan and switch-account settings (navHidden, navColor, sloganHidden,
     * switchAccHidden) are stored only: the stub's page draws no nav bar, slogan or switch-account
     * link, which the SDK shows unless they are hidden.
     */
    public final boolean navHidden;
    public final int navColor;
    public final int numberColor;
    public final int numFieldOffsetY;
    public final boolean logoHidden;
    public final int logoOffsetY;
    public final int logoHeight;
    public final int logoWidth;
    public final android.graphics.drawable.Drawable logoImgDrawable;
    public final boolean sloganHidden;
    public final int screenOrientation;
    public final int logBtnHeight;
    public final android.graphics.Typeface logBtnTypeface;
    public final int logBtnWidth;
    public final int logBtnOffsetY;
    public final String logBtnText;
    public final android.graphics.drawable.Drawable logBtnBackgroundDrawable;
    public final boolean switchAccHidden;
    public final android.graphics.drawable.Drawable checkedImgDrawable;
    public final android.graphics.drawable.Drawable uncheckedImgDrawable;
    public final boolean privacyState;
    public final String privacyBefore;
    public final int privacyTextSizeDp;
    /**
     * The vendor privacy prefix and suffix are stored but never read by the stub's page, which
     * shows no carrier agreement at all, while the SDK puts them around the carrier agreement's
     * name.
     */
    public final String vendorPrivacyPrefix;
    public final String vendorPrivacySuffix;
    public final int privacyOffsetY;
    /**
     * These four animation names are stored only: the stub's page never applies them, while the
     * SDK uses them as the enter and exit animations of the auth page.
     */
    public final String authPageActInEnter;
    public final String authPageActInExit;
    public final String authPageActOutEnter;
    public final String authPageActOutExit;
    public final String appPrivacyOneName;
    public final String appPrivacyOneUrl;
    public final String appPrivacyTwoName;
    public final String appPrivacyTwoUrl;
    public final int appPrivacyBaseColor;
    public final int appPrivacyColor;

    private AuthUIConfig(Builder b) {
        checkboxHidden = b.checkboxHidden;
        statusBarColor = b.statusBarColor;
        statusBarUIFlag = b.statusBarUIFlag;
        lightColor = b.lightColor;
        navHidden = b.navHidden;
        navColor = b.navColor;
        numberColor = b.numberColor;
        numFieldOffsetY = b.numFieldOffsetY;
        logoHidden = b.logoHidden;
        logoOffsetY = b.logoOffsetY;
        logoHeight = b.logoHeight;
        logoWidth = b.logoWidth;
        logoImgDrawable = b.logoImgDrawable;
        sloganHidden = b.sloganHidden;
        screenOrientation = b.screenOrientation;
        logBtnHeight = b.logBtnHeight;
        logBtnTypeface = b.logBtnTypeface;
        logBtnWidth = b.logBtnWidth;
        logBtnOffsetY = b.logBtnOffsetY;
        logBtnText = b.logBtnText;
        logBtnBackgroundDrawable = b.logBtnBackgroundDrawable;
        switchAccHidden = b.switchAccHidden;
        checkedImgDrawable = b.checkedImgDrawable;
        uncheckedImgDrawable = b.uncheckedImgDrawable;
        privacyState = b.privacyState;
        privacyBefore = b.privacyBefore;
        privacyTextSizeDp = b.privacyTextSizeDp;
        vendorPrivacyPrefix = b.vendorPrivacyPrefix;
        vendorPrivacySuffix = b.vendorPrivacySuffix;
        privacyOffsetY = b.privacyOffsetY;
        authPageActInEnter = b.authPageActInEnter;
        authPageActInExit = b.authPageActInExit;
        authPageActOutEnter = b.authPageActOutEnter;
        authPageActOutExit = b.authPageActOutExit;
        appPrivacyOneName = b.appPrivacyOneName;
        appPrivacyOneUrl = b.appPrivacyOneUrl;
        appPrivacyTwoName = b.appPrivacyTwoName;
        appPrivacyTwoUrl = b.appPrivacyTwoUrl;
        appPrivacyBaseColor = b.appPrivacyBaseColor;
        appPrivacyColor = b.appPrivacyColor;
    }

    public static class Builder {
        private boolean checkboxHidden;
        private int statusBarColor;
        private int statusBarUIFlag;
        private boolean lightColor;
        private boolean navHidden;
        private int navColor;
        private int numberColor = 0xFF000000;
        private int numFieldOffsetY = -1;
        private boolean logoHidden;
        private int logoOffsetY = -1;
        private int logoHeight = 90;
        private int logoWidth = 90;
        private android.graphics.drawable.Drawable logoImgDrawable;
        private boolean sloganHidden;
        private int screenOrientation = -1;
        private int logBtnHeight = 44;
        private android.graphics.Typeface logBtnTypeface;
        private int logBtnWidth = 300;
        private int logBtnOffsetY = -1;
        private String logBtnText = "本机号码一键登录";
        private android.graphics.drawable.Drawable logBtnBackgroundDrawable;
        private boolean switchAccHidden;
        private android.graphics.drawable.Drawable checkedImgDrawable;
        private android.graphics.drawable.Drawable uncheckedImgDrawable;
        private boolean privacyState;
        private String privacyBefore;
        private int privacyTextSizeDp = 12;
        private String vendorPrivacyPrefix;
        private String vendorPrivacySuffix;
        private int privacyOffsetY = -1;
        private String authPageActInEnter;
        private String authPageActInExit;
        private String authPageActOutEnter;
        private String authPageActOutExit;
        private String appPrivacyOneName;
        private String appPrivacyOneUrl;
        private String appPrivacyTwoName;
        private String appPrivacyTwoUrl;
        private int appPrivacyBaseColor = 0xFF999999;
        private int appPrivacyColor = 0xFF3971FE;

        public Builder setCheckboxHidden(boolean value) {
            checkboxHidden = value;
            return this;
        }

        public Builder setStatusBarColor(int value) {
            statusBarColor = value;
            return this;
        }

        public Builder setStatusBarUIFlag(int value) {
            statusBarUIFlag = value;
            return this;
        }

        public Builder setLightColor(boolean value) {
            lightColor = value;
            return this;
        }

        public Builder setNavHidden(boolean value) {
            navHidden = value;
            return this;
        }

        public Builder setNavColor(int value) {
            navColor = value;
            return this;
        }

        public Builder setNumberColor(int value) {
            numberColor = value;
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            numFieldOffsetY = value;
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            logoHidden = value;
            return this;
        }

        public Builder setLogoOffsetY(int value) {
            logoOffsetY = value;
            return this;
        }

        public Builder setLogoHeight(int value) {
            logoHeight = value;
            return this;
        }

        public Builder setLogoWidth(int value) {
            logoWidth = value;
            return this;
        }

        public Builder setLogoImgDrawable(android.graphics.drawable.Drawable value) {
            logoImgDrawable = value;
            return this;
        }

        public Builder setSloganHidden(boolean value) {
            sloganHidden = value;
            return this;
        }

        public Builder setScreenOrientation(int value) {
            screenOrientation = value;
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            logBtnHeight = value;
            return this;
        }

        public Builder setLogBtnTypeface(android.graphics.Typeface value) {
            logBtnTypeface = value;
            return this;
        }

        public Builder setLogBtnWidth(int value) {
            logBtnWidth = value;
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            logBtnOffsetY = value;
            return this;
        }

        public Builder setLogBtnText(String value) {
            logBtnText = value;
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(android.graphics.drawable.Drawable value) {
            logBtnBackgroundDrawable = value;
            return this;
        }

        public Builder setSwitchAccHidden(boolean value) {
            switchAccHidden = value;
            return this;
        }

        public Builder setCheckedImgDrawable(android.graphics.drawable.Drawable value) {
            checkedImgDrawable = value;
            return this;
        }

        public Builder setUncheckedImgDrawable(android.graphics.drawable.Drawable value) {
            uncheckedImgDrawable = value;
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            privacyState = value;
            return this;
        }

        public Builder setPrivacyBefore(String value) {
            privacyBefore = value;
            return this;
        }

        public Builder setPrivacyTextSizeDp(int value) {
            privacyTextSizeDp = value;
            return this;
        }

        public Builder setVendorPrivacyPrefix(String value) {
            vendorPrivacyPrefix = value;
            return this;
        }

        public Builder setVendorPrivacySuffix(String value) {
            vendorPrivacySuffix = value;
            return this;
        }

        public Builder setPrivacyOffsetY(int value) {
            privacyOffsetY = value;
            return this;
        }

        public Builder setAuthPageActIn(String authPageActInEnter, String authPageActInExit) {
            this.authPageActInEnter = authPageActInEnter;
            this.authPageActInExit = authPageActInExit;
            return this;
        }

        public Builder setAuthPageActOut(String authPageActOutEnter, String authPageActOutExit) {
            this.authPageActOutEnter = authPageActOutEnter;
            this.authPageActOutExit = authPageActOutExit;
            return this;
        }

        public Builder setAppPrivacyOne(String appPrivacyOneName, String appPrivacyOneUrl) {
            this.appPrivacyOneName = appPrivacyOneName;
            this.appPrivacyOneUrl = appPrivacyOneUrl;
            return this;
        }

        public Builder setAppPrivacyTwo(String appPrivacyTwoName, String appPrivacyTwoUrl) {
            this.appPrivacyTwoName = appPrivacyTwoName;
            this.appPrivacyTwoUrl = appPrivacyTwoUrl;
            return this;
        }

        public Builder setAppPrivacyColor(int appPrivacyBaseColor, int appPrivacyColor) {
            this.appPrivacyBaseColor = appPrivacyBaseColor;
            this.appPrivacyColor = appPrivacyColor;
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(this);
        }
    }
}
