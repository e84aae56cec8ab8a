/*
 * Android Handler whose behaviour is fixed by its mode: mode 0 feeds a MediaCodecBufferEnqueuer's
 * codec, and mode 1 delivers a BroadcastQueue's pending broadcasts. Any other mode turns
 * MediaBrowserServiceCompat client messages into request runnables posted through the service's
 * handler. The target is cast to the type its mode expects. In mode 2, sendMessageAtTime stamps
 * each message with the caller's uid and pid, which handleMessage reads back.
 */
package unnamed;

import android.content.Intent;
import android.media.MediaCodec;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.media3.session.legacy.MediaBrowserServiceCompat;
import androidx.media3.session.legacy.t;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class MediaHandler extends Handler {

   /**
    * Uses mode 2 with no target; a message handled while target is still null clears this
    * handler's queue.
    */
   public MediaHandler(android.os.Looper looper) {
      super(looper);
      this.mode = 2;
   }

   public MediaHandler(Object target, Looper looper, int mode) {
      super(looper);
      this.mode = mode;
      this.target = target;
   }

   /**
    * Its runtime type must match mode: MediaCodecBufferEnqueuer for 0, BroadcastQueue for 1, and
    * MediaBrowserServiceCompat otherwise; a mismatch throws ClassCastException when a message
    * arrives.
    */
   public Object target;
   public final int mode;

   // Runs the task right away when called on this handler's thread, otherwise posts it.
   public void runOrPost(Runnable runnable) {
      // Running inline skips the queue, so the task can execute before messages already posted to
      // this handler.
      if (Thread.currentThread() == this.getLooper().getThread()) {
         runnable.run();
      } else {
         this.post(runnable);
      }
   }

   @Override
   public final void handleMessage(Message message) {
      // Set only for what 1 and 2, to the buffer descriptor that is handed back to the pool after
      // the codec call.
      CryptoBuffer entry2;
      int EndOfStream2 = this.mode;
      switch (EndOfStream2) {
         case 0:
            MediaCodecBufferEnqueuer mediaCodecBufferEnqueuer = (MediaCodecBufferEnqueuer) this.target;
            ArrayDeque pool = MediaCodecBufferEnqueuer.pool;
            int what = message.what;
            entry2 = null;
            RuntimeException exception;
            Object lock;
            // what codes: 1 queues a plain input buffer, 2 queues a secure one, 3 opens the
            // condition and 4 applies codec parameters. Any other value records an
            // IllegalStateException carrying the code.
            if (what != 1) {
               if (what != 2) {
                  if (what != 3) {
                     if (what != 4) {
                        AtomicReference atomicReference = mediaCodecBufferEnqueuer.pendingError;
                        exception = new IllegalStateException(String.valueOf(what));
                        // Stores the error only while none is pending: the first failure is kept,
                        // and the loop exits without storing when one is already there.
                        for (; !atomicReference.compareAndSet(null, exception); ) {
                           Object tmp = atomicReference.get();
                           if (tmp != null) {
                              break;
                           }
                        }
                     } else {
                        Bundle parameters = (Bundle) message.obj;
                        try {
                           mediaCodecBufferEnqueuer.codec.setParameters(parameters);
                        } catch (RuntimeException ex) {
                           AtomicReference atomicReference = mediaCodecBufferEnqueuer.pendingError;
                           for (; !atomicReference.compareAndSet(null, ex); ) {
                              Object tmp = atomicReference.get();
                              if (tmp != null) {
                                 break;
                              }
                           }
                        }
                     }
                  } else {
                     // Messages run in order, so the condition opens only after every message
                     // queued before this one has been handled.
                     mediaCodecBufferEnqueuer.condition.open();
                  }
               } else {
                  entry2 = (CryptoBuffer) message.obj;
                  int index = entry2.index;
                  MediaCodec.CryptoInfo info = entry2.cryptoInfo;
                  long time = entry2.presentationTimeUs;
                  int EndOfStream = entry2.flags;
                  try {
                     // On API 31 and later in asynchronous mode, the secure buffer is queued
                     // without a lock; otherwise the call holds poolLock.
                     if ((Build.VERSION.SDK_INT >= 31) && !mediaCodecBufferEnqueuer.synchronous) {
                        MediaCodec codec = mediaCodecBufferEnqueuer.codec;
                        // The offset passed is always 0, here and for plain buffers.
                        codec.queueSecureInputBuffer(index, 0, info, time, EndOfStream);
                     } else {
                        synchronized (MediaCodecBufferEnqueuer.poolLock) {
                           mediaCodecBufferEnqueuer.codec.queueSecureInputBuffer(index, 0, info, time, EndOfStream);
                        }
                     }
                  } catch (RuntimeException ex) {
                     AtomicReference atomicReference = mediaCodecBufferEnqueuer.pendingError;
                     for (; !atomicReference.compareAndSet(null, ex); ) {
                        Object tmp = atomicReference.get();
                        if (tmp != null) {
                           break;
                        }
                     }
                  }
               }
            } else {
               entry2 = (CryptoBuffer) message.obj;
               int index = entry2.index;
               int size = entry2.size;
               long time = entry2.presentationTimeUs;
               int EndOfStream = entry2.flags;
               try {
                  mediaCodecBufferEnqueuer.codec.queueInputBuffer(index, 0, size, time, EndOfStream);
               } catch (RuntimeException ex) {
                  AtomicReference atomicReference = mediaCodecBufferEnqueuer.pendingError;
                  for (; !atomicReference.compareAndSet(null, ex); ) {
                     Object tmp = atomicReference.get();
                     if (tmp != null) {
                        break;
                     }
                  }
               }
            }
            // For what 1 and 2 the descriptor goes back into the shared pool under its monitor,
            // even when the codec call failed and the failure was recorded in pendingError.
            if (entry2 != null) {
               ArrayDeque pool2 = MediaCodecBufferEnqueuer.pool;
               lock = pool2;
               synchronized (lock) {
                  pool.add(entry2);
               }
            }
            return;

         case 1:
            if (message.what == 1) {
               BroadcastQueue queue = (BroadcastQueue) this.target;
               // Drains in batches: the pending list is copied and cleared under the lock, then
               // delivered outside it, and the loop repeats until a check finds it empty. With 2
               // records of 3 receivers each, one pass makes up to 6 onReceive calls before
               // checking again.
               while (true) {
                  int N;
                  ChoreographerHolder2[] entry;
                  synchronized (queue.lock) {
                     N = queue.pendingBroadcasts.size();
                     if (N <= 0) {
                        return;
                     }

                     entry = new ChoreographerHolder2[N];
                     queue.pendingBroadcasts.toArray(entry);
                     queue.pendingBroadcasts.clear();
                  }

                  for (int i = 0; i < N; ++i) {
                     ChoreographerHolder2 record = entry[i];
                     ArrayList receivers = (ArrayList) record.receivers;
                     int count = receivers.size();

                     for (int j = 0; j < count; ++j) {
                        BroadcastReceiverEntry receiver = (BroadcastReceiverEntry) receivers.get(j);
                        if (!receiver.dead) {
                           receiver.receiver.onReceive(queue.context, (Intent) record.intent);
                        }
                     }
                  }
               }
            }

            // Only what values other than 1 reach here; for what 1 the loop above returns once the
            // list is empty.
            super.handleMessage(message);
            break;

         default:
            MediaBrowserServiceCompat service = (MediaBrowserServiceCompat) this.target;
            if (service != null) {
               // Every request below goes through this client record and runs via runOrPost on its
               // service's handler g.
               ServiceClientRecord clientRecord = service.b;
               Bundle data = message.getData();
               // Each what code builds one request from bundle keys: 6 uses package name, pid, uid
               // and root hints; 7 uses only the reply channel; 8 uses a search query; 3 uses a
               // media id, callback token and options; 4 uses a media id and token.
               switch (message.what) {
                  case 6: {
                     Bundle rootHints = BundleUtils2.convertToNullIfInvalid(data.getBundle("data_root_hints"));
                     t callbacks = new t(message.replyTo);
                     String packageName = data.getString("data_package_name");
                     // Read back from the values sendMessageAtTime wrote; the pid is -1 when no
                     // positive pid was available at send time and none was already set.
                     int pid = data.getInt("data_calling_pid");
                     int uid = data.getInt("data_calling_uid");
                     ((MediaBrowserServiceCompat) clientRecord.service).g
                           .runOrPost(new RootRequest(clientRecord, callbacks, uid, packageName, pid, rootHints));
                     break;
                  }
                  case 7: {
                     t callbacks = new t(message.replyTo);
                     ((MediaBrowserServiceCompat) clientRecord.service).g
                           .runOrPost(new CallbackRunnable(clientRecord, callbacks, false, 11));
                     break;
                  }
                  // Custom action request: it has the same request type as case 8, but with final
                  // argument 1 instead of 0.
                  case 9: {
                     Bundle extras = BundleUtils2.convertToNullIfInvalid(data.getBundle("data_custom_action_extras"));
                     String action = data.getString("data_custom_action");
                     ResultReceiverHolder receiver = (ResultReceiverHolder) data.getParcelable("data_result_receiver");
                     t callbacks = new t(message.replyTo);
                     clientRecord.getClass();
                     // An empty or missing action, or a missing result receiver, drops the request
                     // with no reply and no log.
                     if (TextUtils.isEmpty(action)) {
                        break;
                     }

                     if (receiver == null) {
                        break;
                     }

                     ((MediaBrowserServiceCompat) clientRecord.service).g
                           .runOrPost(new SearchRequest(clientRecord, callbacks, action, extras, receiver, 1));
                     break;
                  }
                  case 8: {
                     Bundle extras = BundleUtils2.convertToNullIfInvalid(data.getBundle("data_search_extras"));
                     String query = data.getString("data_search_query");
                     ResultReceiverHolder receiver = (ResultReceiverHolder) data.getParcelable("data_result_receiver");
                     t callbacks = new t(message.replyTo);
                     clientRecord.getClass();
                     if (TextUtils.isEmpty(query)) {
                        break;
                     }

                     if (receiver == null) {
                        break;
                     }

                     ((MediaBrowserServiceCompat) clientRecord.service).g
                           .runOrPost(new SearchRequest(clientRecord, callbacks, query, extras, receiver, 0));
                     break;
                  }
                  case 3: {
                     Bundle options = BundleUtils2.convertToNullIfInvalid(data.getBundle("data_options"));
                     String mediaId = data.getString("data_media_item_id");
                     IBinder callbackToken = data.getBinder("data_callback_token");
                     t callbacks = new t(message.replyTo);
                     ((MediaBrowserServiceCompat) clientRecord.service).g
                           .runOrPost(new ConnectRequest(clientRecord, callbacks, mediaId, callbackToken, options, 0));
                     break;
                  }
                  // First argument 0 pairs the media id with a callback token; case 5 passes 1
                  // with a result receiver and posts only when both are present.
                  case 4: {
                     String mediaId = data.getString("data_media_item_id");
                     IBinder callbackToken = data.getBinder("data_callback_token");
                     t callbacks = new t(message.replyTo);
                     ((MediaBrowserServiceCompat) clientRecord.service).g
                           .runOrPost(new ItemRequest(0, mediaId, clientRecord, callbacks, callbackToken));
                     break;
                  }
                  case 5: {
                     String mediaId = data.getString("data_media_item_id");
                     ResultReceiverHolder receiver = (ResultReceiverHolder) data.getParcelable("data_result_receiver");
                     t callbacks = new t(message.replyTo);
                     clientRecord.getClass();
                     if (!TextUtils.isEmpty(mediaId) && receiver != null) {
                        ((MediaBrowserServiceCompat) clientRecord.service).g
                              .runOrPost(new ItemRequest(1, mediaId, clientRecord, callbacks, receiver));
                     }
                     break;
                  }
                  // Code 2 and unknown codes are only logged; the service version in the log is
                  // the literal 2, and the client's version comes from arg1.
                  case 2:
                  default:
                     LogUtil.w("MBServiceCompat", "Unhandled message: " + message + "\n  Service version: " + 2 + "\n  Client version: " + message.arg1);
                     break;
               }
            } else {
               // With no service, every pending callback and message on this handler is removed.
               this.removeCallbacksAndMessages((Object) null);
            }
      }
   }

   @Override
   public boolean sendMessageAtTime(Message message, long j) {
      int EndOfStream = this.mode;
      switch (EndOfStream) {
         case 2:
            Bundle data = message.getData();
            // The bundle's class loader is set so parcelables in the data can be read back when
            // handled; checkNotNull rejects a null loader.
            data.setClassLoader(Preconditions4.checkNotNull(androidx.media3.session.legacy.c_2.class.getClassLoader()));
            // Binder.getCallingUid reports the caller of the current binder transaction, or this
            // process when not in one, so the identity is captured at send time.
            data.putInt("data_calling_uid", Binder.getCallingUid());
            int pid = Binder.getCallingPid();
            // A non-positive pid is not stored: an existing value is kept, or -1 is written when
            // none exists.
            if (pid > 0) {
               data.putInt("data_calling_pid", pid);
            } else if (!data.containsKey("data_calling_pid")) {
               data.putInt("data_calling_pid", -1);
            }
         // Mode 2 falls through here; every mode ends in the base send with an unchanged time.
         default:
      }
      return super.sendMessageAtTime(message, j);
   }
}
