/*
 * Builds two Compose font families from bundled font resources: a sans family with book, medium
 * and bold faces, and a monospace family with a single bold face. Each family is built once when
 * the class loads.
 */
package app.theme3;

import com.dorbenor.app.R;

import fonts.FontStyleSpec;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;

import util.BundleArgs;

import resources.MapExtensions;

public abstract class FontFamilies {

    public static final FontFamily sansFontFamily = FontFamilyKt.FontFamily(
        BundleArgs.immutableListOf(
            MapExtensions.font(R.font.filsonsoft_book, FontStyleSpec.BOOK),
            MapExtensions.font(R.font.filsonsoft_medium, FontStyleSpec.MEDIUM),
            MapExtensions.font(R.font.filsonsoft_bold, FontStyleSpec.BOLD)
        )
    );

    public static final FontFamily monospaceFontFamily = FontFamilyKt.FontFamily(
        BundleArgs.immutableListOf(
            MapExtensions.font(R.font.filsonsoft_bold_monospace, FontStyleSpec.BOLD)
        )
    );

}
