/*
 * Exercises the six-page catalogue screen, and the screens its taps open, after a registered start
 * has synced the catalogue from a fresh server database. Helpers move the pager and fetch a page's
 * fragment by the tag FragmentPagerAdapter gives it. They also read the text of each row an
 * adapter builds, tap rows, and find a pager page by the name it shows. Tests check page contents
 * and that taps open the matching item or design. They also check that favourites and cart survive
 * reopening, that Refresh replaces local data, and that screens keep their state when recreated.
 */
package net.prilenor.venussolutions.SNKMarketting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.prilenor.venussolutions.SNKMarketting.Constants;
import net.prilenor.venussolutions.SNKMarketting.R;
import net.prilenor.venussolutions.SNKMarketting.StandInTestBase;
import net.prilenor.venussolutions.SNKMarketting.bottoammain;
import net.prilenor.venussolutions.SNKMarketting.fragment.ImageGalleryFragment;
import net.prilenor.venussolutions.SNKMarketting.fragment.ImageGridFragment;
import net.prilenor.venussolutions.SNKMarketting.fragment.ImageListFragmentKunthcatImage;
import net.prilenor.venussolutions.SNKMarketting.fragment.ImagePagerFragment;

public class CatalogueTest extends StandInTestBase {

    static ComplexImageActivity openCatalogue() {
        return Robolectric.buildActivity(ComplexImageActivity.class).setup().get();
    }

    /** Shows the catalogue's page at this position and returns its fragment. */
    static Fragment page(ComplexImageActivity catalogue, int position) {
        ViewPager pager = catalogue.findViewById(R.id.pager);
        pager.setCurrentItem(position);
        // idle() lets anything the page change posted run before the fragment is read.
        idle();
        return shownPage(catalogue, position);
    }

    /** The fragment that the catalogue's pager holds at this position. */
    static Fragment shownPage(ComplexImageActivity catalogue, int position) {
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<item id>. This
        // lookup relies on item ids equal to positions, the default, and gives null for a page not
        // yet made.
        return catalogue.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    static <T extends FragmentActivity> Fragment shown(Class<T> activity, Intent intent) {
        // Takes the first fragment the activity added, which these screens are expected to hold as
        // their only one.
        return Robolectric.buildActivity(activity, intent).setup().get().getSupportFragmentManager().getFragments().get(0);
    }

    /** The names that a page shows, in order. */
    static List<String> names(Fragment page) {
        AdapterView<?> view = (AdapterView<?>) page.getView();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            // Each row is built fresh with getView(i, null, parent) rather than read from
            // on-screen children, so rows outside the visible area count too. Every row must hold
            // a TextView with id text.
            names.add(((TextView) view.getAdapter().getView(i, null, view).findViewById(R.id.text)).getText().toString());
        }
        return names;
    }

    /**
     * Clicks with a null view and the position as the id, so the item listener must not need the
     * clicked view.
     */
    static void tap(Fragment page, int position) {
        ((AdapterView<?>) page.getView()).performItemClick(null, position, position);
    }

