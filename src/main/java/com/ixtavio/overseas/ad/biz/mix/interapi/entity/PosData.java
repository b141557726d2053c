/*
 * Describes one placement (name, count, type, slot, area, language and tags) and holds the AdData
 * list returned for it. MixAdData owns one instance. getAdList and getTags return the stored
 * collections themselves, and null if they were never set.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi.entity;

import java.util.ArrayList;
import java.util.List;

public class PosData {
    private String name;
    private int count;
    private String type;
    private String slot;
    private String area;
    private String language;
    private ArrayList<String> tags;
    /**
     * Each entry is checked on its own with AdData.isAdValid. Nothing here filters the list.
     */
    private List<AdData> adList;

    public List<AdData> getAdList() {
        return adList;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setAdList(List<AdData> adList) {
        this.adList = adList;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }
}
