/*
 * Builds the app's main screen. On creation it opens the local SQLite database, reads category,
 * item, favourite, cart, design and combined-item rows into static lists on globalvars, then shows
 * six fragment pages in a ViewPager under a bottom navigation bar. onCreate fixes the order: open
 * the database, reset shared lists, let GetCats fill them, and only then attach the pager adapter.
 * GetCats runs nine queries in a row inside one try block, so a failure in any query stops the
 * later ones. The database handle stays open until onDestroy, and the current page index survives
 * recreation through the saved-instance Bundle.
 */
package net.prilenor.venussolutions.SNKMarketting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import net.prilenor.venussolutions.SNKMarketting.fragment.CartImageGridFragment;
import net.prilenor.venussolutions.SNKMarketting.fragment.FavImageGridFragment;
import net.prilenor.venussolutions.SNKMarketting.fragment.ImageGridFragment;
import net.prilenor.venussolutions.SNKMarketting.fragment.ImageListFragmentKunthcatImage;
import net.prilenor.venussolutions.SNKMarketting.fragment.KodiImageGridFragment;
import net.prilenor.venussolutions.SNKMarketting.fragment.catlogImageGridFragment;

/**
 * Data loaded here goes to static fields on globalvars rather than to fields of this class, so it
 * outlives this instance and is shared by anything that reads globalvars.
 */
public class bottoammain extends AppCompatActivity {
    private TextView mTextMessage;

    Connection conn = null;
    Statement stmt;
    ResultSet reset;
    /**
     * Opened in onCreate before GetCats uses it and closed in onDestroy; if GetCats ran before
     * onCreate set it, rawQuery would throw a NullPointerException that its catch would swallow.
     */
    SQLiteDatabase db;

    ProgressDialog progressBar;

    SharedPreferences AppSettings;

    /**
     * Bundle key under which onSaveInstanceState stores the current page index and from which
     * onCreate reads it back; both sides must use this same key.
     */
    private static final String STATE_POSITION = "STATE_POSITION";
    /**
     * Assigned unconditionally in onCreate, which is what lets onSaveInstanceState read
     * getCurrentItem without a null check.
     */
    private ViewPager pager;

