// Stand-in for com.hendrix.pdfmyxml.PdfDocument (PdfMyXml library): writes the added bitmaps, one A4 page
// each, into <saveDirectory>/<fileName>.pdf with pdfbox-android, then posts Callback.onComplete(file) or
// onError(e) on the main looper.
package com.hendrix.pdfmyxml;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PdfDocument {
    public enum A4_MODE { PORTRAIT, LANDSCAPE }

    public interface Callback {
        void onComplete(File file);

        void onError(Exception e);
    }

    private final List<Bitmap> pages = new ArrayList<>();
    private A4_MODE orientation = A4_MODE.PORTRAIT;
    private File saveDirectory;
    private String fileName;
    private Callback listener;

    public PdfDocument(Context context) {
    }

    // Size, progress texts and threading are not used here: the pages are already bitmaps, written at once.
    public void setRenderWidth(int width) {
    }

    public void setRenderHeight(int height) {
    }

    public void setProgressTitle(int resId) {
    }

    public void setProgressMessage(int resId) {
    }

    public void setInflateOnMainThread(boolean onMainThread) {
    }

    public void addPage(Bitmap page) {
        pages.add(page);
    }

    public void setOrientation(A4_MODE orientation) {
        this.orientation = orientation;
    }

    public void setSaveDirectory(File directory) {
        saveDirectory = directory;
    }

    public void setFileName(String name) {
        fileName = name;
    }

    public void setListener(Callback callback) {
        listener = callback;
    }

    /** Writes the PDF now, on the calling thread; the listener is told later on the main looper. */
    public void createPdf(Context context) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            File file = writePdf();
            main.post(() -> {
                if (listener != null) listener.onComplete(file);
            });
        } catch (Exception | OutOfMemoryError e) {
            Exception error = e instanceof Exception ? (Exception) e : new IOException(e);
            main.post(() -> {
                if (listener != null) listener.onError(error);
            });
        }
    }

    private File writePdf() throws IOException {
        if (saveDirectory == null) throw new IOException("No save directory");
        if (fileName == null || fileName.isEmpty()) throw new IOException("No file name");
        if (pages.isEmpty()) throw new IOException("No pages added");
        if (!saveDirectory.isDirectory() && !saveDirectory.mkdirs()) {
            throw new IOException("Cannot create " + saveDirectory);
        }
        PDRectangle size = orientation == A4_MODE.LANDSCAPE
                ? new PDRectangle(PDRectangle.A4.getHeight(), PDRectangle.A4.getWidth()) : PDRectangle.A4;
        File file = new File(saveDirectory, fileName + ".pdf");
        try (PDDocument document = new PDDocument()) {
            for (Bitmap bitmap : pages) {
                PDPage page = new PDPage(size);
                document.addPage(page);
                PDImageXObject image = LosslessFactory.createFromImage(document, bitmap);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.drawImage(image, 0, 0, size.getWidth(), size.getHeight());
                }
            }
            document.save(file);
        }
        return file;
    }
}
