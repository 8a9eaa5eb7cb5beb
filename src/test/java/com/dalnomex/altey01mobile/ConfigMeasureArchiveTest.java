/*
 * Runs a connected session against the sample relay and checks the configuration download and
 * parsing, the measurement page, the bundled user manual, the ZIP helper and the archive page.
 * Most tests connect, click a page button and then wait on a condition, either on BinFcParser's
 * static binDevice or on a view. setUp gives binDevice a fresh BinModel before each test, because
 * a static list would otherwise carry signals over from the previous test. Some tests edit a copy
 * of the sample data to make the relay fail or to change a value. Download instead builds a device
 * whose file reads are scripted in memory.
 */
package com.dalnomex.altey01mobile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnomex.altey01mobile.base.BinFcParser;
import com.dalnomex.altey01mobile.base.FCLoader;
import com.dalnomex.altey01mobile.base.FileLoader;
import com.dalnomex.altey01mobile.base.model.BinModel;
import com.dalnomex.altey01mobile.communication.MMDevice;
import com.dalnomex.altey01mobile.communication.Param.FileInfomations;
import com.dalnomex.altey01mobile.communication.devices.MtDevice;
import com.dalnomex.altey01mobile.halpers.ui.Utils;
import com.dalnomex.altey01mobile.halpers.ui.ZipManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.IntPredicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;


/** Configuration download, the measurement page, the user manual and the device's file archive. */
@RunWith(RobolectricTestRunner.class)
public class ConfigMeasureArchiveTest extends RelaySessionTest {

    /**
     * The folder for the relay with serial 1234: the device name and serial joined by "_№", the
     * form OfflineDevListFragment looks for, below the app folder in Downloads.
     */
    File DeviceFolder() {
        return new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Altey01Mobile"), "АЛТЕЙ-01_№1234");
    }

    @Before
    public void setUp() {
        BinFcParser.binDevice = new BinModel();
    }

    void DownloadConfiguration() throws Exception {
        device.findViewById(R.id.bt_getFC).performClick();
        // Waits until fpBIs holds the sample configuration's three entries, with a limit of 20000,
        // so this helper suits only unedited data; LoadConfiguration waits for the loader thread
        // instead and also works when the download fails.
        assertTrue(Sessions.WaitFor(() -> BinFcParser.binDevice.fpBIs.size() == 3, 20000));
    }

    /** Clicks the configuration button and waits until its loader is done. */
    void LoadConfiguration() throws Exception {
        device.findViewById(R.id.bt_getFC).performClick();
        // Joins every live FCLoader thread for at most 20000 ms each, so the wait ends whether the
        // loader finished with a result or with a failure.
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (thread instanceof FCLoader) thread.join(20000);
        // Idling afterwards runs the work left for the main thread before the assertions read
        // toasts and views.
        Sessions.Idle();
    }

    @Test
    public void failedDownloadLetsTheUpdatesGoOn() throws Exception {
        File data = Sessions.CopyOfSampleData();
        // With the project file deleted the relay cannot serve it, so the test expects the
        // interrupted-download toast and the update thread to be resumed rather than left paused.
        new File(data, "files/PRJ/project.bin").delete();
        Connect(data);
        LoadConfiguration();
        assertEquals("Скачивание было прервано", ShadowToast.getTextOfLatestToast());
        assertFalse(device.laurelDevice.IsPauseThreadUpdate);
    }

    @Test
    public void configurationThatDoesNotParseLeavesNoSignals() throws Exception {
        File data = Sessions.CopyOfSampleData();
        File project = new File(data, "files/PRJ/project.bin");
        // cut where the output relays begin, after the inputs
        Files.write(project.toPath(), Arrays.copyOf(Files.readAllBytes(project.toPath()), 774));
        Connect(data);
        LoadConfiguration();
        // The truncated project must leave fpBIs empty, not holding the inputs that came before
        // the cut.
        assertEquals(0, BinFcParser.binDevice.fpBIs.size());
    }

