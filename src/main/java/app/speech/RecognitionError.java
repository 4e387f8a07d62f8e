package app.speech;

import android.os.Build;

/**
 * Represents a speech recognition error from SpeechRecognizer.
 *
 * @property errorCode The error code from SpeechRecognizer constants
 * @property recoverable Whether this error is considered recoverable
 */
public final class RecognitionError extends SpeechResult {
    public final int errorCode;
    public final boolean recoverable;

    public RecognitionError(int errorCode) {
        this.errorCode = errorCode;
        // Codes 5 and below are recoverable on every API level. Codes 12 and 13 count as
        // recoverable only from API 31.
        this.recoverable = errorCode <= 5
                || (Build.VERSION
                .SDK_INT >= 31 && (errorCode == 12 || errorCode == 13));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RecognitionError)) {
            return false;
        } else {
            RecognitionError that = (RecognitionError) other;
            // Equality and hash use only errorCode. recoverable is derived from it.
            return this.errorCode == that.errorCode;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.errorCode);
    }

    @Override
    public final String toString() {
        return "Error(code=" + this.errorCode + ")";
    }
}
