package com.cydavo.car.ui.activities

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import java.io.File

/**
 * Shows the pages of a PDF from the app's assets.
 */
class PdfViewer : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val assetPath = intent.getStringExtra(ASSET_PATH) ?: return finish()
        title = File(assetPath).nameWithoutExtension
        val pages = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(pages) })

        // PdfRenderer needs a seekable file, so the asset is copied to the cache first.
        val file = File(cacheDir, File(assetPath).name)
        assets.open(assetPath).use { input -> file.outputStream().use { input.copyTo(it) } }
        PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
            for (index in 0 until renderer.pageCount) {
                renderer.openPage(index).use { page ->
                    val width = resources.displayMetrics.widthPixels
                    val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    pages.addView(ImageView(this).apply { setImageBitmap(bitmap); adjustViewBounds = true })
                }
            }
        }
    }

    companion object {
        const val ASSET_PATH = "ASSET_PATH"

        fun start(context: Context, assetPath: String) {
            context.startActivity(Intent(context, PdfViewer::class.java).putExtra(ASSET_PATH, assetPath))
        }
    }
}
