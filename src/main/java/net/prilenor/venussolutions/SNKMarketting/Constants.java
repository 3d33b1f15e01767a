/*
 * Gathers app-wide values in one class that cannot be instantiated: fixed image URL lists and base
 * paths, fixed category ids, and mutable static fields that hold the user's profile. Screens such
 * as Customerprofile write the profile fields and read them back. They exist only as long as the
 * process and start as null, 0 or false until assigned.
 */
package net.prilenor.venussolutions.SNKMarketting;

/**
 * Constants
 *
 */
public final class Constants {

    /**
     * The array reference is final but its elements are not, so any code can replace an entry at
     * runtime. Its order is the only position order callers see.
     */
    public static final String[] CATIMAGES = {
            "http://catalog.example/KunthuCatImages/KunthuCats_3.jpg",
            "http://catalog.example/KunthuCatImages/KunthuCats_4.jpg",
            "http://catalog.example/KunthuCatImages/KunthuCats_5.jpg",
            "http://catalog.example/KunthuCatImages/KunthuCats_6.jpg",
           "http://catalog.example/KunthuCatImages/KunthuCats_7.jpg",
            "http://catalog.example/KunthuCatImages/KunthuCats_8.jpg",
            "http://catalog.example/KunthuCatImages/KunthuCats_9.jpg",
            "http://catalog.example/KunthuCatImages/KunthuCats_12.jpg"};

     /**
      * Non-final statics such as GSTNo are shared mutable state with no synchronisation.
      * Customerprofile assigns them on the UI thread, and its background task then reads them.
      */
     public static String GSTNo;
public static final String kunthucategoriesimagepath="http://catalog.example//KunthuCatImages/";
public static final String kunthuitemsimagepath="http://catalog.example/KunthuItems2019/";
public static final String catlogsimagepath="http://catalog.example/ProductDesigns/";
public static final String productdesignsimagepath="http://catalog.example/ProductDesigns/";
public static final int kodicatid=16;
public static final int catlogcatid=19;
public static final int newchaincatid=27;
    public static String AddLine1;
    public static String AddLine2;
    public static  String Pincode;
    public static  String MobileNo2;
    public static String Email;
    public static  double LedgerId;
    public static  boolean isregistereduser ;
    /**
     * Names the SharedPreferences file in which Customerprofile loads and saves the profile. It is
     * not final, so reassigning it would point later reads at a different file.
     */
    public static  String preferncename="snkapppreferences";
    public static  String appusercity ;
    public static  String mobileno ;
    public static  String jewelleryname ;
    public static  String contactname;
    public static  int appinsid;

    /**
     * Downloader config
     */
    public static final boolean isskipdownload=false;
    public static String usertype;
    /**
     * Images
     */
    public static final String[] IMAGES = {
            "http://catalog.example/KunthuItems2019/N0001_A.jpg",
            "http://catalog.example/KunthuItems2019/N0002_A.jpg",
            "http://catalog.example/KunthuItems2019/N0003_A.jpg",
            "http://catalog.example/KunthuItems2019/N0004_A.jpg",
            "http://catalog.example/KunthuItems2019/N0006_A.jpg",
            "http://catalog.example/KunthuItems2019/N0540_A.jpg",
            "http://catalog.example/KunthuItems2019/N0541_A.jpg",
            "http://catalog.example/KunthuItems2019/N0542_A.jpg",
            "http://catalog.example/KunthuItems2019/N0543_A.jpg"};

            public static final String contactsnkownerimage="http://catalog.example/adminimages/owner.png";
    /**
     * The private constructor blocks instantiation, so every member is reached statically.
     */
    private Constants() {
    }

    public static class Config {
        public static final boolean DEVELOPER_MODE = false;
    }

    public static class Extra {
        public static final String IMAGE_POSITION = "com.nostra13.example.universalimageloader.IMAGE_POSITION";
        public static final String FRAGMENT_INDEX = "com.nostra13.example.universalimageloader.FRAGMENT_INDEX";
    }
}
