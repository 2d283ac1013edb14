/*
 * A saved record of one level in one play type, with a completion flag and a times count, held in
 * public fields with getters.
 */
package com.galtevio.abckids.model;

public class RawData {
    public String playType;
    public int level;
    public boolean isCompleted;
    public int times;

    public String getPlayType() {
        return playType;
    }

    public int getLevel() {
        return level;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public int getTimes() {
        return times;
    }
}
