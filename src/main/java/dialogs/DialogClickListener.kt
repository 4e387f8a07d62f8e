package dialogs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.view.children
import com.dorbenor.app.R
import com.dorbenor.app.renlefen.SleepNoteIcon
import com.dorbenor.app.ui.charts.model.ChartDataType
import com.dorbenor.app.widget.AnimatedOptionsSelector
import app.log.ui.ChartsFragment
import app.sleep.notes.RenleFenIconRowAdapter
import app.settings.SettingsStore
import app.ui.CancelableDialog

/**
 * One listener class serves many dialogs and views. The mode picks a branch, and owner must be the
 * type that branch casts to, or onClick throws ClassCastException.
 */
class DialogClickListener(private val owner: Any, private val mode: Int) :
    View.OnClickListener {

    companion object {
        const val MODE_GO_TO_SETTINGS_BUTTON_CLICK: Int = 0
        const val MODE_DISMISS_BUTTON_CLICK: Int = 1
        const val MODE_START_DISCOUNT_FLOW: Int = 2
        const val MODE_NOTE_ICON_CLICKED: Int = 3
        const val MODE_INVOKE_CALLBACK: Int = 4
        const val MODE_SHOW_TRENDS_DATA_TYPE_DIALOG: Int = 5
        const val MODE_DISMISS: Int = 6
        const val MODE_OPTION_SELECTED: Int = 7
        const val MODE_TOGGLE_MUTE: Int = 8
        const val MODE_RESET_AUDIO_TRACK_SELECTOR: Int = 9
        const val MODE_SELECT_HANDLER: Int = 10
        const val MODE_RESET_TEXT_TRACK_SELECTOR: Int = 11
        const val MODE_HANDLE_MORE_OPTIONS_VISIBILITY_CHANGE: Int = 12

    }

    override fun onClick(view: View) {
        when(mode) {
            MODE_GO_TO_SETTINGS_BUTTON_CLICK -> {
                // Opens this app's system settings page. The package name comes from the dialog's
                // context, which is null when the dialog is not attached.
                val dialog = (owner as CancelConfirmDialog)
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    val uri = Uri.fromParts("package", dialog.context?.packageName, null)
                    data = uri
                }
                dialog.startActivity(intent)
            }
            MODE_DISMISS_BUTTON_CLICK -> (owner as InfoDialog).apply {
                // Posts an empty bundle under "warning_dismissed" through the activity's fragment
                // manager, so listeners get no payload.
                requireActivity().supportFragmentManager.setFragmentResult(
                    "warning_dismissed",
                    Bundle()
                )
            }
            MODE_START_DISCOUNT_FLOW -> {
                (owner as DiscountOfferDialog).apply {
                    valueMeter.startDrop(30)
                }
            }
            MODE_NOTE_ICON_CLICKED -> {
                val adapter = owner as RenleFenIconRowAdapter
                // The clicked view must carry its SleepNoteIcon as its tag.
                val icon = view.tag as SleepNoteIcon
                adapter.onIconClickedListener.invoke(icon)
            }
            MODE_INVOKE_CALLBACK -> {
                (owner as Function0<*>).invoke()
            }
            MODE_SHOW_TRENDS_DATA_TYPE_DIALOG -> {
                val fragment = owner as ChartsFragment
                val viewModel = fragment.chartViewModel
                val settings = viewModel.settings as SettingsStore
                // Emits the chart data type mapped from the stored trends setting as a one-shot
                // event.
                viewModel.singleEvent.value = ChartDataType.factory.getItem(settings.renleFenTrendsChartDataType)
            }
            MODE_DISMISS -> {
                (owner as CancelableDialog).cancel()
            }
            MODE_OPTION_SELECTED -> {
                val selector = owner as AnimatedOptionsSelector
                // The index is the view's position among the selector's children, or -1 if it is
                // not a direct child. The callback runs before the selection is applied.
                val index = selector.children.indexOf(view)
                selector.onOptionSelected?.invoke(index)
                selector.setSelectedIndex(index)
            }
            MODE_TOGGLE_MUTE -> {
                val sessionController = owner as z7.p_2
                sessionController.o(!sessionController.B0)
            }
            MODE_RESET_AUDIO_TRACK_SELECTOR -> {
                val fullscreenSessionHolder = (owner as z7.f_2).g
                fullscreenSessionHolder.apply {
                    val player = A0
                    if (player != null && player.P(29)) {
                        val params = A0.X()

                        A0.x(
                            params.a()
                                .b(1)
                                .i(1, false)
                                .a()
                        )
                        w.e[1] = resources.getString(2131954142)
                        B.dismiss()
                    }
                }

            }
            MODE_SELECT_HANDLER -> {
                val sessionPicker = owner as z7.j_2
                val controlView = sessionPicker.x
                val position = sessionPicker.b()
                val anchor = controlView.Q
                when (position) {
                    0 -> controlView.e(
                        controlView.x,
                        anchor!!
                    )

                    1 -> controlView.e(
                        controlView.z,
                        anchor!!
                    )

                    else -> controlView.B.dismiss()
                }
            }
            MODE_RESET_TEXT_TRACK_SELECTOR -> {
                val x = (owner as z7.f_2)
                x.g.apply {
                    val player = A0
                    if (player != null && player.P(29)) {
                        val params = A0.X()

                        A0.x(params.a().b(3).d().f().h().a())
                        B.dismiss()
                    }
                }
            }
            else -> {
                // This branch catches every mode not listed above, including 12. g() runs first,
                // and view ids other than the two overflow buttons start nothing.
                val playbackController = owner as z7.u_2
                playbackController.g()
                when (view.id) {
                    R.id.exo_overflow_show -> {
                        playbackController.q.start()
                    }

                    R.id.exo_overflow_hide -> {
                        playbackController.r.start()
                    }
                }
            }
        }
    }
}
