// Branches of DialogClickListener for kinds no file creates; kept out of the build (not-built.txt).
// The lines stand as they stood in DialogClickListener.kt: onClick's modes 2 to 11 (MODE_START_DISCOUNT_FLOW
// to MODE_RESET_TEXT_TRACK_SELECTOR) and its else (12 and any other); only InfoDialog (1) and
// CancelConfirmDialog (0) create one.
package dialogs

import com.dorbenor.app.R

import androidx.core.view.children
import com.dorbenor.app.renlefen.SleepNoteIcon
import com.dorbenor.app.ui.charts.model.ChartDataType
import com.dorbenor.app.widget.AnimatedOptionsSelector
import app.log.ui.ChartsFragment
import app.sleep.notes.RenleFenIconRowAdapter
import app.settings.SettingsStore
import app.ui.CancelableDialog

            /**
             * The owner must be a DiscountOfferDialog, or the cast throws ClassCastException; its
             * value meter then starts its drop with the value 30.
             */
            MODE_START_DISCOUNT_FLOW -> {
                (owner as DiscountOfferDialog).apply {
                    valueMeter.startDrop(30)
                }
            }
            /**
             * The clicked view's tag must hold a SleepNoteIcon, and that icon is what the
             * adapter's listener receives, so each icon view needs its icon set as its tag before
             * it can be clicked.
             */
            MODE_NOTE_ICON_CLICKED -> {
                val adapter = owner as RenleFenIconRowAdapter
                val icon = view.tag as SleepNoteIcon
                adapter.onIconClickedListener.invoke(icon)
            }
            /**
             * Any no-argument function can be the owner here; whatever it returns is ignored.
             */
            MODE_INVOKE_CALLBACK -> {
                (owner as Function0<*>).invoke()
            }
            /**
             * Reads the stored trends chart data type from the view model's settings, maps it
             * through ChartDataType.factory.getItem, and posts the result as the view model's
             * single event; the settings must be a SettingsStore or the cast throws.
             */
            MODE_SHOW_TRENDS_DATA_TYPE_DIALOG -> {
                val fragment = owner as ChartsFragment
                val viewModel = fragment.chartViewModel
                val settings = viewModel.settings as SettingsStore
                viewModel.singleEvent.value = ChartDataType.factory.getItem(settings.renleFenTrendsChartDataType)
            }
            /**
             * This calls cancel, not dismiss, on the owning CancelableDialog.
             */
            MODE_DISMISS -> {
                (owner as CancelableDialog).cancel()
            }
            /**
             * The index is the clicked view's position among the selector's direct children, or -1
             * when it is not one of them; the listener is told before setSelectedIndex runs, so
             * the old selection is still set while it runs.
             */
            MODE_OPTION_SELECTED -> {
                val selector = owner as AnimatedOptionsSelector
                val index = selector.children.indexOf(view)
                selector.onOptionSelected?.invoke(index)
                selector.setSelectedIndex(index)
            }
            /**
             * Calls o with the opposite of the current B0, so each click flips that value.
             */
            MODE_TOGGLE_MUTE -> {
                val sessionController = owner as z7.p_2
                sessionController.o(!sessionController.B0)
            }
            /**
             * Nothing happens unless A0 is non-null and P(29) returns true; otherwise B is not
             * dismissed either.
             */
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
                        // Entry 1 of w.e gets a string resource before B is dismissed.
                        w.e[1] = resources.getString(2131954142)
                        B.dismiss()
                    }
                }

            }
            /**
             * Positions 0 and 1 both call e, with x or z and the anchor Q; Q must be non-null
             * there or anchor!! throws NullPointerException; any other position dismisses B.
             */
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
            /**
             * Same guard as the branch above: no change and no dismissal unless A0 exists and
             * P(29) is true.
             */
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
                // g runs for every click that reaches this branch; after it, the show button
                // starts q, the hide button starts r, and any other view id gets nothing more.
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
