/*
 * A settings-menu row with a title, a subtitle and an image. Each is exposed as a property whose
 * delegate reads and writes the bound view. The binding is created lazily, and every delegate
 * reaches it through a lambda. The layout is inflated in init before any property is touched. XML
 * attributes then fill the properties, and setEnabled greys the text views and the drawable.
 */
package com.dorbenor.app.ui.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.dorbenor.app.R
import databinding.SleepMenuItemBinding
import com.dorbenor.app.ui.customview.ViewPropertyDelegate as SettingsItemFactory
import math.MathUtils
import ranges.RangeUtils
import util.viewLazy

class SleepSettingsItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * Binding lazily matters because the property initializers run before init inflates the
     * children that bind() looks up.
     */
    private val bindingHolder = viewLazy { SleepMenuItemBinding.bind(this) }
    private val binding by bindingHolder
    private val statefulViewsHolder = viewLazy { listOf(binding.title, binding.subTitle) }
    private val statefulViews: List<TextView> by statefulViewsHolder
    private val titleFactory = run {
        // A lambda rather than a direct reference, so the binding is first resolved on get or set
        // and never during construction.
        val textView = { binding.title }
        SettingsItemFactory<CharSequence?>({ textView().text }, { textView().text = it })
    }
    var titleText: CharSequence? by titleFactory
    private val subtitleFactory = run {
        val textView = { binding.subTitle }
        SettingsItemFactory<CharSequence?>({ textView().text }, { textView().text = it })
    }
    var subtitleText: CharSequence? by subtitleFactory
    private val imageFactory = run {
        val imageView = { binding.imageButton }
        SettingsItemFactory<Drawable?>({ imageView().drawable }, { imageView().setImageDrawable(it) })
    }
    var imageDrawable: Drawable? by imageFactory

    init {
        // Must come before the attribute loop, since each assignment below goes through the
        // binding.
        LayoutInflater.from(context).inflate(R.layout.view_sleep_menu_item, this, true)
        attrs?.let {
            val styled = context.obtainStyledAttributes(attrs, R.styleable.SettingsMenuItem)
            for (i in 0 until styled.indexCount) {
                val attr = styled.getIndex(i)
                // Indices 2, 1 and 0 map to title, subtitle and image; any other index is ignored.
                if (attr == 2) titleText = styled.getText(attr)
                else if (attr == 1) subtitleText =
                    styled.getText(attr)
                else if (attr == 0) imageDrawable =
                    styled.getDrawable(attr)
            }
            styled.recycle()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        statefulViews.forEach { it.isEnabled = enabled }
        // Enabled gives alpha 255 and disabled gives 255 × 0.3 = 76.5 rounded, clamped to 0..255.
        // With no drawable, nothing is changed.
        imageDrawable?.alpha = RangeUtils.clamp(MathUtils.roundToInt(255 * if (enabled) 1f else 0.3f), 0, 255)
    }
}
