package com.lorvedex.fishes.app.db.publicDB.model;

/**
 * A row of the public database's NEW_RESOURCES_BEAN table (see NewResourcesBeanDao): a named
 * resource of a type, whose localized names (resource) are stored as JSON in resourceStr.
 */
public class NewResourcesBean {
    private Long idd;
    private String rid;
    private String type;
    private String name;
    private Integer status;
    private Long updatetime;
    private String resourceStr;
    /**
     * Not a column: the server sends it, and DBNewResourcesHelp turns it into resourceStr before
     * saving and back after loading.
     */
    private Name resource;

    public NewResourcesBean(Long idd, String rid, String type, String name, Integer status, Long updatetime,
                            String resourceStr) {
        this.idd = idd;
        this.rid = rid;
        this.type = type;
        this.name = name;
        this.status = status;
        this.updatetime = updatetime;
        this.resourceStr = resourceStr;
    }

    public Long getIdd() {
        return idd;
    }

    public void setIdd(Long idd) {
        this.idd = idd;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(Long updatetime) {
        this.updatetime = updatetime;
    }

    public String getResourceStr() {
        return resourceStr;
    }

    public void setResourceStr(String resourceStr) {
        this.resourceStr = resourceStr;
    }

    public Name getResource() {
        return resource;
    }

    public void setResource(Name resource) {
        this.resource = resource;
    }
}
