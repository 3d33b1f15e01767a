/*
 * Drives the metal-rates screen against a fresh server database, loaded from /sample-data.sql, for
 * each test. One test opens it with no device id and expects the sample rates shown read-only. The
 * other sets a device id that the server counts as an admin device, saves a new gold rate, checks
 * both the server row and the screen, then tries a rate that is not a number.
 */
package net.prilenor.venussolutions.SNKMarketting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class RatesTest extends StandInTestBase {

    /**
     * Works for EditText fields too, since they are TextViews; gives the text as a String so
     * assertEquals can compare it.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void ratesAreReadOnlyOnOtherDevices() {
        Activity rates = Robolectric.buildActivity(metalrates.class).setup().get();
        // setup() runs create, start and resume; idle() then runs what the screen posted, so
        // loaded rates reach the views before the asserts.
        idle();
        assertEquals("6150", text(rates, R.id.goldrateid));
        assertEquals("78", text(rates, R.id.silverrateid));
        assertEquals("6320", text(rates, R.id.goldcoinrateid));
        // No phone-state permission or device id is set in this test, so the update button is
        // expected hidden and the fields disabled.
        assertEquals(View.GONE, rates.findViewById(R.id.btnupdateid).getVisibility());
        assertFalse(rates.findViewById(R.id.goldrateid).isEnabled());
    }

    @Test
    public void adminDeviceUpdatesRates() throws Exception {
        // The permission and device id are both set before buildActivity, so they are in place
        // when the screen is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDeviceId("358240051111110");
        Activity rates = Robolectric.buildActivity(metalrates.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, rates.findViewById(R.id.btnupdateid).getVisibility());
        ((EditText) rates.findViewById(R.id.goldrateid)).setText("6200");
        rates.findViewById(R.id.btnupdateid).performClick();
        idle();
        // The server reads the rate back with two decimals, 6200 becoming 6200.00, while the field
        // keeps the typed 6200.
        assertEquals("6200.00", server("select MetalRate from MetalRates where MetalId = 1"));
        assertEquals("6200", text(rates, R.id.goldrateid));

        ((EditText) rates.findViewById(R.id.goldrateid)).setText("62OO");
        // The rate typed just above uses the letter O for its zeros, so it is not a number. A
        // toast is expected, the field is left as typed and the server row stays at 6200.00.
        rates.findViewById(R.id.btnupdateid).performClick();
        idle();
        assertEquals("Rates not updated, please check them and try again", ShadowToast.getTextOfLatestToast());
        assertEquals("62OO", text(rates, R.id.goldrateid));
        assertEquals("6200.00", server("select MetalRate from MetalRates where MetalId = 1"));
    }
}
