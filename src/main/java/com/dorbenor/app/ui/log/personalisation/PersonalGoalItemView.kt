/*
 * A FrameLayout that shows one personal goal, with its name, description and icon read from XML
 * attributes, three tiers of good, okay and bad targets, and a button that collapses or expands
 * the view. bindConfig is meant to be called once after construction. It colours the header, binds
 * the three tiers, selects the current tier and shows only that tier's container. bindTier appends
 * each tier's radio button and container to shared lists, which selectTier and setExpanded then
 * index by selectedTierIndex. Clicks on a tier's container or radio button are passed to
 * GoalTierAction.
 */
package com.dorbenor.app.ui.log.personalisation

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.logview.Between
import app.logview.Condition2 as Condition
import app.logview.GreaterThan
import app.logview.LessThan
import app.logview.PersonalGoalConfig
import app.logview.PersonalGoalConfigTier
import app.prirovel.GoalTierAction
import app.ui.binding.IndicatorLabelBinding
import app.util4.setClickAction
import com.dorbenor.app.R
import com.dorbenor.app.model.PersonalGoalConfigTarget
import com.dorbenor.app.model.PersonalGoalTier
import com.dorbenor.app.model.TimeUnit
import androidx.core.content.ContextCompat as ColorCompat
import itemviews.ViewPersonalGoalsItemBinding
import tierviews.ViewPriroVelTierBinding

