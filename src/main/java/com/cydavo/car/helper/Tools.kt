/*
 * Top-level extension helpers used across the app's screens: opening store pages and URLs, showing
 * toasts and dialogs, checking network and Play services, sharing and rendering files, and parsing
 * and formatting numbers typed into EditText fields. Formatting is a chain: setFormate reads the
 * text with txt, parses it with bigDecimal, counts decimals with dicimalPlacesCount, formats with
 * the locale's grouping, and then setGrouping swaps the group separator for an apostrophe, which
 * bigDecimal strips again on the next read. Two top-level values are shared: dialogDisplayed,
 * which acceptTerms sets, and dateTimeFileFormat, which toDateTimeFileName uses. Many helpers
 * catch exceptions and fall back to a toast, a default value or a log line instead of throwing.
 */
package com.cydavo.car.helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.SuperscriptSpan
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.review.ReviewManagerFactory
import com.kaopiz.kprogresshud.KProgressHUD
import dev.shreyaspatil.MaterialDialog.BottomSheetMaterialDialog
import com.cydavo.car.R
import com.cydavo.car.model.Theme
import com.cydavo.car.ui.activities.PdfViewer
import com.cydavo.car.ui.custom.AppRater
import com.cydavo.car.viewmodel.CurrencyViewModel

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar

import mehdi.sakout.fancybuttons.FancyButton

/**
 * Process-wide flag that acceptTerms sets to true on its first call, so neither the terms dialog
 * nor the rater is triggered again until the process restarts.
 */
var dialogDisplayed = false
/**
 * Uses the default locale and time zone, and the output contains a comma, a space and colons.
 */
var dateTimeFileFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd, HH:mm:ss")
fun Context?.showMessege(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun Context.rateApp() {
    try {
        // The market scheme opens the store app. If that throws for any reason, the web store URL
        // is tried, and that second call is not guarded.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.packageName)))
    } catch (anfe: java.lang.Exception) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.packageName)))
    }
}

/**
 * Requests a ReviewInfo asynchronously and launches the in-app review flow with it. If either the
 * request or the launch fails, it falls back to rateApp.
 */
fun Activity.requestReview() {
    val manager = ReviewManagerFactory.create(this)
    val request = manager.requestReviewFlow()
    request.addOnCompleteListener { task ->
        // We got the ReviewInfo object
        if (task.isSuccessful) {
            val reviewInfo = task.result
            val flow = manager.launchReviewFlow(this, reviewInfo)
            flow.addOnSuccessListener {
            }.addOnFailureListener {
                rateApp()
            }
        } else {
            rateApp()
        }
    }
}

fun Context.openWebsite() {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.website_url))))
    } catch (nfe: Exception) {
        Toast.makeText(this, "No Application to Perform this action", Toast.LENGTH_SHORT).show()
    }
}

fun Context.openInPlayStore(appPackageName: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
    } catch (anfe: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
    }
}

/**
 * Any unparsable text, including an empty string or a comma decimal such as "1,5", gives 0.0. For
 * example, "2.5" gives 2.5.
 */
fun String.getDouble(): Double {
    return try {
        this.toDouble()
    } catch (e: Exception) {
        0.0
    }
}

fun Context.showPrivacy() {

    // The asset path follows the device language, so "de" gives "GDPR/de/GDPR.pdf".
    var gdpr = "GDPR/" + this.resources.configuration.locale.language + "/GDPR.pdf"

    try {
        // Opening and closing the asset only probes that it exists. A missing localized file
        // throws, and the English copy is used instead.
        assets?.open(gdpr)?.close()
    } catch (e: Exception) {
        gdpr = "GDPR/en/GDPR.pdf"
    }
    PdfViewer.start(this, gdpr)
}

fun Context.showTerms() {

    var gdpr = "GDPR/" + this.resources.configuration.locale.language + "/Terms and Conditions.pdf"
    try {
        // Same existence probe as showPrivacy, falling back to the English terms.
        assets?.open(gdpr)?.close()
    } catch (e: Exception) {
        gdpr = "GDPR/en/Terms and Conditions.pdf"
    }

    PdfViewer.start(this, gdpr)
}

