/*
 * Drives the journal screens of a connected session end to end. OpenJournals connects to a copy of
 * the sample relay data, taps the journal button and waits for loading; tests then read the static
 * lists in CommonDevice.journals, or open sections through FirstRow and FullRecord. setUp replaces
 * the static parser and raises every reload flag before each test, because CommonDevice keeps them
 * in static fields across tests in the process. PatchRecords edits the copied journal files before
 * connecting, so a test can force a record variant. The last tests build adapters, a detail
 * fragment and oscillogram headers directly, without a session.
 */
package com.dalnomex.altey01mobile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnomex.altey01mobile.base.JournalParser;
import com.dalnomex.altey01mobile.base.OscLoader;
import com.dalnomex.altey01mobile.base.model.ProtAOSRecord;
import com.dalnomex.altey01mobile.base.model.ProtEmergencyShutdownRecord;
import com.dalnomex.altey01mobile.base.model.ProtEventRecord;
import com.dalnomex.altey01mobile.base.model.ProtMesRecord;
import com.dalnomex.altey01mobile.base.model.ProtOMPRecord;
import com.dalnomex.altey01mobile.base.model.ProtOverheatRecord;
import com.dalnomex.altey01mobile.communication.Param.OscillInformations;
import com.dalnomex.altey01mobile.communication.devices.CommonDevice;
import com.dalnomex.altey01mobile.communication.devices.MtDevice;
import com.dalnomex.altey01mobile.databinding.ListLoadingBinding;
import com.dalnomex.altey01mobile.halpers.ui.Utils;
import com.dalnomex.altey01mobile.halpers.ui.UtilsModbus;
import com.dalnomex.altey01mobile.ui.adapter.ProtAOSRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.ProtEmergencyShutdownRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.ProtEventRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.ProtMesRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.ProtOMPRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.ProtOscRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.ProtOverheatRecAdapter;
import com.dalnomex.altey01mobile.ui.devices.ProtDetailFragmentDevice;
import com.dalnomex.altey01mobile.ui.model.OscillInfoModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import stub.host.ShadowPdfDocument;

