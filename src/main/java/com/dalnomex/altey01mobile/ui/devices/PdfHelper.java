/*
 * Renders a protocol record into a PDF of A4 pages, saves it under the public Downloads folder and
 * opens it in a viewer. createPdf draws a header image, scaled to the page width, at the top of
 * the first page. It then writes each StringWithAttr line of record.allProtText in bold or regular
 * type, 12 points apart, starting a new page when the baseline passes 812. The file name joins a
 * header, the record timestamp and a stamp format chosen by device id. Only when storage
 * permission is granted, the write succeeds and writeProtToFile is true does openPDF hand the file
 * to a PDF viewer through a FileProvider URI.
 */
package com.dalnomex.altey01mobile.ui.devices;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.text.TextPaint;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.dalnomex.altey01mobile.DeviceActivity;
import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.base.JournalParser;
import com.dalnomex.altey01mobile.base.model.ProtCommonRecord;
import com.dalnomex.altey01mobile.base.model.StringWithAttr;
import com.dalnomex.altey01mobile.halpers.ui.Utils;
import com.dalnomex.altey01mobile.halpers.ui.UtilsModbus;
import com.dalnomex.altey01mobile.ui.connect.SharedViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public  class PdfHelper {


    /**
     * Shared static read by createPdf at entry; callers set it before calling createPdf.
     */
    public static String html = "";


    /**
     * id selects the timestamp format of the file name, and writeProtToFile decides whether the
     * viewer opens after saving; it is forced to false on a write error. forderSpec and
     * protFileNameHeader are concatenated as given, so forderSpec needs its own trailing slash for
     * the header to start a file name inside that folder.
     */
    public static void createPdf(int id, Activity activity, Context context, ProtCommonRecord record, boolean writeProtToFile, String forderSpec, String protFileNameHeader) {
        String text = html;
        PdfDocument pdfDocument = new PdfDocument();
        // 595 by 842 points is an A4 page; every page started below reuses this PageInfo.
        PdfDocument.PageInfo myPageInfo = new PdfDocument.PageInfo.Builder(595, 842, 1).create();
        PdfDocument.Page mypage = pdfDocument.startPage(myPageInfo);
        Canvas canvas = mypage.getCanvas();
        Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bitmap bitmap, scaledBitmap;
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.topfoot);

        //calculating the height, when scaled as per the width
        int New_Height = bitmap.getHeight() * canvas.getWidth() / bitmap.getWidth();

        // The height is scaled in proportion to the width: a 1190x200 image gives 200*595/1190 =
        // 100, so it is drawn at 595x100 and the text baseline starts at 150.
        scaledBitmap = Bitmap.createScaledBitmap(bitmap, canvas.getWidth(), New_Height, true);

        //using the 'canvas' of the PDF to draw the image, present inside scaledBitmap
        canvas.drawBitmap(scaledBitmap, 0, 0, titlePaint);

        // The y baseline in points; text starts 50 points below the header image.
        int baselineY = New_Height + 50;
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.RED);
        textPaint.setColor(Color.BLACK);

        String[] arrOfStr = String.valueOf(Html.fromHtml(text)).split("\n");

        // Counts the page breaks made after the first page, starting from 0.
        int page = 0;
        for (ArrayList<StringWithAttr> strAttrs : record.allProtText) {
            // A paragraph's height is estimated at 12 points per line, so 5 lines give 60.
            int linesPerParagraphSkipped = strAttrs.size();
            int paragraphHeight = 12 * linesPerParagraphSkipped;
            int newpage = paragraphHeight + baselineY;
            // A paragraph moves to a fresh page only when all four tests hold: it would end below
            // 762, the baseline is past 50, it is taller than a page (more than 70 lines, as 71
            // lines give 852), and at least one break has already happened. Otherwise its lines
            // flow on and break one at a time below.
            if (newpage > 762 & baselineY > 50 && paragraphHeight > 842 & page > 0) {
                pdfDocument.finishPage(mypage);
                mypage = pdfDocument.startPage(myPageInfo);
                page++;
                canvas = mypage.getCanvas();
                baselineY = 38;
            }
            for (StringWithAttr parAttr : strAttrs) {
                // A fresh TextPaint per line: attr "bold" selects DEFAULT_BOLD and any other value
                // selects regular; attr must be non-null, since equals is called on it.
                TextPaint paint = new TextPaint();
                paint.setColor(Color.BLACK);
                if (parAttr.attr.equals("bold")) paint.setTypeface(Typeface.DEFAULT_BOLD);
                else paint.setTypeface(Typeface.DEFAULT);
                // the line would not fit on the page: start a new one
                if ((baselineY > 812 ) ) {
                    pdfDocument.finishPage(mypage);
                    mypage = pdfDocument.startPage(myPageInfo);
                    page++;
                    canvas = mypage.getCanvas();
                    // 38 plus the 12 added below puts the first line of each new page at baseline
                    // 50.
                    baselineY = 38;
                }

                // The baseline advances before drawing, so page one's first line sits at
                // New_Height + 62, and a baseline of exactly 812 still passes the check above and
                // draws at 824.
                baselineY += 12;
                canvas.drawText(parAttr.text, 50, baselineY, paint);
            }
        }
        // The last page is closed whatever it contains; finishPage must run before writeTo, or the
        // document cannot be written.
        pdfDocument.finishPage(mypage);

        String protFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + '/' +
                DeviceActivity.appcontext.getString(R.string.app_dload_folder) + '/' +  forderSpec;//path in SDcard
        File folder = new File(protFilePath);
        // mkdirs also creates missing parent folders; if it fails, opening the stream below
        // throws, and that is handled as a write error.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // This default name is used for any id not listed below; 12544 produces the same name,
        // while JournalParser.dLimePlus switches to the getDateTimeFromStampUnderlineMs stamp.
        String filepath = protFilePath + protFileNameHeader + UtilsModbus.getDateTimeFromStampUnderlineMks(record.timestampms) + ".pdf";
        switch (id) { //в зависимости от id формируем имя файла PDF
            case 12544:
                filepath = protFilePath + protFileNameHeader + UtilsModbus.getDateTimeFromStampUnderlineMks(record.timestampms) + ".pdf";
                break;

            case JournalParser.dLimePlus:
                filepath = protFilePath + protFileNameHeader + UtilsModbus.getDateTimeFromStampUnderlineMs(record.timestampms) + ".pdf";

        }
        // When the permission check fails, or the file cannot be written, no viewer is opened.
        if (Utils.CheckStoragePermission(DeviceActivity.appactivity, DeviceActivity.appcontext)) {
            File myFile = new File(filepath);
            // try-with-resources closes the stream even when writeTo fails; the document itself is
            // closed right after the try on both paths.
            try (FileOutputStream out = new FileOutputStream(myFile)) {
                pdfDocument.writeTo(out);
            } catch (IOException e) {
                Log.e("main", "error " + e.toString());
                writeProtToFile = false;
            }
            pdfDocument.close();

            if (writeProtToFile) {
                openPDF(activity, filepath);
            }
        } else pdfDocument.close();
    }

    /**
     * Wraps the file in a FileProvider content URI and starts ACTION_VIEW with type
     * application/pdf, granting the receiving app read and write access. getUriForFile throws
     * IllegalArgumentException if the path lies outside the roots configured for
     * SharedViewModel.provider.
     */
    public static void openPDF(Activity activity, String filePath){

        Intent target = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        File file = new File(filePath);
        Uri fileUri = FileProvider.getUriForFile(activity, SharedViewModel.provider, file);

        if (file.exists()) {
            target.setType("application/zip");
            target.putExtra(Intent.EXTRA_STREAM, fileUri);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The URI is also placed in ClipData, so the grant flags added below cover it when the
        // intent is delivered.
        intent.setClipData(ClipData.newRawUri("", fileUri));
        intent.setDataAndType(fileUri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no application to open the PDF: ignored
            }
    }

}
