/*
 * Drives the calculator screen through its intent extras and input fields. The tests check the
 * totals derived from the rate loaded for a rateid, the fallback to a typed rate when the server
 * cannot be reached, and the share button's screenshot and chooser. Each test builds its own
 * activity and calls the inherited idle() before reading the rate. text from RatesTest reads a
 * view's text by id.
 */
package net.prilenor.venussolutions.SNKMarketting;

import static net.prilenor.venussolutions.SNKMarketting.RatesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class CalculatorTest extends StandInTestBase {

    @Test
    public void totalsTheRateOfItsRateid() {
        Intent intent = new Intent().putExtra("passedtitle", "Silver Calculator").putExtra("rateid", 3);
        Activity calculator = Robolectric.buildActivity(Goldornamentcalculater.class, intent).setup().get();
        idle();
        // With rateid 3, the rate loaded here is 78.00.
        assertEquals("78.00", text(calculator, R.id.goc_goldrate));
        ((EditText) calculator.findViewById(R.id.goc_grossweight)).setText("100");
        ((EditText) calculator.findViewById(R.id.goc_wastagepercentage)).setText("10");
        ((EditText) calculator.findViewById(R.id.goc_makingchargespercentage)).setText("5");
        ((EditText) calculator.findViewById(R.id.goc_stonecharges)).setText("100");
        ((EditText) calculator.findViewById(R.id.goc_gstpercentage)).setText("3");
        // The weight plus 10% wastage is 110, and 110 × 78 = 8580.00.
        assertEquals("8580.00", text(calculator, R.id.goc_grosstotal));
        // Making is 5% of the gross total: 8580 × 0.05 = 429.00.
        assertEquals("429.00", text(calculator, R.id.goc_makingchargesvalue));
        // 8580 + 429 + 100 stone charges = 9109.00.
        assertEquals("9109.00", text(calculator, R.id.goc_total));
        // GST is 3% of the total: 9109 × 0.03 = 273.27.
        assertEquals("273.27", text(calculator, R.id.goc_gstvalue));
        // 9109 + 273.27 = 9382.27. The net total drops the fraction and, unlike the other fields,
        // shows a thousands separator.
        assertEquals("9,382.00", text(calculator, R.id.goc_nettotal));
    }

    @Test
    public void makingFollowsLaterWeightsAndALonePointCountsAsZero() {
        Intent intent = new Intent().putExtra("passedtitle", "Silver Calculator").putExtra("rateid", 3);
        Activity calculator = Robolectric.buildActivity(Goldornamentcalculater.class, intent).setup().get();
        ((EditText) calculator.findViewById(R.id.goc_makingchargespercentage)).setText("5");
        idle();
        ((EditText) calculator.findViewById(R.id.goc_grossweight)).setText(".");
        // A lone point in the weight must count as zero instead of failing.
        assertEquals("0.00", text(calculator, R.id.goc_grosstotal));
        ((EditText) calculator.findViewById(R.id.goc_grossweight)).setText("100");
        // With no wastage entered, 100 × 78 = 7800.00; making is 5% of that, 390.00; and with no
        // stone charges or GST the net total is 7800 + 390 = 8190.
        assertEquals("7800.00", text(calculator, R.id.goc_grosstotal));
        assertEquals("390.00", text(calculator, R.id.goc_makingchargesvalue));
        assertEquals("8,190.00", text(calculator, R.id.goc_nettotal));
    }

    @Test
    public void unreachableServerLeavesTheRateToTheUser() {
        // Set before the activity is built, so the rate query fails and the toast asks the user to
        // enter the rate; a typed rate then drives the total: 10 × 6150 = 61500.00.
        globalvars.connString = "jdbc:unreachable:server";
        Intent intent = new Intent().putExtra("passedtitle", "Gold Calculator").putExtra("rateid", 1);
        Activity calculator = Robolectric.buildActivity(Goldornamentcalculater.class, intent).setup().get();
        idle();
        assertEquals("Rate not loaded, please enter it", ShadowToast.getTextOfLatestToast());
        ((EditText) calculator.findViewById(R.id.goc_goldrate)).setText("6150");
        ((EditText) calculator.findViewById(R.id.goc_grossweight)).setText("10");
        assertEquals("61500.00", text(calculator, R.id.goc_grosstotal));
    }

    @Test
    public void shareWritesScreenshotAndOffersIt() {
        Intent intent = new Intent().putExtra("passedtitle", "Gold Calculator").putExtra("rateid", 1);
        Activity calculator = Robolectric.buildActivity(Goldornamentcalculater.class, intent).setup().get();
        idle();
        calculator.findViewById(R.id.btnshareid).performClick();
        // Share is expected to write screenshotFULL.jpg into the Screenshots directory and to pass
        // that same file as the stream of the send intent inside the chooser.
        File file = new File(ScreenshotUtils.getMainDirectoryName(calculator), "screenshotFULL.jpg");
        assertTrue(file.length() > 0);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
