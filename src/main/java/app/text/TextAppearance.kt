package app.text

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.util.Log
import android.util.TypedValue
import com.bumptech.glide.c_2
import fontloading.FontLoader
import fontrequest.FontRequestCallback
import fontresult.FontResultListener
import kotlin.jvm.internal.j_2
import styleable.StyleAttrs

/**
 * Reads a text appearance style once at construction. The typeface is resolved lazily and cached,
 * and `loaded` marks that no further load will be attempted.
 */
class TextAppearance(context: Context, style: Int) {

    /**
     * The font family name, if it exists.
     */
    val familyName: String?

    /**
     * The resolved typeface, once it has been loaded.
     */
    var typeface: Typeface? = null

    /**
     * The text color, if it exists.
     */
    var textColor: ColorStateList?
    /**
     * The text size.
     */
    var textSize: Float
    /**
     * The resolved style for the typeface.
     */
    val textStyle: Int
    /**
     * The shadow color, if available.
     */
    val shadowColor: ColorStateList?
    /**
     * The horizontal offset of the shadow.
     */
    val shadowDx: Float
    /**
     * The vertical offset of the shadow.
     */
    val shadowDy: Float
    /**
     * The shadow radius.
     */
    val shadowRadius: Float
    /**
     * @return the specified letter-spacing, if it exists, otherwise returns 0.
     */
    val letterSpacing: Float
    /**
     * @return true if {@link TextAppearance} specifies a letter-spacing value.
     */
    val hasLetterSpacing: Boolean

    val fontResId: Int

    val fontFamilyIndex: Int

    var loaded = false

    init {
        // Attributes are read by position in StyleAttrs.textAppearance, so each index must match
        // that array's order. Every read has to happen before the array is recycled.
        val a = context.obtainStyledAttributes(style, StyleAttrs.textAppearance)
        textSize = a.getDimension(0, 0.toFloat())
        textColor = c_2.x(context, a, 3)
        c_2.x(context, a, 4)
        c_2.x(context, a, 5)
        textStyle = a.getInt(2, Typeface.NORMAL)
        // The default of 1 makes resolveTypeface fall back to sans-serif when the style sets no
        // family.
        fontFamilyIndex = a.getInt(1, 1)

        // The font is read from attribute 12 if it is set, otherwise from attribute 10.
        val fontFamilyAttr = if (a.hasValue(12)) 12 else 10
        // 0 means no font resource. isFontAvailable and loadTypefaceAsync then skip loading
        // entirely.
        fontResId = a.getResourceId(fontFamilyAttr, 0)
        familyName = a.getString(fontFamilyAttr)
        a.getBoolean(14, false)

        shadowColor = c_2.x(
            context,
            a,
            6
        )
        shadowDx = a.getFloat(7, 0f)
        shadowDy = a.getFloat(8, 0f)
        shadowRadius = a.getFloat(9, 0f)
        a.recycle()
        // Letter spacing is read separately so hasValue can tell an unset value from an explicit
        // 0.
        val a_ls = context.obtainStyledAttributes(style, StyleAttrs.letterSpacing)
        hasLetterSpacing = a_ls.hasValue(0)
        letterSpacing =
            a_ls.getFloat(0, 0f)
        a_ls.recycle()
    }

    /**
     * Ensures that a typeface exists.
     */
    fun resolveTypeface() {
        // If a familyName was set, try to create a Typeface.
        if (this.typeface == null && familyName != null) {
            this.typeface = Typeface.create(familyName, textStyle)
        }
        if (this.typeface == null) {
            // Try to find the Typeface based on the fontFamilyIndex. This does not support
            // custom fonts.
            val typefaceIndex: Typeface
            // This runs only when no typeface exists yet. Unknown indices map to DEFAULT, so a
            // typeface is always set afterwards.
            typefaceIndex = when (fontFamilyIndex) {
                1 /* sans */ -> Typeface.SANS_SERIF
                2 /* serif */ -> Typeface.SERIF
                3 /* monospace */ -> Typeface.MONOSPACE
                else -> Typeface.DEFAULT
            }
            this.typeface = Typeface.create(typefaceIndex, textStyle)
        }
    }

    /**
     * Loads the font synchronously if it has not been loaded yet and returns the
     * typeface used to render the text.
     */
    fun loadTypeface(context: Context): Typeface? {
        // Once loaded, the cached typeface is returned without touching the font resource again.
        if (loaded) {
            // Only load the font once.
            return this.typeface
        }

        // Restricted contexts skip the resource load and go straight to the name or index
        // fallback.
        if (!context.isRestricted) {
            try {
                this.typeface = FontLoader.getFont(context, fontResId)
                if (this.typeface != null) {
                    // The loaded font is re-created so textStyle is applied on top of it.
                    this.typeface = Typeface.create(this.typeface, textStyle)
                }
            } catch (e: UnsupportedOperationException) {
            } catch (e: Resources.NotFoundException) {
            } catch (e: Exception) {
                Log.d("TextAppearance", "Error loading font $familyName", e)
            }

        }

        // This runs after every outcome, including swallowed exceptions, so the returned typeface
        // is not null.
        resolveTypeface()
        loaded = true

        return this.typeface
    }

