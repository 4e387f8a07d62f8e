package app.audio;

import app.concurrency.b2_2;
import app.concurrency.f0_2;
import app.concurrency.q0_2;

public abstract class AudioScope {
   public static final ns.d_2 scope;

   static {
      ps.d_2 defaultScheduler = q0_2.a;
      js.c_2 mainDispatcher = ns.o_2.a;
      // Created once at class initialization and shared by every user of scope.
      b2_2 job = f0_2.f();
      // Main dispatcher combined with a fresh job
      scope = f0_2.c(kotlin.coroutines.e_2.c(mainDispatcher, job));
   }
}