/** The device's journals: first page, more, all, a full record with its report, an oscillogram. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPdfDocument.class)
public class JournalTest extends RelaySessionTest {

    @Before
    public void setUp() {
        // A new parser drops records left by an earlier test; the adapter test reads these lists
        // too and expects them to start empty.
        CommonDevice.journals = new JournalParser();
        // OpenJournals waits for the emergency shutdown flag to drop, so it must start raised or
        // that wait would end at once.
        for (androidx.databinding.ObservableBoolean reload : new androidx.databinding.ObservableBoolean[]{CommonDevice.flagEventReload,
                CommonDevice.flagMesReload, CommonDevice.flagUstReload, CommonDevice.flagSignReload, CommonDevice.flagOscReload,
                CommonDevice.flagOMPReload, CommonDevice.flagOverheatReload, CommonDevice.flagEmergencyShutdownReload})
            reload.set(true);
    }

    void OpenJournals() throws Exception {
        // Each call copies the sample data afresh, so no test sees another test's changes to the
        // files.
        OpenJournals(Sessions.CopyOfSampleData());
    }

    void OpenJournals(File data) throws Exception {
        Connect(data);
        device.findViewById(R.id.bt_journal).performClick();
        // The wait ends once this one flag clears, up to 30 s; the tests then read every journal
        // list, so they rely on all loading being done by then.
        assertTrue(Sessions.WaitFor(() -> !CommonDevice.flagEmergencyShutdownReload.get(), 30000));
    }

    static int Loaded(List<?> records) {
        // Counts the filled slots only: the lists keep null entries for records not yet read, as
        // the first-page test shows with index 10 still null after ten were loaded.
        return JournalParser.GetNotNullCount(new java.util.ArrayList<>(records));
    }

    /** Writes the bytes at this offset of every record of the relay's journal n. */
    static void PatchRecords(File data, int journal, int offset, byte[] bytes) throws Exception {
        // Callers pass a CopyOfSampleData folder, so the sample data itself is never changed.
        try (RandomAccessFile file = new RandomAccessFile(new File(data, "journals/" + journal + ".bin"), "rw")) {
            // Lengths are little-endian unsigned 16-bit values, hence reverseBytes on readShort's
            // big-endian result and the 0xFFFF mask. The layout read here is a header length at 0,
            // that many header bytes, a record size, then records back to back.
            int header = Short.reverseBytes(file.readShort()) & 0xFFFF;
            file.seek(2 + header);
            int size = Short.reverseBytes(file.readShort()) & 0xFFFF;
            // Only whole records are written: with header 10 and size 32 in a 110-byte file,
            // records start at 14, 46 and 78, and the loop stops because 110 + 32 exceeds 110.
            for (long at = 4 + header; at + size <= file.length(); at += size) {
                file.seek(at + offset);
                file.write(bytes);
            }
        }
    }

    /** Opens the newest record of a journal's section whole and returns its text. */
    String FullRecord(int toggle, int list) throws Exception {
        FirstRow(toggle, list).performClick();
        // tvContent exists only once the detail page is shown, so its presence is the signal that
        // the record opened, waited for up to 10 s.
        assertTrue(Sessions.WaitFor(() -> device.findViewById(R.id.tvContent) != null, 10000));
        return ((TextView) device.findViewById(R.id.tvContent)).getText().toString();
    }

    /** Opens a journal's section and returns its newest row. */
    android.view.View FirstRow(int toggle, int list) {
        device.findViewById(toggle).performClick();
        // One looper pass lets the section's list lay out; findViewByPosition gives null for a row
        // not yet laid out.
        Sessions.Idle();
        return ((RecyclerView) device.findViewById(list)).getLayoutManager().findViewByPosition(0);
    }

    @Test
    public void firstPageOfEveryJournalShowsTheRelaysRecords() throws Exception {
        OpenJournals();
        JournalParser j = CommonDevice.journals;
        // The relay reports 12 events, but the first page reads ten, newest first: index 0 is
        // number 12, and slot 10 stays empty.
        assertEquals(12, device.laurelDevice.EventCount.get());
        assertEquals(10, Loaded(j.protEventRecords));
        assertNull(j.protEventRecords.get(10));
        assertEquals(12, j.protEventRecords.get(0).number);
        assertEquals("15.03.2024", j.protEventRecords.get(0).date);
        assertEquals("12:11:00.000", j.protEventRecords.get(0).time);
        assertTrue(j.protEventRecords.get(0).reasons.get(0).startsWith("Пуск МТЗ-1"));
        assertEquals(3, Loaded(j.protMesRecords));
        assertEquals("Смена ФК", j.protMesRecords.get(0).reasons.get(0));
        assertEquals(3, Loaded(j.protUstRecords));
        assertTrue(j.protUstRecords.get(0).text.contains("с 7.00 на 8.00 А"));
        assertEquals(2, Loaded(j.protOscRecords));
        assertEquals(2, Loaded(j.protSignRecords));
        assertEquals(2, Loaded(j.protOMPRecords));
        assertEquals(1, Loaded(j.protOverheatRecords));
        assertEquals(2, Loaded(j.protEmergencyShutdownRecords));
        // Emergency shutdown records also come newest first, number 2 before number 1.
        assertEquals(2, device.laurelDevice.EmergencyShutdownCount.get());
        assertEquals(2, j.protEmergencyShutdownRecords.get(0).number);
        assertEquals("15.03.2024", j.protEmergencyShutdownRecords.get(0).date);
        assertEquals("12:01:00.000", j.protEmergencyShutdownRecords.get(0).time);
        assertEquals("ТО 2 - Успешное отключение", j.protEmergencyShutdownRecords.get(0).text);
        assertEquals(1, j.protEmergencyShutdownRecords.get(1).number);
    }

    @Test
    public void scrollingToTheEndLoadsMoreAndTheButtonLoadsAll() throws Exception {
        OpenJournals();
        // Raising the load-more flag stands for reaching the list's end, and its clearing marks
        // the read as done. This read brings the list to all 12, with the oldest, number 1, last.
        device.laurelDevice.flagEventLoadMore.set(true);
        assertTrue(Sessions.WaitFor(() -> !device.laurelDevice.flagEventLoadMore.get(), 10000));
        assertEquals(12, Loaded(CommonDevice.journals.protEventRecords));
        assertEquals(12, CommonDevice.journals.protEventRecords.size());
        assertEquals(1, CommonDevice.journals.protEventRecords.get(11).number);

        // Loading all needs confirmation in a dialog; the reload flag then drops when the journal
        // has been reread, and the loaded count matches the 12 the relay holds.
        device.findViewById(R.id.btLoadFullProtsEvent).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Sessions.Idle();
        assertTrue(Sessions.WaitFor(() -> !CommonDevice.flagEventReload.get(), 10000));
        assertEquals(12, Loaded(CommonDevice.journals.protEventRecords));
        assertEquals(12, device.laurelDevice.EventCountLoaded.get());
    }

    @Test
    public void tappedRecordOpensWholeAndItsReportIsWritten() throws Exception {
        OpenJournals();
        String text = FullRecord(R.id.tbEvents, R.id.lvEvents);
        // Passing the text as the message shows the whole record when the check fails.
        assertTrue(text, text.contains("Номер протокола: 1"));
        assertTrue(text, text.contains("Ia=12.25"));
        ProtEventRecord record = CommonDevice.journals.protEventRecords.get(0);
        // Opening the record fetched its full text as a single entry.
        assertEquals(1, record.allProtText.size());

        // a report that cannot be written opens no viewer
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Altey01Mobile/АЛТЕЙ-01_№1234/Журнал событий");
        // A directory made at the report's exact path keeps the PDF from being written; the test
        // then expects no viewer to be started.
        File blocked = new File(folder, "20240315_121100.pdf");
        blocked.mkdirs();
        device.findViewById(R.id.btnSavePdf).performClick();
        assertNull(Sessions.NextStarted(device, Intent.ACTION_VIEW));
        // Removing the directory lets the second attempt write under the same name.
        blocked.delete();

        device.findViewById(R.id.btnSavePdf).performClick();
        List<File> pdfs = Utils.listFilesWithSubFolders(folder);
        assertEquals(1, pdfs.size());
        assertTrue(pdfs.get(0).getName().endsWith("20240315_121100.pdf"));
        // ISO-8859-1 maps each byte to one char, so the %PDF file signature can be checked as
        // text.
        assertTrue(new String(Files.readAllBytes(pdfs.get(0).toPath()), "ISO-8859-1").startsWith("%PDF"));
        assertNotNull(Sessions.NextStarted(device, Intent.ACTION_VIEW));

        // back from another page, the record is shown once
        shadowOf(device).clickMenuItem(R.id.action_contacts);
        Sessions.Idle();
        device.onBackPressed();
        Sessions.Idle();
        text = ((TextView) device.findViewById(R.id.tvContent)).getText().toString();
        // indexOf equal to lastIndexOf means the heading occurs at most once, so coming back did
        // not append the record a second time.
        assertEquals(text, text.indexOf("Номер протокола"), text.lastIndexOf("Номер протокола"));
    }

    @Test
    public void breakerShutdownRecordGivesItsShutdownTimeAndVolts() throws Exception {
        File data = Sessions.CopyOfSampleData();
        // Writes 2 at byte 19 of every record of journal 8 before connecting. The assertions below
        // show that the record then carries a shutdown time and line voltages in volts.
        PatchRecords(data, 8, 19, new byte[]{2});
        OpenJournals(data);
        String text = FullRecord(R.id.tbEmergencyShutdown, R.id.lvEmergencyShutdown);
        ProtEmergencyShutdownRecord record = CommonDevice.journals.protEmergencyShutdownRecords.get(0);
        // The expected line is built with the same formatter from the parsed timeShutdown, so it
        // checks both the label and its value without a fixed date.
        assertTrue(text, text.contains("Отключение выключателя: " + UtilsModbus.getDateTimeFromStampMs(record.timeShutdown)));
        assertTrue(text, text.contains("Uab=100.000 В"));
        // The unit must be volts; the amp suffix is checked absent separately.
        assertFalse(text, text.contains("Uab=100.000 А"));
    }

    @Test
    public void overheatListAsksForMoreAtItsEnd() throws Exception {
        OpenJournals();
        // The update thread is stopped first, so no update loop runs while the flag is checked.
        device.laurelDevice.CloseThreadUpdate();
        FirstRow(R.id.tbOverHeat, R.id.lvOverheat);
        RecyclerView list = device.findViewById(R.id.lvOverheat);
        // Robolectric does no real scrolling here, so the listener is taken from RecyclerView's
        // private mScrollListener field and told that scrolling came to rest.
        RecyclerView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mScrollListener");
        scroll.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        assertTrue(device.laurelDevice.flagOverheatLoadMore.get());
    }

    /** The reason text of the first row the adapter shows. */
    static <H extends RecyclerView.ViewHolder> String Reasons(RecyclerView.Adapter<H> adapter, android.content.Context context) {
        // A bare FrameLayout serves as the parent; the view type of position 0 picks the layout,
        // and binding fills tvReason.
        H row = adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        return ((TextView) row.itemView.findViewById(R.id.tvReason)).getText().toString();
    }

    @Test
    public void journalListsForAnActivityShowItsJournalsWithReasonsOnLinesOfTheirOwn() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        JournalParser j = CommonDevice.journals;
        // The event list then holds only a null slot, which its adapter shows as a loading row
        // below.
        j.protEventRecords.add(null);
        // Built with only a listener, these adapters read the fresh, empty lists from setUp, so
        // they have no items.
        assertEquals(0, new ProtAOSRecAdapter(activity, (ProtAOSRecAdapter.MyAdapterListener) null).getItemCount());
        assertEquals(0, new ProtOMPRecAdapter(activity, (ProtOMPRecAdapter.MyAdapterListener) null).getItemCount());
        assertEquals(0, new ProtOscRecAdapter(activity, (ProtOscRecAdapter.MyAdapterListener) null).getItemCount());
        assertEquals(0, new ProtOverheatRecAdapter(activity, (ProtOverheatRecAdapter.MyAdapterListener) null).getItemCount());
        assertEquals(0, new ProtMesRecAdapter(activity, (ProtMesRecAdapter.MyAdapterListener) null).getItemCount());
        assertEquals(0, new ProtEmergencyShutdownRecAdapter(activity, (ProtEmergencyShutdownRecAdapter.MyAdapterListener) null).getItemCount());

        // the loading row of the event journal knows the device
        ProtEventRecAdapter events = new ProtEventRecAdapter(activity, (ProtEventRecAdapter.MyAdapterListener) null);
        MtDevice dev = new MtDevice();
        // SetActivAndClick gives the adapter the device that the loading row's binding must carry.
        events.SetActivAndClick(activity, null, dev);
        ProtEventRecAdapter.EventViewHolder loading = events.onCreateViewHolder(new FrameLayout(activity), events.getItemViewType(0));
        events.onBindViewHolder(loading, 0);
        assertSame(dev, ((ListLoadingBinding) DataBindingUtil.getBinding(loading.itemView)).getLaureldevice());

        // Three reasons with the last one empty: the expected text numbers the first, breaks lines
        // with CR LF and leaves the empty one out.
        List<String> reasons = Arrays.asList("A", "B", "");
        ProtAOSRecord aos = new ProtAOSRecord();
        aos.reasons.addAll(reasons);
        ProtOMPRecord omp = new ProtOMPRecord();
        omp.reasons.addAll(reasons);
        ProtOverheatRecord overheat = new ProtOverheatRecord();
        overheat.reasons.addAll(reasons);
        ProtMesRecord mes = new ProtMesRecord();
        mes.reasons.addAll(reasons);
        // These constructors take the records directly instead of reading CommonDevice.journals.
        assertEquals("1) A\r\nB", Reasons(new ProtAOSRecAdapter(activity, Arrays.asList(aos)), activity));
        assertEquals("1) A\r\nB", Reasons(new ProtOMPRecAdapter(activity, Arrays.asList(omp)), activity));
        assertEquals("1) A\r\nB", Reasons(new ProtOverheatRecAdapter(activity, Arrays.asList(overheat)), activity));
        assertEquals("1) A\r\nB", Reasons(new ProtMesRecAdapter(activity, Arrays.asList(mes)), activity));
    }

    @Test
    public void fullRecordPageMadeAgainWithoutItsRecordLeaves() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The fragment is added with no record to show; after the looper runs, an empty back stack
        // shows that it removed itself.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ProtDetailFragmentDevice()).addToBackStack(null).commit();
        Sessions.Idle();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void oscillogramIsSavedByteForByte() throws Exception {
        OpenJournals();
        android.view.ViewGroup row = (android.view.ViewGroup) FirstRow(R.id.tbOsc, R.id.lvOsc);
        java.util.ArrayList<android.view.View> buttons = new java.util.ArrayList<>();
        // The download button is found by its content description, not by its text.
        row.findViewsWithText(buttons, "Скачать", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        buttons.get(0).performClick();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Altey01Mobile/АЛТЕЙ-01_№1234/Осциллограммы");
        // Saving finishes after the click returns, so the test waits up to 20 s for the file to
        // appear.
        assertTrue(Sessions.WaitFor(() -> Utils.listFilesWithSubFolders(folder).size() == 1, 20000));
        File saved = Utils.listFilesWithSubFolders(folder).get(0);
        // The expected name holds the record's date and time and the device name, with _ where the
        // folder name has №.
        assertEquals("2024-03-15_12-01-00_АЛТЕЙ-01__1234.cff", saved.getName());
        // The saved file must match the relay's 0001.cff byte for byte, so nothing was converted
        // on the way.
        assertArrayEquals(Files.readAllBytes(new File(data, "files/OSC/0001.cff").toPath()), Files.readAllBytes(saved.toPath()));
        // After saving, a chooser is started to share the file.
        assertNotNull(Sessions.NextStarted(device, Intent.ACTION_CHOOSER));
    }

    @Test
    public void oscillogramThatCannotBeFetchedLetsTheUpdatesGoOn() throws Exception {
        File data = Sessions.CopyOfSampleData();
        // Deleting the relay's copy of the file makes the fetch fail.
        new File(data, "files/OSC/0001.cff").delete();
        OpenJournals(data);
        android.view.ViewGroup row = (android.view.ViewGroup) FirstRow(R.id.tbOsc, R.id.lvOsc);
        java.util.ArrayList<android.view.View> buttons = new java.util.ArrayList<>();
        row.findViewsWithText(buttons, "Скачать", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        buttons.get(0).performClick();
        // Waits up to 20 s on each running OscLoader thread, so the toast and pause flag are
        // checked only after the download has ended.
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (thread instanceof OscLoader) thread.join(20000);
        Sessions.Idle();
        assertEquals("Скачивание было прервано", ShadowToast.getTextOfLatestToast());
        // Updates must not stay paused after the failed download.
        assertFalse(device.laurelDevice.IsPauseThreadUpdate);
        // the relay refuses to delete them
        assertFalse(device.laurelDevice.mModbus.DeleteAllOscill());
    }

    @Test
    public void oscillogramHeadersNameEveryReasonAndCompareByValue() {
        // Reason code 16 has its own text.
        assertEquals("Причина пуска: DCosmin", OscillInformations.GetReasonStrNew(16));
        Date at = new Date(1710504000000L);
        // Two separately built headers with equal fields must be equal, so OscillInfoModel
        // compares by value.
        assertEquals(new OscillInfoModel(1, at, 0.5f, 2048, "", ""), new OscillInfoModel(1, at, 0.5f, 2048, "", ""));
    }
}
