/*
 * SessionAction naming a sleep session by id; two DeleteSession values are equal exactly when
 * their ids match.
 */
package app.ui.logoptions;

import g8.HashUtils;

public final class DeleteSession extends SessionAction {
    public final long sleepSessionId;

    public DeleteSession(long j) {
        this.sleepSessionId = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSession)) {
            return false;
        }
        DeleteSession deleteSession = (DeleteSession) obj;
        if (this.sleepSessionId != deleteSession.sleepSessionId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses Long.hashCode of the id alone, consistent with equals.
        return Long.hashCode(this.sleepSessionId);
    }

    @Override
    public final String toString() {
        // For id 42 this prints DeleteSession(sleepSessionId=42).
        return HashUtils.concat("DeleteSession(sleepSessionId=", this.sleepSessionId, ")");
    }
}
