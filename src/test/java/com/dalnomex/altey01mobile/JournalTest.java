package com.dalnomex.altey01mobile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnomex.altey01mobile.base.JournalParser;
import com.dalnomex.altey01mobile.base.model.ProtEventRecord;
import com.dalnomex.altey01mobile.communication.devices.CommonDevice;
import com.dalnomex.altey01mobile.halpers.ui.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stub.host.ShadowPdfDocument;

/** The device's journals: first page, more, all, a full record with its report, an oscillogram. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPdfDocument.class)
public class JournalTest extends RelaySessionTest {

    @Before
    public void setUp() {
        CommonDevice.journals = new JournalParser();
        for (androidx.databinding.ObservableBoolean reload : new androidx.databinding.ObservableBoolean[]{CommonDevice.flagEventReload,
                CommonDevice.flagMesReload, CommonDevice.flagUstReload, CommonDevice.flagSignReload, CommonDevice.flagOscReload,
                CommonDevice.flagOMPReload, CommonDevice.flagOverheatReload, CommonDevice.flagEmergencyShutdownReload})
            reload.set(true);
    }

    void OpenJournals() throws Exception {
        Connect();
        device.findViewById(R.id.bt_journal).performClick();
        assertTrue(Sessions.WaitFor(() -> !CommonDevice.flagEmergencyShutdownReload.get(), 30000));
    }

    static int Loaded(List<?> records) {
        return JournalParser.GetNotNullCount(new java.util.ArrayList<>(records));
    }

    /** Opens a journal's section and returns its newest row. */
    android.view.View FirstRow(int toggle, int list) {
        device.findViewById(toggle).performClick();
        Sessions.Idle();
        return ((RecyclerView) device.findViewById(list)).getLayoutManager().findViewByPosition(0);
    }

    @Test
    public void firstPageOfEveryJournalShowsTheRelaysRecords() throws Exception {
        OpenJournals();
        JournalParser j = CommonDevice.journals;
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
        assertEquals(2, device.laurelDevice.EmergencyShutdownCount.get());
    }

    @Test
    public void scrollingToTheEndLoadsMoreAndTheButtonLoadsAll() throws Exception {
        OpenJournals();
        device.laurelDevice.flagEventLoadMore.set(true);
        assertTrue(Sessions.WaitFor(() -> !device.laurelDevice.flagEventLoadMore.get(), 10000));
        assertEquals(12, Loaded(CommonDevice.journals.protEventRecords));
        assertEquals(12, CommonDevice.journals.protEventRecords.size());
        assertEquals(1, CommonDevice.journals.protEventRecords.get(11).number);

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
        FirstRow(R.id.tbEvents, R.id.lvEvents).performClick();
        assertTrue(Sessions.WaitFor(() -> device.findViewById(R.id.tvContent) != null, 10000));
        String text = ((TextView) device.findViewById(R.id.tvContent)).getText().toString();
        assertTrue(text, text.contains("Номер протокола: 1"));
        assertTrue(text, text.contains("Ia=12.25"));
        ProtEventRecord record = CommonDevice.journals.protEventRecords.get(0);
        assertEquals(1, record.allProtText.size());

        device.findViewById(R.id.btnSavePdf).performClick();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Altey01Mobile/АЛТЕЙ-01_№1234/Журнал событий");
        List<File> pdfs = Utils.listFilesWithSubFolders(folder);
        assertEquals(1, pdfs.size());
        assertTrue(pdfs.get(0).getName().endsWith("20240315_121100.pdf"));
        assertTrue(new String(Files.readAllBytes(pdfs.get(0).toPath()), "ISO-8859-1").startsWith("%PDF"));
        assertNotNull(Sessions.NextStarted(device, Intent.ACTION_VIEW));
    }

    @Test
    public void oscillogramIsSavedByteForByte() throws Exception {
        OpenJournals();
        android.view.ViewGroup row = (android.view.ViewGroup) FirstRow(R.id.tbOsc, R.id.lvOsc);
        java.util.ArrayList<android.view.View> buttons = new java.util.ArrayList<>();
        row.findViewsWithText(buttons, "Скачать", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        buttons.get(0).performClick();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Altey01Mobile/АЛТЕЙ-01_№1234/Осциллограммы");
        assertTrue(Sessions.WaitFor(() -> Utils.listFilesWithSubFolders(folder).size() == 1, 20000));
        File saved = Utils.listFilesWithSubFolders(folder).get(0);
        assertEquals("2024-03-15_12-01-00_АЛТЕЙ-01__1234.cff", saved.getName());
        assertArrayEquals(Files.readAllBytes(new File(data, "files/OSC/0001.cff").toPath()), Files.readAllBytes(saved.toPath()));
        assertNotNull(Sessions.NextStarted(device, Intent.ACTION_CHOOSER));
    }
}
