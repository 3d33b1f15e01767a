/*
 * Runs the profile screen against a server row and matching stored preferences. One test checks
 * that submit writes the new city to both and closes the screen. The other checks that a failed
 * server update keeps the screen open and shows a message.
 */
package net.prilenor.venussolutions.SNKMarketting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends StandInTestBase {

    @Test
    public void submitSavesProfileAndUpdatesServer() throws Exception {
        // The row is inserted first and its generated id read back with max(), so the preferences
        // point the screen at this exact row.
        serverUpdate("insert into APPInstalations(JewelleryName, ContactNo, City) values ('Old Name', '9000000002', 'Salem')");
        int appinsid = Integer.parseInt(server("select max(APPInsId) from APPInstalations"));
        // commit writes the preferences synchronously, so the values are stored before the
        // activity reads them.
        prefs().edit().putString("jewelleryname", "Old Name").putString("appusercity", "Salem").putInt("appinsid", appinsid).commit();

        Activity profile = Robolectric.buildActivity(Customerprofile.class).setup().get();
        // The name shown is expected to come from the preferences saved above.
        assertEquals("Old Name", RatesTest.text(profile, R.id.customerprofile_jewellerynameid));
        ((EditText) profile.findViewById(R.id.customerprofile_cityid)).setText("Karur");
        profile.findViewById(R.id.customerprofile_submitbutton).performClick();
        idle();

        // The new city must reach both the server row and the local preference.
        assertEquals("Karur", server("select City from APPInstalations where APPInsId = " + appinsid));
        assertEquals("Karur", prefs().getString("appusercity", ""));
        assertEquals("Updated", ShadowToast.getTextOfLatestToast());
        // isFinishing shows that the screen closed itself after a successful update.
        assertTrue(profile.isFinishing());
    }

    @Test
    public void unreachableServerIsToldAndTheProfileStays() {
        // This is set before the activity is built, so the submit meets an unreachable server, and
        // the screen must then stay open.
        globalvars.connString = "jdbc:unreachable:server";
        Activity profile = Robolectric.buildActivity(Customerprofile.class).setup().get();
        ((EditText) profile.findViewById(R.id.customerprofile_cityid)).setText("Karur");
        profile.findViewById(R.id.customerprofile_submitbutton).performClick();
        idle();
        assertEquals("Not updated on the server, please try again", ShadowToast.getTextOfLatestToast());
        assertFalse(profile.isFinishing());
    }
}
