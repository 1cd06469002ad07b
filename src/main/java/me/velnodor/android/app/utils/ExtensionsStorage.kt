/*
 * Collects top-level extension helpers used across the app: view visibility and keyboard control,
 * system bar colouring, click and span wiring, dp and px conversion, Rx thread switching, date
 * parsing and formatting, compact number formatting, MD5 hashing and YouTube link handling. Some
 * helpers compose others: the system-bar pairs, setOnClickAndLongClick, formatPercent and
 * youtubeThumbnailUrl. The compact number formatters share one DecimalFormat that uses English
 * symbols.
 */
package me.velnodor.android.app.utils

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.Process
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Base64
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import me.velnodor.android.app.App

import timber.log.Timber

fun View.gone() {
    this.visibility = View.GONE
}

/**
 * Flags 0 closes the keyboard attached to this field's window token.
 */
fun EditText.hideKeyboard() {
    (this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Returns the index of the first item satisfying predicate, or null rather than -1 when none does,
 * including on an empty list.
 */
inline fun <T> List<T>.indexOfFirstMatch(predicate: (T) -> Boolean): Int? {
    var index = 0
    for (item in this) {
        if (predicate(item)) return index
        index++
    }
    return null
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/**
 * Accepts only the 62 ASCII letters and digits, so accented letters and non-Latin digits return
 * false.
 */
fun Char.isAsciiLetterOrDigit(): Boolean = (this in '0'..'9') || (this in 'a'..'z') || (this in 'A'..'Z')

/**
 * Masks uiMode down to its night bits so other mode flags don't affect the comparison.
 */
val AppCompatActivity.isDarkTheme: Boolean
    get() {
        return resources
            .configuration
            .uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

/**
 * Replaces every existing input filter with a single length filter rather than adding to them.
 */
fun EditText.setMaxLength(maxLength: Int) {
    filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

/**
 * Does nothing below API 26; the light flag is ORed in, so flags already set, such as a light
 * status bar, are kept.
 */
fun AppCompatActivity.setLightNavigationBar() {
    if (Build.VERSION.SDK_INT >= 26) {
        window.decorView.apply {
            val navBarColor = ContextCompat.getColor(this@setLightNavigationBar, android.R.color.white)
            systemUiVisibility = (systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
            window.navigationBarColor = navBarColor
        }
    }
}

/**
 * Setting systemUiVisibility to 0 clears every visibility flag, including the light status bar
 * one, not just the navigation flag.
 */
fun AppCompatActivity.setDarkNavigationBar() {
    if (Build.VERSION.SDK_INT >= 26) {
        window.decorView.run {
            systemUiVisibility = 0
            val navBarColor = ContextCompat.getColor(this@setDarkNavigationBar, android.R.color.black)
            window.navigationBarColor = navBarColor
        }
    }
}

/**
 * Truncates the receiver to Int before dividing by density: 7.9 px at density 2 gives 7 / 2 = 3.5,
 * returned as 3.
 */
fun Number.pxToDp(displayMetrics: DisplayMetrics): Int {
    return (this.toInt() / displayMetrics.density).toInt()
}

fun ArrayList<View>.setOnClickAndLongClick(action: () -> Unit) {
    setOnClickListeners(action)
    setOnLongClickListeners(action)
}

/**
 * The span draws its range bold and, by default, underlined; with no action, a click does nothing.
 */
fun SpannableString.setClickableSpan(start: Int, end: Int, underline: Boolean = true, action: (() -> Unit)? = null) {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) = action?.invoke() ?: Unit
        override fun updateDrawState(ds: TextPaint) {
            ds.typeface = Typeface.DEFAULT_BOLD
            ds.isUnderlineText = underline
        }
    }
    setSpan(clickableSpan, start, end, 0)
}

fun ArrayList<View>.setOnClickListeners(action: () -> Unit) {
    forEach { view -> view.setOnClickListener { action() } }
}

/**
 * Returning true marks the long press as consumed, so no click follows it.
 */
fun ArrayList<View>.setOnLongClickListeners(action: () -> Unit) {
    forEach { view ->
        view.setOnLongClickListener {
            action()
            return@setOnLongClickListener true
        }
    }
}

fun TextView.setTypefaceStyle(style: Int) {
    setTypeface(null, style)
}

/**
 * Focus is requested first so typed input goes to this field once SHOW_FORCED brings the keyboard
 * up.
 */
fun EditText.focusAndShowKeyboard() {
    requestFocus()
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
}

fun AppCompatActivity.setLightStatusBar() {
    window.decorView.apply {
        val statusBarColor = ContextCompat.getColor(this@setLightStatusBar, android.R.color.white)
        systemUiVisibility = (systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        window.statusBarColor = statusBarColor
    }
}

/**
 * As with the dark navigation bar, resetting to 0 drops every visibility flag.
 */
fun AppCompatActivity.setDarkStatusBar() {
    window.decorView.run {
        systemUiVisibility = 0
        val statusBarColor = ContextCompat.getColor(this@setDarkStatusBar, android.R.color.black)
        window.statusBarColor = statusBarColor
    }
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun CompositeDisposable.clearDisposables() {
    clear()
}

fun AppCompatActivity.setLightSystemBars() {
    setLightStatusBar()
    setLightNavigationBar()
}

fun AppCompatActivity.setDarkSystemBars() {
    setDarkStatusBar()
    setDarkNavigationBar()
}

/**
 * Scales by density and truncates: 10 dp at density 2.625 gives 26.25, returned as 26.
 */
fun Number.dpToPx(displayMetrics: DisplayMetrics): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
        displayMetrics
    ).toInt()
}

/**
 * Subscribes on the IO scheduler and delivers the result on the Android main thread.
 */
fun <T> Single<T>.ioToMain(): Single<T> {
    return subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Parses ISO timestamps with millis and a numeric offset into a long date, day first for Russian
 * and month first otherwise; on any failure the input is returned unchanged.
 */
fun String.formatIsoDateTime(): String {
    return try {
        val pattern = if (Locale.getDefault().language == "ru") "d MMMM, yyyy" else "MMMM d, yyyy"
        val formatter = SimpleDateFormat(pattern, Locale.getDefault())
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
        formatter.format(parser.parse(this))
    } catch (e: Exception) {
        Timber.d(e)
        this
    }
}

/**
 * Compresses to JPEG at quality 85; Base64 flag 0 is DEFAULT, so the output contains line breaks.
 */
fun Bitmap.bitmapToBase64(): String {
    val outputStream = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.JPEG, 85, outputStream)
    return Base64.encodeToString(outputStream.toByteArray(), 0)
}

private val decimalFormat = DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH))

/**
 * Uppercases only the first character with the default locale and leaves the rest as is.
 */
fun String.capitalize(): String {
    return if (isEmpty()) "" else substring(0, 1).uppercase(Locale.getDefault()) + substring(1)
}

/**
 * 1500f gives 1.5k, and 1234.56f gives 1.2k, since the 0.# pattern keeps at most one decimal.
 */
fun Float.formatCompactFloat(): String {
    return if (this < 1000) {
        decimalFormat.format(this)
    } else {
        decimalFormat.format(this / 1000) + "k"
    }
}

/**
 * Integer division runs before formatting, so the k form has no decimal: 1500 gives 1k.
 */
fun Int.formatCompactInt(): String {
    return if (this < 1000) {
        decimalFormat.format(this)
    } else {
        decimalFormat.format(this / 1000) + "k"
    }
}

/**
 * Switches to thousands only from 100000, again by integer division: 99999 stays 99999 and 123456
 * gives 123k.
 */
fun Long.formatCompactLong(): String {
    return if (this < 100000) {
        decimalFormat.format(this)
    } else {
        decimalFormat.format(this / 1000) + "k"
    }
}

/**
 * Uses comma grouping via Locale.US whatever the device locale: 1234567 gives 1,234,567.
 */
fun Long.formatGrouped(): String = NumberFormat.getNumberInstance(Locale.US).format(this)

fun String.youtubeThumbnailUrl(): String = "https://img.youtube.com/vi/${extractYoutubeId()}/0.jpg"

/**
 * BigInteger drops leading zero digits, so the hex string is left-padded to 32 characters; an
 * empty string is returned if MD5 is unavailable.
 */
fun String.md5(): String {
    return try {
        val md = MessageDigest.getInstance("MD5")
        val digest = md.digest(toByteArray())
        var md5 = BigInteger(1, digest).toString(16)
        while (md5.length < 32) {
            md5 = "0$md5"
        }
        md5
    } catch (e: NoSuchAlgorithmException) {
        ""
    }
}

fun Float.formatPercent(): String = "${formatCompactFloat()}%"

/**
 * Scans running processes for the current pid and returns its name, or null when no entry matches.
 */
fun App.getProcessName(): String? {
    val pid = Process.myPid()
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    for (processInfo in manager.runningAppProcesses) {
        if (processInfo.pid == pid)
            return processInfo.processName
    }
    return null
}

/**
 * Expects yyyy-MM-dd input and throws on a parse failure, unlike the timestamp formatters that
 * return their input.
 */
fun String.formatLongDate(): String {
    val pattern = if (Locale.getDefault().language == "ru") "d MMMM, yyyy" else "MMMM d, yyyy"
    val formatter = SimpleDateFormat(pattern, Locale.getDefault())
    val parser = SimpleDateFormat("yyyy-MM-dd")
    return formatter.format(parser.parse(this))
}

fun String.formatShortDate(): String {
    val pattern = if (Locale.getDefault().language == "ru") "d.MM.yyyy" else "d/MM/yyyy"
    val formatter = SimpleDateFormat(pattern, Locale.getDefault())
    val parser = SimpleDateFormat("yyyy-MM-dd")
    return formatter.format(parser.parse(this))
}

/**
 * A four-character input is treated as a year already and returned as is; anything else must parse
 * as yyyy-MM-dd or it throws.
 */
fun String.extractYear(): String {
    return if (length != 4) {
        val formatter = SimpleDateFormat("yyyy")
        val parser = SimpleDateFormat("yyyy-MM-dd")
        formatter.format(parser.parse(this))
    } else this
}

/**
 * The parser is pinned to UTC so the trailing literal Z is honoured, while the output uses the
 * device's default zone and locale.
 */
fun String.formatDateTimeUtc(): String {
    return try {
        val pattern = if (Locale.getDefault().language == "ru") "d MMMM, yyyy" else "MMMM d, yyyy"
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'")
        parser.timeZone = TimeZone.getTimeZone("Etc/UTC")
        SimpleDateFormat(pattern, Locale.getDefault()).format(parser.parse(this))
    } catch (e: Exception) {
        Timber.d(e)
        this
    }
}

/**
 * Passes the on-screen y, then x, then width, height and the current orientation.
 */
fun View.toSharedViewObject(): SharedViewObject {
    val loc = IntArray(2)
    getLocationOnScreen(loc)
    return SharedViewObject(loc[1], loc[0], width, height, this.context.resources.configuration.orientation)
}

/**
 * Returns NO_POSITION when there is no layout manager or no snapped view, otherwise the snapped
 * view's position.
 */
fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}

/**
 * Parses with Locale.ROOT in the default time zone, giving that day's local midnight in millis.
 */
fun String.parseDateToMillis(): Long {
    val format = "yyyy-MM-dd"
    return SimpleDateFormat(format, Locale.ROOT).parse(this).time
}

/**
 * True only once the current time is strictly past the given epoch millis.
 */
fun isExpired(date: Long): Boolean {
    return Date().time > date
}

/**
 * Takes the text after the first v= up to the next & or v=, and returns empty when there is no v=;
 * watch?v=abc&t=5 gives abc.
 */
fun String.extractYoutubeId(): String {
    if (isEmpty()) return ""
    if (indexOf("v=") == -1) return ""
    val splitted = split("v=")
    var videoId = splitted[1]
    val ampersandPosition = splitted[1].indexOf("&")
    if (ampersandPosition != -1) {
        videoId = videoId.substring(0, ampersandPosition)
    }
    return videoId
}
