// Stand-in for com.hendrix.pdfmyxml.PdfDocument (PdfMyXml library): writes the added bitmaps, one A4 page
// each, into <saveDirectory>/<fileName>.pdf, then posts Callback.onComplete(file) or onError(e) on the main looper.
package com.hendrix.pdfmyxml;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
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
        List<PdfImageWriter.Image> images = new ArrayList<>();
        for (Bitmap bitmap : pages) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] argb = new int[w * h];
            bitmap.getPixels(argb, 0, w, 0, 0, w, h);
            images.add(new PdfImageWriter.Image(w, h, argb));
        }
        boolean portrait = orientation != A4_MODE.LANDSCAPE;
        File file = new File(saveDirectory, fileName + ".pdf");
        PdfImageWriter.write(file, images, portrait ? 595 : 842, portrait ? 842 : 595);
        return file;
    }
}
