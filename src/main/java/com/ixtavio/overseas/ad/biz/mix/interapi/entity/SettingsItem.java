/*
 * Holds one named setting with a count, a ratio and an enabled flag. Only the name has a getter;
 * the other fields are package-visible and otherwise written through setters.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi.entity;

public final class SettingsItem {
    String name;
    int count;
    double ratio;
    boolean enabled;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
