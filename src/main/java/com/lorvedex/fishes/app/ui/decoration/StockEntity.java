package com.lorvedex.fishes.app.ui.decoration;

/**
 * The data of the sticky-grouped fish list.
 */
public class StockEntity {

    /** One fish row: the label of the fish and the name of its group. */
    public static class StockInfo {
        public String labelid;
        public String stickyHeadName;
    }
}