    /**
     * Returns true for the three known menu ids, which tells BottomNavigationView to show that
     * item as selected. The switch only decides that return value and does not touch the pager, so
     * the bar and the ViewPager change pages independently.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {

                case R.id.navigation_home:

                    return true;
                case R.id.navigation_dashboard:

                    return true;
                case R.id.navigation_notifications:

                    return true;
            }
            // Reached for any id outside the three cases; returning false leaves the previously
            // selected item highlighted.
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating the layout must come first, because every findViewById below searches this
        // view tree and would return null otherwise.
        setContentView(R.layout.activity_bottoammain);
        BottomNavigationView navView = findViewById(R.id.nav_view);
        mTextMessage = findViewById(R.id.message);

        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        progressBar = new ProgressDialog(this);
        // Opens, or creates, the database file named by globalvars.SQLDBName in the app's private
        // storage. If a table that GetCats selects from does not exist yet, its rawQuery throws
        // and the catch there ends loading.
        db = openOrCreateDatabase(globalvars.SQLDBName, Context.MODE_PRIVATE, null);
        // The filtered list is reset to empty here, and GetCats does not refill it. The favourite
        // and combined lists are replaced again inside GetCats, so these two assignments stay in
        // effect only when GetCats throws before reaching its own.
        globalvars.filteredAccumulatedKunthuDetailsDataList = new ArrayList<AccumulatedKunthuDetails_Data>();
        globalvars.FAVKunthuItemsDataList = new ArrayList<AccumulatedKunthuDetails_Data>();
        globalvars.AccumulatedKunthuDetailsDataList = new ArrayList<AccumulatedKunthuDetails_Data>();
        // Runs synchronously on the main thread and must finish before the adapter is set below,
        // so the globalvars lists are in place before any page fragment is created. The main
        // thread is blocked for as long as the nine queries take.
        GetCats();
        int startingPosition;
        // A null Bundle means a fresh start and opens page 0; after recreation the saved index
        // comes back. Example: a user on the Cart page (index 4) rotates the device, the Bundle
        // holds 4, and the pager reopens on Cart.
        startingPosition = savedInstanceState != null ? savedInstanceState.getInt(STATE_POSITION) : 0;

        pager = findViewById(R.id.pager);
        // A new adapter is built on every onCreate, and its six fragment fields are constructed
        // along with it.
        pager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager()));
        // Must follow setAdapter, because a pager without an adapter has no pages to select.
        pager.setCurrentItem(startingPosition);

        // The window title lookup can return null, and its parent may be null or not a View. Each
        // step is checked, and the red background goes on the parent container rather than on the
        // title view itself; if any check fails the color change is skipped.
        View v = getWindow().findViewById(android.R.id.title);
        if (v != null) {
            ViewParent parent = v.getParent();
            if (parent != null) {
                if (parent instanceof View) {
                    final View v1 = (View) parent;
                    v1.setBackgroundColor(Color.RED);
                }
            }
        }

    }

    /**
     * Reads the local tables into globalvars lists in a fixed order: categories, all items,
     * favourite items, cart items, designs of category 16, favourite designs, designs of category
     * 19, the fifteen highest-KDId items, and combined items. Each list is replaced with a new
     * ArrayList before rows are added, so a second call rebuilds rather than appends. Any
     * exception, such as a missing table or a NULL active flag, jumps to the catch, skips every
     * later query and leaves those lists as they were.
     */
    private void GetCats() {
        try {
            // A fresh list drops rows kept from an earlier call; the clear that follows acts on
            // this new, already empty list.
            globalvars.KunthuCategoriesDataList = new ArrayList<KunthuCategories_Data>();
            globalvars.KunthuCategoriesDataList.clear();
            // DisplayIndex order makes list positions follow the stored display order.
            // getColumnIndex resolves names against this select list, so renaming a column here
            // without renaming its lookup below yields -1, and reading that index fails.
            Cursor cursor = db.rawQuery("Select CatId, CatName, DisplayIndex, isActive, ImageFileName from KunthuCategories order by DisplayIndex", null);

            // moveToNext starts before the first row and returns false once no rows remain, so an
            // empty table leaves the list empty without error.
            while (cursor.moveToNext()) {
                int CatId = cursor.getInt(cursor.getColumnIndex("CatId"));
                String CatName = cursor.getString(cursor.getColumnIndex("CatName"));
                int DisplayIndex = cursor.getInt(cursor.getColumnIndex("DisplayIndex"));
                // Active only when the stored text is exactly "1"; "0", "true" or any other text
                // gives false. A NULL value makes getString return null, so equals throws and ends
                // the whole load.
                boolean isActive = cursor.getString(cursor.getColumnIndex("isActive")).equals("1");
                String ImageFileName = cursor.getString(cursor.getColumnIndex("ImageFileName"));

                KunthuCategories_Data kunthuCategories_data = new KunthuCategories_Data();
                kunthuCategories_data.setCatId(CatId);
                kunthuCategories_data.setCatName(CatName);
                kunthuCategories_data.setDisplayIndex(DisplayIndex);
                kunthuCategories_data.setActive(isActive);
                kunthuCategories_data.setImageFileName(ImageFileName);

                globalvars.KunthuCategoriesDataList.add(kunthuCategories_data);

            }
            cursor.close();

            // Ordered by CatId, so items of one category sit next to each other in
            // KunthuItemsDataList; within a category SQL sets no order.
            Cursor cursor1 = db.rawQuery("Select KDId, KDName, DesignerLedgerId, CatId, FileDate, DIENo, GapRangefrom, GapRangeTo, Length, Width, NumberofLines, GrossWeight, StoneWeight, Netweight, ImageFileName, IsActive, StoneSettingMethodId, DesignTypeId, MinimumWeight, EnamalColor from KunthuDetails order by CatId", null);
            globalvars.KunthuItemsDataList = new ArrayList<KunthuDetails_Data>();
            while (cursor1.moveToNext()) {
                // KDId and DesignerLedgerId are read as doubles and stored boxed, while CatId is
                // read as an int. A whole-number id such as 42 therefore arrives as 42.0.
                Double KDId = cursor1.getDouble(cursor1.getColumnIndex("KDId"));
                String KDName = cursor1.getString(cursor1.getColumnIndex("KDName"));
                Double DesignerLedgerId = cursor1.getDouble(cursor1.getColumnIndex("DesignerLedgerId"));
                int CatId = cursor1.getInt(cursor1.getColumnIndex("CatId"));
                // FileDate is kept as the raw stored text; no date parsing happens here.
                String FileDate = cursor1.getString(cursor1.getColumnIndex("FileDate"));
                String DIENo = cursor1.getString(cursor1.getColumnIndex("DIENo"));
                Double GapRangefrom = cursor1.getDouble(cursor1.getColumnIndex("GapRangefrom"));
                Double GapRangeTo = cursor1.getDouble(cursor1.getColumnIndex("GapRangeTo"));
                Double Length = cursor1.getDouble(cursor1.getColumnIndex("Length"));
                Double Width = cursor1.getDouble(cursor1.getColumnIndex("Width"));
                int NumberofLines = cursor1.getInt(cursor1.getColumnIndex("NumberofLines"));
                Double GrossWeight = cursor1.getDouble(cursor1.getColumnIndex("GrossWeight"));
                Double StoneWeight = cursor1.getDouble(cursor1.getColumnIndex("StoneWeight"));
                Double Netweight = cursor1.getDouble(cursor1.getColumnIndex("Netweight"));
                String ImageFileName = cursor1.getString(cursor1.getColumnIndex("ImageFileName"));
                boolean isActive = cursor1.getString(cursor1.getColumnIndex("IsActive")).equals("1");
                int stoneSettingMethodId = cursor1.getInt(cursor1.getColumnIndex("StoneSettingMethodId"));
                int DesignTypeId = cursor1.getInt(cursor1.getColumnIndex("DesignTypeId"));
                Double MinimumWeight = cursor1.getDouble(cursor1.getColumnIndex("MinimumWeight"));
                String EnamalColor = cursor1.getString(cursor1.getColumnIndex("EnamalColor"));

                // A plain KunthuDetails_Data is used only for this full list. The favourite, cart,
                // new and combined lists below use AccumulatedKunthuDetails_Data with the same
                // twenty fields copied.
                KunthuDetails_Data kunthuDetails_data = new KunthuDetails_Data();

                kunthuDetails_data.setKDId(KDId);
                kunthuDetails_data.setKDName(KDName);
                kunthuDetails_data.setDesignerLedgerId(DesignerLedgerId);
                kunthuDetails_data.setCatId(CatId);
                kunthuDetails_data.setFileDate(FileDate);
                kunthuDetails_data.setDIENo(DIENo);
                kunthuDetails_data.setGapRangefrom(GapRangefrom);
                kunthuDetails_data.setGapRangeTo(GapRangeTo);
                kunthuDetails_data.setLength(Length);
                kunthuDetails_data.setWidth(Width);
                kunthuDetails_data.setNumberofLines(NumberofLines);
                kunthuDetails_data.setGrossWeight(GrossWeight);
                kunthuDetails_data.setStoneWeight(StoneWeight);
                kunthuDetails_data.setNetweight(Netweight);
                kunthuDetails_data.setImageFileName(ImageFileName);
                kunthuDetails_data.setActive(isActive);
                kunthuDetails_data.setStoneSettingMethodId(stoneSettingMethodId);
                kunthuDetails_data.setDesignTypeId(DesignTypeId);
                kunthuDetails_data.setMinimumWeight(MinimumWeight);
                kunthuDetails_data.setEnamalColor(EnamalColor);

                globalvars.KunthuItemsDataList.add(kunthuDetails_data);
            }
            cursor1.close();
            // fav
            db.execSQL("Create table IF NOT EXISTS FavItems(KDId int,KDImageFileName String)");
            // FavItems is created just above if absent, so on a first run this subquery reads an
            // empty table and the list stays empty. The query spells it FAVItems, which still
            // matches because SQLite table names are case-insensitive. IN tests membership, so a
            // KDId stored twice in FavItems still yields that item once.
            Cursor cursor2 = db.rawQuery("Select KDId, KDName, DesignerLedgerId, CatId, FileDate, DIENo, GapRangefrom, GapRangeTo, Length, Width, NumberofLines, GrossWeight, StoneWeight, Netweight, ImageFileName, IsActive, StoneSettingMethodId, DesignTypeId, MinimumWeight, EnamalColor from KunthuDetails where KDId in (Select KDId from FAVItems) order by CatId", null);
            // Replaces the list set in onCreate, so favourites reflect only what this query
            // returns.
            globalvars.FAVKunthuItemsDataList = new ArrayList<AccumulatedKunthuDetails_Data>();
            while (cursor2.moveToNext()) {
                Double KDId = cursor2.getDouble(cursor2.getColumnIndex("KDId"));
                String KDName = cursor2.getString(cursor2.getColumnIndex("KDName"));
                Double DesignerLedgerId = cursor2.getDouble(cursor2.getColumnIndex("DesignerLedgerId"));
                int CatId = cursor2.getInt(cursor2.getColumnIndex("CatId"));
                String FileDate = cursor2.getString(cursor2.getColumnIndex("FileDate"));
                String DIENo = cursor2.getString(cursor2.getColumnIndex("DIENo"));
                Double GapRangefrom = cursor2.getDouble(cursor2.getColumnIndex("GapRangefrom"));
                Double GapRangeTo = cursor2.getDouble(cursor2.getColumnIndex("GapRangeTo"));
                Double Length = cursor2.getDouble(cursor2.getColumnIndex("Length"));
                Double Width = cursor2.getDouble(cursor2.getColumnIndex("Width"));
                int NumberofLines = cursor2.getInt(cursor2.getColumnIndex("NumberofLines"));
                Double GrossWeight = cursor2.getDouble(cursor2.getColumnIndex("GrossWeight"));
                Double StoneWeight = cursor2.getDouble(cursor2.getColumnIndex("StoneWeight"));
                Double Netweight = cursor2.getDouble(cursor2.getColumnIndex("Netweight"));
                String ImageFileName = cursor2.getString(cursor2.getColumnIndex("ImageFileName"));
                boolean isActive = cursor2.getString(cursor2.getColumnIndex("IsActive")).equals("1");
                int stoneSettingMethodId = cursor2.getInt(cursor2.getColumnIndex("StoneSettingMethodId"));
                int DesignTypeId = cursor2.getInt(cursor2.getColumnIndex("DesignTypeId"));
                Double MinimumWeight = cursor2.getDouble(cursor2.getColumnIndex("MinimumWeight"));
                String EnamalColor = cursor2.getString(cursor2.getColumnIndex("EnamalColor"));

                // Same field-by-field copy as the full list but into
                // AccumulatedKunthuDetails_Data; the combo fields B to F are not set for
                // favourites.
                AccumulatedKunthuDetails_Data kunthuDetails_data = new AccumulatedKunthuDetails_Data();

                kunthuDetails_data.setKDId(KDId);
                kunthuDetails_data.setKDName(KDName);
                kunthuDetails_data.setDesignerLedgerId(DesignerLedgerId);
                kunthuDetails_data.setCatId(CatId);
                kunthuDetails_data.setFileDate(FileDate);
                kunthuDetails_data.setDIENo(DIENo);
                kunthuDetails_data.setGapRangefrom(GapRangefrom);
                kunthuDetails_data.setGapRangeTo(GapRangeTo);
                kunthuDetails_data.setLength(Length);
                kunthuDetails_data.setWidth(Width);
                kunthuDetails_data.setNumberofLines(NumberofLines);
                kunthuDetails_data.setGrossWeight(GrossWeight);
                kunthuDetails_data.setStoneWeight(StoneWeight);
                kunthuDetails_data.setNetweight(Netweight);
                kunthuDetails_data.setImageFileName(ImageFileName);
                kunthuDetails_data.setActive(isActive);
                kunthuDetails_data.setStoneSettingMethodId(stoneSettingMethodId);
                kunthuDetails_data.setDesignTypeId(DesignTypeId);
                kunthuDetails_data.setMinimumWeight(MinimumWeight);
                kunthuDetails_data.setEnamalColor(EnamalColor);

                globalvars.FAVKunthuItemsDataList.add(kunthuDetails_data);
            }
            cursor2.close();
            // cart
            db.execSQL("Create table IF NOT EXISTS CARTItems(KDId int,KDImageFileName String,DesigniId int,KodiImageFileName String,isKunthu boolean,isKodi boolean )");
            // CARTItems is created just above if absent, declaring six columns though only KDId is
            // read here, so the subquery also works on a fresh database. As with favourites, an
            // item whose KDId appears three times in the cart table comes back once.
            Cursor cursor3 = db.rawQuery("Select KDId, KDName, DesignerLedgerId, CatId, FileDate, DIENo, GapRangefrom, GapRangeTo, Length, Width, NumberofLines, GrossWeight, StoneWeight, Netweight, ImageFileName, IsActive, StoneSettingMethodId, DesignTypeId, MinimumWeight, EnamalColor from KunthuDetails where KDId in (Select KDId from CARTItems) order by CatId", null);
            globalvars.CARTKunthuItemsDataList = new ArrayList<AccumulatedKunthuDetails_Data>();
            // Rows arrive in CatId order, so the cart list is grouped by category rather than by
            // the order items were put in CARTItems.
            while (cursor3.moveToNext()) {
                Double KDId = cursor3.getDouble(cursor3.getColumnIndex("KDId"));
                String KDName = cursor3.getString(cursor3.getColumnIndex("KDName"));
                Double DesignerLedgerId = cursor3.getDouble(cursor3.getColumnIndex("DesignerLedgerId"));
                int CatId = cursor3.getInt(cursor3.getColumnIndex("CatId"));
                String FileDate = cursor3.getString(cursor3.getColumnIndex("FileDate"));
                String DIENo = cursor3.getString(cursor3.getColumnIndex("DIENo"));
                Double GapRangefrom = cursor3.getDouble(cursor3.getColumnIndex("GapRangefrom"));
                Double GapRangeTo = cursor3.getDouble(cursor3.getColumnIndex("GapRangeTo"));
                Double Length = cursor3.getDouble(cursor3.getColumnIndex("Length"));
                Double Width = cursor3.getDouble(cursor3.getColumnIndex("Width"));
                int NumberofLines = cursor3.getInt(cursor3.getColumnIndex("NumberofLines"));
                Double GrossWeight = cursor3.getDouble(cursor3.getColumnIndex("GrossWeight"));
                Double StoneWeight = cursor3.getDouble(cursor3.getColumnIndex("StoneWeight"));
                Double Netweight = cursor3.getDouble(cursor3.getColumnIndex("Netweight"));
                String ImageFileName = cursor3.getString(cursor3.getColumnIndex("ImageFileName"));
                boolean isActive = cursor3.getString(cursor3.getColumnIndex("IsActive")).equals("1");
                int stoneSettingMethodId = cursor3.getInt(cursor3.getColumnIndex("StoneSettingMethodId"));
                int DesignTypeId = cursor3.getInt(cursor3.getColumnIndex("DesignTypeId"));
                Double MinimumWeight = cursor3.getDouble(cursor3.getColumnIndex("MinimumWeight"));
                String EnamalColor = cursor3.getString(cursor3.getColumnIndex("EnamalColor"));

                AccumulatedKunthuDetails_Data kunthuDetails_data = new AccumulatedKunthuDetails_Data();

                kunthuDetails_data.setKDId(KDId);
                kunthuDetails_data.setKDName(KDName);
                kunthuDetails_data.setDesignerLedgerId(DesignerLedgerId);
                kunthuDetails_data.setCatId(CatId);
                kunthuDetails_data.setFileDate(FileDate);
                kunthuDetails_data.setDIENo(DIENo);
                kunthuDetails_data.setGapRangefrom(GapRangefrom);
                kunthuDetails_data.setGapRangeTo(GapRangeTo);
                kunthuDetails_data.setLength(Length);
                kunthuDetails_data.setWidth(Width);
                kunthuDetails_data.setNumberofLines(NumberofLines);
                kunthuDetails_data.setGrossWeight(GrossWeight);
                kunthuDetails_data.setStoneWeight(StoneWeight);
                kunthuDetails_data.setNetweight(Netweight);
                kunthuDetails_data.setImageFileName(ImageFileName);
                kunthuDetails_data.setActive(isActive);
                kunthuDetails_data.setStoneSettingMethodId(stoneSettingMethodId);
                kunthuDetails_data.setDesignTypeId(DesignTypeId);
                kunthuDetails_data.setMinimumWeight(MinimumWeight);
                kunthuDetails_data.setEnamalColor(EnamalColor);

                globalvars.CARTKunthuItemsDataList.add(kunthuDetails_data);
            }
            cursor3.close();
            //*****************************getting kode slide designs
            globalvars.kodidesignsdatalist = new ArrayList<ProductDesigns_Data>();
            // catid=16 selects one fixed category, and rows come back in DesignId order. Unlike
            // the item queries, CatId, DesignId and SubProductId are all read as doubles here.
            Cursor cursor4 = db.rawQuery("Select CatId,DesignId, SubProductId, ImageFileName, isactive, ImageCaption from ProductDesigns where catid=16 order by DesignId", null);
            while(cursor4.moveToNext()){
                Double CatId=cursor4.getDouble(cursor4.getColumnIndex("CatId"));
                Double DesignId=cursor4.getDouble(cursor4.getColumnIndex("DesignId"));
                Double SubProductId=cursor4.getDouble(cursor4.getColumnIndex("SubProductId"));
                String ImageFileName=cursor4.getString(cursor4.getColumnIndex("ImageFileName"));
                // The column is lowercase isactive in ProductDesigns; the same rule applies:
                // exactly "1" is true, and NULL throws.
                boolean isactive = cursor4.getString(cursor4.getColumnIndex("isactive")).equals("1");
                String ImageCaption = cursor4.getString(cursor4.getColumnIndex("ImageCaption"));

                ProductDesigns_Data productDesigns_data = new ProductDesigns_Data();
                productDesigns_data.setDesignId(DesignId);
                productDesigns_data.setCatId(CatId);
                productDesigns_data.setSubProductId(SubProductId);
                productDesigns_data.setImageFileName(ImageFileName);
                productDesigns_data.setIsactive(isactive);
                productDesigns_data.setImageCaption(ImageCaption);

                globalvars.kodidesignsdatalist.add(productDesigns_data);
            }
            cursor4.close();
            //FAV designs
            globalvars.FavProductdesignsdatalist = new ArrayList<ProductDesigns_Data>();
             // Same create-if-absent step for favourite designs, keyed by DesignId, so the
             // subquery below works on a first run.
             db.execSQL("Create table IF NOT EXISTS FavProductDesigns(DesignId int,ImageFileName String)");
            // Matches on DesignId only, with no category filter, so favourite designs from any
            // category come back together in one list.
            Cursor cursor5 = db.rawQuery("Select CatId,DesignId, SubProductId, ImageFileName, isactive, ImageCaption from ProductDesigns where DesignId in(select DesignId from FavProductDesigns) order by DesignId", null);
            while(cursor5.moveToNext()){
                Double CatId=cursor5.getDouble(cursor5.getColumnIndex("CatId"));
                Double DesignId=cursor5.getDouble(cursor5.getColumnIndex("DesignId"));
                Double SubProductId=cursor5.getDouble(cursor5.getColumnIndex("SubProductId"));
                String ImageFileName=cursor5.getString(cursor5.getColumnIndex("ImageFileName"));
                boolean isactive = cursor5.getString(cursor5.getColumnIndex("isactive")).equals("1");
                String ImageCaption = cursor5.getString(cursor5.getColumnIndex("ImageCaption"));

                ProductDesigns_Data productDesigns_data = new ProductDesigns_Data();
                productDesigns_data.setDesignId(DesignId);
                productDesigns_data.setCatId(CatId);
                productDesigns_data.setSubProductId(SubProductId);
                productDesigns_data.setImageFileName(ImageFileName);
                productDesigns_data.setIsactive(isactive);
                productDesigns_data.setImageCaption(ImageCaption);

                globalvars.FavProductdesignsdatalist.add(productDesigns_data);
            }
            cursor5.close();
            //for catlog designs;
            globalvars.catlogdatalist = new ArrayList<ProductDesigns_Data>();
            // Same read as the category 16 designs but for catid=19, stored in catlogdatalist.
            // Each design has a single CatId, so it lands in at most one of these two lists.
            Cursor cursor6 = db.rawQuery("Select CatId,DesignId, SubProductId, ImageFileName, isactive, ImageCaption from ProductDesigns where catid=19 order by DesignId", null);
            while(cursor6.moveToNext()){
                Double CatId=cursor6.getDouble(cursor6.getColumnIndex("CatId"));
                Double DesignId=cursor6.getDouble(cursor6.getColumnIndex("DesignId"));
                Double SubProductId=cursor6.getDouble(cursor6.getColumnIndex("SubProductId"));
                String ImageFileName=cursor6.getString(cursor6.getColumnIndex("ImageFileName"));
                boolean isactive = cursor6.getString(cursor6.getColumnIndex("isactive")).equals("1");
                String ImageCaption = cursor6.getString(cursor6.getColumnIndex("ImageCaption"));

                ProductDesigns_Data productDesigns_data = new ProductDesigns_Data();
                productDesigns_data.setDesignId(DesignId);
                productDesigns_data.setCatId(CatId);
                productDesigns_data.setSubProductId(SubProductId);
                productDesigns_data.setImageFileName(ImageFileName);
                productDesigns_data.setIsactive(isactive);
                productDesigns_data.setImageCaption(ImageCaption);

                globalvars.catlogdatalist.add(productDesigns_data);
            }
            cursor6.close();
            //------------------new items
            Cursor cursor7 = db.rawQuery("Select  KDId, KDName, DesignerLedgerId, CatId, FileDate, DIENo, GapRangefrom, GapRangeTo, Length, Width, NumberofLines, GrossWeight, StoneWeight, Netweight, ImageFileName, IsActive, StoneSettingMethodId, DesignTypeId, MinimumWeight, EnamalColor from KunthuDetails order by KDId desc  LIMIT 15", null);
            // Filled from the query just above, which sorts by KDId descending and keeps the first
            // 15 rows. Example: with KDIds 1 to 40 stored, the list holds 40, 39 and so on down to
            // 26; with fewer than 15 rows it holds them all. Selection depends on KDId alone;
            // FileDate plays no part.
            globalvars.NewKunthuItemsDataList = new ArrayList<AccumulatedKunthuDetails_Data>();
            // Rows come highest KDId first, so index 0 of NewKunthuItemsDataList holds the item
            // with the largest KDId.
            while (cursor7.moveToNext()) {
                Double KDId = cursor7.getDouble(cursor7.getColumnIndex("KDId"));
                String KDName = cursor7.getString(cursor7.getColumnIndex("KDName"));
                Double DesignerLedgerId = cursor7.getDouble(cursor7.getColumnIndex("DesignerLedgerId"));
                int CatId = cursor7.getInt(cursor7.getColumnIndex("CatId"));
                String FileDate = cursor7.getString(cursor7.getColumnIndex("FileDate"));
                String DIENo = cursor7.getString(cursor7.getColumnIndex("DIENo"));
                Double GapRangefrom = cursor7.getDouble(cursor7.getColumnIndex("GapRangefrom"));
                Double GapRangeTo = cursor7.getDouble(cursor7.getColumnIndex("GapRangeTo"));
                Double Length = cursor7.getDouble(cursor7.getColumnIndex("Length"));
                Double Width = cursor7.getDouble(cursor7.getColumnIndex("Width"));
                int NumberofLines = cursor7.getInt(cursor7.getColumnIndex("NumberofLines"));
                Double GrossWeight = cursor7.getDouble(cursor7.getColumnIndex("GrossWeight"));
                Double StoneWeight = cursor7.getDouble(cursor7.getColumnIndex("StoneWeight"));
                Double Netweight = cursor7.getDouble(cursor7.getColumnIndex("Netweight"));
                String ImageFileName = cursor7.getString(cursor7.getColumnIndex("ImageFileName"));
                boolean isActive = cursor7.getString(cursor7.getColumnIndex("IsActive")).equals("1");
                int stoneSettingMethodId = cursor7.getInt(cursor7.getColumnIndex("StoneSettingMethodId"));
                int DesignTypeId = cursor7.getInt(cursor7.getColumnIndex("DesignTypeId"));
                Double MinimumWeight = cursor7.getDouble(cursor7.getColumnIndex("MinimumWeight"));
                String EnamalColor = cursor7.getString(cursor7.getColumnIndex("EnamalColor"));


                AccumulatedKunthuDetails_Data kunthuDetails_data = new AccumulatedKunthuDetails_Data();

                kunthuDetails_data.setKDId(KDId);
                kunthuDetails_data.setKDName(KDName);
                kunthuDetails_data.setDesignerLedgerId(DesignerLedgerId);
                kunthuDetails_data.setCatId(CatId);
                kunthuDetails_data.setFileDate(FileDate);
                kunthuDetails_data.setDIENo(DIENo);
                kunthuDetails_data.setGapRangefrom(GapRangefrom);
                kunthuDetails_data.setGapRangeTo(GapRangeTo);
                kunthuDetails_data.setLength(Length);
                kunthuDetails_data.setWidth(Width);
                kunthuDetails_data.setNumberofLines(NumberofLines);
                kunthuDetails_data.setGrossWeight(GrossWeight);
                kunthuDetails_data.setStoneWeight(StoneWeight);
                kunthuDetails_data.setNetweight(Netweight);
                kunthuDetails_data.setImageFileName(ImageFileName);
                kunthuDetails_data.setActive(isActive);
                kunthuDetails_data.setStoneSettingMethodId(stoneSettingMethodId);
                kunthuDetails_data.setDesignTypeId(DesignTypeId);
                kunthuDetails_data.setMinimumWeight(MinimumWeight);
                kunthuDetails_data.setEnamalColor(EnamalColor);

                globalvars.NewKunthuItemsDataList.add(kunthuDetails_data);
            }
            cursor7.close();
            //*****************************New accumulated*****************************
            //Kotti combo items
            globalvars.AccumulatedKunthuDetailsDataList = new ArrayList<AccumulatedKunthuDetails_Data>();
            // Replaces the list created in onCreate; clearing this brand-new list changes nothing,
            // so it always starts empty before the rows below.
            globalvars.AccumulatedKunthuDetailsDataList.clear();
            // Reads a separate AccumulatedKunthuDetails table whose rows carry the same twenty
            // item columns plus five lettered groups, B to F, each with a name, an id and an image
            // file name. All 35 columns must exist, or the query fails and the catch ends loading.
            Cursor cursor8 = db.rawQuery("Select KDId, KDName, DesignerLedgerId, CatId, FileDate, DIENo, GapRangefrom, GapRangeTo, Length, Width, NumberofLines, GrossWeight, StoneWeight, Netweight, ImageFileName, IsActive, StoneSettingMethodId, DesignTypeId, MinimumWeight, EnamalColor, B_KDName, B_KFId, B_ImageFileName, C_KDName, C_KFId, C_ImageFileName, D_KDName, D_KFId, D_ImageFileName, E_KDName, E_KFId, E_ImageFileName, F_KDName, F_KFId, F_ImageFileName from AccumulatedKunthuDetails order by CatId", null);

            while (cursor8.moveToNext()) {
                Double KDId = cursor8.getDouble(cursor8.getColumnIndex("KDId"));
                String KDName = cursor8.getString(cursor8.getColumnIndex("KDName"));
                Double DesignerLedgerId = cursor8.getDouble(cursor8.getColumnIndex("DesignerLedgerId"));
                int CatId = cursor8.getInt(cursor8.getColumnIndex("CatId"));
                String FileDate = cursor8.getString(cursor8.getColumnIndex("FileDate"));
                String DIENo = cursor8.getString(cursor8.getColumnIndex("DIENo"));
                Double GapRangefrom = cursor8.getDouble(cursor8.getColumnIndex("GapRangefrom"));
                Double GapRangeTo = cursor8.getDouble(cursor8.getColumnIndex("GapRangeTo"));
                Double Length = cursor8.getDouble(cursor8.getColumnIndex("Length"));
                Double Width = cursor8.getDouble(cursor8.getColumnIndex("Width"));
                int NumberofLines = cursor8.getInt(cursor8.getColumnIndex("NumberofLines"));
                Double GrossWeight = cursor8.getDouble(cursor8.getColumnIndex("GrossWeight"));
                Double StoneWeight = cursor8.getDouble(cursor8.getColumnIndex("StoneWeight"));
                Double Netweight = cursor8.getDouble(cursor8.getColumnIndex("Netweight"));
                String ImageFileName = cursor8.getString(cursor8.getColumnIndex("ImageFileName"));
                boolean isActive = cursor8.getString(cursor8.getColumnIndex("IsActive")).equals("1");
                int stoneSettingMethodId = cursor8.getInt(cursor8.getColumnIndex("StoneSettingMethodId"));
                int DesignTypeId = cursor8.getInt(cursor8.getColumnIndex("DesignTypeId"));
                Double MinimumWeight = cursor8.getDouble(cursor8.getColumnIndex("MinimumWeight"));
                String EnamalColor = cursor8.getString(cursor8.getColumnIndex("EnamalColor"));
                //get Combo parts


                String B_KDName = cursor8.getString(cursor8.getColumnIndex("B_KDName"));
                // Each group's id is read as a double, like KDId. A NULL name or image file name
                // comes back from getString as null and is stored as it is.
                Double B_KFId = cursor8.getDouble(cursor8.getColumnIndex("B_KFId"));
                String B_ImageFileName = cursor8.getString(cursor8.getColumnIndex("B_ImageFileName"));
                String C_KDName = cursor8.getString(cursor8.getColumnIndex("C_KDName"));
                Double C_KFId = cursor8.getDouble(cursor8.getColumnIndex("C_KFId"));
                String C_ImageFileName = cursor8.getString(cursor8.getColumnIndex("C_ImageFileName"));
                String D_KDName = cursor8.getString(cursor8.getColumnIndex("D_KDName"));
                Double D_KFId = cursor8.getDouble(cursor8.getColumnIndex("D_KFId"));
                String D_ImageFileName = cursor8.getString(cursor8.getColumnIndex("D_ImageFileName"));
                String E_KDName = cursor8.getString(cursor8.getColumnIndex("E_KDName"));
                Double E_KFId = cursor8.getDouble(cursor8.getColumnIndex("E_KFId"));
                String E_ImageFileName = cursor8.getString(cursor8.getColumnIndex("E_ImageFileName"));
                String F_KDName = cursor8.getString(cursor8.getColumnIndex("F_KDName"));
                Double F_KFId = cursor8.getDouble(cursor8.getColumnIndex("F_KFId"));
                String F_ImageFileName = cursor8.getString(cursor8.getColumnIndex("F_ImageFileName"));



                // This object gets both the main item fields and all fifteen B to F fields; it is
                // the only list built here where those combo setters are called.
                AccumulatedKunthuDetails_Data kunthuDetails_data = new AccumulatedKunthuDetails_Data();
                kunthuDetails_data.setKDId(KDId);
                kunthuDetails_data.setKDName(KDName);
                kunthuDetails_data.setDesignerLedgerId(DesignerLedgerId);
                kunthuDetails_data.setCatId(CatId);
                kunthuDetails_data.setFileDate(FileDate);
                kunthuDetails_data.setDIENo(DIENo);
                kunthuDetails_data.setGapRangefrom(GapRangefrom);
                kunthuDetails_data.setGapRangeTo(GapRangeTo);
                kunthuDetails_data.setLength(Length);
                kunthuDetails_data.setWidth(Width);
                kunthuDetails_data.setNumberofLines(NumberofLines);
                kunthuDetails_data.setGrossWeight(GrossWeight);
                kunthuDetails_data.setStoneWeight(StoneWeight);
                kunthuDetails_data.setNetweight(Netweight);
                kunthuDetails_data.setImageFileName(ImageFileName);
                kunthuDetails_data.setActive(isActive);
                kunthuDetails_data.setStoneSettingMethodId(stoneSettingMethodId);
                kunthuDetails_data.setDesignTypeId(DesignTypeId);
                kunthuDetails_data.setMinimumWeight(MinimumWeight);
                kunthuDetails_data.setEnamalColor(EnamalColor);

                kunthuDetails_data.setB_KDName(B_KDName);
                kunthuDetails_data.setB_KFId(B_KFId);
                kunthuDetails_data.setB_ImageFileName(B_ImageFileName);
                kunthuDetails_data.setC_KDName(C_KDName);
                kunthuDetails_data.setC_KFId(C_KFId);
                kunthuDetails_data.setC_ImageFileName(C_ImageFileName);
                kunthuDetails_data.setD_KDName(D_KDName);
                kunthuDetails_data.setD_KFId(D_KFId);
                kunthuDetails_data.setD_ImageFileName(D_ImageFileName);

                kunthuDetails_data.setE_KDName(E_KDName);
                kunthuDetails_data.setE_KFId(E_KFId);
                kunthuDetails_data.setE_ImageFileName(E_ImageFileName);
                kunthuDetails_data.setF_KDName(F_KDName);
                kunthuDetails_data.setF_KFId(F_KFId);
                kunthuDetails_data.setF_ImageFileName(F_ImageFileName);


                // Rows are added in CatId order, matching the grouping of the full item list.
                globalvars.AccumulatedKunthuDetailsDataList.add(kunthuDetails_data);
            }
            cursor8.close();


        } catch (Exception err) {
            // Only prints the stack trace. onCreate then carries on and builds the pager with
            // whatever lists were filled before the failure, so no error reaches the user.
            err.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Calling super first keeps the framework's own view and fragment state in the Bundle; the
        // page index is stored alongside it under STATE_POSITION.
        super.onSaveInstanceState(savedInstanceState);
        // Save currently selected page.
        savedInstanceState.putInt(STATE_POSITION, pager.getCurrentItem());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the handle opened in onCreate. The globalvars lists are static and stay in memory
        // after the activity is destroyed.
        db.close();
    }

    /**
     * FragmentPagerAdapter keeps each page fragment in the FragmentManager once it is created, and
     * calls getItem only for a position it has not yet added. All six fragments are built as
     * fields when the adapter is constructed, one instance per page.
     */
    private class ImagePagerAdapter extends FragmentPagerAdapter {

        /**
         * After the activity is recreated, the FragmentManager restores page fragments it already
         * holds and does not call getItem for them, so for those pages these newly built instances
         * are not the ones displayed.
         */
        Fragment listFragment = new ImageListFragmentKunthcatImage();
        Fragment gridFragment = new ImageGridFragment();
        Fragment cataloggridfragment=new catlogImageGridFragment();

        Fragment kodigridFragment=new KodiImageGridFragment();
        Fragment favgridFragment=new FavImageGridFragment();
        Fragment cartgridFragment=new CartImageGridFragment();





        ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must equal the number of cases in getItem and getPageTitle. A larger count would
            // make getItem return null for the extra page, and the adapter cannot add a null
            // fragment.
            return 6;
        }

        @Override
        public Fragment getItem(int position) {
            // Maps page index to fragment: 0 the image grid, 1 the category list, 2 favourites, 3
            // the KodiImageGridFragment page, 4 cart, 5 catalog. getPageTitle uses the same order,
            // and page 0 is the one opened on a fresh start.
            switch (position) {
                case 0:
                    return gridFragment;
                case 1:
                    return listFragment;
                case 2:
                    return favgridFragment;
                case 3:
                    return kodigridFragment;
                case 4:
                return(cartgridFragment);
                case 5:
                    return(cataloggridfragment);
            }
            // Reached only for positions outside 0 to 5, which getCount keeps the pager from
            // requesting.
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The titles of positions 0 to 5 match the pages of getItem; any other position gets null.
            switch (position) {
                case 0:
                    // Titles come from string resources, so they follow the device locale.
                    // getString here belongs to the enclosing activity, which this inner class can
                    // reach.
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

            }
            return null;
        }
    }
}
