/*
 * Checks that the commands behind the device password (clock sync, indication test, firmware
 * update) write to the relay only after authorization, using a connected session from
 * RelaySessionTest. Authorize taps a command, which opens the password dialog found by its
 * fragment tag. It enters a wrong password and then the right one through EnterPassword, and
 * expects the dialog gone; a second tap then runs the command, checked through relay.Written on
 * its register. One test sets static device identifiers within a session and restores them in
 * finally; the last feeds firmware files to FindMaxVerUpdate directly.
 */
package com.dalnomex.altey01mobile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.dalnomex.altey01mobile.communication.MMCommonDevice;
import com.dalnomex.altey01mobile.communication.devices.CommonDevice;
import com.dalnomex.altey01mobile.communication.devices.MtDevice;
import com.dalnomex.altey01mobile.ui.connect.SharedViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;


/** The commands behind the device password: authorization, clock, indication test, firmware. */
@RunWith(RobolectricTestRunner.class)
public class PasswordCommandsTest extends RelaySessionTest {

    Dialog PasswordDialog() {
        DialogFragment fragment = (DialogFragment) device.getSupportFragmentManager().findFragmentByTag("DialogAuthorizationDevice");
        // Returns null when the dialog isn't shown, which Authorize relies on to see it closed.
        return fragment == null ? null : fragment.getDialog();
    }

    void EnterPassword(String password) {
        Dialog dialog = PasswordDialog();
        int[] boxes = {R.id.edt1, R.id.edt2, R.id.edt3, R.id.edt4};
        // Puts one character in each box, so the password needs at least four characters or
        // substring throws.
        for (int i = 0; i < 4; i++)
            ((EditText) dialog.findViewById(boxes[i])).setText(password.substring(i, i + 1));
        dialog.findViewById(R.id.btnSendActRequest).performClick();
        // Idle lets the dialog handle the answer and show its toast before the caller checks it.
        Sessions.Idle();
    }

    /** Clicks the command, is asked for the password, gives a wrong one and then the right one. */
    void Authorize(int button) {
        device.findViewById(button).performClick();
        Sessions.Idle();
        assertNotNull(PasswordDialog());
        EnterPassword("1111");
        // The wrong password must leave the dialog open, because the right one is entered into the
        // same dialog next.
        assertEquals("Неверный пароль", ShadowToast.getTextOfLatestToast());
        EnterPassword("1234");
        assertEquals("Пароль введен успешно", ShadowToast.getTextOfLatestToast());
        assertNull(PasswordDialog());
    }

    @Test
    public void clockSyncNeedsThePasswordAndSetsTheRelaysClock() throws Exception {
        Connect();
        Authorize(R.id.bt_synchTime);
        // The first tap only asked for the password, so nothing is written to the clock yet; the
        // next tap writes it.
        assertNull(relay.Written(MMCommonDevice.REG_CLOCK));
        device.findViewById(R.id.bt_synchTime).performClick();
        assertNotNull(relay.Written(MMCommonDevice.REG_CLOCK));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The device's curTime must come to show the phone's current year within 10 s.
        assertTrue(Sessions.WaitFor(() -> {
            if (device.laurelDevice.curTime.get() == null) return false;
            Calendar shown = Calendar.getInstance();
            shown.setTime(device.laurelDevice.curTime.get());
            return shown.get(Calendar.YEAR) == year;
        }, 10000));
    }

    @Test
    public void oldLaurelBaseSetsTheClockOnceWithoutThePassword() throws Exception {
        Connect();
        int id = CommonDevice.IdDev, base = CommonDevice.RegDataR105;
        // IdDev and RegDataR105 are static, so they are restored in finally for later tests even
        // if the click throws.
        CommonDevice.IdDev = 0x8150;
        CommonDevice.RegDataR105 = 106;
        try {
            device.findViewById(R.id.bt_synchTime).performClick();
            Sessions.Idle();
        } finally {
            CommonDevice.IdDev = id;
            CommonDevice.RegDataR105 = base;
        }
        // With these values the clock is written on the first tap, and no password dialog is
        // shown.
        assertNotNull(relay.Written(MMCommonDevice.REG_CLOCK));
        assertNull(PasswordDialog());
    }

