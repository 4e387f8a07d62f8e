package android.support.v4.media.session

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import app.ui.common.DialogDef
import app.ui.common.DialogListener

/**
 * Shared helpers that the code calls under this short name; each hands on to a library.
 */
object a_2 {
    /** The index of the named column in the statement's result; throws if there is none. */
    @JvmStatic
    fun y(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)

    /**
     * Shows [dialog] while it is non-null: its title, message and one button per entry; a button
     * hands its type to [listener] with the dialog's type, and dismissing outside calls dismiss().
     */
    @JvmStatic
    @Composable
    fun b(listener: DialogListener<Any?>, dialog: DialogDef?) {
        if (dialog == null) return
        AlertDialog(
            onDismissRequest = { listener.dismiss() },
            confirmButton = {
                Row {
                    dialog.buttons.forEach { (type, text) ->
                        TextButton(onClick = { listener.onButtonClick(dialog.type, type) }) { Text(text.asString()) }
                    }
                }
            },
            title = { Text(dialog.title.asString()) },
            text = dialog.message?.let { message -> { Text(message.asString()) } },
        )
    }
}
