package com.lorvedex.fishes.app.bean;

/**
 * An app of the "more apps" list: its icon, name, package, download link and whether it is
 * installed (status).
 */
public class AppStatusBean {
    public String img;
    public String name;
    public String pcakagename;
    public String downloadurl;
    public boolean status;
}
