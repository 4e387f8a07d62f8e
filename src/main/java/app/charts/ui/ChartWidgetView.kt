/*
 * Lays out a chart card from one inflated layout: a header with expand and help buttons, a help
 * label, the chart view passed in, and a row of legend entries built by showKeys. Subclasses
 * supply the chart view and may override onExpandClicked, which the expand button reaches through
 * ChartWidgetClickHandler. That handler also reads binding and flips showPercentages from outside,
 * so the widget's state lives in these public members and in the tag on the key container.
 * showKeys can be called again with new data; it rebuilds the entries only when the list changes.
 */
package app.charts.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.chart2.ChartWidgetKeyItem
import app.date.TimeFormatter
import app.prirovel.PersonalGoalRepository
import app.settings.SleepSoundSource
import app.ui.binding.IconRowBinding
import app.util4.setClickAction
import com.dorbenor.app.R
import com.dorbenor.app.ui.charts.model.ChartDataType
import com.dorbenor.app.ui.charts.model.ResultPeriod
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

abstract class ChartWidgetView(
    context: Context,
    dataType: ChartDataType,
    val resultPeriod: ResultPeriod,
    val chartView: View,
) : FrameLayout(context), KoinComponent {

    /**
     * Koin resolves each of these dependencies on first access rather than during construction.
     */
    private val settings: SleepSoundSource by lazy { get() }
    val timeFormatter: TimeFormatter by lazy { get() }
    val personalisationRepository: PersonalGoalRepository by lazy { get() }
    var showPercentages: Boolean = false
    val binding: IconRowBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // With a null parent the root's XML layout params are not applied; addView then attaches
        // it to this view with default params.
        binding = with(inflater.inflate(R.layout.view_chart_widget, null, false) as LinearLayout) {
            // Required by the layout but not kept in the binding
            requireViewByIdCompat<ConstraintLayout>(R.id.keyLayout)
            requireViewByIdCompat<Guideline>(R.id.keysEndGuideline)

            IconRowBinding(
                root = this,
                chartContainer = requireViewByIdCompat(R.id.chartContainer),
                startIcon = requireViewByIdCompat(R.id.expandButton),
                row = requireViewByIdCompat(R.id.headerBar),
                endIcon = requireViewByIdCompat(R.id.helpButton),
                label = requireViewByIdCompat(R.id.helpInfoText),
                column = requireViewByIdCompat(R.id.keyContainer),
                guide = requireViewByIdCompat(R.id.keysStartGuideline),
                helpContainer = requireViewByIdCompat(R.id.widgetContentContainer)
            ).also { this@ChartWidgetView.addView(this) }
        }
        // Android rejects a child that already has a parent, so chartView must not be attached
        // elsewhere when the widget is built.
        binding.chartContainer.addView(chartView)

        val defaultSpacing = resources.getDimensionPixelOffset(R.dimen.margin_medium)
        setPadding(defaultSpacing, defaultSpacing, defaultSpacing, 0)
        binding.endIcon.visibility = View.VISIBLE
        binding.endIcon.setClickAction(ChartWidgetClickHandler( this, action = 0))
        binding.column.setPadding(0, 0,resources.getDimensionPixelSize(R.dimen.margin_large_very_large), 0)

        binding.startIcon.setClickAction(ChartWidgetClickHandler( this, action = 1))

        // Result periods with ordinals 3 and 4 have their own help text
        when (resultPeriod.ordinal) {
            // The choice goes by ordinal, so reordering ResultPeriod entries changes which text a
            // period gets. For example, ordinal 4 shows weekHelpText, and ordinals other than 3
            // and 4 fall back to helpText.
            3 -> context.getString(dataType.todayHelpText)
            4 -> context.getString(dataType.weekHelpText)
            else -> context.getString(dataType.helpText)
        }.also { binding.label.text = it }
    }

    open fun onExpandClicked() {
       // do nothing by default
    }

    fun showKeys(keyItems: List<ChartWidgetKeyItem>, showPercentages: Boolean) {
        // Stored before the views are touched so that a later action-2 click flips from this
        // value.
        this.showPercentages = showPercentages
        val keyContainer = binding.column

        // The tag holds the last list shown. Views are rebuilt only when the new list is not equal
        // to it, and an equal list keeps the existing views and only updates their percentage display.
        val existingItems = keyContainer.getTag(R.id.tag_value) as? List<ChartWidgetKeyItem>
        if (existingItems != keyItems) {
            keyContainer.setTag(R.id.tag_value, keyItems)
            keyContainer.removeAllViews()
            for (keyItem in keyItems) {
                val keyItemView = ChartKeyEntryView(getContext())
                keyItemView.setKeyData(keyItem)
                keyItemView.setShowPercentage(showPercentages)
                // Width 0 with weight 1 gives each entry an equal share of a horizontal
                // LinearLayout's width, for example a third each for three keys.
                keyItemView.layoutParams = LinearLayout.LayoutParams(
                    0,
                    LayoutParams.MATCH_PARENT,
                ).apply { this.weight = 1f }
                keyContainer.addView(keyItemView)
            }
        } else {
            for (i in 0 until keyContainer.childCount) {
                (keyContainer.getChildAt(i) as? ChartKeyEntryView)?.setShowPercentage(showPercentages)
            }
        }

        // The key row toggles through action 2 only after a call with showPercentages true; a call
        // with false sets no click action here.
        if (showPercentages) {
            keyContainer.setClickAction(ChartWidgetClickHandler(this, 2))
        }

    }

    fun getHeaderContainer(): FrameLayout {
        return binding.row
    }

    fun setShowExpandButton(show: Boolean) {
        binding.startIcon.visibility = if (show) View.VISIBLE else View.GONE
        // Hiding the button moves the key start guideline from 3% to 9% of the parent, shifting
        // the keys further in.
        binding.guide.setGuidelinePercent(if (show) 0.03f else 0.09f)
    }

}
