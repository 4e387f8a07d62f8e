/*
 * Wraps an executor and substitutes ArrayUtils.DEFAULT_EXECUTOR for null, so the executor field is
 * never null.
 */
package app.auth;

import java.util.concurrent.Executor;

import utils.ArrayUtils;

public final class ExecutorHolder {
   public final Executor executor;

   public ExecutorHolder(Executor executor) {
      if (executor == null) {
         executor = ArrayUtils.DEFAULT_EXECUTOR;
      }

      this.executor = executor;
   }
}
