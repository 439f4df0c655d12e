/*
 * Renders every page of a PDF from the assets into images stacked in a vertical scroll view, all
 * during onCreate.
 */
package com.cydavo.car.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.PDFRenderer
import java.io.File

/**
 * Shows the pages of a PDF from the app's assets.
 */
class PdfViewer : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no ASSET_PATH extra, the activity finishes and onCreate returns before building any
        // view.
        val assetPath = intent.getStringExtra(ASSET_PATH) ?: return finish()
        // For example, docs/guide.pdf gives the title guide.
        title = File(assetPath).nameWithoutExtension
        val pages = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(pages) })

        // The PDFBox resources must be initialised before the document is loaded.
        PDFBoxResourceLoader.init(applicationContext)
        PDDocument.load(assets.open(assetPath)).use { document ->
            val renderer = PDFRenderer(document)
            for (index in 0 until document.numberOfPages) {
                // Scale is the screen density, so on a density 2 screen each page renders at twice
                // its size in points.
                val bitmap = renderer.renderImage(index, resources.displayMetrics.density)
                pages.addView(ImageView(this).apply { setImageBitmap(bitmap); adjustViewBounds = true })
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
