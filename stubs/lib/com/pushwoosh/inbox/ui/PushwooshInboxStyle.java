// Stand-in for Pushwoosh's inbox screen style (not served by any registry here), written from its caller
// (AccountRootViewController): the texts, images and colours the inbox screen (InboxActivity) shows.
package com.pushwoosh.inbox.ui;

public class PushwooshInboxStyle {

    public static String barTitle;
    public static CharSequence listEmptyText;
    public static int listEmptyImage;
    public static int defaultImageIcon;
    public static Integer barAccentColor;
    public static Integer barBackgroundColor;
    public static Integer barTextColor;
    public static Integer titleColor;
    public static Integer readTitleColor;
    public static Integer readDateColor;
    public static Integer imageTypeColor;
    public static Integer readImageTypeColor;

    private PushwooshInboxStyle() {
    }

    /** Back to the default colours. */
    public static void clearColors() {
        barAccentColor = null;
        barBackgroundColor = null;
        barTextColor = null;
        titleColor = null;
        readTitleColor = null;
        readDateColor = null;
        imageTypeColor = null;
        readImageTypeColor = null;
    }
}