fun Activity.showDialog(title: String, description: String) {

    // Bottom sheet whose single button only dismisses it, and it can also be cancelled by tapping
    // outside.
    val dialog = BottomSheetMaterialDialog.Builder(this)
            .setTitle(title)
            .setMessage(description)
            .setCancelable(true)
            .setPositiveButton("Okay", R.drawable.ic_done) { dialogInterface, which ->
                dialogInterface.dismiss()
            }

            .build()
    dialog.show()
}

fun Activity.acceptTerms() {
    val pref = PreferenceManager.getInstance(this)
    // The dialog shows only while the terms are unaccepted and nothing has been shown in this
    // process. Otherwise the first call hands off to AppRater instead.
    if (!pref.isTermsAccepted && !dialogDisplayed) {
        // Declared before the listener so the button's closure can dismiss the dialog once
        // create() assigns it.
        var dialog: AlertDialog? = null
        val view = layoutInflater.inflate(R.layout.activity_gdrp, null)
        val tvTerms = view.findViewById<TextView>(R.id.tvTerms)
        val tvPrivacy = view.findViewById<TextView>(R.id.tvPrivacy)
        val button = view.findViewById<FancyButton>(R.id.btnAccept)
        val cb = view.findViewById<CheckBox>(R.id.checkBox)

        tvTerms.setOnClickListener { showTerms() }
        tvPrivacy.setOnClickListener { showPrivacy() }
        // The button always closes the dialog, but acceptance is stored only when the checkbox is
        // ticked. An unticked close leaves the terms unaccepted until the next process start.
        button.setOnClickListener {
            dialog?.dismiss()
            if (cb.isChecked)
                pref.isTermsAccepted = true
        }
        dialog = AlertDialog.Builder(this)
                .setView(view)
                .create()
        // Not cancelable, so the button is the only way to close it.
        dialog.setCancelable(false)
        dialog.show()
    } else {
        if (!dialogDisplayed)
            AppRater.app_launched(this)
    }

    // Set in both branches, so later calls in this process do nothing.
    dialogDisplayed = true
}


/**
 * Returns today's date at the given hour and minute, keeping the current seconds and milliseconds.
 * For example, at 10:15:30.250, getTime(8, 0) gives 08:00:30.250 today.
 */
fun Context.getTime(hour: Int, minute: Int): Long {
    val calendar = Calendar.getInstance()
    calendar[Calendar.HOUR_OF_DAY] = hour
    calendar[Calendar.MINUTE] = minute
    return calendar.timeInMillis
}

fun Activity.isGooglePlayServicesAvailable(): Boolean {
    val googleApiAvailability = GoogleApiAvailability.getInstance()
    val status = googleApiAvailability.isGooglePlayServicesAvailable(this)
    // Returns true only on SUCCESS. For errors the user can resolve, the Play services dialog is
    // shown with 2404 as its request code, and false is still returned.
    if (status != ConnectionResult.SUCCESS) {
        if (googleApiAvailability.isUserResolvableError(status)) {
            val dialog = googleApiAvailability.getErrorDialog(this, status, 2404)
            dialog?.show()
        }
        return false
    }
    return true
}

