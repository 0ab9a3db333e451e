/*
 * Plain bean for one home-screen tool entry, with no logic. Each field is a String that stays null
 * when the reply omits it, so code branching on goType or opening by packageName has to allow for
 * null.
 */
package com.zendevik.huishengmiao.entity;

/**
 * A home tool; goType says how a tap opens url (webActivity, sysWeb, 微信小程序) or another app.
 */
public class NavigationToolsEntity {
    private String word;
    private String icon;
    private String tips;
    private String goType;
    private String url;
    private String packageName;
    private String appUri;
    /**
     * CommonUtil.openOtherApp takes the same trio of appUri, packageName and className, and treats
     * a null or empty className as package-only.
     */
    private String className;
    /**
     * CommonUtil.openWeixinMinApp also takes a tag, which it sends as the mini program's user
     * name.
     */
    private String tag;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getGoType() {
        return goType;
    }

    public void setGoType(String goType) {
        this.goType = goType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppUri() {
        return appUri;
    }

    public void setAppUri(String appUri) {
        this.appUri = appUri;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
