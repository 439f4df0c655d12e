// Part of the stand-in for com.hendrix.pdfmyxml.PdfDocument (PdfMyXml library): a minimal PDF writer,
// one page per image, each an 8-bit RGB FlateDecode image XObject stretched over the page.
package com.hendrix.pdfmyxml;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

final class PdfImageWriter {
    /** An image as ARGB pixels, row by row from the top (as Bitmap.getPixels gives them). */
    static final class Image {
        final int width;
        final int height;
        final int[] argb;

        Image(int width, int height, int[] argb) {
            this.width = width;
            this.height = height;
            this.argb = argb;
        }
    }

    private final OutputStream out;
    private final List<Long> offsets = new ArrayList<>(); // offsets.get(n - 1) is where object n starts
    private long position;

    private PdfImageWriter(OutputStream out) {
        this.out = out;
    }

    /** Writes the images into file, one page (pageWidth x pageHeight points) per image. */
    static void write(File file, List<Image> images, int pageWidth, int pageHeight) throws IOException {
        if (images.isEmpty()) throw new IOException("No pages to write");
        try (OutputStream os = new BufferedOutputStream(new FileOutputStream(file))) {
            new PdfImageWriter(os).writeDocument(images, pageWidth, pageHeight);
        }
    }

    private void writeDocument(List<Image> images, int pageWidth, int pageHeight) throws IOException {
        int n = images.size();
        // Objects: 1 catalog, 2 page tree, then per page i: 3+3i page, 4+3i contents, 5+3i image.
        raw("%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n");
        beginObject(1);
        raw("<< /Type /Catalog /Pages 2 0 R >>\nendobj\n");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < n; i++) kids.append(3 + 3 * i).append(" 0 R ");
        beginObject(2);
        raw("<< /Type /Pages /Kids [ " + kids + "] /Count " + n + " >>\nendobj\n");
        for (int i = 0; i < n; i++) {
            int page = 3 + 3 * i;
            beginObject(page);
            raw("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + pageWidth + " " + pageHeight + "]"
                    + " /Resources << /XObject << /Im0 " + (page + 2) + " 0 R >> >>"
                    + " /Contents " + (page + 1) + " 0 R >>\nendobj\n");
            byte[] contents = ("q " + pageWidth + " 0 0 " + pageHeight + " 0 0 cm /Im0 Do Q\n")
                    .getBytes(StandardCharsets.ISO_8859_1);
            beginObject(page + 1);
            stream("<< /Length " + contents.length + " >>", contents);
            Image image = images.get(i);
            byte[] pixels = deflateRgb(image);
            beginObject(page + 2);
            stream("<< /Type /XObject /Subtype /Image /Width " + image.width + " /Height " + image.height
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length "
                    + pixels.length + " >>", pixels);
        }
        long xref = position;
        StringBuilder table = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (long offset : offsets) table.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        table.append("trailer\n<< /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\n")
                .append("startxref\n").append(xref).append("\n%%EOF\n");
        raw(table.toString());
        out.flush();
    }

    /** RGB bytes of the image, alpha blended over white, Flate-compressed. */
    private static byte[] deflateRgb(Image image) throws IOException {
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        try (DeflaterOutputStream zip = new DeflaterOutputStream(compressed, deflater, 64 * 1024)) {
            byte[] row = new byte[image.width * 3];
            for (int y = 0; y < image.height; y++) {
                for (int x = 0; x < image.width; x++) {
                    int c = image.argb[y * image.width + x];
                    int a = c >>> 24;
                    row[3 * x] = (byte) overWhite((c >> 16) & 0xff, a);
                    row[3 * x + 1] = (byte) overWhite((c >> 8) & 0xff, a);
                    row[3 * x + 2] = (byte) overWhite(c & 0xff, a);
                }
                zip.write(row);
            }
        } finally {
            deflater.end();
        }
        return compressed.toByteArray();
    }

    private static int overWhite(int channel, int alpha) {
        return (channel * alpha + 255 * (255 - alpha) + 127) / 255;
    }

    private void beginObject(int number) throws IOException {
        while (offsets.size() < number) offsets.add(0L);
        offsets.set(number - 1, position);
        raw(number + " 0 obj\n");
    }

    private void stream(String dictionary, byte[] data) throws IOException {
        raw(dictionary + "\nstream\n");
        bytes(data);
        raw("\nendstream\nendobj\n");
    }

    private void raw(String text) throws IOException {
        bytes(text.getBytes(StandardCharsets.ISO_8859_1));
    }

    private void bytes(byte[] data) throws IOException {
        out.write(data);
        position += data.length;
    }
}
