/*
 * Checks the home list's routing by clicking each position in turn and reading the next started
 * activity, including the calculator extras. A second test checks that the contact screen reports
 * a failed image load through a toast.
 */
package net.prilenor.venussolutions.SNKMarketting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import net.prilenor.venussolutions.SNKMarketting.activity.ComplexImageActivity;

public class HomeTest extends StandInTestBase {

    @Test
    public void eachItemOpensItsScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The order mirrors MainActivity.ITEMS position by position, so a change to one needs the
        // same change here.
        Class<?>[] screens = {ComplexImageActivity.class, metalrates.class, Goldornamentcalculater.class,
                Goldornamentcalculater.class, Goldornamentcalculater.class, Customerprofile.class, contactsnk.class};
        for (int position = 0; position < screens.length; position++) {
            shadowOf(home.getListView()).performItemClick(position);
            Intent intent = nextStarted();
            assertEquals(screens[position].getName(), intent.getComponent().getClassName());
            if (screens[position] == Goldornamentcalculater.class) {
                assertEquals(MainActivity.ITEMS[position], intent.getStringExtra("passedtitle"));
                // Only the calculator entries carry extras. Here position - 1 is at least 1, so a
                // missing extra, read as 0, fails this check.
                assertEquals(position - 1, intent.getIntExtra("rateid", 0));
            }
        }
    }

    @Test
    public void contactImageFailureShowsToast() throws InterruptedException {
        Robolectric.buildActivity(contactsnk.class).setup();
        // The toast arrives asynchronously, so the test polls up to 100 times, 50 ms apart (about
        // five seconds), idling the main looper each round until a toast appears.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(ShadowToast.getLatestToast());
        // The toast's text is expected to be the address of the image that failed to load.
        assertEquals("http://erp.example/adminimages/contact.png", ShadowToast.getTextOfLatestToast());
    }
}
