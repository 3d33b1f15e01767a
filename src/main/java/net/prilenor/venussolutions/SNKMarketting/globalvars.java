/*
 * Holds static state for the whole process, shared by the app's screens. It keeps a SQLite handle,
 * the latest metal rates and update time, the settings for reaching a remote SQL Server through
 * the jTDS JDBC driver, and in-memory lists of designs, cart items and Kunthu data. No field is
 * guarded against concurrent access.
 */
package net.prilenor.venussolutions.SNKMarketting;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class globalvars {

public static SQLiteDatabase db;

    public static Double goldrate,silverrate,goldcoinrate;
    public static String lastupdate;

    /**
     * The driver class is loaded by name with Class.forName before DriverManager.getConnection is
     * called, which is how metalrates uses it. connString, dbusername and dbpassword are passed
     * together to that call.
     */
    public static String driver = "net.sourceforge.jtds.jdbc.Driver";
    public static String connString = "jdbc:jtds:sqlserver://SQL5059.SmarterASP.NET:1433/YOUR_DATABASE;encrypt=false;user=YOUR_DB_USER; password=YOUR_DB_PASSWORD;";
    public static String dbusername = "YOUR_DB_USER";
    public static String dbpassword = "YOUR_DB_PASSWORD";

    public static String SQLDBName = "SNKMarkettingDB.db";


    /**
     * Every list field starts as null, not as an empty list, until some code assigns it.
     */
    public static List<ProductDesigns_Data> productdesignimagelist;
    public static List<ProductDesigns_Data> kodidesignsdatalist;
    public static List<ProductDesigns_Data> newchainsdatalist;
    public static List<ProductDesigns_Data> FavProductdesignsdatalist;

    public static List<cartItems_data> combainedcartitemslist;

    public static List<ProductDesigns_Data> catlogdatalist;

    public static List<KunthuDetails_Data> KunthuItemsDataList;

    public static List<AccumulatedKunthuDetails_Data> AccumulatedKunthuDetailsDataList;
    public static List<AccumulatedKunthuDetails_Data> filteredAccumulatedKunthuDetailsDataList;
    public static List<AccumulatedKunthuDetails_Data> CARTKunthuItemsDataList;
    public static List<AccumulatedKunthuDetails_Data> FAVKunthuItemsDataList;


    public static List<AccumulatedKunthuDetails_Data> NewKunthuItemsDataList;

    public static List<KunthuCategories_Data> KunthuCategoriesDataList;

    public static String ImagePagerTitle = "";

    public static int kodiimageposition;



}
