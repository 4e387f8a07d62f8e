/*
 * Holds one suspended call of SessionRepository.resolve. Its fields keep the name, subscriber,
 * maps and iterator across a suspension, and invokeSuspend re-enters resolve with this frame.
 */
package app.session;

import com.google.firebase.sessions.api.SessionSubscriber$Name;

import java.util.Iterator;
import java.util.Map;

public final class SessionNameContinuation extends lr.c_2 {
    public SessionSubscriber$Name name;
    public rs.c_2 subscriber;
    public Map extras;
    public Iterator iterator;
    public Map map;
    public Object result;
    public Object input;
    public int state;
    public final SessionRepository owner;

    public SessionNameContinuation(SessionRepository sessionRepository, lr.c_2 continuation) {
        super(continuation);
        this.owner = sessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // The resumed value goes into input, and result is left untouched here.
        this.input = value;
        this.state |= Integer.MIN_VALUE;
        return this.owner.resolve(this);
    }
}
