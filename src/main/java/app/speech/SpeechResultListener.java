package app.speech;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

// SpeechRecognizer callback adapter that forwards recognition results and errors
// to the VoiceRecognizer's result channel.
public final class SpeechResultListener implements RecognitionListener {
    /**
     * All output goes through this presenter's resultChannel. Nothing is returned to the
     * recognizer.
     */
    public final VoiceRecognizer presenter;

    public SpeechResultListener(VoiceRecognizer presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onBeginningOfSpeech() {
    }

    @Override
    public final void onBufferReceived(byte[] buffer) {
    }

    @Override
    public final void onEndOfSpeech() {
    }

    /**
     * Forwards the error to the result channel.
     * @param error The error code
     */
    @Override
    public final void onError(int error) {
        // Every error code is forwarded as is. Whether it is recoverable is decided inside
        // RecognitionError.
        presenter.resultChannel.tryEmit(new RecognitionError(error));
    }

    @Override
    public final void onEvent(int eventType, Bundle params) {
    }

    /**
     * Replaces the current sentence with the latest partial result and sends
     * all sentences joined by ". ".
     * @param partialResults Bundle containing the partial transcription results
     */
    @Override
    public final void onPartialResults(Bundle partialResults) {
        VoiceRecognizer env = this.presenter;
        java.util.ArrayList<String> newData = env.results;
        ArrayList<String> results = partialResults != null ?
                partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION) : null;
        // If the bundle holds more than one candidate, the current sentence is treated as
        // finished.
        boolean newSentence = (results != null ? results.size() : 0) > 1;
        String first = results != null ? CollectionsKt.getOrNull(results, 0) : null;
        // A null bundle, a missing list or an empty list sends nothing and leaves the sentences
        // unchanged.
        if (first != null) {
            if (newData.isEmpty()) {
                // Seed an entry so the first partial result has a slot to overwrite.
                newData.add("");
            }
            // A partial result overwrites the last entry instead of appending, because later
            // partials of one sentence replace earlier ones.
            newData.set(newData.size() - 1, StringsKt.trim((CharSequence) first).toString());
            // More than one result: start a new, empty sentence entry
            if (newSentence) {
                String old = (String)CollectionsKt.lastOrNull(newData);
                // If the last entry is already empty it is reused, so no empty entries stack up.
                if (old == null || old.length() != 0) {
                    newData.add("");
                }
            }
            // All sentences, including finished ones, are joined with ". " and resent each time,
            // not only the newest one.
            String newText = CollectionsKt.joinToString(newData, ". ",
                    "", "", -1, "...",
                    null);
            // Update display with latest partial result
            env.resultChannel.tryEmit(new RecognizedText(newText));
        }
    }

    /**
     * Signals that recognition is ready.
     * @param p0 Bundle with additional parameters
     */
    @Override
    public final void onReadyForSpeech(Bundle p0) {
        // Readiness is signalled with RecognitionStart, and the bundle is not read.
        presenter.resultChannel.tryEmit(RecognitionStart.INSTANCE);
    }

    /**
     * Signals that recognition has finished.
     * @param results Bundle containing the final transcription results
     */
    @Override
    public final void onResults(Bundle results) {
        // Send completion signal to presenter
        presenter.resultChannel.tryEmit(RecognitionEnd.INSTANCE);
    }

    @Override
    public final void onRmsChanged(float rmsdB) {
    }
}
