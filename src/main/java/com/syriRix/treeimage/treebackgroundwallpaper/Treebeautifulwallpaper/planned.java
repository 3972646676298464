package com.syriRix.treeimage.treebackgroundwallpaper.Treebeautifulwallpaper;

/**
 * Parses a comma-separated config. Fewer than 8 parts, or invalid leading fields, give all zeros
 * and empty strings.
 */
public class planned {

    long arrests;
    long kandavel;
    long mehmood;
    long deependu;
    long miquelon;
    long housewares;
    String survival;
    String sandwiches;



    public planned (String thirdweek) {

        String [] footmen = thirdweek.split(",");

        if (footmen.length>7) {

            // The six numeric fields must all parse, else the fallback below applies.
            if ((isNumeric(footmen[0].replace(" ", ""))) && (isNumeric(footmen[1].replace(" ", ""))) && (isNumeric(footmen[2].replace(" ", ""))) && (isNumeric(footmen[3].replace(" ", ""))) && (isNumeric(footmen[4].replace(" ", ""))) && (isNumeric(footmen[5].replace(" ", "")))) {
                arrests = Long.parseLong(footmen[0].replace(" ", ""));
                mehmood = Long.parseLong(footmen[1].replace(" ", ""));
                kandavel = Long.parseLong(footmen[2].replace(" ", ""));
                deependu = Long.parseLong(footmen[3].replace(" ", ""));
                miquelon = Long.parseLong(footmen[4].replace(" ", ""));
                // Keeps miquelon at 1 or more when parsing succeeds. The fallback branches still
                // leave it 0.
                if (miquelon<1) {
                    miquelon=1;
                }
                housewares =  Long.parseLong(footmen[5].replace(" ", ""));
                survival = footmen[6].replace(" ", "").toLowerCase();
                sandwiches = footmen[7].replace(" ", "");
            } else {
                arrests = 0;
                mehmood = 0;
                kandavel = 0;
                deependu = 0;
                miquelon = 0;
                housewares = 0;
                survival = "";
                sandwiches = "";
            }
        } else {
            arrests = 0;
            mehmood = 0;
            kandavel = 0;
            deependu = 0;
            miquelon = 0;
            housewares = 0;
            survival = "";
            sandwiches = "";
        }
    }

    /**
     * Spaces are not stripped here; callers remove them first.
     */
    public  boolean isNumeric(String str) {

        try {
            Long g = Long.parseLong(str);
        }
        catch(NumberFormatException nfe){
            return false;
        }
        return true;
    }

}
