/*
 * Holds one ad's name, icon and link as public strings; setters store any value given, and each
 * getter turns a null field into a default and writes it back.
 */
package com.jaltevio.promotion.entity;

public class HotAdEntity {
    public String adName = "";
    public String adIcon = "";
    public String adLink = "";

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public void setAdIcon(String adIcon) {
        this.adIcon = adIcon;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

    /**
     * A null name becomes a fixed default name that is stored, so later direct reads of the field
     * see it too.
     */
    public String getAdName() {
        if (this.adName == null) {
            this.adName = "Sample";
        }
        return adName;
    }

    public String getAdIcon() {
        if (this.adIcon == null) {
            this.adIcon = "";
        }
        return adIcon;
    }

    public String getAdLink() {
        if (this.adLink == null) {
            this.adLink = "http://www.sample.example";
        }
        return adLink;
    }
}
