/*
 * Holds one app's id, display name, icon, description and link as public strings that start empty.
 * Setters store what they receive, null included, so direct field reads can still return null.
 * Each getter turns a null field into a default and writes it back, so no getter here returns
 * null.
 */
package com.jaltevio.promotion.entity;

public class HotAppEntity {

    public String appId = "";
    public String displayName = "";
    public String appIcon = "";
    // 描述
    public String description = "";
    public String appLink = "";

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public String getAppId() {
        if (this.appId == null) {
            this.appId = "";
        }
        return appId;
    }

    public String getDisplayName() {
        if (this.displayName == null) {
            this.displayName = "";
        }
        return displayName;
    }

    public String getAppIcon() {
        if (this.appIcon == null) {
            appIcon = "";
        }
        return appIcon;
    }

    public String getDescription() {
        if (this.description == null) {
            description = "";
        }
        return description;
    }

    /**
     * Unlike the other getters, a null link becomes a fixed default link rather than an empty
     * string.
     */
    public String getAppLink() {
        if (this.appLink == null) {
            this.appLink = "http://www.sample.example";
        }
        return appLink;
    }
}
