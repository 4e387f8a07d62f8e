package app.auth;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.Random;

import bytes.ByteStringFactory;

import callbacks.CallbackRegistry;

import store.Store;

/**
 * Holds a store and a callback registry for storage work. It also has shared statics: a Random, a
 * ByteStringFactory built with 11, and the platform default clock.
 */
public final class StorageConfig {
   public static final Random RANDOM = new Random();
   public static final ByteStringFactory LIMITER = new ByteStringFactory(11);
   public static final Clock CLOCK = DefaultClock.getInstance();
   public final Store store;
   public final CallbackRegistry callbacks;
   /**
    * Being volatile, a write to this flag on one thread is seen by the others. It starts false.
    */
   public volatile boolean closed;

   /**
    * The context argument is not stored.
    */
   public StorageConfig(Context context, Store store, CallbackRegistry callbacks) {
      this.store = store;
      this.callbacks = callbacks;
   }
}
