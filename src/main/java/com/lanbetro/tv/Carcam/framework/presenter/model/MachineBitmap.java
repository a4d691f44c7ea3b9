/*
 * Holds the file path of one photo; CustomPagerAdapter builds its pages from a list of these.
 */
package com.lanbetro.tv.Carcam.framework.presenter.model;

public class MachineBitmap {
    private String filePath;

    public MachineBitmap(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
