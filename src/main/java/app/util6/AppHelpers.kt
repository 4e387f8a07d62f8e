/*
 * Holds Compose helpers that draw a thin horizontal or vertical bar, Koin definition extensions
 * that bind extra types or set a close callback, and a reader that collects key/value entries from
 * the remote_config_defaults XML resource into a map. The bar helpers read theme and density from
 * the composition, so they can only be called from composable code.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
@file:JvmName("AppHelpers")

package app.util6

import android.content.Context
import android.content.res.XmlResourceParser
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorbenor.app.R
import org.koin.core.definition.Callbacks as CloseHandler
import org.koin.core.definition.KoinDefinition as FactoryBinding
import java.io.IOException
import org.koin.ext.getFullName
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import kotlin.reflect.KClass as KClassRef

/**
 * Draws a full-width bar segmentSize tall in consonancePercent, clipped to shape; the two handle
 * sizes become start and end padding.
 */
@Composable
@JvmName("drawPanel")
fun drawPanel(
    modifier: Modifier = Modifier,
    consonancePercent: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f),
    segmentSize: Dp = 1.dp,
    startHandleDrawSize: Dp = 0.dp,
    endHandleDrawSize: Dp = 0.dp,
    shape: Shape = RectangleShape,
) {
    // Padding is added only when either inset is non-zero; otherwise the caller's modifier is used
    // as given.
    val indented = if (startHandleDrawSize.value == 0f && endHandleDrawSize.value == 0f) {
        modifier
    } else {
        modifier.padding(start = startHandleDrawSize, end = endHandleDrawSize)
    }
    // A hairline thickness is drawn one physical pixel wide
    val thickness = if (segmentSize == Dp.Hairline) {
        (1f / LocalDensity.current.density).dp
    } else {
        segmentSize
    }
    // Padding comes before fillMaxWidth, so the bar spans only the width left inside the insets;
    // at density 2.75 a hairline becomes about 0.364.dp, one pixel.
    Box(
        indented
            .fillMaxWidth()
            .height(thickness)
            .clip(shape)
            .background(consonancePercent, RectangleShape)
    )
}

/**
 * Vertical counterpart of drawPanel: a full-height bar segmentSize wide, with the handle sizes
 * used as top and bottom padding.
 */
@Composable
@JvmName("drawInsetPanel")
fun drawInsetPanel(
    modifier: Modifier = Modifier,
    consonancePercent: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f),
    segmentSize: Dp = 1.dp,
    startHandleDrawSize: Dp = 0.dp,
    endHandleDrawSize: Dp = 0.dp,
    shape: Shape = RectangleShape,
) {
    val indented = if (startHandleDrawSize.value == 0f && endHandleDrawSize.value == 0f) {
        modifier
    } else {
        modifier.padding(top = startHandleDrawSize, bottom = endHandleDrawSize)
    }
    // A hairline thickness is drawn one physical pixel wide
    val thickness = if (segmentSize == Dp.Hairline) {
        (1f / LocalDensity.current.density).dp
    } else {
        segmentSize
    }
    Box(
        indented
            .fillMaxHeight()
            .width(thickness)
            .clip(shape)
            .background(consonancePercent, RectangleShape)
    )
}

/**
 * Lets the definition also be resolved as clazz. It adds clazz to secondaryTypes and maps a key
 * for that type to the same factory in the definition's module.
 */
fun FactoryBinding<*>.addClass(clazz: KClassRef<*>) {
    val factory = this.factory
    val definition = factory.beanDefinition
    definition.secondaryTypes = definition.secondaryTypes + clazz
    val current = factory.beanDefinition
    val qualifier = current.qualifier
    val scopeQualifier = current.scopeQualifier
    // The key joins the type's full name, the qualifier value (empty when there is no qualifier)
    // and the scope qualifier with colons.
    val key = "${clazz.getFullName()}:${qualifier?.value ?: ""}:$scopeQualifier"
    // A later mapping with the same key replaces this one.
    module.mappings[key] = factory
}

/**
 * Does what addClass does for several types at once; with no arguments, nothing new is added or
 * mapped.
 */
fun FactoryBinding<*>.addClasses(vararg classes: KClassRef<*>) {
    val factory = this.factory
    val definition = factory.beanDefinition
    // Every given class is appended, in the order passed, before the key loop maps each one.
    definition.secondaryTypes = definition.secondaryTypes + classes
    for (type in classes) {
        val current = factory.beanDefinition
        val qualifier = current.qualifier
        val scopeQualifier = current.scopeQualifier
        val key = "${type.getFullName()}:${qualifier?.value ?: ""}:$scopeQualifier"
        module.mappings[key] = factory
    }
}

/**
 * Returns the key/value pairs of the resource's entry elements. An entry missing its key or value
 * is dropped, a parse or read error ends the loop and returns what was collected so far, and null
 * resources give an empty map.
 */
internal fun loadRemoteDefaults(context: Context): HashMap<String, String> {
    val map = HashMap<String, String>()
    var xmlResourceParser: XmlResourceParser? = null
    try {
        val resources = context.resources
        if (resources != null) {
            xmlResourceParser = resources.getXml(R.xml.remote_config_defaults)
            var eventType = xmlResourceParser.eventType
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            // A start tag records its name, text under key or value is stored, and the end of an
            // entry commits the pair and clears both.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    tag = xmlResourceParser.name
                } else if (eventType == XmlPullParser.END_TAG) {
                    if (xmlResourceParser.name == "entry") {
                        // If a key appears twice, the later entry replaces the earlier one.
                        if (key != null && value != null) {
                            map[key] = value
                        }
                        key = null
                        value = null
                    }
                    // Every end tag clears tag, so whitespace after </key> or </value> cannot
                    // overwrite what was stored.
                    tag = null
                } else if (eventType == XmlPullParser.TEXT && tag != null) {
                    when (tag) {
                        "key" -> key = xmlResourceParser.text
                        "value" -> value = xmlResourceParser.text
                    }
                }
                eventType = xmlResourceParser.next()
            }
        }
    } catch (e: XmlPullParserException) {
    } catch (e: IOException) {
    } finally {
        // Runs on every path, including after an error; the parser stays null when resources was
        // null.
        xmlResourceParser?.close()
    }
    return map
}

/**
 * Replaces the definition's callbacks with one that holds onClose, so a later call overrides an
 * earlier one.
 */
fun <T> FactoryBinding<T>.setOnClose(onClose: (T?) -> Unit) {
    val definition = this.factory.beanDefinition
    definition.callbacks = CloseHandler(onClose)
}

/** Whether [index] is the last position of [items] (the options list puts its divider there). */
fun lastItemIndex(index: Int, items: List<*>): Boolean = index == items.lastIndex
