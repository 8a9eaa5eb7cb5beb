/*
 * Runs DeviceActivity sessions on top of RelaySessionTest, whose Connect fills the inherited
 * device and relay fields. It checks what the device page shows, live changes made in the relay's
 * data files, offline sessions from a stored folder, leaving, link loss and Modbus reply handling.
 * Values that arrive through the session's background updates are awaited with Sessions.WaitFor
 * and a timeout in milliseconds. Texts gathers what the page shows.
 */
package com.dalnomex.altey01mobile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnomex.altey01mobile.base.BinFcParser;
import com.dalnomex.altey01mobile.base.model.BinModel;
import com.dalnomex.altey01mobile.communication.MMCommonDevice;
import com.dalnomex.altey01mobile.communication.MMDevice;
import com.dalnomex.altey01mobile.communication.Modbus;
import com.dalnomex.altey01mobile.ui.connect.SharedViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.relay.RelayStandIn;

/** A session on the relay stand-in: the device page, the offline session, leaving, link loss. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSessionTest extends RelaySessionTest {

    /**
     * Depth-first collection of the texts of visible TextViews. An invisible view drops its whole
     * subtree, so hidden fields never count as shown.
     */
    static List<String> Texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(Texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    @Test
    public void devicePageShowsWhatTheRelaysDataHolds() throws Exception {
        File data = Sessions.CopyOfSampleData();
        // The texts come from the settings view of a session connected over a copy of the sample
        // data. That copy is also the data the next step edits.
        List<String> texts = Texts(Connect(data).findViewById(R.id.settings));
        assertTrue(texts.contains("АЛТЕЙ-01"));
        assertTrue(texts.contains("№1234"));
        assertTrue(texts.contains("106"));
        assertTrue(texts.contains("15.03.2024"));
        assertTrue(texts.contains("АЛТЕЙ-01-220-4IT-4U-IO-RSTX-Arc-0-106"));
        // The warning sign is set by the session's updates, so the check waits for it, for up to
        // 10 seconds.
        assertTrue(Sessions.WaitFor(() -> device.signWarning != null && device.signWarning.isVisible(), 10000));

        // a value changed in the relay's data shows on the running page
        File registers = new File(data, "registers.txt");
        // Changes the relay's value for register 0x390 from 1 to 0 in its registers file while the
        // session runs.
        String changed = new String(Files.readAllBytes(registers.toPath()), StandardCharsets.UTF_8)
                .replace("0x390 0x0001", "0x390 0x0000");
        Files.write(registers.toPath(), changed.getBytes(StandardCharsets.UTF_8));
        // The file's modification time is moved two seconds forward so it reads as changed.
        registers.setLastModified(registers.lastModified() + 2000);
        assertTrue(Sessions.WaitFor(() -> !device.signWarning.isVisible(), 10000));
    }

    @Test
    public void clockFollowsTheRelay() throws Exception {
        Connect();
        // curTime is filled by the running session, so the check waits for it before formatting
        // its date.
        assertTrue(Sessions.WaitFor(() -> device.laurelDevice.curTime.get() != null, 10000));
        assertEquals("15.03.2024", device.laurelDevice.getDateToFromatDate(device.laurelDevice.curTime.get()));
    }

    @Test
    public void offlineSessionShowsStoredFolderAndItsConfigurationWithLinkButtonsInert() throws Exception {
        // The offline folder is laid out under Downloads, with the sample project binary copied in
        // as a configuration file.
        File folder = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Altey01Mobile"), "АЛТЕЙ-01_№777");
        File configs = new File(folder, "Файлы конфигурации");
        configs.mkdirs();
        Files.copy(new File("stubs/relay-data/altey01/files/PRJ/project.bin").toPath(), new File(configs, "АЛТЕЙ-01_777_20240315_120000.bin").toPath());
        // binDevice is static, so it is reset before the session so only this folder's
        // configuration is parsed into it.
        BinFcParser.binDevice = new BinModel();
        SharedViewModel.setDir(folder.getPath());
        // The empty Mac extra opens the session offline, reading from the folder just set in
        // SharedViewModel.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DeviceActivity.class)
                .putExtra("deviceBluetoothName", "АЛТЕЙ-01").putExtra("NickName", folder.getName()).putExtra("Mac", "");
        device = Sessions.OpenSession(intent);
        List<String> texts = Texts(device.findViewById(R.id.settings));
        assertTrue(texts.contains("АЛТЕЙ-01"));
        assertTrue(texts.contains("№777"));
        // The sample project yields three fpBIs entries.
        assertEquals(3, BinFcParser.binDevice.fpBIs.size());
        // With no link, the archive and time-sync buttons must add no fragment, and no Modbus
        // device may exist.
        int fragments = device.getSupportFragmentManager().getFragments().size();
        device.findViewById(R.id.bt_open_arch).performClick();
        device.findViewById(R.id.bt_synchTime).performClick();
        Sessions.Idle();
        assertEquals(fragments, device.getSupportFragmentManager().getFragments().size());
        assertNull(device.laurelDevice.mModbus);
    }

    @Test
    public void backAsksThenLeavesTheSession() throws Exception {
        Connect();
        device.onBackPressed();
        // The first back press must only ask. The negative button keeps the activity, and the
        // positive button on a second press finishes it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Вы уверены, что хотите выйти из устройства?", org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Sessions.Idle();
        assertFalse(device.isFinishing());
        device.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Sessions.Idle();
        assertTrue(device.isFinishing());
    }

    /** The socket the app opens to the relay. */
    BluetoothSocket RelaySocket() throws IOException {
        // Builds an RFCOMM socket to the relay's MAC with RelayStandIn.SPP, so tests can close it
        // beforehand or check whether it is connected.
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(relay.Mac()).createRfcommSocketToServiceRecord(RelayStandIn.SPP);
    }

    @Test
    public void silentRelayEndsTheSession() throws Exception {
        Connect();
        // After the relay stops, the activity must finish within 20 seconds, show the link-loss
        // toast and leave the socket disconnected.
        relay.Stop();
        assertTrue(Sessions.WaitFor(() -> device.isFinishing(), 20000));
        assertEquals("Потеря связи с устройством", ShadowToast.getTextOfLatestToast());
        assertFalse(RelaySocket().isConnected());
    }

    @Test
    public void failedConnectBuildsNoSession() throws Exception {
        relay = Sessions.PairedRelay(Sessions.CopyOfSampleData());
        // a closed socket does not connect
        RelaySocket().close();
        device = Sessions.OpenSession(Sessions.TapFirstDevice(Sessions.StartMain()));
        assertTrue(device.isFinishing());
        assertEquals("Ошибка!", ShadowToast.getTextOfLatestToast());
        assertNull(device.laurelDevice);
        assertNull(((MyApplication) device.getApplication()).globalModbusMMDevice);
    }

    @Test
    public void answerLateInTheTimeoutIsTakenAndCountsNoError() throws Exception {
        BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
        socket.connect();
        Modbus modbus = new Modbus(socket, 1);
        // A 7-byte reply padded to 9. RelayStandIn.Crc over the first 7 bytes fills the last two,
        // low byte first, and only the final data byte, 5, comes back as the answer.
        byte[] reply = Arrays.copyOf(new byte[]{1, 0x41, 0x10, 0, 2, 0, 5}, 9);
        int crc = RelayStandIn.Crc(reply, 7);
        reply[7] = (byte) crc;
        reply[8] = (byte) (crc >> 8);
        // The reply is fed after 700 ms, inside the 1000 ms timeout passed to SendRequest_fun65,
        // so the read must keep waiting for it.
        new Thread(() -> {
            try {
                Thread.sleep(700);
                shadowOf(socket).getInputStreamFeeder().write(reply);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }).start();
        byte[] answer = modbus.mModbusTransport.SendRequest_fun65((short) 0x41, (short) 0x10, 0, new byte[0], 1000, 1);
        assertArrayEquals(new byte[]{5}, answer);
        // counterErr stays 0, so an answer that is late but in time counts no error.
        assertEquals(0, modbus.counterErr);
    }

    @Test
    public void registersTheRelayDoesNotHoldReadAsNothing() throws Exception {
        Connect();
        MMDevice mb = device.laurelDevice.mModbus;
        // The update thread is closed first, so the test's own requests do not mix with its
        // traffic.
        device.laurelDevice.CloseThreadUpdate();
        // A register and a file the relay does not hold must both give null rather than throw.
        assertNull(mb.GetRegs(0x1000, 1));
        assertNull(mb.OpenFileInf(MMCommonDevice.FILE_MODE_READ, "/NO/such.file"));
        // The two serial-register bytes, high byte first, give 1234, the number the device page
        // shows after №.
        assertEquals(1234, mb.GetRegs(MMCommonDevice.REG_SERIAL, 1)[1] & 0xFF | (mb.GetRegs(MMCommonDevice.REG_SERIAL, 1)[0] & 0xFF) << 8);
    }
}
