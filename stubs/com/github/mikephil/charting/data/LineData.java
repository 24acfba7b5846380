// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): only what this app calls.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/**
 * The lines a LineChart shows.
 */
public class LineData {

    private List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        // This list is fixed-size, so adding through getDataSets throws, unlike the library.
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }

    /**
     * The number of entries of all lines together.
     */
    public int getEntryCount() {
        int count = 0;
        for (LineDataSet set : dataSets) {
            count += set.getEntries().size();
        }
        return count;
    }
}
