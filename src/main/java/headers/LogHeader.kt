package headers

import android.content.Context
import androidx.viewpager2.widget.ViewPager2

/**
 * The pages of the log header (months, weeks or years): the rows that the header pager shows, each
 * calling back with its position when tapped, and the transformer that styles the pages as they move.
 */
abstract class LogHeader(val pages: List<Any>) {

    abstract fun createHeaderItems(onClick: (Int) -> Unit): List<Any>

    abstract fun createPageTransformer(context: Context): ViewPager2.PageTransformer
}
