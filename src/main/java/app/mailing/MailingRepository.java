/*
 * Contract for mailing-list state. It has two plain methods that return a MailingState, and three
 * methods that take a Continuation and return an Object result.
 */
package app.mailing;


public interface MailingRepository {
    MailingState findMailingState(SignUpOrEdit state, String email);

    MailingState updateMailingState(Overview overview, boolean isChecked);

    Object resetMailing(kotlin.coroutines.Continuation continuation);

    Object loadMailingState(kotlin.coroutines.Continuation continuation);

    Object saveMailingState(TextInputDef inputDef, kotlin.coroutines.Continuation continuation);
}
