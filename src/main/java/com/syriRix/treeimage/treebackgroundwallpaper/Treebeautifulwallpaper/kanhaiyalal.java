/*
 * Holds a cookers value in lobster and a long in gore.
 */
package com.syriRix.treeimage.treebackgroundwallpaper.Treebeautifulwallpaper;

public class kanhaiyalal {

    public cookers lobster;
    public long gore;
}