    @Test
    public void passwordDialogSendsOnlyFourDigits() throws Exception {
        Connect();
        device.findViewById(R.id.bt_synchTime).performClick();
        Sessions.Idle();
        Dialog dialog = PasswordDialog();
        EditText first = dialog.findViewById(R.id.edt1);
        first.setText("1");
        // Enter before the other fields are filled does nothing
        int toasts = ShadowToast.shownToastCount();
        // Enter with only the first box filled sends nothing, so the toast count stays the same.
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Sessions.Idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        // a key with no character writes an empty one into the next field
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT));
        ((EditText) dialog.findViewById(R.id.edt3)).setText("3");
        ((EditText) dialog.findViewById(R.id.edt4)).setText("4");
        dialog.findViewById(R.id.btnSendActRequest).performClick();
        Sessions.Idle();
        // With the second box left empty, the request still goes out and is refused as a wrong
        // password.
        assertEquals("Неверный пароль", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void indicationTestStartsAfterThePassword() throws Exception {
        Connect();
        Authorize(R.id.bt_testIndication);
        assertNull(relay.Written(MMCommonDevice.REG_TEST_DIODS));
        device.findViewById(R.id.bt_testIndication).performClick();
        // The indication test register receives 1.
        assertEquals(Integer.valueOf(1), relay.Written(MMCommonDevice.REG_TEST_DIODS));
        assertEquals("Тест индикации", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newerFirmwareIsOfferedAndArrivesAtTheRelay() throws Exception {
        Connect();
        assertTrue(device.laurelDevice.mUpdateVersionPO.get());
        assertEquals("1.0.0.12", device.laurelDevice.VersionPoNew.get());
        Authorize(R.id.bt_fwupdate);
        device.findViewById(R.id.bt_fwupdate).performClick();
        File received = new File(data, "files/u/irisb.enc");
        // The transfer takes time, so the test waits up to 20 s for the relay's data folder to
        // hold irisb.enc, then compares its bytes with the app's file.
        assertTrue(Sessions.WaitFor(received::exists, 20000));
        byte[] sent = Files.readAllBytes(new File(device.getExternalFilesDir(null), "fw/irisb0_v12.enc").toPath());
        assertArrayEquals(sent, Files.readAllBytes(received.toPath()));
    }

    @Test
    public void firmwareChoiceTakesTheHighestVersionAboveTheRevision() throws Exception {
        DeviceActivity.appactivity = Sessions.StartMain();
        File expert = new File(DeviceActivity.appactivity.getExternalFilesDir(null), "fw_expert");
        expert.mkdirs();
        // The candidates are 15 and 9 as .enc and 20 as .bin; with revision 14, the first call
        // picks 15, the highest .enc version above 14.
        Files.write(new File(expert, "irisb0_v15.enc").toPath(), new byte[]{1});
        Files.write(new File(expert, "irisb0_v9.enc").toPath(), new byte[]{1});
        Files.write(new File(expert, "irisb0_v20.bin").toPath(), new byte[]{1});
        MtDevice dev = new MtDevice();
        dev.revision = 14;
        dev.FindMaxVerUpdate((byte) 0, "irisb", true);
        assertTrue(dev.mUpdateVersionPO.get());
        assertEquals("1.0.0.15", dev.VersionPoNew.get());
        // The chosen path lies under fw, although the test wrote its files to fw_expert.
        assertTrue(SharedViewModel.maxVersionFilePath.endsWith("fw/irisb0_v15.enc"));
        assertEquals("irisb", SharedViewModel.maxVersionPrefixFileName);

        dev.revision = 15;
        // At revision 15 this call offers nothing higher, and at revision 0 it offers nothing
        // either.
        dev.FindMaxVerUpdate((byte) 0, "irisb", false);
        assertFalse(dev.mUpdateVersionPO.get());
        dev.revision = 0;
        dev.FindMaxVerUpdate((byte) 0, "irisb", false);
        assertFalse(dev.mUpdateVersionPO.get());

        dev.revisionGd = 3;
        dev.FindMaxVerUpdate((byte) 1, "irisb", false);
        assertTrue(dev.mUpdateVersionPOGd.get());
        assertEquals("1.0.0.20", dev.VersionPoNewGd.get());
    }
}
