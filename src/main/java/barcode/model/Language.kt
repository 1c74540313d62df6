/*
 * Eight fixed choices, which values() returns in declaration order with English first, so moving a
 * constant moves it in any list built from values(); each flag is a drawable resource id.
 */
package barcode.model

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

/**
 * The languages the app offers: the constant's name is shown in the list, code is the locale
 * saved under "languageName", flag the row's picture.
 */
enum class Language(val code: String, val flag: Int) {
    English("en", R.drawable.flag_en),
    Arabic("ar", R.drawable.flag_ar),
    German("de", R.drawable.flag_de),
    Spanish("es", R.drawable.flag_es),
    French("fr", R.drawable.flag_fr),
    Hindi("hi", R.drawable.flag_hi),
    Portuguese("pt", R.drawable.flag_pt),
    Russian("ru", R.drawable.flag_ru)
}