    /** Downloads 1000 bytes over a link whose block reads fail where the test says, by throwing or unanswered. */
    static byte[] Download(IntPredicate fails, boolean throwing) throws Exception {
        // Builds an MtDevice over an in-memory link: OpenFileInf always answers with the same
        // FileInfomations, and each GetBlockFile call counts itself in reads, which the predicate
        // sees starting at 0.
        MtDevice dev = new MtDevice();
        dev.mModbus = new MMDevice(null) {
            int reads;

            @Override
            public FileInfomations OpenFileInf(byte mode, String name) {
                return new FileInfomations((byte) 1, 1000, 0);
            }

            @Override
            public byte[] GetBlockFile(byte id, long offset, int count) {
                if (fails.test(reads++)) {
                    if (throwing) throw new IllegalStateException("link lost");
                    return null;
                }
                // A good block has 5 leading bytes, then data byte i set to (byte)(offset + i);
                // for example, offset 256 and i 3 give (byte)259 = 3, so file[k] must equal
                // (byte)k once the loader strips the 5 bytes.
                byte[] block = new byte[count + 5];
                for (int i = 0; i < count; i++) block[5 + i] = (byte) (offset + i);
                return block;
            }

            @Override
            public void CloseFile(byte id) {
            }
        };
        // The download runs on a daemon thread inside a FutureTask, so a loader that never returns
        // fails the test after 10 s with a TimeoutException, and the stuck thread does not keep
        // the JVM running.
        FutureTask<byte[]> download = new FutureTask<>(() -> new FileLoader(dev).DownFileWithEventPercent(0, "/PRJ/project.bin"));
        Thread thread = new Thread(download);
        thread.setDaemon(true);
        thread.start();
        return download.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void downloadEndsOnALostLinkAndBearsSpreadFailures() throws Exception {
        // In the first case every read throws, and the download gives null. In the second, only
        // reads 0 and 1 are answered and every later one is not, which also gives null. In the
        // third, reads 1, 3, 5 and 7 go unanswered, yet all 1000 bytes still arrive in order.
        assertNull(Download(n -> true, true));
        assertNull(Download(n -> n >= 2, false));
        byte[] file = Download(n -> n % 2 == 1 && n < 8, false);
        for (int i = 0; i < 1000; i++) assertEquals((byte) i, file[i]);
    }

    @Test
    public void configurationFromTheRelayIsSavedAndFillsTheLists() throws Exception {
        Connect();
        DownloadConfiguration();
        // Exactly one file lands in the configuration subfolder, byte for byte the relay's
        // project.bin. Parsing it gives 3 fpBIs, 2 fpBISs and 3 fpBOSs, and the first fpAOSs entry
        // is Ia in А.
        List<File> saved = Utils.listFilesWithSubFolders(new File(DeviceFolder(), "Файлы конфигурации"));
        assertEquals(1, saved.size());
        assertArrayEquals(Files.readAllBytes(new File(data, "files/PRJ/project.bin").toPath()), Files.readAllBytes(saved.get(0).toPath()));
        assertEquals(3, BinFcParser.binDevice.fpBIs.size());
        assertEquals("ДВ1", BinFcParser.binDevice.fpBIs.get(0).ShortName);
        assertEquals(2, BinFcParser.binDevice.fpBISs.size());
        assertEquals(3, BinFcParser.binDevice.fpBOSs.size());
        assertEquals("Ia", BinFcParser.binDevice.fpAOSs.get(0).ShortName);
        assertEquals("А", BinFcParser.binDevice.fpAOSs.get(0).Units);
        // the signalization output the relay reports on lights the alarm icon
        assertTrue(Sessions.WaitFor(() -> device.signAlarm.isVisible(), 10000));
    }

    @Test
    public void configurationKeepsOnlyTheSignalsTheBaseShows() throws Exception {
        Connect();
        // Editing the parser's base entries before the download drops those signals. An analog
        // entry with an empty KIWI or a Lim of "Debug=0" is dropped, leaving 2 fpAOSs headed by
        // Ic. A base input signal with an empty BIIn is dropped too, taking fpBISs from 2 to 1.
        DeviceActivity.parser.baseAOSs.get(0).KIWI = "";
        DeviceActivity.parser.baseAOSs.get(1).Lim = "Debug=0";
        DeviceActivity.parser.baseBISs.get(1).BIIn = "";
        DownloadConfiguration();
        assertEquals(2, BinFcParser.binDevice.fpAOSs.size());
        assertEquals("Ic", BinFcParser.binDevice.fpAOSs.get(0).ShortName);
        assertEquals(1, BinFcParser.binDevice.fpBISs.size());
    }

    String FirstAnalogValue() {
        RecyclerView list = device.findViewById(R.id.lvAOSs);
        // findViewByPosition returns null until row 0 is laid out, so this helper throws if it is
        // called before the list has a first row.
        return ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.value)).getText().toString();
    }

    @Test
    public void measurementPageShowsTheRelaysValuesPrimaryOrSecondary() throws Exception {
        Connect();
        DownloadConfiguration();
        device.findViewById(R.id.bt_measure).performClick();
        Sessions.Idle();
        device.findViewById(R.id.tbAOSs).performClick();
        // The counters below are compared only after allBIcount reaches 3 and the first analog
        // value has appeared.
        assertTrue(Sessions.WaitFor(() -> device.laurelDevice.allBIcount.get() == 3, 10000));
        // The pattern accepts either a dot or a comma before 25, because the decimal separator
        // depends on the locale.
        assertTrue(Sessions.WaitFor(() -> FirstAnalogValue().matches("1[.,]25"), 10000));
        assertEquals(2, device.laurelDevice.onBIcount.get());
        assertEquals(1, device.laurelDevice.onBOcount.get());
        assertEquals(1, device.laurelDevice.onBIScount.get());
        assertEquals(1, device.laurelDevice.onSignBOScount.get());
        assertEquals(1, MtDevice.prUstInt.get());
        assertTrue(MtDevice.bisVisible.get());

        Sessions.FindByText(device.findViewById(R.id.settings), "Первичные").performClick();
        // Switching to primary values shows the same reading scaled: 1.25 as a secondary value
        // becomes 250, a factor of 200.
        assertTrue(Sessions.WaitFor(() -> FirstAnalogValue().equals("250"), 10000));

        // a value changed in the relay's data shows on the page
        File registers = new File(data, "registers.txt");
        String text = new String(Files.readAllBytes(registers.toPath()), StandardCharsets.UTF_8).replace("0x780 0x437A", "0x780 0x43C8");
        Files.write(registers.toPath(), text.getBytes(StandardCharsets.UTF_8));
        // Moving the modification time 2000 ms forward marks the file as changed even if the
        // rewrite kept the old time stamp; the page must then show 400 instead of 250.
        registers.setLastModified(registers.lastModified() + 2000);
        assertTrue(Sessions.WaitFor(() -> FirstAnalogValue().equals("400"), 10000));
    }

    @Test
    public void manualIsCopiedAndOpened() throws Exception {
        Connect();
        device.findViewById(R.id.btnCurrentsPdf1).performClick();
        File manual = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Altey01Mobile/docs/Руководство по эксплуатации Алтей-01.pdf");
        assertTrue(manual.exists());
        // The copy is checked by a marker in its content; reading the bytes as ISO-8859-1 maps
        // each byte to one char. The view intent must carry a content: URI, not a file path.
        assertTrue(new String(Files.readAllBytes(manual.toPath()), StandardCharsets.ISO_8859_1).contains("(ALTEY-01)"));
        Intent view = Sessions.NextStarted(device, Intent.ACTION_VIEW);
        assertEquals("content", view.getData().getScheme());
    }

    @Test
    public void manualThatCannotBeCopiedOrShownOpensNothing() throws Exception {
        Connect();
        File docs = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Altey01Mobile/docs");
        docs.getParentFile().mkdirs();
        // A one-byte file placed where the docs folder belongs makes creating the folder
        // impossible, so nothing is copied and no view intent is started.
        Files.write(docs.toPath(), new byte[1]);
        device.findViewById(R.id.btnCurrentsPdf1).performClick();
        assertNull(Sessions.NextStarted(device, Intent.ACTION_VIEW));

        docs.delete();
        // With the blocking file gone, checkActivities(true) makes starting an activity that
        // nothing can handle throw, as on a device; the click must not let that escape, and the
        // manual must still be copied.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        device.findViewById(R.id.btnCurrentsPdf1).performClick();
        assertTrue(new File(docs, "Руководство по эксплуатации Алтей-01.pdf").exists());
    }

    @Test
    public void archivesKeepTheirFilesUntilWholeAndUnpackIntoFolders() throws Exception {
        File dir = Files.createTempDirectory("zip").toFile();
        File kept = new File(dir, "a.txt");
        Files.write(kept.toPath(), "a".getBytes(StandardCharsets.UTF_8));
        // zip returns false when one of its inputs is missing, and the input that does exist is
        // not deleted by the failure.
        assertFalse(ZipManager.zip(new String[]{kept.getPath(), new File(dir, "missing.txt").getPath()}, new File(dir, "x.zip").getPath()));
        assertTrue(kept.exists());

        File zip = new File(dir, "y.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("sub/b.txt"));
            out.write("b".getBytes(StandardCharsets.UTF_8));
        }
        // unzip recreates the entry's sub folder below the target, and it returns false for an
        // archive that does not exist.
        assertTrue(new ZipManager().unzip(zip.getPath(), dir.getPath() + "/out/"));
        assertEquals("b", new String(Files.readAllBytes(new File(dir, "out/sub/b.txt").toPath()), StandardCharsets.UTF_8));
        assertFalse(new ZipManager().unzip(new File(dir, "none.zip").getPath(), dir.getPath() + "/out/"));
    }

    @Test
    public void archiveListsSharesAndDeletesWhatTheAppSaved() throws Exception {
        Connect();
        DownloadConfiguration();
        device.findViewById(R.id.bt_open_arch).performClick();
        Sessions.Idle();
        // The archive header shows the serial with its № sign, and the configuration list holds
        // the one file that DownloadConfiguration saved.
        assertEquals("№1234", ((TextView) device.findViewById(R.id.tvZipSerial)).getText().toString());
        ListView configs = device.findViewById(R.id.lvConfig);
        assertEquals(1, configs.getAdapter().getCount());

        configs.performItemClick(configs.getChildAt(0), 0, 0);
        // Tapping a row shares that file: the started intent is a chooser whose EXTRA_INTENT is an
        // ACTION_SEND.
        Intent chooser = shadowOf(device).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());

        device.findViewById(R.id.btnZipSelectAll).performClick();
        device.findViewById(R.id.btnZipShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(device).getNextStartedActivity().getAction());

        // Deleting needs the confirmation dialog's positive button; after it the folder is empty
        // and the adapter reports 0 rows.
        device.findViewById(R.id.btnZipDel).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Sessions.Idle();
        assertFalse(new File(DeviceFolder(), "Файлы конфигурации").listFiles().length > 0);
        assertEquals(0, configs.getAdapter().getCount());

        // opened again, the archive leaves one back stack listener
        List<?> listeners = ReflectionHelpers.getField(device.getSupportFragmentManager(), "mBackStackChangeListeners");
        // The listener list is read from the fragment manager by reflection; its size must match
        // after leaving and reopening the archive, so each opening must not leave one more
        // listener behind.
        int count = listeners.size();
        device.onBackPressed();
        device.findViewById(R.id.bt_open_arch).performClick();
        Sessions.Idle();
        assertEquals(count, listeners.size());
    }

    @Test
    public void archiveRowsKeepTheirStripesWhenRecycled() throws Exception {
        Connect();
        File configs = new File(DeviceFolder(), "Файлы конфигурации");
        configs.mkdirs();
        // Two files go into the configuration folder, so the archive list has two rows for
        // Sessions.AssertStripesOnReuse to check when rows are reused.
        for (String name : new String[]{"АЛТЕЙ-01_1234_20240315_120000.bin", "АЛТЕЙ-01_1234_20240316_120000.bin"})
            Files.write(new File(configs, name).toPath(), new byte[1]);
        device.findViewById(R.id.bt_open_arch).performClick();
        Sessions.Idle();
        ListView list = device.findViewById(R.id.lvConfig);
        Sessions.AssertStripesOnReuse(list);
    }
}
