/*
 * Starts the splash screen in several situations and checks which screen it opens and what it
 * copies from the server into the local SQLite database. With no registration flag it goes to
 * Login. A registered start syncs the catalogue tables and opens MainActivity, and a second start
 * adds only rows that are new. With no network it skips the sync and shows a toast.
 */
package net.prilenor.venussolutions.SNKMarketting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SplashTest extends StandInTestBase {

    @Test
    public void newInstallGoesToLogin() {
        Robolectric.buildActivity(splash.class).setup();
        idle();
        // With no isreg preference, the splash is expected to open Login.
        assertEquals(Login.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void registeredStartSyncsCatalogueThenAppendsOnlyNewRows() throws Exception {
        registeredStart();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // These counts are the rows first copied from the server's sample data.
        assertEquals(5, localRows("KunthuCategories"));
        assertEquals(6, localRows("ProductDesigns"));
        assertEquals(15, localRows("KunthuDetails"));
        assertEquals(8, localRows("AccumulatedKunthuDetails"));

        // A new category with a higher id, plus a rename of an existing one. The second start is
        // expected to add only the new row and keep the old local name, so rows already copied are
        // not refreshed.
        serverUpdate("insert into KunthuCategories values (20, 'Chains', 7, 1, 'KunthuCats_20.jpg')");
        serverUpdate("update KunthuCategories set CatName = 'Renamed' where CatId = 3");
        registeredStart();
        assertEquals(6, localRows("KunthuCategories"));
        assertEquals(0, DatabaseUtils.queryNumEntries(local(), "KunthuCategories", "CatName = 'Renamed'"));
    }

    @Test
    public void offlineStartGoesStraightHome() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device appear offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        registeredStart();
        assertEquals("Internet not available, proceeding with offline data", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void newestItemsSyncWithoutNewDesigns() {
        // Creating ProductDesigns in advance with a single DesignId 1000 row sets up a start with
        // no new designs to fetch; the item details are still expected in full.
        local().execSQL("Create table ProductDesigns(CatId Double,DesignId Double,SubProductId Double,ImageFileName String,isactive Boolean,ImageCaption String)");
        local().execSQL("insert into ProductDesigns(CatId, DesignId) values (16, 1000)");
        registeredStart();
        assertEquals(15, localRows("KunthuDetails"));
    }
}
