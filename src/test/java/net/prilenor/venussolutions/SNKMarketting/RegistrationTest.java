/*
 * Walks registration from the Login form through the OTP screen, against a fresh server database
 * and the local SMS gateway. register() fills and submits Login and returns the next started
 * intent, and lastSms() reads the newest gateway message. The tests compare the OTP carried in
 * that intent, or typed from that message, with what the server, Constants and the shared
 * preferences hold afterwards. Further cases cover edited or deleted SMS templates, a server that
 * cannot be reached, and a wrong or empty OTP.
 */
package net.prilenor.venussolutions.SNKMarketting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.SmsGatewayStandIn;

public class RegistrationTest extends StandInTestBase {

    /** Fills Login's form and sends it; returns the intent that opens Otpverification. */
    static Intent register(String mobileNo) {
        Activity login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.login_jewellerynameid)).setText("New Jewellers");
        ((EditText) login.findViewById(R.id.login_contactno)).setText(mobileNo);
        ((EditText) login.findViewById(R.id.login_contactperson)).setText("Anand");
        ((EditText) login.findViewById(R.id.login_cityname)).setText("Salem");
        login.findViewById(R.id.login_sendotp).performClick();
        idle();
        // idle() lets what the click posted run before the started intent is read; nextStarted()
        // gives null when nothing was started, as the unreachable-server test expects.
        return nextStarted();
    }

    static Map<String, String> lastSms() {
        List<Map<String, String>> messages = SmsGatewayStandIn.messages();
        // Fails with an index error when the gateway has received no message yet.
        return messages.get(messages.size() - 1);
    }

    @Test
    public void guestRegistersAndGetsOtp() throws Exception {
        // This number is treated as a new contact: the user becomes Guest User, and the install
        // row whose id Constants.appinsid holds stores the number.
        Intent otp = register("9000000001");
        assertEquals("9000000001", server("select ContactNo from APPInstalations where APPInsId = " + Constants.appinsid));
        assertEquals("Guest User", Constants.usertype);
        assertEquals("New Jewellers", Constants.jewelleryname);
        Map<String, String> sms = lastSms();
        assertEquals("9000000001", sms.get("smsto"));
        // The -1 default makes this check fail when the intent carries no OTP, since the message
        // would then need to read "Your OTP is -1".
        assertEquals("Your OTP is " + otp.getIntExtra("mobileotp", -1), sms.get("smstext"));
        assertEquals(Otpverification.class.getName(), otp.getComponent().getClassName());
    }

    @Test
    public void registeredCustomerVerifiesOtp() throws Exception {
        // 9876543210 is expected to match a CustomerLedger row, hence Registered User.
        Intent intent = register("9876543210");
        assertEquals("Registered User", Constants.usertype);
        Activity otp = Robolectric.buildActivity(Otpverification.class, intent).setup().get();
        ((EditText) otp.findViewById(R.id.receivedotpid)).setText(lastSms().get("smstext").replaceAll("\\D", ""));
        // The OTP typed above is the SMS text with every non-digit removed, which works only while
        // the template wording holds no digits.
        otp.findViewById(R.id.btnverifyotpid).performClick();
        // The task's result, which restarts the process, is left unrun.
        assertEquals("501.0", server("select LedgerId from AppRegNew where Token = '" + FirebaseInstanceId.getInstance().getToken() + "'"));
        assertTrue(prefs().getBoolean("isreg", false));
        // The stored jewellery name comes from the ledger row, not from the New Jewellers typed
        // into Login.
        assertEquals("Sri Lakshmi Jewellers", prefs().getString("jewelleryname", ""));
    }

    @Test
    public void nullColumnsQuotesAndNoTemplateStillSendTheOtp() throws Exception {
        // Null ledger columns must not stop the flow. In the template, the doubled quote is SQL
        // escaping for one apostrophe, and {mobileno} is expected to be replaced by the OTP.
        serverUpdate("update CustomerLedger set AddLine2 = null, Email = null where MobileNo1 = '9876543210'");
        serverUpdate("update SMSTemplates set SMSDesc = 'Your OTP is {mobileno}, don''t share it' where STId = 3");
        Intent otp = register("9876543210");
        assertEquals("Registered User", Constants.usertype);
        assertEquals("Your OTP is " + otp.getIntExtra("mobileotp", -1) + ", don't share it", lastSms().get("smstext"));

        // With template 3 deleted, the message is expected to be the bare OTP digits, and the OTP
        // still positive.
        serverUpdate("delete from SMSTemplates where STId = 3");
        otp = register("9000000001");
        assertTrue(otp.getIntExtra("mobileotp", 0) > 0);
        assertEquals(String.valueOf(otp.getIntExtra("mobileotp", 0)), lastSms().get("smstext"));
    }

    @Test
    public void unreachableServerIsToldAndTheScreenStays() {
        // No registered driver accepts this URL, so every connection attempt fails with an
        // SQLException.
        globalvars.connString = "jdbc:unreachable:server";
        // Nothing is started, so register returns null, and a toast reports the failure.
        assertNull(register("9000000001"));
        assertEquals("Could not reach the server, please try again", ShadowToast.getTextOfLatestToast());

        // The OTP screen is opened directly with a known OTP, and the typed one matches it, so
        // only the failing server call can stop registration.
        Activity otp = Robolectric.buildActivity(Otpverification.class, new Intent().putExtra("mobileotp", 123456)).setup().get();
        ((EditText) otp.findViewById(R.id.receivedotpid)).setText("123456");
        otp.findViewById(R.id.btnverifyotpid).performClick();
        idle();
        assertEquals("Registration failed, please try again", ShadowToast.getTextOfLatestToast());
        // The screen must stay open and isreg must stay unset so the user can try again.
        assertFalse(otp.isFinishing());
        assertFalse(prefs().getBoolean("isreg", false));
    }

    @Test
    public void wrongOrEmptyOtpShowsInvalidOtp() {
        Activity otp = Robolectric.buildActivity(Otpverification.class, new Intent().putExtra("mobileotp", 123456)).setup().get();
        ((EditText) otp.findViewById(R.id.receivedotpid)).setText("654321");
        otp.findViewById(R.id.btnverifyotpid).performClick();
        assertEquals("INVALID OTP", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // reset() forgets the first dialog, so the next assertion can pass only on a dialog shown
        // by the second click.
        ShadowAlertDialog.reset();
        ((EditText) otp.findViewById(R.id.receivedotpid)).setText("");
        otp.findViewById(R.id.btnverifyotpid).performClick();
        assertEquals("INVALID OTP", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
