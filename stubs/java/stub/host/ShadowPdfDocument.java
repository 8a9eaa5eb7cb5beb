/*
 * Replaces Android's PdfDocument under Robolectric. Each page is drawn on a white bitmap, and
 * writeTo stores every finished page as a single deflated RGB image in a minimal PDF. This differs
 * from Android, which keeps the drawing as PDF vector content.
 */
package stub.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

/**
 * HOST STAND-IN for Android's PDF renderer, which Robolectric does not have. Each page is drawn on
 * a bitmap of the page's size; writeTo stores the pages as images in a plain PDF file. Tests and
 * the start class run with it (@Config(shadows = ShadowPdfDocument.class)); the app's code is the
 * same as on a phone.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private final List<Bitmap> pages = new ArrayList<>();
    private Bitmap current;
    private boolean closed;

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        if (closed) throw new IllegalStateException("document is closed!");
        current = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        current.eraseColor(Color.WHITE);
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(current)), ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        // Takes the current bitmap without checking the page it is given. Android instead throws
        // when that page is not the one started last, or was already finished.
        pages.add(current);
        current = null;
    }

    @Implementation
    protected void close() {
        closed = true;
    }

    /** A PDF with one image a page, the page's pixels as RGB. */
    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        List<byte[]> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) kids.append(3 + 3 * i).append(" 0 R ");
        objects.add(Ascii("<</Type/Catalog/Pages 2 0 R>>"));
        objects.add(Ascii("<</Type/Pages/Kids[" + kids + "]/Count " + pages.size() + ">>"));
        for (int i = 0; i < pages.size(); i++) {
            Bitmap page = pages.get(i);
            int w = page.getWidth(), h = page.getHeight(), n = 3 + 3 * i;
            String draw = "q " + w + " 0 0 " + h + " 0 0 cm /Im Do Q";
            objects.add(Ascii("<</Type/Page/Parent 2 0 R/MediaBox[0 0 " + w + " " + h + "]/Contents " + (n + 1)
                    + " 0 R/Resources<</XObject<</Im " + (n + 2) + " 0 R>>>>>>"));
            objects.add(Stream("", draw.getBytes(StandardCharsets.US_ASCII)));
            ByteArrayOutputStream rgb = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(rgb)) {
                int[] row = new int[w];
                for (int y = 0; y < h; y++) {
                    page.getPixels(row, 0, w, 0, y, w, 1);
                    for (int p : row) {
                        deflate.write(p >> 16);
                        deflate.write(p >> 8);
                        deflate.write(p);
                    }
                }
            }
            objects.add(Stream("/Type/XObject/Subtype/Image/Width " + w + "/Height " + h
                    + "/ColorSpace/DeviceRGB/BitsPerComponent 8/Filter/FlateDecode", rgb.toByteArray()));
        }
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        pdf.write(Ascii("%PDF-1.4\n"));
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.size());
            pdf.write(Ascii((i + 1) + " 0 obj\n"));
            pdf.write(objects.get(i));
            pdf.write(Ascii("\nendobj\n"));
        }
        int xref = pdf.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) table.append(String.format("%010d 00000 n \n", offset));
        table.append("trailer\n<</Size ").append(objects.size() + 1).append("/Root 1 0 R>>\nstartxref\n").append(xref).append("\n%%EOF\n");
        pdf.write(Ascii(table.toString()));
        out.write(pdf.toByteArray());
    }

    private static byte[] Ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] Stream(String dictionary, byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(Ascii("<<" + dictionary + "/Length " + data.length + ">>\nstream\n"));
        out.write(data);
        out.write(Ascii("\nendstream"));
        return out.toByteArray();
    }
}
