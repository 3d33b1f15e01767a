/*
 * Shows a six-page swipeable catalogue and keeps the product lists behind it in a private SQLite
 * database. On create, the activity opens that database, reloads every list through GetCats into
 * static fields of globalvars, and then attaches a pager whose adapter hands out one fragment per
 * page. The Refresh menu item runs AsyncDATA, which reads three tables from a remote JDBC server
 * and replaces the matching local tables. When the task completes it calls GetCats again and swaps
 * in a new adapter. The handle db is opened in onCreate and closed in onDestroy, so both the
 * loader and the download work inside that window.
 */
package net.prilenor.venussolutions.SNKMarketting.activity;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import net.prilenor.venussolutions.SNKMarketting.AccumulatedKunthuDetails_Data;
import net.prilenor.venussolutions.SNKMarketting.KunthuCategories_Data;
import net.prilenor.venussolutions.SNKMarketting.KunthuDetails_Data;
import net.prilenor.venussolutions.SNKMarketting.ProductDesigns_Data;
import net.prilenor.venussolutions.SNKMarketting.R;
import net.prilenor.venussolutions.SNKMarketting.cartItems_data;
import net.prilenor.venussolutions.SNKMarketting.fragment.CartImageGridFragment;
import net.prilenor.venussolutions.SNKMarketting.fragment.FavImageGridFragment;
import net.prilenor.venussolutions.SNKMarketting.fragment.ImageGridFragment;
import net.prilenor.venussolutions.SNKMarketting.fragment.ImageListFragmentKunthcatImage;
import net.prilenor.venussolutions.SNKMarketting.fragment.KodiImageGridFragment;
import net.prilenor.venussolutions.SNKMarketting.fragment.catlogImageGridFragment;
import net.prilenor.venussolutions.SNKMarketting.globalvars;

/**
 * Keeps the pager, the local database handle and the JDBC objects as fields so the inner AsyncDATA
 * task can reach them. The task writes through db on a background thread, while the pager, the
 * dialog and GetCats run on the UI thread.
 */
public class ComplexImageActivity extends FragmentActivity {

    /**
     * Key for {@link Bundle} (used to store the pager's current position)
     */
    private static final String STATE_POSITION = "STATE_POSITION";

    /**
     * Assigned in onCreate. onSaveInstanceState and AsyncDATA.onPostExecute both read its current
     * page, so both rely on onCreate having finished.
     */
    private ViewPager pager;

    /**
     * conn, stmt and reset are assigned only inside AsyncDATA.doInBackground. They live on the
     * activity, so each Refresh overwrites the objects the previous run left there.
     */
    Connection conn=null;
    /**
     * Created once in onCreate and reused by every AsyncDATA run. onPreExecute resets it to 0 of
     * 100 and shows it, and onPostExecute hides it.
     */
    ProgressDialog progressBar;
 /**
  * Opened in onCreate under globalvars.SQLDBName with MODE_PRIVATE and closed in onDestroy. Tables
  * are created on demand with CREATE TABLE IF NOT EXISTS, both here and in the download, rather
  * than through a schema helper.
  */
 SQLiteDatabase db;

