package app.prirovel

import android.os.Bundle
import android.view.View
import app.flow2.BindingDelegate
import app.lambda.DispatchingLambda
import app.ui.dialog.BaseBottomSheetDialogFragment
import app.ui.screens.IndexedSupplier
import app.ui.screens.ViewModelInitializer
import com.dorbenor.app.R
import com.dorbenor.app.ui.log.personalisation.PersonalGoalConfigType
import databinding.FragmentPersonalizationViewBinding
import delegates.BindingDelegates

/** The personalisation sheet of the log pages: the personal goal items of its layout. */
class PersonalisationFragment : BaseBottomSheetDialogFragment(R.layout.fragment_personalization_view) {

    /** The sheet's view model, created on first access. */
    @Suppress("UNCHECKED_CAST")
    val viewModel: PriroVelViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(5, this, IndexedSupplier(this, 4))
    ) as Lazy<PriroVelViewModel>

    val binding: BindingDelegate = BindingDelegates.viewBinding(this, DispatchingLambda(this, 19))

    /** The sheet's content view, the root of its layout, which [binding] binds (DispatchingLambda kind 19). */
    fun bindingRoot(): View = sheetBinding.root.child!!

    /** Shows each goal's tiers with the chosen one; a tier picked in an item is stored for its goal. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding.value as FragmentPersonalizationViewBinding
        for ((type, item) in listOf(
            PersonalGoalConfigType.FELL_ASLEEP to b.asleepTime, PersonalGoalConfigType.AWAKE_DURATION to b.awakeDuration,
            PersonalGoalConfigType.ONSET to b.onset, PersonalGoalConfigType.SLEEP_DURATION to b.sleepDuration,
            PersonalGoalConfigType.WOKE_UP to b.wakeupTime,
        )) {
            item.bindConfig(viewModel.configFor(type), viewModel.tierFor(type))
            item.selectionListener = { tier ->
                viewModel.selectTier(type, tier)
                item.selectTier(tier)
            }
        }
    }
}
