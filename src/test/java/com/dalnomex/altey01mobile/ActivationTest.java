/*
 * Drives the activation dialogs of a connected session in Robolectric, against a relay whose
 * sample data each test edits first. Connect(boolean) rewrites the copied device.properties and
 * registers.txt and then connects. Shown idles and looks a dialog fragment up by tag. EnterCode
 * walks from the activate button through the code dialog to the five single-digit boxes. The tests
 * check the code written to the activation register, which refusal dialog appears, the dial intent
 * from the blocked dialog and the e-mail from the call-back dialog.
 */
package com.dalnomex.altey01mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dalnomex.altey01mobile.communication.MMCommonDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;


/** Activation: the device holds the check; it takes no code, and may block entry. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest extends RelaySessionTest {

    void Connect(boolean blocked) throws Exception {
        File data = Sessions.CopyOfSampleData();
        File props = new File(data, "device.properties");
        // Only the exact text "activation.blocked=false" is replaced, so the sample properties
        // must contain it for the blocked flag to change.
        String text = new String(Files.readAllBytes(props.toPath()), StandardCharsets.UTF_8)
                .replace("activation.blocked=false", "activation.blocked=" + blocked);
        Files.write(props.toPath(), text.getBytes(StandardCharsets.UTF_8));
        // the relay's data claims it is activated; the relay never reports so
        File registers = new File(data, "registers.txt");
        // The trailing space in the match restricts the edit to an entry for 0x11E whose value is
        // exactly 0, so a value such as 0x... is left alone.
        text = new String(Files.readAllBytes(registers.toPath()), StandardCharsets.UTF_8).replace("0x11E 0 ", "0x11E 1 ");
        Files.write(registers.toPath(), text.getBytes(StandardCharsets.UTF_8));
        Connect(data);
        assertEquals(false, device.laurelDevice.laurelHasActivation.get());
    }

    Dialog Shown(String tag) {
        Sessions.Idle();
        DialogFragment fragment = (DialogFragment) device.getSupportFragmentManager().findFragmentByTag(tag);
        // Returns null both when no fragment has the tag and when the fragment has no dialog,
        // which lets a test assert that a dialog never appeared.
        return fragment == null ? null : fragment.getDialog();
    }

    void EnterCode(String code) {
        device.findViewById(R.id.buttonActivate).performClick();
        // Each step assumes the previous dialog is showing; if one is missing, the test fails with
        // a NullPointerException, not an assertion message.
        Shown("ActivationDialogFragment").findViewById(R.id.btnHaveCode).performClick();
        Dialog input = Shown("ActivationInputDialogFragment");
        int[] boxes = {R.id.edt1, R.id.edt2, R.id.edt3, R.id.edt4, R.id.edt5};
        // The code needs at least five characters, and character i goes into box i: "12345" puts 1
        // in edt1 and so on up to 5 in edt5.
        for (int i = 0; i < 5; i++)
            ((EditText) input.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        input.findViewById(R.id.btnSendActRequest).performClick();
    }

    @Test
    public void codeGoesToTheDeviceWhichRefusesIt() throws Exception {
        Connect(false);
        EnterCode("12345");
        // The five boxes reach the relay as one integer, 12345, in the activation code register;
        // the relay refuses it, so the wrong-code dialog shows and the blocked one does not.
        assertEquals(Integer.valueOf(12345), relay.Written(MMCommonDevice.REG_ACTIVATION_CODE));
        assertNotNull(Shown("ActivationWrongDialogFragment"));
        assertEquals(null, Shown("ActivationBlockedDialogFragment"));
    }

    @Test
    public void blockedDeviceShowsTheBlockedDialogWithTheCall() throws Exception {
        Connect(true);
        EnterCode("54321");
        AlertDialog blocked = (AlertDialog) Shown("ActivationBlockedDialogFragment");
        assertNotNull(blocked);
        blocked.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNotNull(Sessions.NextStarted(device, Intent.ACTION_DIAL));
    }

    @Test
    public void callBackRequestGoesOutByEmail() throws Exception {
        Connect(false);
        device.findViewById(R.id.buttonActivate).performClick();
        Shown("ActivationDialogFragment").findViewById(R.id.btnRequestFreeCall).performClick();
        AlertDialog phone = (AlertDialog) Shown("ActivationInputPhoneDialogFragment");
        // ConnectScreensTest.FindEdit reaches the EditText the dialog built in code, which is
        // given no id.
        ConnectScreensTest.FindEdit(phone).setText("+7 900 123-45-67");
        phone.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent mail = Sessions.NextStarted(device, Intent.ACTION_SENDTO);
        // The mail must use the bare mailto: URI, carry the address as the first element of the
        // array extra and include the typed number in its body.
        assertEquals("mailto:", mail.getDataString());
        assertEquals("info@company.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("+7 900 123-45-67"));
    }
}
