/*
 * Checks BlogLinkResolver.resolveBlogLink with the app's Koin. A www link with the blog path and
 * an app-scheme link on the blog host both resolve to the same web page for the slug. Any other
 * path, any other domain, a blog host without a slug, and null all give null.
 */
package app.core

import android.net.Uri
import app.screen3.WebDestination
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The blog slug comes from the site's blog path or the "blog" host; an unknown article falls back to its web page. */
@RunWith(RobolectricTestRunner::class)
class BlogLinkResolverTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun onlyBlogLinksResolveAndUnknownArticlesOpenTheirWebPage() = runBlocking {
        val resolver = GlobalContext.get().get<BlogLinkResolver>()
        // Both link forms below must yield this one destination, built on the bare domain without
        // "www".
        val page = WebDestination("https://nightrest.example/nightrest-blog/deep-sleep")
        assertEquals(page, resolver.resolveBlogLink(Uri.parse("https://www.nightrest.example/nightrest-blog/deep-sleep")))
        assertEquals(page, resolver.resolveBlogLink(Uri.parse("app://blog/deep-sleep")))
        assertNull(resolver.resolveBlogLink(Uri.parse("https://www.nightrest.example/shop/deep-sleep")))
        assertNull(resolver.resolveBlogLink(Uri.parse("https://other.example/nightrest-blog/deep-sleep")))
        // The host alone, with no slug, does not resolve.
        assertNull(resolver.resolveBlogLink(Uri.parse("app://blog")))
        assertNull(resolver.resolveBlogLink(null))
    }
}