    /** The pager's page that shows this name; fails when none does. */
    static View pagerPage(Fragment pagerFragment, int position, String name) {
        ViewPager pager = (ViewPager) pagerFragment.getView();
        assertEquals(position, pager.getCurrentItem());
        // A ViewPager holds only its current page and offscreen neighbours as children, so the
        // search is limited to those once the position has been checked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (name.equals(((TextView) page.findViewById(R.id.text)).getText().toString())) {
                return page;
            }
        }
        throw new AssertionError(name + " not shown");
    }

    @Test
    public void pagesShowTheSyncedCatalogue() {
        registeredStart();
        ComplexImageActivity catalogue = openCatalogue();
        List<String> newItems = names(page(catalogue, 0));
        // Page 0 lists all 15 synced item details, led by E0118.
        assertEquals(15, newItems.size());
        assertEquals("E0118", newItems.get(0));
        assertEquals(Arrays.asList("Kunthu Necklace", "Kunthu Haram", "Kunthu Earrings", "Karur Kodi", "Catalog"),
                names(page(catalogue, 1)));
        // Pages 2 and 4 start empty; the favourites and cart test shows them filling.
        assertEquals(Collections.emptyList(), names(page(catalogue, 2)));
        assertEquals(Arrays.asList("Kodi 1", "Kodi 2", "Kodi 3"), names(page(catalogue, 3)));
        assertEquals(Collections.emptyList(), names(page(catalogue, 4)));
        assertEquals(Arrays.asList("Catalog 1", "Catalog 2", "Catalog 3"), names(page(catalogue, 5)));
    }

    @Test
    public void categoryTapShowsItsItemsOneAtATime() {
        registeredStart();
        tap(page(openCatalogue(), 1), 0);
        Intent intent = nextStarted();
        // Robolectric records started intents without launching them, so the intent is built into
        // GridImageActivity here, titled with the tapped category.
        GridImageActivity grid = Robolectric.buildActivity(GridImageActivity.class, intent).setup().get();
        assertEquals("Kunthu Necklace", grid.getTitle());
        Fragment items = grid.getSupportFragmentManager().getFragments().get(0);
        assertEquals(Arrays.asList("N0101", "N0103", "N0105"), names(items));

        tap(items, 1);
        // Tapping the second item opens a pager at position 1 showing N0103, with its parts text.
        View page = pagerPage(shown(SimpleImageActivity.class, nextStarted()), 1, "N0103");
        assertEquals("N0103 Pendant", ((TextView) page.findViewById(R.id.parts)).getText().toString());
    }

    @Test
    public void designTapShowsThatDesign() {
        registeredStart();
        // The second design on page 5 opens the design pager at position 1, showing Catalog 2.
        tap(page(openCatalogue(), 5), 1);
        pagerPage(shown(ProductDesignSimpleImageActivity.class, nextStarted()), 1, "Catalog 2");
    }

    @Test
    public void simpleImageActivityShowsTheFragmentOfEachIndex() {
        registeredStart();
        openCatalogue();
        Class<?>[] fragments = {ImageListFragmentKunthcatImage.class, ImageGridFragment.class,
                ImagePagerFragment.class, ImageGalleryFragment.class};
        for (int index = 0; index < fragments.length; index++) {
            Intent intent = new Intent().putExtra(Constants.Extra.FRAGMENT_INDEX, index).putExtra(Constants.Extra.IMAGE_POSITION, 0);
            // FRAGMENT_INDEX 0 to 3 each map to one fragment class, in the array's order.
            assertEquals(fragments[index], shown(SimpleImageActivity.class, intent).getClass());
        }
        Intent gallery = new Intent().putExtra(Constants.Extra.FRAGMENT_INDEX, 3);
        // With no IMAGE_POSITION, the gallery index lists one row per entry of Constants.IMAGES.
        assertEquals(Constants.IMAGES.length, names(shown(SimpleImageActivity.class, gallery)).size());
    }

    @Test
    public void addedFavouritesAndCartShowWhenCatalogueOpensAgain() {
        registeredStart();
        ComplexImageActivity catalogue = openCatalogue();
        tap(page(catalogue, 0), 0);
        View item = pagerPage(shown(SimpleImageActivity.class, nextStarted()), 0, "E0118");
        // Marks the first new item as a favourite and adds it to the cart from its pager page.
        item.findViewById(R.id.favourite).performClick();
        item.findViewById(R.id.cart).performClick();
        tap(page(catalogue, 3), 0);
        View design = pagerPage(shown(ProductDesignSimpleImageActivity.class, nextStarted()), 0, "Kodi 1");
        design.findViewById(R.id.favourite).performClick();
        design.findViewById(R.id.cart).performClick();
        tap(page(catalogue, 5), 0);
        View catalogDesign = pagerPage(shown(ProductDesignSimpleImageActivity.class, nextStarted()), 0, "Catalog 1");
        // Designs opened from page 5 show only the favourite control, with the cart hidden.
        assertEquals(View.GONE, catalogDesign.findViewById(R.id.cart).getVisibility());
        assertEquals(View.VISIBLE, catalogDesign.findViewById(R.id.favourite).getVisibility());

        // A newly opened catalogue shows both marked entries on pages 2 and 4, so the marks
        // outlive the screens that made them.
        catalogue = openCatalogue();
        assertEquals(Arrays.asList("E0118", "Kodi 1"), names(page(catalogue, 2)));
        assertEquals(Arrays.asList("E0118", "Kodi 1"), names(page(catalogue, 4)));
    }

    @Test
    public void refreshReplacesLocalTables() throws Exception {
        registeredStart();
        // The rename is made on the server only, after the splash sync, so locally the old name
        // stays until Refresh.
        serverUpdate("update KunthuCategories set CatName = 'Renamed' where CatId = 3");
        ComplexImageActivity catalogue = openCatalogue();
        page(catalogue, 1);
        // RoboMenu gives onCreateOptionsMenu a menu to fill; its first item must be titled
        // Refresh.
        RoboMenu menu = new RoboMenu(catalogue);
        catalogue.onCreateOptionsMenu(menu);
        MenuItem refresh = menu.getItem(0);
        assertEquals("Refresh", refresh.getTitle().toString());
        catalogue.onOptionsItemSelected(refresh);
        idle();
        // After Refresh, KunthuDetails holds 18 rows where the splash sync left 15. The pager
        // stays on page 1 and lists the renamed category first.
        assertEquals(18, localRows("KunthuDetails"));
        assertEquals(1, ((ViewPager) catalogue.findViewById(R.id.pager)).getCurrentItem());
        assertEquals("Renamed", names(shownPage(catalogue, 1)).get(0));
    }

    @Test
    public void screensSaveTheirViewsAndReopenTheirPageWhenRecreated() {
        registeredStart();
        ActivityController<ComplexImageActivity> controller = Robolectric.buildActivity(ComplexImageActivity.class).setup();
        page(controller.get(), 3);
        // recreate() rebuilds the activity from its saved state; the pager must come back on page
        // 3 with its designs.
        ComplexImageActivity recreated = controller.recreate().get();
        assertEquals(3, ((ViewPager) recreated.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(Arrays.asList("Kodi 1", "Kodi 2", "Kodi 3"), names(shownPage(recreated, 3)));
        for (Class<? extends FragmentActivity> screen : Arrays.asList(ComplexImageActivity.class, GridImageActivity.class, bottoammain.class)) {
            Bundle state = new Bundle();
            Robolectric.buildActivity(screen).setup().saveInstanceState(state);
            // Activity saves its views' state under android:viewHierarchyState. Each of the three
            // screens is expected to do so, and the simple name labels any failure.
            assertNotNull(screen.getSimpleName(), state.getBundle("android:viewHierarchyState"));
        }
    }

    @Test
    public void bottoammainTitlesItsPagesAsTheCatalogueDoes() {
        PagerAdapter catalogue = ((ViewPager) openCatalogue().findViewById(R.id.pager)).getAdapter();
        bottoammain other = Robolectric.buildActivity(bottoammain.class).setup().get();
        PagerAdapter titles = ((ViewPager) other.findViewById(R.id.pager)).getAdapter();
        // Only titles are compared here, for the six positions, with no sync beforehand.
        for (int position = 0; position < 6; position++) {
            assertEquals(catalogue.getPageTitle(position), titles.getPageTitle(position));
        }
    }
}