    /**
     * Starts loading the font asynchronously if the font can be loaded asynchronously.
     */
    fun loadTypefaceAsync(context: Context, callback: FontResultListener) {
        // Either branch leaves a typeface set, so the early callback below never reports a missing
        // fallback.
        if (isFontAvailable(context)) {
            loadTypeface(context)
        } else {
            resolveTypeface()
        }

        // With no font resource there is nothing to fetch, and the current typeface is reported as
        // the result.
        if (fontResId == 0) {
            loaded = true
        }
        if (loaded) {
            callback.onFontRetrieved(this.typeface, true)
            return
        }

        try {
            val fontCallback: FontRequestCallback = TextAppearanceFontCallback(this, callback)
            if (context.isRestricted) {
                // A restricted context reports failure code -4 through the callback instead of
                // loading.
                fontCallback.notifyFailure(-4)
            } else {
                FontLoader.loadFont(context, fontResId, TypedValue(), 0, fontCallback, false, false)
            }
        } catch (e: Resources.NotFoundException) {
            // Marking loaded stops later calls from retrying and keeps the fallback typeface.
            // Failure code 1 means a missing resource; -3 means any other error.
            loaded = true
            callback.onFontRetrievalFailed(1)
        } catch (e: Exception) {
            Log.d("TextAppearance", "Error loading font $familyName", e)
            loaded = true
            callback.onFontRetrievalFailed(-3)
        }

    }

    /**
     * Returns whether the font resource can already be obtained from the cache.
     *
     * @return true if the font is available without loading it.
     */
    fun isFontAvailable(context: Context): Boolean {
        val referenceFont: Typeface?
        if (fontResId != 0 && !context.isRestricted) {
            // A non-null result means the font can be used right away. No callback is passed
            // because nothing waits for it.
            referenceFont = FontLoader.loadFont(context, fontResId, TypedValue(), 0, null, false, true)
        } else {
            referenceFont = null
        }
        return referenceFont != null
    }

    /**
     * Applies the font, the text color and the shadow to the supplied `paint`.
     */
    fun applyToPaint(context: Context, paint: TextPaint, callback: FontResultListener) {
        applyFont(context, paint, callback)
        val color = textColor
        // Colors are picked for the paint's drawable state, using the default color when no state
        // matches. Without colors, the text is black and the shadow is transparent.
        paint.color = if (color != null) color.getColorForState(paint.drawableState, color.defaultColor) else Color.BLACK
        val shadowColorInt = if (shadowColor != null) shadowColor.getColorForState(paint.drawableState, shadowColor.defaultColor) else Color.TRANSPARENT
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorInt)
    }

    /**
     * Applies the font to the supplied input `paint`.
     *
     * If the font is not available yet, a fallback typeface is applied first and the
     * font is applied again once it has been loaded.
     */
    fun applyFont(context: Context, paint: TextPaint, callback: FontResultListener) {
        // Check if the Typeface is preloaded.
        if (isFontAvailable(context)) {
            applyPaintStyle(context, paint, loadTypeface(context))
        } else {
            resolveTypeface()
            applyPaintStyle(context, paint, typeface)
            // The fallback is drawn immediately, and ApplyFontCallback applies the real font once
            // loading completes.
            loadTypefaceAsync(context, ApplyFontCallback(this, context, paint, callback))
        }
    }

    fun applyPaintStyle(context: Context, paint: TextPaint, face: Typeface?) {
        var tf = face
        // A typeface adjusted for the current configuration replaces the given one.
        val applied: Typeface? = j_2.v(context.resources.configuration, tf)
        if (applied != null) {
            tf = applied
        }
        paint.typeface = tf

        // These are styles requested but not provided by the typeface. For example, textStyle
        // BOLD_ITALIC (3) on a BOLD (1) face gives 3 and ~1 = 2, so italic is faked and bold is
        // not.
        val fake = textStyle and tf!!.style.inv()
        paint.isFakeBoldText = fake and Typeface.BOLD != 0
        // Italic is synthesized by shearing the glyphs.
        paint.textSkewX = if (fake and Typeface.ITALIC != 0) -0.25f else 0f
        paint.textSize = textSize
        // Apply the letter spacing only if it was specified.
        if (hasLetterSpacing) {
            // When no spacing was specified, the paint keeps its existing value.
            paint.letterSpacing = letterSpacing
        }
    }
}
