/*
 * Holds currency codes, map list types and temperature unit signs.
 */
package com.lorvedex.fishes.app.util.constant;

public interface StringFinal {
    String CN_RMB = "cny";
    String US_DOLLER = "usd";

    String MAP_LISTS_TYPE_FISH = "fish";
    String MAP_LISTS_TYPE_PLACE = "place";
    String MAP_LISTS_TYPE_BAIT = "bait";
    String MAP_LISTS_TYPE_CATCH_RECORD = "catchRecord";

    String Unit_C = "\u2103";
    String Unit_F = "\u2109";
    /**
     * This is built from the two signs and gives "℃/℉".
     */
    String Unit_CF = Unit_C + "/" + Unit_F;


}