 SharedPreferences AppSettings;
 ResultSet reset = null;
 Statement stmt = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_complex);

        // Built here but not shown until a refresh starts, so the first load in GetCats runs with
        // no dialog on screen.
        progressBar = new ProgressDialog(this);


        // This must run before GetCats, which queries through db at once. On a first start
        // openOrCreateDatabase gives an empty file with no catalogue tables. The first query in
        // GetCats then throws, its catch ends the load, and only the lists assigned before that
        // point hold fresh empty lists.
        db = openOrCreateDatabase(globalvars.SQLDBName, MODE_PRIVATE, null);

        // These lists start empty before GetCats so a page reading them finds a list even if the
        // load stops early. GetCats assigns the favourite and accumulated lists again when it
        // reaches them, while filteredAccumulatedKunthuDetailsDataList is set only here.
        globalvars.filteredAccumulatedKunthuDetailsDataList=new ArrayList<AccumulatedKunthuDetails_Data>();
        globalvars.FAVKunthuItemsDataList=new ArrayList<AccumulatedKunthuDetails_Data>();

        globalvars.AccumulatedKunthuDetailsDataList =new ArrayList<AccumulatedKunthuDetails_Data>();

        // Loads every list synchronously on the UI thread before the adapter exists, so the
        // fragments are created after the static lists have been filled.
        GetCats();


        // Defaults to page 0, the new-items grid. A recreated activity, for example after
        // rotation, gets back the page that onSaveInstanceState saved under STATE_POSITION.
        int pagerPosition = 0;
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }

        // The layout ac_complex must contain a ViewPager with id pager. Otherwise findViewById
        // returns null and the setAdapter call on the next line throws.
        pager = findViewById(R.id.pager);
        pager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager()));
        pager.setCurrentItem(pagerPosition);

        // Looks up the platform title view. On themes without a title bar findViewById returns
        // null and the block is skipped. When the view exists, its parent container is painted
        // red, so the whole title strip takes the colour rather than only the text view.
        View titleView= this.getWindow().findViewById(android.R.id.title);
        if(titleView != null) {
            ViewParent parent = titleView.getParent() ;
            if(parent != null && parent instanceof View) {
                ((View) parent).setBackgroundColor(Color.RED);
            }
        }
    }

    /**
     * Maps pager positions 0 to 5 to six fragments that are created once, when the adapter is
     * made. getItem and getPageTitle must agree on the order: 0 is ImageGridFragment with
     * title_NewItems, 1 is ImageListFragmentKunthcatImage with title_Categorized, 2 is favourites,
     * 3 is KodiImageGridFragment, 4 is the cart and 5 is catlogImageGridFragment.
     */
    private class ImagePagerAdapter extends FragmentPagerAdapter {



        /**
         * Field initialisers run with each new adapter, so every adapter brings six new fragment
         * objects. Within one adapter, getItem hands back the same object for a position each time
         * it is asked.
         */
        Fragment listFragment = new ImageListFragmentKunthcatImage();
        Fragment gridFragment = new ImageGridFragment();
        Fragment cataloggridfragment=new catlogImageGridFragment();
        Fragment  kodigridFragment = new KodiImageGridFragment();
        Fragment favgridFragment = new FavImageGridFragment();
        Fragment cartgridFragment = new CartImageGridFragment();
        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The cases are written out of numeric order, but the switch selects by value: case 1
            // gives the list fragment and case 0 the grid. Any position outside 0 to 5 gives null,
            // and getCount keeps the pager from asking for one.
            switch (position) {

                case 1:
                    return listFragment;

                case 0:
                    return gridFragment;

                case 2:
                    return favgridFragment;

                case 3:
                    return kodigridFragment;

                case 4:
                    return cartgridFragment;

                case 5:
                    return cataloggridfragment;


                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Must match the six cases in getItem and getPageTitle. A larger count with no
            // matching case would make getItem return null for the extra page.
            return 6;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same numbering as getItem, so page 0 shows title_NewItems above
            // the grid fragment and page 5 shows title_catalog above the catalogue grid.
            switch (position) {

                case 0:
                    return getString(R.string.title_NewItems);

                case 1:
                    return getString(R.string.title_Categorized);

                case 2:
                    return getString(R.string.title_Favourites);

                case 3:
                    return getString(R.string.title_karurkodi);

                case 4:
                    return getString(R.string.title_Cart);

                case 5:
                    return getString(R.string.title_catalog);

                default:
                    return null;
            }
        }
    }

    /**
     * Rebuilds every in-memory list from the local SQLite tables in a fixed order: categories,
     * details, favourite details, cart details, kodi designs, kodi cart entries, favourite
     * designs, catalogue designs, newest details and accumulated details. Each block runs one
     * rawQuery, reads columns by name through getColumnIndex, copies them into a new data object
     * and appends it. Everything sits in one try, so the first exception ends the load there.
     * Lists finished earlier keep their rows, and later lists keep whatever they held before.
     */
    private void GetCats(){

        try {
            // A new list is assigned before the query runs, so the categories list is empty, not
            // stale, even when the query below throws.
            globalvars.KunthuCategoriesDataList = new ArrayList<KunthuCategories_Data>();
            globalvars.KunthuCategoriesDataList.clear();
            int CatId;
            String CatName; int DisplayIndex; boolean isActive; String ImageFileName;

            // Rows come back in DisplayIndex order and inactive categories are loaded too, with
            // the flag carried on each object. If the table does not exist yet, this first query
            // throws and nothing after it loads.
            Cursor cursor = db.rawQuery("Select CatId, CatName, DisplayIndex, isActive, ImageFileName from KunthuCategories order by DisplayIndex ", null);

            while (cursor.moveToNext()) {
                CatId = cursor.getInt(cursor.getColumnIndex("CatId"));
                CatName =  cursor.getString(cursor.getColumnIndex("CatName"));
                DisplayIndex =  cursor.getInt(cursor.getColumnIndex("DisplayIndex"));
                // The download stores booleans through ContentValues, which SQLite keeps as the
                // integer 1 or 0, so the text "1" marks true. A NULL here makes getString return
                // null, and the equals call then throws, which ends the whole load through the
                // catch.
                isActive =  cursor.getString(cursor.getColumnIndex("isActive")).equals("1");
                ImageFileName =  cursor.getString(cursor.getColumnIndex("ImageFileName"));



                KunthuCategories_Data obj = new KunthuCategories_Data();
                obj.setCatId(CatId);
                obj.setCatName(CatName);
                obj.setDisplayIndex(DisplayIndex);
                obj.setActive(isActive);
                obj.setImageFileName(ImageFileName);


                globalvars.KunthuCategoriesDataList.add(obj);
            }
            // Each cursor is closed before the variable is pointed at the next query, so only one
            // cursor is open at a time.
            cursor.close();


            //Retrieve KunthuDetails from SQLite Database.

            double KDId; String KDName; double DesignerLedgerId; int CatId1; String FileDate; String DIENo; double GapRangefrom; double GapRangeTo; double Length; double Width; int NumberofLines; double GrossWeight; double StoneWeight;
            // These locals are shared by every detail block below. Each row overwrites all of them
            // before a fresh object is built, so no two objects share field values by accident.
            double Netweight; boolean IsActive; int StoneSettingMethodId; int DesignTypeId; double MinimumWeight; String EnamalColor;



            // Reads every detail row, grouped by CatId. Within a category the order is whatever
            // SQLite returns. KDId and DesignerLedgerId are read as double to match the Double
            // columns the download creates.
            cursor = db.rawQuery("Select KDId, KDName, DesignerLedgerId, CatId, FileDate, DIENo, GapRangefrom, GapRangeTo, Length, Width, " +
                    "NumberofLines, GrossWeight, StoneWeight, Netweight, ImageFileName, IsActive, StoneSettingMethodId, DesignTypeId, MinimumWeight, EnamalColor" +
                    " from KunthuDetails order by CatId ", null);

            // The list is assigned anew rather than cleared, so a reader still holding the old
            // list keeps its old rows.
            globalvars.KunthuItemsDataList = new ArrayList<KunthuDetails_Data>();

            while (cursor.moveToNext()) {


                KDId = cursor.getDouble(cursor.getColumnIndex("KDId"));
                KDName =  cursor.getString(cursor.getColumnIndex("KDName"));
                DesignerLedgerId = cursor.getDouble(cursor.getColumnIndex("DesignerLedgerId"));
                CatId1 =  cursor.getInt(cursor.getColumnIndex("CatId"));
                FileDate =  cursor.getString(cursor.getColumnIndex("FileDate"));
                DIENo =  cursor.getString(cursor.getColumnIndex("DIENo"));
                GapRangefrom =  cursor.getDouble(cursor.getColumnIndex("GapRangefrom"));
                GapRangeTo =  cursor.getDouble(cursor.getColumnIndex("GapRangeTo"));
                Length =  cursor.getDouble(cursor.getColumnIndex("Length"));
                Width =  cursor.getDouble(cursor.getColumnIndex("Width"));
                NumberofLines =  cursor.getInt(cursor.getColumnIndex("NumberofLines"));
                GrossWeight =  cursor.getDouble(cursor.getColumnIndex("GrossWeight"));
                StoneWeight =  cursor.getDouble(cursor.getColumnIndex("StoneWeight"));
                Netweight =  cursor.getDouble(cursor.getColumnIndex("Netweight"));
                ImageFileName =  cursor.getString(cursor.getColumnIndex("ImageFileName"));
                IsActive =  cursor.getString(cursor.getColumnIndex("IsActive")).equals("1");

                StoneSettingMethodId =  cursor.getInt(cursor.getColumnIndex("StoneSettingMethodId"));
                DesignTypeId =  cursor.getInt(cursor.getColumnIndex("DesignTypeId"));
                MinimumWeight =  cursor.getDouble(cursor.getColumnIndex("MinimumWeight"));
                EnamalColor =  cursor.getString(cursor.getColumnIndex("EnamalColor"));

                KunthuDetails_Data obj = new KunthuDetails_Data();

                obj.setKDId(KDId);
                obj.setKDName(KDName);
                obj.setDesignerLedgerId(DesignerLedgerId);
                obj.setCatId(CatId1);
                obj.setFileDate(FileDate);
                obj.setDIENo(DIENo);
                obj.setGapRangefrom(GapRangefrom);
                obj.setGapRangeTo(GapRangeTo);
                obj.setLength(Length);
                obj.setWidth(Width);
                obj.setNumberofLines(NumberofLines);
                obj.setGrossWeight(GrossWeight);
                obj.setStoneWeight(StoneWeight);
                obj.setNetweight(Netweight);
                obj.setImageFileName(ImageFileName);
                obj.setActive(IsActive);
                obj.setStoneSettingMethodId(StoneSettingMethodId);
                obj.setDesignTypeId(DesignTypeId);
                obj.setMinimumWeight(MinimumWeight);
                obj.setEnamalColor(EnamalColor);


                globalvars.KunthuItemsDataList.add(obj);


            }
            cursor.close();



            //Retrieve Fav Kunthu Details from SQLite Database.
            db.execSQL("Create table IF NOT EXISTS FavItems(KDId int,KDImageFileName String)");
            // The favourites table is created just above if missing, so on a fresh database the
            // subquery is empty and no rows come back instead of an error. SQLite matches table
            // names without regard to case, so FAVItems names that FavItems table. IN tests
            // membership, so each detail appears once however many times its KDId is listed.
            cursor =db.rawQuery("Select KDId, KDName, DesignerLedgerId, CatId, FileDate, DIENo, GapRangefrom, GapRangeTo, Length, Width, " +
                            "NumberofLines, GrossWeight, StoneWeight, Netweight, ImageFileName, IsActive, StoneSettingMethodId, DesignTypeId, MinimumWeight, EnamalColor" +
                            " from KunthuDetails where KDId in (Select KDId from FAVItems) order by CatId ",null);

            // Favourites are held as AccumulatedKunthuDetails_Data, the type of the accumulated
            // list. Only the base detail fields are set here; the B_ to F_ fields are never set.
            globalvars.FAVKunthuItemsDataList = new ArrayList<AccumulatedKunthuDetails_Data>();

            while (cursor.moveToNext()){


                KDId = cursor.getDouble(cursor.getColumnIndex("KDId"));
                KDName =  cursor.getString(cursor.getColumnIndex("KDName"));
                DesignerLedgerId = cursor.getDouble(cursor.getColumnIndex("DesignerLedgerId"));
                CatId1 =  cursor.getInt(cursor.getColumnIndex("CatId"));
                FileDate =  cursor.getString(cursor.getColumnIndex("FileDate"));
                DIENo =  cursor.getString(cursor.getColumnIndex("DIENo"));
                GapRangefrom =  cursor.getDouble(cursor.getColumnIndex("GapRangefrom"));
                GapRangeTo =  cursor.getDouble(cursor.getColumnIndex("GapRangeTo"));
                Length =  cursor.getDouble(cursor.getColumnIndex("Length"));
                Width =  cursor.getDouble(cursor.getColumnIndex("Width"));
                NumberofLines =  cursor.getInt(cursor.getColumnIndex("NumberofLines"));
                GrossWeight =  cursor.getDouble(cursor.getColumnIndex("GrossWeight"));
                StoneWeight =  cursor.getDouble(cursor.getColumnIndex("StoneWeight"));
                Netweight =  cursor.getDouble(cursor.getColumnIndex("Netweight"));
                ImageFileName =  cursor.getString(cursor.getColumnIndex("ImageFileName"));
                IsActive =  cursor.getString(cursor.getColumnIndex("IsActive")).equals("1");

                StoneSettingMethodId =  cursor.getInt(cursor.getColumnIndex("StoneSettingMethodId"));
                DesignTypeId =  cursor.getInt(cursor.getColumnIndex("DesignTypeId"));
                MinimumWeight =  cursor.getDouble(cursor.getColumnIndex("MinimumWeight"));
                EnamalColor =  cursor.getString(cursor.getColumnIndex("EnamalColor"));

                AccumulatedKunthuDetails_Data obj = new AccumulatedKunthuDetails_Data();

                obj.setKDId(KDId);
                obj.setKDName(KDName);
                obj.setDesignerLedgerId(DesignerLedgerId);
                obj.setCatId(CatId1);
                obj.setFileDate(FileDate);
                obj.setDIENo(DIENo);
                obj.setGapRangefrom(GapRangefrom);
                obj.setGapRangeTo(GapRangeTo);
                obj.setLength(Length);
                obj.setWidth(Width);
                obj.setNumberofLines(NumberofLines);
                obj.setGrossWeight(GrossWeight);
                obj.setStoneWeight(StoneWeight);
                obj.setNetweight(Netweight);
                obj.setImageFileName(ImageFileName);
                obj.setActive(IsActive);
                obj.setStoneSettingMethodId(StoneSettingMethodId);
                obj.setDesignTypeId(DesignTypeId);
                obj.setMinimumWeight(MinimumWeight);
                obj.setEnamalColor(EnamalColor);


                globalvars.FAVKunthuItemsDataList.add(obj);


            }
            cursor.close();


            // CARTItems holds both kinds of cart entry in one table: detail entries keyed by KDId
            // and flagged by isKunthu, and design entries keyed by DesigniId and flagged by
            // isKodi. It is created before the query so a fresh database reads an empty cart.
            db.execSQL("Create table IF NOT EXISTS CARTItems(KDId int,KDImageFileName String,DesigniId int,KodiImageFileName String,isKunthu boolean,isKodi boolean " +
                    ")");
            //Retrieve Cart Kunthu Details from SQLite Database.

            cursor =db.rawQuery("Select KDId, KDName, DesignerLedgerId, CatId, FileDate, DIENo, GapRangefrom, GapRangeTo, Length, Width, " +
                            "NumberofLines, GrossWeight, StoneWeight, Netweight, ImageFileName, IsActive, StoneSettingMethodId, DesignTypeId, MinimumWeight, EnamalColor" +
                            " from KunthuDetails where KDId in (Select KDId from CARTItems where isKunthu='True') order by CatId ",
                    null);
            // The combined cart list starts here and is filled by two blocks. The detail entries
            // come first, and then the design entries from ProductDesigns, so within one load
            // every detail precedes every design. The query above matches only rows whose isKunthu
            // holds the text 'True'.
            globalvars.combainedcartitemslist = new ArrayList<cartItems_data>();



            while (cursor.moveToNext()){


                KDId = cursor.getDouble(cursor.getColumnIndex("KDId"));
                KDName =  cursor.getString(cursor.getColumnIndex("KDName"));
                DesignerLedgerId = cursor.getDouble(cursor.getColumnIndex("DesignerLedgerId"));
                CatId1 =  cursor.getInt(cursor.getColumnIndex("CatId"));
                FileDate =  cursor.getString(cursor.getColumnIndex("FileDate"));
                DIENo =  cursor.getString(cursor.getColumnIndex("DIENo"));
                GapRangefrom =  cursor.getDouble(cursor.getColumnIndex("GapRangefrom"));
                GapRangeTo =  cursor.getDouble(cursor.getColumnIndex("GapRangeTo"));
                Length =  cursor.getDouble(cursor.getColumnIndex("Length"));
                Width =  cursor.getDouble(cursor.getColumnIndex("Width"));
                NumberofLines =  cursor.getInt(cursor.getColumnIndex("NumberofLines"));
                GrossWeight =  cursor.getDouble(cursor.getColumnIndex("GrossWeight"));
                StoneWeight =  cursor.getDouble(cursor.getColumnIndex("StoneWeight"));
                Netweight =  cursor.getDouble(cursor.getColumnIndex("Netweight"));
                ImageFileName =  cursor.getString(cursor.getColumnIndex("ImageFileName"));
                IsActive =  cursor.getString(cursor.getColumnIndex("IsActive")).equals("1");

                StoneSettingMethodId =  cursor.getInt(cursor.getColumnIndex("StoneSettingMethodId"));
                DesignTypeId =  cursor.getInt(cursor.getColumnIndex("DesignTypeId"));
                MinimumWeight =  cursor.getDouble(cursor.getColumnIndex("MinimumWeight"));
                EnamalColor =  cursor.getString(cursor.getColumnIndex("EnamalColor"));

               cartItems_data obj = new cartItems_data();

                obj.setKDId(KDId);
                obj.setKDName(KDName);
                obj.setDesignerLedgerId(DesignerLedgerId);
                obj.setCatId(CatId1);
                obj.setFileDate(FileDate);
                obj.setDIENo(DIENo);
                obj.setGapRangefrom(GapRangefrom);
                obj.setGapRangeTo(GapRangeTo);
                obj.setLength(Length);
                obj.setWidth(Width);
                obj.setNumberofLines(NumberofLines);
                obj.setGrossWeight(GrossWeight);
                obj.setStoneWeight(StoneWeight);
                obj.setNetweight(Netweight);
                obj.setImageFileName(ImageFileName);
                obj.setActive(IsActive);
                obj.setStoneSettingMethodId(StoneSettingMethodId);
                obj.setDesignTypeId(DesignTypeId);
                obj.setMinimumWeight(MinimumWeight);
                obj.setEnamalColor(EnamalColor);
                // These two flags let readers of the shared cart list tell a detail entry from a
                // design entry; the design block sets them the other way round.
                obj.setIskunthu(true);
                obj.setIskodi(false);


                globalvars.combainedcartitemslist.add(obj);


            }
            cursor.close();


            //Retrieve Kodi Catid=16 Entities Details from SQLite Database.

            globalvars.kodidesignsdatalist = new ArrayList<ProductDesigns_Data>();

          // Design rows use their own variables. CatId2 and DesignId are read as double here,
          // while the cart block below reads CatId as int into cartCatId.
          double SubProductId; String ImageFileName1; boolean isactive1; String ImageCaption; double CatId2; double DesignId;
            // Category 16 is fixed in the SQL, so only those designs reach kodidesignsdatalist,
            // ordered by DesignId.
            cursor = db.rawQuery("Select CatId,DesignId, SubProductId, ImageFileName, isactive, ImageCaption from ProductDesigns" +
                    "" +
                    " where catid=16 " +
                    "order by DesignId ", null);

            while (cursor.moveToNext()){
                CatId2 = cursor.getDouble(cursor.getColumnIndex("CatId"));
                DesignId= cursor.getDouble(cursor.getColumnIndex("DesignId"));
                SubProductId =  cursor.getDouble(cursor.getColumnIndex("SubProductId"));

                ImageFileName1 =  cursor.getString(cursor.getColumnIndex("ImageFileName"));
                // The same text "1" test as the detail flags, with the same NULL behaviour.
                isactive1 =  cursor.getString(cursor.getColumnIndex("isactive")).equals("1");

                ImageCaption =   cursor.getString(cursor.getColumnIndex("ImageCaption"));

                ProductDesigns_Data obj = new ProductDesigns_Data();

                obj.setDesignId(DesignId);
                obj.setCatId(CatId2);
                obj.setSubProductId(SubProductId);
                obj.setImageFileName(ImageFileName1);
                obj.setIsactive(isactive1);
                obj.setImageCaption(ImageCaption);



                globalvars.kodidesignsdatalist.add(obj);

            }
            cursor.close();


            //Retrieve Kodi Catid=16 Cart items from SQLite Database.

            int cartCatId;
            // Matches cart rows by DesigniId with isKodi equal to 'True', and also requires catid
            // 16, so a cart row pointing at a design in another category is left out.
            cursor = db.rawQuery("Select CatId,DesignId, SubProductId, ImageFileName, isactive, ImageCaption from ProductDesigns" +
                    "" +
                    " where DesignId in (Select DesigniId from CARTItems where isKodi='True') and catid=16 " +
                    "order by DesignId ", null);



            // For example, a CARTItems row with DesigniId 7 and isKodi 'True' brings in design 7
            // only if that design is in category 16. A cart row naming a missing design yields
            // nothing.
            while (cursor.moveToNext()){
                cartCatId = cursor.getInt(cursor.getColumnIndex("CatId"));
                DesignId= cursor.getDouble(cursor.getColumnIndex("DesignId"));
                SubProductId =  cursor.getDouble(cursor.getColumnIndex("SubProductId"));

                ImageFileName1 =  cursor.getString(cursor.getColumnIndex("ImageFileName"));
                isactive1 =  cursor.getString(cursor.getColumnIndex("isactive")).equals("1");

                ImageCaption =   cursor.getString(cursor.getColumnIndex("ImageCaption"));

                // A design entry sets DesignId, CatId, the image, the caption and the flags, but
                // no KDId or detail fields, so readers must check the flags before using either
                // set.
                cartItems_data obj = new cartItems_data();

                obj.setDesignId(DesignId);
                obj.setCatId(cartCatId);
                obj.setIskunthu(false);
                obj.setIskodi(true);
                obj.setSubProductId(SubProductId);
                obj.setImageFileName(ImageFileName1);
                obj.setIsactive(isactive1);
                obj.setImageCaption(ImageCaption);



                globalvars.combainedcartitemslist.add(obj);

            }
            cursor.close();


            //Retrieve Fav Kodi Cassess from SQLite Database.

            globalvars.FavProductdesignsdatalist = new ArrayList<ProductDesigns_Data>();

            // Created before the query below so a first run finds an empty favourites table rather
            // than failing. Unlike the kodi queries, this query has no category condition, so
            // favourite designs from any category are loaded, category 19 included.
            db.execSQL("Create table IF NOT EXISTS FavProductDesigns(DesignId int,ImageFileName String)");

            cursor = db.rawQuery("Select CatId,DesignId, SubProductId, ImageFileName, isactive, ImageCaption from ProductDesigns" +
                    "" +
                    " where DesignId in(select DesignId from FavProductDesigns)  " +
                    "order by DesignId ", null);



             // Each favourite design is appended once per matching ProductDesigns row, in DesignId
             // order.
             while (cursor.moveToNext()){
                CatId2 = cursor.getDouble(cursor.getColumnIndex("CatId"));
                DesignId= cursor.getDouble(cursor.getColumnIndex("DesignId"));
                SubProductId =  cursor.getDouble(cursor.getColumnIndex("SubProductId"));

                ImageFileName1 =  cursor.getString(cursor.getColumnIndex("ImageFileName"));
                isactive1 =  cursor.getString(cursor.getColumnIndex("isactive")).equals("1");

                ImageCaption =   cursor.getString(cursor.getColumnIndex("ImageCaption"));

                ProductDesigns_Data obj = new ProductDesigns_Data();

                obj.setDesignId(DesignId);
                obj.setCatId(CatId2);
                obj.setSubProductId(SubProductId);
                obj.setImageFileName(ImageFileName1);
                obj.setIsactive(isactive1);
                obj.setImageCaption(ImageCaption);



                globalvars.FavProductdesignsdatalist.add(obj);


            }
            cursor.close();




           //Retrieve CatLog CatId=19 Entities Details from SQLite Database.

            globalvars.catlogdatalist = new ArrayList<ProductDesigns_Data>();

            // Category 19 is fixed in the SQL the same way 16 is above. Rows come in DesignId
            // order and fill catlogdatalist.
            cursor = db.rawQuery("Select CatId,DesignId, SubProductId, ImageFileName, isactive, ImageCaption from ProductDesigns" +
                    "" +
                    " where catid=19 " +
                    "order by DesignId ", null);


            while (cursor.moveToNext()){
                CatId2 = cursor.getDouble(cursor.getColumnIndex("CatId"));
                DesignId= cursor.getDouble(cursor.getColumnIndex("DesignId"));
                SubProductId =  cursor.getDouble(cursor.getColumnIndex("SubProductId"));

                ImageFileName1 =  cursor.getString(cursor.getColumnIndex("ImageFileName"));
                isactive1 =  cursor.getString(cursor.getColumnIndex("isactive")).equals("1");

                ImageCaption =   cursor.getString(cursor.getColumnIndex("ImageCaption"));

                ProductDesigns_Data obj = new ProductDesigns_Data();

                obj.setDesignId(DesignId);
                obj.setCatId(CatId2);
                obj.setSubProductId(SubProductId);
                obj.setImageFileName(ImageFileName1);
                obj.setIsactive(isactive1);
                obj.setImageCaption(ImageCaption);



                globalvars.catlogdatalist.add(obj);

            }
            cursor.close();


           //Retrieve New Arrived Designs Details from SQLite Database.


            cursor = db.rawQuery("Select  KDId, KDName, DesignerLedgerId, CatId, FileDate, DIENo, GapRangefrom, GapRangeTo, Length, Width, " +
                            "NumberofLines, GrossWeight, StoneWeight, Netweight, ImageFileName, IsActive, StoneSettingMethodId, DesignTypeId, MinimumWeight, EnamalColor" +
                            " from KunthuDetails order by KDId desc  LIMIT 15",
                    null);
            // The query above takes the 15 highest KDIds, newest first. Fewer rows come back
            // when the table is short.
            globalvars.NewKunthuItemsDataList = new ArrayList<AccumulatedKunthuDetails_Data>();



            // For example, with 40 details whose KDIds run from 1 to 40, the list gets KDIds 40
            // down to 26 in that order.
            while (cursor.moveToNext()) {


                KDId = cursor.getDouble(cursor.getColumnIndex("KDId"));
                KDName =  cursor.getString(cursor.getColumnIndex("KDName"));
                DesignerLedgerId = cursor.getDouble(cursor.getColumnIndex("DesignerLedgerId"));
                CatId1=  cursor.getInt(cursor.getColumnIndex("CatId"));
                FileDate =  cursor.getString(cursor.getColumnIndex("FileDate"));
                DIENo =  cursor.getString(cursor.getColumnIndex("DIENo"));
                GapRangefrom =  cursor.getDouble(cursor.getColumnIndex("GapRangefrom"));
                GapRangeTo =  cursor.getDouble(cursor.getColumnIndex("GapRangeTo"));
                Length =  cursor.getDouble(cursor.getColumnIndex("Length"));
                Width =  cursor.getDouble(cursor.getColumnIndex("Width"));
                NumberofLines =  cursor.getInt(cursor.getColumnIndex("NumberofLines"));
                GrossWeight =  cursor.getDouble(cursor.getColumnIndex("GrossWeight"));
                StoneWeight =  cursor.getDouble(cursor.getColumnIndex("StoneWeight"));
                Netweight =  cursor.getDouble(cursor.getColumnIndex("Netweight"));
                ImageFileName =  cursor.getString(cursor.getColumnIndex("ImageFileName"));
                IsActive =  cursor.getString(cursor.getColumnIndex("IsActive")).equals("1");

                StoneSettingMethodId =  cursor.getInt(cursor.getColumnIndex("StoneSettingMethodId"));
                DesignTypeId =  cursor.getInt(cursor.getColumnIndex("DesignTypeId"));
                MinimumWeight =  cursor.getDouble(cursor.getColumnIndex("MinimumWeight"));
                EnamalColor =  cursor.getString(cursor.getColumnIndex("EnamalColor"));

                // Built as AccumulatedKunthuDetails_Data although the row comes from
                // KunthuDetails, so its B_ to F_ fields are never set.
                AccumulatedKunthuDetails_Data obj = new AccumulatedKunthuDetails_Data();

                obj.setKDId(KDId);
                obj.setKDName(KDName);
                obj.setDesignerLedgerId(DesignerLedgerId);
                obj.setCatId(CatId1);
                obj.setFileDate(FileDate);
                obj.setDIENo(DIENo);
                obj.setGapRangefrom(GapRangefrom);
                obj.setGapRangeTo(GapRangeTo);
                obj.setLength(Length);
                obj.setWidth(Width);
                obj.setNumberofLines(NumberofLines);
                obj.setGrossWeight(GrossWeight);
                obj.setStoneWeight(StoneWeight);
                obj.setNetweight(Netweight);
                obj.setImageFileName(ImageFileName);
                obj.setActive(IsActive);
                obj.setStoneSettingMethodId(StoneSettingMethodId);
                obj.setDesignTypeId(DesignTypeId);
                obj.setMinimumWeight(MinimumWeight);
                obj.setEnamalColor(EnamalColor);


                globalvars.NewKunthuItemsDataList.add(obj);


            }
            cursor.close();




            //Retrieve Accumulated Kunthu Details from SQLite Database.

            globalvars.AccumulatedKunthuDetailsDataList =new ArrayList<AccumulatedKunthuDetails_Data>();
            globalvars.AccumulatedKunthuDetailsDataList.clear();


            // Each accumulated row carries five extra linked entries, B to F. Each entry is a
            // name, a KFId read as double and an image file name, read alongside the base detail
            // columns.
            String B_KDName;  double B_KFId; String B_ImageFileName;  String C_KDName; double C_KFId;  String C_ImageFileName;  String D_KDName;
            double D_KFId;    String D_ImageFileName; String E_KDName;   double E_KFId;    String E_ImageFileName; String F_KDName;     double F_KFId; String F_ImageFileName;



             // AccumulatedKunthuDetails is created only by the download. If the table does not
             // exist yet, this query throws and the catch ends GetCats with the accumulated list
             // left as the empty list assigned just above.
             cursor =db.rawQuery("Select KDId, KDName, DesignerLedgerId, CatId, FileDate, DIENo, GapRangefrom, GapRangeTo, Length, Width, " +
                            "NumberofLines, GrossWeight, StoneWeight, Netweight, ImageFileName, IsActive, StoneSettingMethodId, DesignTypeId, MinimumWeight, EnamalColor, "+
                            "B_KDName, B_KFId, B_ImageFileName, C_KDName, C_KFId, C_ImageFileName, D_KDName, D_KFId, D_ImageFileName, "+
                            "E_KDName, E_KFId, E_ImageFileName, F_KDName, F_KFId, F_ImageFileName"+" from AccumulatedKunthuDetails order by CatId ",null);

            while (cursor.moveToNext()){


                KDId = cursor.getDouble(cursor.getColumnIndex("KDId"));
                KDName =  cursor.getString(cursor.getColumnIndex("KDName"));
                DesignerLedgerId = cursor.getDouble(cursor.getColumnIndex("DesignerLedgerId"));
                CatId1=  cursor.getInt(cursor.getColumnIndex("CatId"));
                FileDate =  cursor.getString(cursor.getColumnIndex("FileDate"));
                DIENo =  cursor.getString(cursor.getColumnIndex("DIENo"));
                GapRangefrom =  cursor.getDouble(cursor.getColumnIndex("GapRangefrom"));
                GapRangeTo =  cursor.getDouble(cursor.getColumnIndex("GapRangeTo"));
                Length =  cursor.getDouble(cursor.getColumnIndex("Length"));
                Width =  cursor.getDouble(cursor.getColumnIndex("Width"));
                NumberofLines =  cursor.getInt(cursor.getColumnIndex("NumberofLines"));
                GrossWeight =  cursor.getDouble(cursor.getColumnIndex("GrossWeight"));
                StoneWeight =  cursor.getDouble(cursor.getColumnIndex("StoneWeight"));
                Netweight =  cursor.getDouble(cursor.getColumnIndex("Netweight"));
                ImageFileName =  cursor.getString(cursor.getColumnIndex("ImageFileName"));
                IsActive =  cursor.getString(cursor.getColumnIndex("IsActive")).equals("1");

                StoneSettingMethodId =  cursor.getInt(cursor.getColumnIndex("StoneSettingMethodId"));
                DesignTypeId =  cursor.getInt(cursor.getColumnIndex("DesignTypeId"));
                MinimumWeight =  cursor.getDouble(cursor.getColumnIndex("MinimumWeight"));
                EnamalColor =  cursor.getString(cursor.getColumnIndex("EnamalColor"));

                 B_KDName =  cursor.getString(cursor.getColumnIndex("B_KDName"));
                 B_KFId = cursor.getDouble(cursor.getColumnIndex("B_KFId"));
                 B_ImageFileName =  cursor.getString(cursor.getColumnIndex("B_ImageFileName"));

                 C_KDName =  cursor.getString(cursor.getColumnIndex("C_KDName"));
                 C_KFId = cursor.getDouble(cursor.getColumnIndex("C_KFId"));
                 C_ImageFileName =  cursor.getString(cursor.getColumnIndex("C_ImageFileName"));

                 D_KDName =  cursor.getString(cursor.getColumnIndex("D_KDName"));
                 D_KFId =  cursor.getDouble(cursor.getColumnIndex("D_KFId"));
                 D_ImageFileName =  cursor.getString(cursor.getColumnIndex("D_ImageFileName"));

                 E_KDName =  cursor.getString(cursor.getColumnIndex("E_KDName"));
                 E_KFId =  cursor.getDouble(cursor.getColumnIndex("E_KFId"));
                 E_ImageFileName =  cursor.getString(cursor.getColumnIndex("E_ImageFileName"));

                 F_KDName =  cursor.getString(cursor.getColumnIndex("F_KDName"));
                 F_KFId =  cursor.getDouble(cursor.getColumnIndex("F_KFId"));
                 F_ImageFileName =  cursor.getString(cursor.getColumnIndex("F_ImageFileName"));

                AccumulatedKunthuDetails_Data obj = new AccumulatedKunthuDetails_Data();

                obj.setKDId(KDId);
                obj.setKDName(KDName);
                obj.setDesignerLedgerId(DesignerLedgerId);
                obj.setCatId(CatId1);
                obj.setFileDate(FileDate);
                obj.setDIENo(DIENo);
                obj.setGapRangefrom(GapRangefrom);
                obj.setGapRangeTo(GapRangeTo);
                obj.setLength(Length);
                obj.setWidth(Width);
                obj.setNumberofLines(NumberofLines);
                obj.setGrossWeight(GrossWeight);
                obj.setStoneWeight(StoneWeight);
                obj.setNetweight(Netweight);
                obj.setImageFileName(ImageFileName);
                obj.setActive(IsActive);
                obj.setStoneSettingMethodId(StoneSettingMethodId);
                obj.setDesignTypeId(DesignTypeId);
                obj.setMinimumWeight(MinimumWeight);
                obj.setEnamalColor(EnamalColor);

                obj.setB_KDName(B_KDName);
                 obj.setB_KFId(B_KFId);
                 obj.setB_ImageFileName(B_ImageFileName);

                obj.setC_KDName(C_KDName);
                 obj.setC_KFId(C_KFId);
                 obj.setC_ImageFileName(C_ImageFileName);

                 obj.setD_KDName(D_KDName);
                 obj.setD_KFId(D_KFId);
                 obj.setD_ImageFileName(D_ImageFileName);

                obj.setE_KDName(E_KDName);
                obj.setE_KFId(E_KFId);
                obj.setE_ImageFileName(E_ImageFileName);

                obj.setF_KDName(F_KDName);
                obj.setF_KFId(F_KFId);
                obj.setF_ImageFileName(F_ImageFileName);



                globalvars.AccumulatedKunthuDetailsDataList.add(obj);

            }
            cursor.close();



        } catch (Exception e) {
            // Errors are only printed, and GetCats returns normally. Neither onCreate nor a
            // refresh learns that the load stopped early, and both go on with whatever lists were
            // built.
            e.printStackTrace();
        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item is added with only a title, no id or order. Returning true makes the menu show.
        menu.add("Refresh");
        return true;
    }

    /**
     * The only item, Refresh, downloads the catalogue again.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A task instance can run only once, so each selection needs a fresh AsyncDATA. Its
        // non-cancelable dialog stays over the screen until onPostExecute hides it.
        new AsyncDATA().execute();
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under STATE_POSITION so onCreate can return a recreated activity to the same page.
        outState.putInt(STATE_POSITION, pager.getCurrentItem());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handle is opened only in onCreate, so db must not be used by this instance after
        // this point.
        db.close();
    }



    /**
     * Downloads three tables from the remote server into SQLite: KunthuCategories, KunthuDetails
     * and AccumulatedKunthuDetails. onPreExecute shows the dialog, doInBackground connects over
     * JDBC and copies row by row while publishing step messages, and onPostExecute reloads the
     * lists and the pager. Tables this task never touches, such as ProductDesigns, the cart and
     * the favourites, keep their rows across a refresh.
     */
    private class AsyncDATA extends AsyncTask<String, String, String> {

        /**
         * values is replaced with a new ContentValues for every row, so no column from one row
         * carries into the next insert.
         */
        Exception ex; ContentValues values;




        @Override
        protected void onPreExecute() {
            // These settings are reapplied on each run because the same dialog is reused: progress
            // returns to 0 of 100 on a horizontal bar, and the back key cannot dismiss it.
            progressBar.setCancelable(false);
            progressBar.setMessage("downloading, please wait ...");
            progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressBar.setProgress(0);
            progressBar.setMax(100);
            progressBar.show();

        }

        @Override
        protected void onPostExecute(String result) {

            // Runs on the UI thread after doInBackground whether the download finished or stopped
            // at an exception, because doInBackground catches everything and returns null either
            // way. The dialog is hidden first, so the reload in GetCats runs with no dialog on
            // screen.
            progressBar.hide();
            GetCats();
            // A new adapter makes the pager build its pages again from the reloaded lists.
            int position = pager.getCurrentItem();
            pager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager()));
            // The position is read before setAdapter and applied after it, so the user stays on
            // the page they were viewing.
            pager.setCurrentItem(position);
        }

        @Override
        protected void onProgressUpdate(String... values1) {
            // The message is set before the number is parsed. A call that passes only a message,
            // as the catch in doInBackground does, therefore still shows its text; reading the
            // missing second value then throws and is printed here.
            try {
                progressBar.setMessage(values1[0]);
                progressBar.setProgress(Integer.parseInt(values1[1]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... params) {

            // Each step reports a fixed percentage of the 100 set in onPreExecute: 0 for
            // connecting, 5 for categories, 20 for details and 25 for accumulated details.
            publishProgress("Connecting", "0");

            try {

                // Loads and instantiates the driver class named in globalvars.driver so
                // DriverManager can find it, then connects with the URL and credentials from
                // globalvars. A missing class or a failed login throws before any local table is
                // emptied, so the local data stays as it was.
                Class.forName(globalvars.driver).newInstance();
                conn = DriverManager.getConnection(globalvars.connString, globalvars.dbusername, globalvars.dbpassword);

                stmt = conn.createStatement();

                //Start Downloading KunthuCategories

                publishProgress("Downloading KunthuCategories", "5");

                //KunthuCategories Download

                int CatId; String CatName; int DisplayIndex; boolean isActive; String ImageFileName;

                // The table is created if missing and then emptied, so each download replaces the
                // categories rather than adding to them. The delete runs before the remote query,
                // so if that query fails the local table stays empty until a later refresh
                // succeeds.
                db.execSQL("Create table IF NOT EXISTS KunthuCategories(CatId int,CatName String,DisplayIndex int,isActive Boolean,ImageFileName String)");
                db.execSQL("delete from KunthuCategories");

                // Only categories whose ImageFileName has a length above zero, as the server's Len
                // function measures it, are downloaded, in DisplayIndex order.
                reset = stmt.executeQuery("Select CatId, CatName, DisplayIndex, isActive, ImageFileName from KunthuCategories where Len(ImageFileName)>0 order by DisplayIndex ");

                while (reset.next()) {
                    CatId = reset.getInt("CatId");
                    CatName = reset.getString("CatName");

                    DisplayIndex = reset.getInt("DisplayIndex");
                    // Read with getBoolean and stored through ContentValues, which SQLite keeps as
                    // 1 or 0. GetCats turns it back into a boolean by comparing the text with "1".
                    isActive = reset.getBoolean("isActive");
                    ImageFileName = reset.getString("ImageFileName");

                    values = new ContentValues();
                    values.put("CatId", CatId);
                    values.put("CatName", CatName);
                    values.put("DisplayIndex", DisplayIndex);
                    values.put("isActive", isActive);
                    values.put("ImageFileName", ImageFileName);


                    // db.insert reports a rejected row by returning -1 rather than throwing, and
                    // the loop moves on to the next row either way.
                    db.insert("KunthuCategories", null, values);


                }


                //Start Downloading KunthuDetails
                db.execSQL("Create table IF NOT EXISTS KunthuDetails(KDId Double,KDName String,DesignerLedgerId Double,CatId int,FileDate date,DIENo String,GapRangefrom Double,GapRangeTo Double,Length Double," +
                        "Width Double,NumberofLines int,GrossWeight Double,StoneWeight Double,Netweight Double,ImageFileName String,IsActive Boolean,StoneSettingMethodId int,DesignTypeId int,MinimumWeight Double," +
                        "EnamalColor String)");

                // The same replace pattern as the categories: create the table if missing, then
                // empty it before copying, so a failed remote query leaves it empty.
                db.execSQL("delete from KunthuDetails");

                //KunthuDetails Download
                double KDId; String KDName; double DesignerLedgerId; int CatId1; String FileDate; String DIENo; double GapRangefrom; double GapRangeTo; double Length; double Width; int NumberofLines; double GrossWeight;
                double StoneWeight; double Netweight; String ImageFileName1; boolean IsActive; int StoneSettingMethodId; int DesignTypeId; double MinimumWeight; String EnamalColor;

                publishProgress("Downloading Kunthu Details", "20");

                // All detail rows are copied with no filter, ordered by CatId.
                reset = stmt.executeQuery("Select KDId, KDName, DesignerLedgerId, CatId, FileDate, DIENo, GapRangefrom, GapRangeTo, Length, Width, " +
                        "NumberofLines, GrossWeight, StoneWeight, Netweight, ImageFileName, IsActive, StoneSettingMethodId, DesignTypeId, MinimumWeight, EnamalColor from KunthuDetails order by CatId");


                while (reset.next()) {
                    KDId = reset.getDouble("KDId");
                    KDName = reset.getString("KDName");
                    DesignerLedgerId = reset.getDouble("DesignerLedgerId");
                    CatId1 = reset.getInt("CatId");
                    // FileDate is read as text, so the local date column holds whatever string
                    // form the driver returns.
                    FileDate = reset.getString("FileDate");
                    DIENo = reset.getString("DIENo");
                    GapRangefrom = reset.getDouble("GapRangefrom");
                    GapRangeTo = reset.getDouble("GapRangeTo");
                    Length = reset.getDouble("Length");
                    Width = reset.getDouble("Width");
                    NumberofLines = reset.getInt("NumberofLines");
                    GrossWeight = reset.getDouble("GrossWeight");

                    StoneWeight = reset.getDouble("StoneWeight");
                    Netweight = reset.getDouble("Netweight");
                    ImageFileName1 = reset.getString("ImageFileName");
                    IsActive = reset.getBoolean("IsActive");
                    StoneSettingMethodId = reset.getInt("StoneSettingMethodId");
                    DesignTypeId = reset.getInt("DesignTypeId");
                    MinimumWeight = reset.getDouble("MinimumWeight");
                    EnamalColor = reset.getString("EnamalColor");


                    values = new ContentValues();
                    values.put("KDId", KDId);
                    values.put("KDName", KDName);
                    values.put("DesignerLedgerId", DesignerLedgerId);
                    values.put("CatId", CatId1);
                    values.put("FileDate", FileDate);
                    values.put("DIENo", DIENo);
                    values.put("GapRangefrom", GapRangefrom);
                    values.put("GapRangeTo", GapRangeTo);
                    values.put("Length", Length);
                    values.put("Width", Width);
                    values.put("NumberofLines", NumberofLines);
                    values.put("GrossWeight", GrossWeight);
                    values.put("StoneWeight", StoneWeight);

                    values.put("Netweight", Netweight);
                    values.put("ImageFileName", ImageFileName1);
                    values.put("IsActive", IsActive);
                    values.put("StoneSettingMethodId", StoneSettingMethodId);
                    values.put("DesignTypeId", DesignTypeId);
                    values.put("MinimumWeight", MinimumWeight);
                    values.put("EnamalColor", EnamalColor);

                    db.insert("KunthuDetails", null, values);
                }

                //Start Downloading AccumulatedKunthu Details

                publishProgress("Downloading AccumulatedKunthuDetails", "25");
                //AccumulatedKunthuDetails Download

                String B_KDName;  double B_KFId; String B_ImageFileName;  String C_KDName; double C_KFId;  String C_ImageFileName;  String D_KDName;
                double D_KFId;    String D_ImageFileName; String E_KDName;   double E_KFId;    String E_ImageFileName; String F_KDName;     double F_KFId; String F_ImageFileName;


                db.execSQL("Create table IF NOT EXISTS AccumulatedKunthuDetails(KDId Double,KDName String,DesignerLedgerId Double,CatId int," +
                        "FileDate date,DIENo String,GapRangefrom Double,GapRangeTo Double,Length Double," +
                        "Width Double,NumberofLines int,GrossWeight Double,StoneWeight Double,Netweight Double," +
                        "ImageFileName String,IsActive Boolean,StoneSettingMethodId int,DesignTypeId int," +
                        "MinimumWeight Double,EnamalColor String,"+
                        "B_KDName String,B_KFId Double,B_ImageFileName String,"+
                        "C_KDName String,C_KFId Double,C_ImageFileName String,"+
                        "D_KDName String,D_KFId Double,D_ImageFileName String,"+
                        "E_KDName String,E_KFId Double,E_ImageFileName String,"+
                        "F_KDName String,F_KFId Double,F_ImageFileName String)");

                // Emptied before the copy, like the other two tables, so the accumulated rows are
                // always replaced as a whole set.
                db.execSQL("delete from AccumulatedKunthuDetails");


                // Copies the accumulated rows together with their five linked B to F entries,
                // using the same column names that GetCats later reads.
                reset = stmt.executeQuery("Select KDId, KDName, DesignerLedgerId, CatId, FileDate, DIENo, GapRangefrom, GapRangeTo, Length, Width, " +
                        "NumberofLines, GrossWeight, StoneWeight, Netweight, ImageFileName, IsActive, StoneSettingMethodId, DesignTypeId, MinimumWeight, EnamalColor, "+
                        "B_KDName, B_KFId, B_ImageFileName, C_KDName, C_KFId, C_ImageFileName, D_KDName, D_KFId, D_ImageFileName, "+
                        "E_KDName, E_KFId, E_ImageFileName, F_KDName, F_KFId, F_ImageFileName"+" from AccumulatedKunthuDetails order by CatId");

                while (reset.next()) {
                    KDId = reset.getDouble("KDId");
                    KDName = reset.getString("KDName");
                    DesignerLedgerId = reset.getDouble("DesignerLedgerId");
                    CatId1 = reset.getInt("CatId");
                    FileDate = reset.getString("FileDate");
                    DIENo = reset.getString("DIENo");
                    GapRangefrom = reset.getDouble("GapRangefrom");
                    GapRangeTo = reset.getDouble("GapRangeTo");
                    Length = reset.getDouble("Length");
                    Width = reset.getDouble("Width");
                    NumberofLines = reset.getInt("NumberofLines");
                    GrossWeight = reset.getDouble("GrossWeight");
                    StoneWeight = reset.getDouble("StoneWeight");
                    Netweight = reset.getDouble("Netweight");
                    ImageFileName1 = reset.getString("ImageFileName");
                    // Unlike the details loop, IsActive is read as text and compared with "1", so
                    // the server value must read as "1" for the flag to be true. A NULL makes
                    // getString return null and the equals call throw, which jumps to the catch
                    // and ends the download partway through.
                    IsActive = reset.getString("IsActive").equals("1");
                    StoneSettingMethodId = reset.getInt("StoneSettingMethodId");
                    DesignTypeId = reset.getInt("DesignTypeId");
                    MinimumWeight = reset.getDouble("MinimumWeight");
                    EnamalColor = reset.getString("EnamalColor");

                    B_KDName =  reset.getString("B_KDName");
                    B_KFId = reset.getDouble("B_KFId");
                    B_ImageFileName =  reset.getString("B_ImageFileName");

                    C_KDName =  reset.getString("C_KDName");
                    C_KFId = reset.getDouble("C_KFId");
                    C_ImageFileName =  reset.getString("C_ImageFileName");

                    D_KDName =  reset.getString("D_KDName");
                    D_KFId =  reset.getDouble("D_KFId");
                    D_ImageFileName =  reset.getString("D_ImageFileName");

                    E_KDName =  reset.getString("E_KDName");
                    E_KFId =  reset.getDouble("E_KFId");
                    E_ImageFileName =  reset.getString("E_ImageFileName");

                    F_KDName =  reset.getString("F_KDName");
                    F_KFId =  reset.getDouble("F_KFId");
                    F_ImageFileName =  reset.getString("F_ImageFileName");

                    values = new ContentValues();
                    values.put("KDId", KDId);
                    values.put("KDName", KDName);
                    values.put("DesignerLedgerId", DesignerLedgerId);
                    values.put("CatId", CatId1);
                    values.put("FileDate", FileDate);
                    values.put("DIENo", DIENo);
                    values.put("GapRangefrom", GapRangefrom);
                    values.put("GapRangeTo", GapRangeTo);
                    values.put("Length", Length);
                    values.put("Width", Width);
                    values.put("NumberofLines", NumberofLines);
                    values.put("GrossWeight", GrossWeight);
                    values.put("StoneWeight", StoneWeight);

                    values.put("Netweight", Netweight);
                    values.put("ImageFileName", ImageFileName1);
                    values.put("IsActive", IsActive);
                    values.put("StoneSettingMethodId", StoneSettingMethodId);
                    values.put("DesignTypeId", DesignTypeId);
                    values.put("MinimumWeight", MinimumWeight);
                    values.put("EnamalColor", EnamalColor);

                    values.put("B_KDName", B_KDName);
                    values.put("B_KFId", B_KFId);
                    values.put("B_ImageFileName", B_ImageFileName);

                    values.put("C_KDName", C_KDName);
                    values.put("C_KFId", C_KFId);
                    values.put("C_ImageFileName", C_ImageFileName);

                    values.put("D_KDName", D_KDName);
                    values.put("D_KFId", D_KFId);
                    values.put("D_ImageFileName", D_ImageFileName);

                    values.put("E_KDName", E_KDName);
                    values.put("E_KFId", E_KFId);
                    values.put("E_ImageFileName", E_ImageFileName);

                    values.put("F_KDName", F_KDName);
                    values.put("F_KFId", F_KFId);
                    values.put("F_ImageFileName", F_ImageFileName);




                    db.insert("AccumulatedKunthuDetails", null, values);



                }


            } catch (Exception ex1) {
                // Any failure in connecting, querying or inserting lands here. The exception is
                // kept in ex and its message published, and the method still returns null so
                // onPostExecute runs. Tables already copied keep their new rows, and the table
                // being copied keeps only the rows inserted before the failure.
                ex = ex1;
                publishProgress(ex.getMessage());
            }
            // onPostExecute does not use the result, so null is returned on both the success and
            // the failure path.
            return null;
        }
    }

}
