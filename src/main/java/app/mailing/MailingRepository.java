package app.mailing;

import app.continuation.Continuation2;

/**
 * Methods taking a continuation return Object, either a value or the coroutine suspended marker.
 */
public interface MailingRepository {
    MailingState findMailingState(SignUpOrEdit state, String email);

    MailingState updateMailingState(Overview overview, boolean isChecked);

    Object resetMailing(Continuation2 continuation);

    Object loadMailingState(Continuation2 continuation);

    Object saveMailingState(TextInputDef inputDef, Continuation2 continuation);
}