fun get10_3(): SpannableString {
    val string = SpannableString("10-3")
    // The superscript covers characters 2 to 4, the "-3", so the text renders as 10 with an
    // exponent of -3.
    string.setSpan(SuperscriptSpan(), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return string
}

fun get10_2(): SpannableString {
    val string = SpannableString("10-2")
    // Same span range as get10_3, putting "-2" in superscript.
    string.setSpan(SuperscriptSpan(), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return string
}


fun EditText.bigDecimal(): BigDecimal {
    // Undoes setGrouping and normalizes the decimal separator: "1'234,5" becomes "1234.5", which
    // parses to 1234.5. Empty or unparsable text gives 0.
    val txt: String = text.toString().trim()
            .replace("'", "")//remove the apostrophe group separator
            .replace(",", ".")//replace decimal separator , with . if any
    return try {

        if (txt.last().equals("."))
            txt.substring(0, txt.length - 1)

        txt.toBigDecimal()
    } catch (e: Exception) {
        BigDecimal(0.0)
    }
}

fun EditText.txt(): String = text.toString().trim()
/**
 * Unlike bigDecimal, no separators are cleaned up, and a failure returns -1, so invalid text is
 * distinguishable from a typed 0.
 */
fun EditText.bd() = try {
    BigDecimal(text.toString().trim())
} catch (e: Exception) {
    BigDecimal(-1)
}

/**
 * Keeps as many decimals as the user typed. With "." as the decimal and "," as the group
 * separator, "1234.5" gives places 1, is formatted as "1,234.5" and is shown as "1'234.5". "1234."
 * keeps its trailing separator and is shown as "1'234.". Empty text throws in last() and is only
 * logged.
 */
fun EditText.setFormate() {

    try {
        val last = txt().last()
        val bd = bigDecimal()
        val dicimalPlaces = dicimalPlacesCount()
        val ds = getDecimalSymbol()
        // keep a trailing decimal separator while formatting with decimal places and grouping separator

        if (last.equals(ds))
            setText("${String.format("%1\$,.$dicimalPlaces" + "f", bd)}$ds".setGrouping())
        else {
            val c = String.format("%1\$,.$dicimalPlaces" + "f", bd)
            setText(c.setGrouping())
        }
    } catch (e: Exception) {
        Log.e("n", e.localizedMessage)
    }
}

/**
 * Uses the parsed value's own scale for the decimals, so "0.125" keeps 3 places. It otherwise
 * follows setFormate.
 */
fun EditText.setFormateLimited() {

    try {
        val last = txt().last()
        val bd = bigDecimal()
        val ds = getDecimalSymbol()
        // keep a trailing decimal separator while formatting with grouping separator, keeping
        // every decimal place of the value

        if (last.equals(ds))
            setText("${String.format("%1\$,.${bd.scale()}f", bd)}$ds".setGrouping())
        else {
            val c = String.format("%1\$,.${bd.scale()}f", bd)
            setText(c.setGrouping())
        }
    } catch (e: Exception) {
        Log.e("n", e.localizedMessage)
    }
}

/**
 * Counts the characters after the first point: "3.14" gives 2. Text with no point makes
 * substring(-1) throw, which yields 0, and so does empty text.
 */
fun EditText.dicimalPlacesCount(): Int {

    try {
        val text = txt().replace(",", ".")
        return if (text.last().equals(".")) 0
        else text.substring(text.indexOf(".")).length - 1
    } catch (e: Exception) {
        return 0
    }
}

/**
 * Floors to 2 decimals and drops zeros: "12.349" gives "12.34", "5.10" gives "5.1", and "100.00"
 * gives "100" because toPlainString avoids exponent form. Non-numeric text throws.
 */
fun String.removeTrailingZero() =
        this@removeTrailingZero.toBigDecimal().setScale(2, RoundingMode.FLOOR).stripTrailingZeros().toPlainString()

fun String.removeTrailingZeroWithCap(): String {
    val bigDecimal = this@removeTrailingZeroWithCap.toBigDecimal()
    // Larger values get fewer decimals, and the bounds are strict: 1500.129 uses 2 places and
    // gives 1500.12, exactly 1000 uses 3, and 0.1234567 uses 6 and gives 0.123456.
    val cap = when {
        bigDecimal > 1_000.toBigDecimal() -> 2
        bigDecimal > 100.toBigDecimal() -> 3
        bigDecimal > 10.toBigDecimal() -> 4
        bigDecimal > BigDecimal.ONE -> 5
        else -> 6
    }
    return bigDecimal.setScale(cap, RoundingMode.FLOOR).stripTrailingZeros().toPlainString()

}

fun getDecimalSymbol(): Char {
    // Read from the default locale on every call, so a locale change takes effect immediately.
    val symbol = (DecimalFormat.getInstance() as DecimalFormat).decimalFormatSymbols
    return symbol.decimalSeparator
}

fun getGroupSeparator(): Char {
    val symbol = (DecimalFormat.getInstance() as DecimalFormat).decimalFormatSymbols
    return symbol.groupingSeparator
}

// replace grouping separator with apostrophe '
fun String.setGrouping() = this@setGrouping.replace(getGroupSeparator().toString(), "'")

fun String.invalidInput(input: CharSequence): Boolean {
    val ds = getDecimalSymbol().toString()

    return try {
        // The lookbehind splits after each operator and keeps it: "12+3.4" becomes ["12+", "3.4"].
        // The result is true when the last operand already has a decimal symbol and another one is
        // being typed.
        val numbers = this@invalidInput.split("(?<=[-+x/%])".toRegex())
        if (numbers[numbers.size - 1].contains(ds) && input == ds)
            true
        else false
    } catch (e: Exception) {
        // On any exception, the whole expression is checked for a decimal symbol instead.
        this@invalidInput.contains(ds)
    }
}

fun Context?.connectedToInternet(): Boolean {

    // A null context reports no connection.
    if (this == null)
        return false

    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Below Android Q, the active NetworkInfo is used. From Q on, only cellular, ethernet or wifi
    // transports on the active network count, and any other transport falls through to false.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        try {
            val netInfo = connectivityManager.activeNetworkInfo
            if (netInfo != null && netInfo.isConnected) {
                Log.i("update_statut", "Network is available : true")
                return true
            }
        } catch (e: Exception) {
            Log.i("update_statut", "" + e.message)
        }
    } else {
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    return true
                }

                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    return true
                }

                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    return true
                }
            }
        }
    }
    Log.i("update_statut", "Network is available : FALSE ")
    return false
}

