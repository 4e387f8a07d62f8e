/*
 * A base for alert dialogs with a title, a body and one to three buttons, built from a custom
 * layout inside a constraint-layout dialog fragment. createContentLayout inflates the layout and
 * fills alertBinding, and onViewCreated then reads it. The content layout must therefore be
 * created before the view callbacks run. Subclasses supply the title and body through resource ids
 * or an overridden bodyText, and the buttons through getButtons. Three buttons go into a vertical
 * layout; one or two go into a horizontal layout. The window is made transparent and full width,
 * and the dialog dismisses itself on pause unless a subclass opts out.
 */
package dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.ui.dialog.BaseConstraintDialogFragment
import app.util4.setClickAction
import bindings.ButtonsBinding
import com.google.common.reflect.a_2
import com.google.firebase.messaging.v_2
import com.dorbenor.app.R
import androidx.compose.ui.text.font.FontWeight
import com.dorbenor.app.ui.dialog.AlertButtonStyle

/**
 * Base class for alert dialogs with a title, a body text and one to three buttons.
 */
abstract class BaseAlertDialog : BaseConstraintDialogFragment() {

    // Holds the root layout (b), the body text (c), the buttons container (d) and the title (e).
    lateinit var alertBinding: v_2

    /**
     * Each nested lookup first records the id it is about to search for, so the exception names
     * the first absent view. For example, a layout that has bodyText but no buttonsContainer
     * reports buttonsContainer.
     */
    final override fun createContentLayout(): ConstraintLayout {
        val view = layoutInflater.inflate(R.layout.alert_dialog_dorbenor, null, false)
        var missingId = R.id.bodyText
        val bodyText = ViewBindings.findChildViewById<TextView>(view, R.id.bodyText)
        if (bodyText != null) {
            missingId = R.id.buttonsContainer
            val buttonsContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.buttonsContainer)
            if (buttonsContainer != null) {
                missingId = R.id.title
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                if (title != null) {
                    alertBinding = v_2(21, view as ConstraintLayout, bodyText, buttonsContainer, title)
                    // Give the dialog window a transparent background.
                    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    return alertBinding.b as ConstraintLayout
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * 0 hides the title view.
     */
    @StringRes
    open val titleResId: Int = 0

    /**
     * 0 means no body, which makes the default bodyText null.
     */
    @StringRes
    open val bodyResId: Int = 0

    /**
     * Subclasses may override this to supply formatted text; null hides the body view.
     */
    open val bodyText: String? get() = if (bodyResId != 0) {
        getString(bodyResId)
    } else {
        null
    }

    /** False keeps the dialog open when the dimmed area around it is touched. */
    open val closeOnOutsideTouch: Boolean get() = true

    /**
     * Dimming follows closeOnOutsideTouch unless a subclass overrides it.
     */
    override val dimBackground: Boolean get() = closeOnOutsideTouch

    open val showCheckbox: Boolean get() = false

    open val showCloseButton: Boolean get() = false

    /* Subclass hooks */
    abstract fun getButtons(): List<AlertButton>

    final override fun onStart() {
        super.onStart()

        // Set the dialog width.  The content portion will be sized appropriately but
        // the dialog border in full-width.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
        )
    }

    /**
     * Reads alertBinding, which createContentLayout must already have set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bind the content views.
        if (titleResId != 0) {
            (alertBinding.e as TextView).text = getString(titleResId)
        } else {
            (alertBinding.e as TextView).isVisible = false
        }

        // Copied to a local so an overridden getter is evaluated only once.
        val bodyText = this.bodyText
        if (bodyText != null) {
            (alertBinding.c as TextView).text = bodyText
        } else {
            (alertBinding.c as TextView).isVisible = false
        }

        val buttons = getButtons()

        // For example, zero or four buttons throw here.
        if (buttons.size !in 1..3) {
            throw IllegalArgumentException("Invalid number of buttons in dialog: ${buttons.size}")
        }
        if (buttons.size >= 3) {
            // getButtons is called again here, and the indexes below assume this second list also
            // has three entries.
            val verticalButtons = getButtons()
            // Inflated without a parent and then added to the buttons container, using the same
            // missing-id reporting as createContentLayout.
            val buttonsView = layoutInflater.inflate(R.layout.include_alert_dialog_vertical_buttons, null, false)
            var missingId = R.id.button1
            val button1 = ViewBindings.findChildViewById<Button>(buttonsView, R.id.button1)
            if (button1 != null) {
                missingId = R.id.button2
                val button2 = ViewBindings.findChildViewById<Button>(buttonsView, R.id.button2)
                if (button2 != null) {
                    missingId = R.id.button3
                    val button3 = ViewBindings.findChildViewById<Button>(buttonsView, R.id.button3)
                    if (button3 != null) {
                        missingId = R.id.buttonContainer
                        if (ViewBindings.findChildViewById<LinearLayout>(buttonsView, R.id.buttonContainer) != null) {
                            val root = buttonsView as FrameLayout
                            ButtonsBinding(root, button1, button2, button3)
                            (alertBinding.d as FrameLayout).addView(root)
                            bindButton(button1, verticalButtons[0])
                            bindButton(button2, verticalButtons[1])
                            bindButton(button3, verticalButtons[2])
                            return
                        }
                    }
                }
            }
            val resourceName = buttonsView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        } else {
            // The horizontal layout always has two button slots; with a single button the second
            // slot stays unbound.
            val horizontalButtons = getButtons()
            val buttonsView = layoutInflater.inflate(R.layout.include_alert_dialog_horizontal_buttons, null, false)
            var missingId = R.id.button1
            val button1 = ViewBindings.findChildViewById<Button>(buttonsView, R.id.button1)
            if (button1 != null) {
                missingId = R.id.button2
                val button2 = ViewBindings.findChildViewById<Button>(buttonsView, R.id.button2)
                if (button2 != null) {
                    val root = buttonsView as LinearLayout
                    ButtonsBinding(root, button1, button2)
                    (alertBinding.d as FrameLayout).addView(root)
                    if (horizontalButtons.isNotEmpty()) {
                        bindButton(button1, horizontalButtons[0])
                        if (horizontalButtons.size > 1) {
                            bindButton(button2, horizontalButtons[1])
                        } else {
                            // A lone button drops its weight and wraps its content instead of
                            // stretching across the row.
                            val params = button1.layoutParams as LinearLayout.LayoutParams
                            params.weight = 0f
                            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                    return
                }
            }
            val resourceName = buttonsView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    /**
     * Shows the button, sets its text, forwards clicks with the button as argument, and picks the
     * background from the style. The when covers all three styles, so every style gets a
     * background.
     */
    fun bindButton(button: Button, alertButton: AlertButton) {
        button.text = alertButton.text
        button.isVisible = true

        button.setClickAction {
            alertButton.clickListener.onClick(button)
        }

        val buttonBackgroundRes = when (alertButton.style) {
            AlertButtonStyle.POSITIVE -> R.drawable.button_alert_dialog_positive
            AlertButtonStyle.NEGATIVE -> R.drawable.button_alert_dialog_negative
            AlertButtonStyle.DESTRUCTIVE -> R.drawable.button_alert_dialog_destructive
        }

        button.setBackgroundResource(buttonBackgroundRes)
        val fontWeight = FontWeight.Bold
        a_2.K(button)
    }

    open fun isFullWidth(): Boolean {
        return true
    }

    /**
     * Returning false keeps the dialog open across pauses.
     */
    open fun shouldDismissOnPause(): Boolean {
        return true
    }

    final override fun onPause() {
        if (shouldDismissOnPause()) {
            // Dismiss the dialog when it is paused
            dismissAllowingStateLoss()
        }
        super.onPause()
    }
}
