package com.sylelin.zweber.rolltrackeras.a;

/**
 * One tile of the home dashboard, a row of the DashboardGrid table: its id, its name (the
 * Position column), its icon file, the id of the DashboardSettings row it shows and its colour.
 */
public class DashboardItem {
    public int id;
    public String name;
    public String svg;
    public int settingId;
    public String tileColor;

    public DashboardItem() {
    }

    public DashboardItem(int id, String name, String svg, int settingId, String tileColor) {
        this.id = id;
        this.name = name;
        this.svg = svg;
        this.settingId = settingId;
        this.tileColor = tileColor;
    }

    // The decimal text of the tile's packed colour int
    public String getBackgroundColor() {
        return tileColor;
    }
}
