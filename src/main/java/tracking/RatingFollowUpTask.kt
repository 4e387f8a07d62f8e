package tracking

import android.content.Intent
import app.track.TrackViewModel
import com.dorbenor.app.R
import kotlinx.coroutines.CoroutineScope

/**
 * The follow-up of the app rating card when the user, after disliking the app, agrees to tell what to improve: the
 * feedback e-mail that the view model's SystemLogExporter fills, through a chooser.
 */
class RatingFollowUpTask(private val vm: TrackViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val exporter = vm.sendFeedback
        val intent = Intent(Intent.ACTION_SEND)
        intent.setType("message/rfc822")
        exporter.fillFeedbackEmail(intent)
        val chooser = Intent.createChooser(intent, exporter.context.getString(R.string.feedback_chooser_title))
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        exporter.context.startActivity(chooser)
    }
}