class PersonalGoalItemView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

  lateinit var binding: ViewPersonalGoalsItemBinding

  /**
   * Both lists are looked up by selectedTierIndex, so their order must match the tier index
   * values; bindConfig appends tiers 1, 2 and 3 in that order.
   */
  val radioButtons = ArrayList<RadioButton>()
  val goalContainers = arrayListOf<ViewGroup>()
  var selectedTierIndex = DEFAULT_INDEX

  lateinit var selectionListener: (PersonalGoalTier) -> Unit

  init {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    binding = ViewPersonalGoalsItemBinding.inflate(inflater, this, true)

    val typedArray = context.theme.obtainStyledAttributes(
        attrs, R.styleable.spinnerAttributes, 0, 0)

    // Styleable indices 0, 1 and 2 hold the description, the icon and the name. The finally block
    // recycles the array even if setting the text throws.
    try {
      binding.goalName.text = typedArray.getString(2)
      binding.description.text = typedArray.getString(0)
      // When the attribute is absent, the default of 0 is returned and the icon set in the layout
      // is kept.
      val icon = typedArray.getResourceId(1, 0)
      if (icon != 0) {
        binding.icon.setImageResource(icon)
      }
    } finally {
      typedArray.recycle()
    }

    // The toggle reads isExpanded, which is derived from the description's visibility.
    binding.collapseExpandButton.setClickAction { setExpanded(!isExpanded) }
  }

  fun bindTargetColour(
      target: PersonalGoalConfigTarget,
      binding: IndicatorLabelBinding
  ) {
    binding.indicatorView.backgroundTintList =
        ColorStateList.valueOf(ColorCompat.getColor(context, target.colour))
    binding.labelText.text = target.heading
  }

  fun bindTargetValue(
      unit: TimeUnit,
      condition: Condition,
      target: PersonalGoalConfigTarget,
      binding: IndicatorLabelBinding,
      showBetweenAsDash: Boolean
  ) {
    binding.indicatorView.backgroundTintList =
        ColorStateList.valueOf(ColorCompat.getColor(context, target.colour))
    // For Between, showBetweenAsDash shows a single centred dash. Otherwise lower 2 and upper 4
    // give "2-" followed by unit.between formatted with 4. GreaterThan adds " +" after the
    // formatted value, and LessThan puts a space after each hyphen in it.
    binding.labelText.text = when (condition) {
      is Between -> {
        if (showBetweenAsDash) {
          binding.labelText.gravity = Gravity.CENTER_HORIZONTAL
          "-"
        } else {
          buildString {
            append(condition.lower)
            append("-")
            append(context.getString(unit.between, condition.upper))
          }
        }
      }
      is GreaterThan -> "${context.getString(unit.single, condition.value)} +"
      is LessThan -> context.getString(unit.single, condition.value).replace("-", "- ")
    }
  }

  fun bindTier(
      tier: PersonalGoalTier,
      unit: TimeUnit,
      config: PersonalGoalConfigTier,
      binding: ViewPriroVelTierBinding,
      showBetweenAsDash: Boolean
  ) {
    bindTargetValue(unit, config.good, PersonalGoalConfigTarget.GOOD, binding.itemGood, showBetweenAsDash)
    bindTargetValue(unit, config.okay, PersonalGoalConfigTarget.OKAY, binding.itemOkay, showBetweenAsDash)
    bindTargetValue(unit, config.bad, PersonalGoalConfigTarget.BAD, binding.itemBad, showBetweenAsDash)

    // Entries are appended in call order, which gives each tier its list position.
    radioButtons += binding.radio
    goalContainers += binding.goalContainer
    // The container click passes 0 and the radio click passes 1, with the same tier and view.
    binding.goalContainer.setClickAction { GoalTierAction(this, tier, 0).invoke() }
    binding.radio.setClickAction { GoalTierAction(this, tier, 1).invoke() }
  }

  fun setExpanded(expanded: Boolean) {
    binding.description.isGone = !expanded
    binding.header.container.isGone = !expanded

    // The selected tier's container is skipped, so it stays visible while collapsed.
    goalContainers.forEachIndexed { index, container ->
      if (index != selectedTierIndex) {
        container.isVisible = expanded
      }
    }

    // The arrow turns from 180 to 0 degrees on expand and back on collapse, over 300 ms.
    val startAngle = if (expanded) 180f else 0f
    val endAngle = if (expanded) 0f else 180f
    ObjectAnimator.ofFloat(binding.collapseExpandButton, View.ROTATION, startAngle, endAngle).apply {
      duration = 300
    }.start()
  }

  /**
   * There is no separate flag, so the expanded state depends on setExpanded keeping the
   * description's visibility current.
   */
  val isExpanded get() = binding.description.isVisible

  fun bindConfig(personalGoalConfig: PersonalGoalConfig, currentTier: PersonalGoalTier) {
    val headerBinding = binding.header
    headerBinding.icon.setImageResource(personalGoalConfig.iconRes)
    bindTargetColour(personalGoalConfig.type1, headerBinding.itemGood)
    bindTargetColour(personalGoalConfig.type2, headerBinding.itemOkay)
    bindTargetColour(personalGoalConfig.type3, headerBinding.itemBad)

    bindTier(PersonalGoalTier.TIER_1, personalGoalConfig.timeUnit, personalGoalConfig.tier1,
        binding.tier1, personalGoalConfig.showBetweenAsDash)
    bindTier(PersonalGoalTier.TIER_2, personalGoalConfig.timeUnit, personalGoalConfig.tier2,
        binding.tier2, personalGoalConfig.showBetweenAsDash)
    bindTier(PersonalGoalTier.TIER_3, personalGoalConfig.timeUnit, personalGoalConfig.tier3,
        binding.tier3, personalGoalConfig.showBetweenAsDash)


    selectTier(currentTier)

    // This starts the view collapsed, with only the selected tier showing.
    goalContainers.forEachIndexed { index, container ->
      container.isVisible = index == selectedTierIndex
    }

    // The transitions are installed after the first visibility pass. LayoutTransition leaves
    // CHANGING animations off unless they are enabled, as here.
    binding.contentContainer.layoutTransition = LayoutTransition()
    binding.contentContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      binding.goalsContainer.layoutTransition = LayoutTransition()
      binding.goalsContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }
  }

  fun selectTier(currentTier: PersonalGoalTier) {
    selectedTierIndex = currentTier.index
    radioButtons.forEachIndexed { index, radioButton ->
      if (index != selectedTierIndex) {
        radioButton.isChecked = false
      }
    }
    // This throws an IndexOutOfBoundsException if called before bindTier has filled radioButtons.
    radioButtons[selectedTierIndex].isChecked = true
  }

  companion object {
    /**
     * Until selectTier runs, the first tier position counts as selected.
     */
    const val DEFAULT_INDEX = 0
  }
}
