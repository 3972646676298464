/*
 * Parses a comma-separated ad rule into numeric limits plus a network name and unit id. Fields are
 * read in the order dailyShows, countdown, dailyClicks, startLevel, interval, maxClicks, network,
 * unitId, each with all spaces removed. A string with fewer than eight parts, or with any of the
 * first six not numeric, leaves every number 0 and both strings empty.
 */
package com.syriRix.treeimage.treebackgroundwallpaper.Treebeautifulwallpaper;

public class planned {

    long dailyShows;
    long dailyClicks;
    long countdown;
    long startLevel;
    long interval;
    long maxClicks;
    String network;
    String unitId;



    public planned (String rule) {

        // String.split drops trailing empty parts, so "1,2,3,4,5,6,net," yields seven parts and
        // takes the fallback; parts past the eighth are ignored.
        String [] parts = rule.split(",");

        if (parts.length>7) {

            // The six numeric fields must all parse, else the fallback below applies.
            if ((isNumeric(parts[0].replace(" ", ""))) && (isNumeric(parts[1].replace(" ", ""))) && (isNumeric(parts[2].replace(" ", ""))) && (isNumeric(parts[3].replace(" ", ""))) && (isNumeric(parts[4].replace(" ", ""))) && (isNumeric(parts[5].replace(" ", "")))) {
                dailyShows = Long.parseLong(parts[0].replace(" ", ""));
                countdown = Long.parseLong(parts[1].replace(" ", ""));
                dailyClicks = Long.parseLong(parts[2].replace(" ", ""));
                startLevel = Long.parseLong(parts[3].replace(" ", ""));
                interval = Long.parseLong(parts[4].replace(" ", ""));
                // Keeps interval at 1 or more when parsing succeeds. The fallback branches still
                // leave it 0.
                if (interval<1) {
                    interval=1;
                }
                maxClicks =  Long.parseLong(parts[5].replace(" ", ""));
                // Spaces are removed before lowercasing, so " My Net" becomes "mynet".
                network = parts[6].replace(" ", "").toLowerCase();
                unitId = parts[7].replace(" ", "");
            } else {
                dailyShows = 0;
                countdown = 0;
                dailyClicks = 0;
                startLevel = 0;
                interval = 0;
                maxClicks = 0;
                network = "";
                unitId = "";
            }
        } else {
            dailyShows = 0;
            countdown = 0;
            dailyClicks = 0;
            startLevel = 0;
            interval = 0;
            maxClicks = 0;
            network = "";
            unitId = "";
        }
    }

    /**
     * True only when Long.parseLong accepts the whole text: "-3" passes, while "", "12a" and
     * values beyond the long range fail.
     */
    public  boolean isNumeric(String str) {

        try {
            Long.parseLong(str);
        }
        catch(NumberFormatException nfe){
            return false;
        }
        return true;
    }

}