fun Activity?.showProgressDialog(msg: String): KProgressHUD {
    // Shown immediately and cancellable by the user. The caller must keep the returned HUD to
    // dismiss it.
    return KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel("Please wait..")
            .setDetailsLabel(msg)
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
            .show()
}


/**
 * Formats epoch milliseconds with the shared dateTimeFileFormat.
 */
fun Long.toDateTimeFileName(): String = dateTimeFileFormat.format(this)
fun Context.generatePdfFileName(): String = this@generatePdfFileName.getString(R.string.app_name)

fun Context.shareFile(file: File) {
    try {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // Sends a FileProvider content URI rather than a file path, and grants the receiver read
        // access. The new-task flag allows starting from a non-activity context. Any failure, such
        // as a path outside the provider's configured roots, only shows a toast.
        intent.putExtra(Intent.EXTRA_STREAM, this.getUriForFile(file.path))
        intent.putExtra(Intent.EXTRA_TITLE, file.name)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setType("application/pdf")
        startActivity(Intent.createChooser(intent, "Share APK").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: Exception) {
        showMessege("Unable to Share ${file.name}")
    }
}

/**
 * The authority must match a FileProvider declared for the app, otherwise getUriForFile throws.
 */
fun Context.getUriForFile(filePath: String): Uri = FileProvider.getUriForFile(this, "com.cydavo.crypto.converter.fileprovider", File(filePath))

fun View.getBitmapFromView(): Bitmap {
    // The bitmap size is fixed whatever the view's size. The view must already be laid out, and
    // anything beyond the bitmap is clipped.
    val width = 3508
    val height = 2480
    val bitmap = Bitmap.createBitmap(
            width, //Specify the width of your image
            height, //Specify the height of your image
            Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val backgroundColor = Color.WHITE
    canvas.drawColor(backgroundColor)
    // Centres the view horizontally and places it 100px from the top. A view 1000px wide is drawn
    // at x = 1754 - 500 = 1254.
    canvas.translate(canvas.width / 2f - this.width / 2f, 100f)
    draw(canvas)
    return bitmap
}

fun AppCompatActivity.fillDefaultCurrencies() {
    val currencyViewModel = ViewModelProvider(this).get(CurrencyViewModel::class.java)
    // Tied to the activity's lifecycle, and runs on every emission of the list. Each currency
    // whose specialId is in Defaults.defaultCurrencies is inserted as selected.
    currencyViewModel.getAllCurrencies().observe(this) { currencies ->
        if (currencies != null) {
            for (currency in currencies)
                for (id in Defaults.defaultCurrencies)
                    if (currency.specialId == id) {
                        currencyViewModel.insertSelectedCurrency(currency)
                    }
        }
    }
}

fun Context.openBitcoinUrl() {
    try {
        // Same intent-or-toast pattern as openWebsite.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.bitcoin_app_url))))
    } catch (nfe: Exception) {
        Toast.makeText(this, "No Application to Perform this action", Toast.LENGTH_SHORT).show()
    }
}

fun PreferenceManager.handleDarkTheme() {

    // Any theme other than DARK or LIGHT follows the system setting. The mode applies to the whole
    // app.
    if (this.theme == Theme.DARK) {
        AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_YES)
    } else if (this.theme == Theme.LIGHT) {

        AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_NO)
    } else {

        AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }
}

fun Context.openCoinBase() {
    try {
        // Same intent-or-toast pattern as openWebsite.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.coin_base_url))))
    } catch (nfe: Exception) {
        Toast.makeText(this, "No Application to Perform this action", Toast.LENGTH_SHORT).show()
    }
}
