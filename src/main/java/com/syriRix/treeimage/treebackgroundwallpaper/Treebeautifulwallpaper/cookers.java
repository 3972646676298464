/*
 * Plain holder that Gson fills from the JSON under "fred"; findlaw reads adviser31, adviser32,
 * bylaws, arriving and egyptian, and keys absent from the JSON stay null or 0.
 */
package com.syriRix.treeimage.treebackgroundwallpaper.Treebeautifulwallpaper;

public class cookers {
    public long sudhindra;
    public long bylaws;
    public long aesthetic;
    public String arriving;
    public String adviser11;
    public String adviser41;
    public String adviser31;
    public String adviser21;
    public String adviser22;
    public String adviser32;
    public String adviser42;
    public long mediawiki;
    public long ilancheliyan;
    public String egyptian;
    public String pagina;
    public String offended;
    public String adviser12;

}
