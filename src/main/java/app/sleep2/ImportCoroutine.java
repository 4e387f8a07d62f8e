/*
 * Holds the state of a suspended SleepSessionSaver.saveSessions call. Its fields keep the
 * iterators, collections, counters, DAOs and current session across suspension points. label
 * records where to resume, and invokeSuspend goes back into saveSessions with this object.
 */
package app.sleep2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import app.database.InactiveSessionDao;
import app.database.SleepSession;
import app.database.SleepSessionNoteDao;
import app.settings.SleepSoundSource;


public final class ImportCoroutine extends lr.c_2 {
   public long time;
   public List sessions;
   public Map entries;
   public SleepSessionNoteDao noteDao;
   public Collection pending;
   public Collection converted;
   public SleepSoundSource soundSource;
   public InactiveSessionDao inactiveDao;
   public Collection results;
   public Function1 callback;
   public Iterator iterator;
   public int index;
   public int count;
   public int size;
   public int position;
   public Iterator innerIterator;
   public int total;
   public int offset;
   public Object result;
   public int label;
   public SleepSession session;
   public SleepSessionData sessionData;
   public final SleepSessionSaver owner;

   public ImportCoroutine(SleepSessionSaver owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label tells saveSessions that this is a resumption, not a new
      // call, so it reads its progress from these fields.
      this.label |= Integer.MIN_VALUE;
      return this.owner.saveSessions(null, null, this);
   }
}
