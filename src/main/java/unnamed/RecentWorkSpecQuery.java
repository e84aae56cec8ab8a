/*
 * Implements a one-argument function with two behaviours chosen by kind, both driven by one stored
 * long time. Kind 0 runs a SuspendingClock waiter's block with the time and resumes the waiter's
 * continuation with the outcome. Any other kind runs a SQL query on a Connection and maps every
 * matching workspec row into a WorkSpec, reading all columns in one pass. The statement is closed
 * whether or not the mapping succeeds.
 */
package unnamed;

import androidx.work.Data;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.Set;

import kotlin.coroutines.Continuation;

public final class RecentWorkSpecQuery implements Function1 {

   // 0: resumes a clock waiter with the time; otherwise: loads recent work specs enqueued since the time
   public final int kind;
   /**
    * Serves as the value passed to the waiter's block when kind is 0, and otherwise as the lower
    * bound bound to the query's last_enqueue_time.
    */
   public final long time;

   /**
    * The constructor takes time first and kind second, the reverse of the field order, so a call
    * with swapped arguments still compiles.
    */
   public RecentWorkSpecQuery(long time, int kind) {
      this.kind = kind;
      this.time = time;
   }

   @Override
   public final Object invoke(Object obj) {
      int kind = this.kind;
      long time = this.time;
      switch (kind) {
         case 0: {
            // The argument must be a SuspendingClock.Waiter for kind 0, or the cast throws
            // ClassCastException.
            SuspendingClock.Waiter waiter = (SuspendingClock.Waiter) obj;
            int stable = SuspendingClock.$stable;
            Function1 block = waiter.block;
            // The waiter is resumed only when it has both a block and a continuation; otherwise
            // nothing runs and Unit is returned.
            if (block != null) {
               Continuation continuation = waiter.continuation;
               if (continuation != null) {
                  Object result;
                  // A throw from the block is caught and wrapped as a failure result, so the
                  // continuation still resumes, receiving the error instead of a value.
                  try {
                     ResultBoxCompanion companion = ResultBox.Companion;
                     result = ResultBox.constructor_impl(block.invoke(time));
                  } catch (Throwable error) {
                     ResultBoxCompanion companion = ResultBox.Companion;
                     result = ResultBox.constructor_impl(ResultUtils.createFailure(error));
                  }
                  // The resume happens outside the try, so an exception thrown by resumeWith
                  // itself propagates to the caller.
                  continuation.resumeWith(result);
               }
            }
            return Unit.INSTANCE;
         }
         default: {
            // The argument must be a Connection for any non-zero kind.
            Connection connection = (Connection) obj;
            androidx.work.impl.model.b.a daoCompanion = androidx.work.impl.model.b.Companion;
            connection.getClass();
            // Selects rows whose last enqueue time is at or after the bound and whose state is one
            // of three codes, with the newest enqueues first.
            Statement statement = connection.prepare("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");
            ArrayList list;
            try {
               // SQL parameters are numbered from 1, so this fills the only placeholder.
               statement.bindLong(1, time);
               // All column indexes are found once before the loop. A missing column throws here,
               // before any row is read, and the finally block still closes the statement.
               int idColumn = CursorUtil.getColumnIndexOrThrow(statement, "id");
               int stateColumn = CursorUtil.getColumnIndexOrThrow(statement, "state");
               int workerClassNameColumn = CursorUtil.getColumnIndexOrThrow(statement, "worker_class_name");
               int inputMergerClassNameColumn = CursorUtil.getColumnIndexOrThrow(statement, "input_merger_class_name");
               int inputColumn = CursorUtil.getColumnIndexOrThrow(statement, "input");
               int outputColumn = CursorUtil.getColumnIndexOrThrow(statement, "output");
               int initialDelayColumn = CursorUtil.getColumnIndexOrThrow(statement, "initial_delay");
               int intervalDurationColumn = CursorUtil.getColumnIndexOrThrow(statement, "interval_duration");
               int flexDurationColumn = CursorUtil.getColumnIndexOrThrow(statement, "flex_duration");
               int runAttemptCountColumn = CursorUtil.getColumnIndexOrThrow(statement, "run_attempt_count");
               int backoffPolicyColumn = CursorUtil.getColumnIndexOrThrow(statement, "backoff_policy");
               int backoffDelayDurationColumn = CursorUtil.getColumnIndexOrThrow(statement, "backoff_delay_duration");
               int lastEnqueueTimeColumn = CursorUtil.getColumnIndexOrThrow(statement, "last_enqueue_time");
               int minimumRetentionDurationColumn = CursorUtil.getColumnIndexOrThrow(statement, "minimum_retention_duration");
               int scheduleRequestedAtColumn = CursorUtil.getColumnIndexOrThrow(statement, "schedule_requested_at");
               int runInForegroundColumn = CursorUtil.getColumnIndexOrThrow(statement, "run_in_foreground");
               int outOfQuotaPolicyColumn = CursorUtil.getColumnIndexOrThrow(statement, "out_of_quota_policy");
               int periodCountColumn = CursorUtil.getColumnIndexOrThrow(statement, "period_count");
               int generationColumn = CursorUtil.getColumnIndexOrThrow(statement, "generation");
               int nextScheduleTimeOverrideColumn = CursorUtil.getColumnIndexOrThrow(statement, "next_schedule_time_override");
               int nextScheduleTimeOverrideGenerationColumn = CursorUtil.getColumnIndexOrThrow(statement, "next_schedule_time_override_generation");
               int stopReasonColumn = CursorUtil.getColumnIndexOrThrow(statement, "stop_reason");
               int traceTagColumn = CursorUtil.getColumnIndexOrThrow(statement, "trace_tag");
               int backoffOnSystemInterruptionsColumn = CursorUtil.getColumnIndexOrThrow(statement, "backoff_on_system_interruptions");
               int requiredNetworkTypeColumn = CursorUtil.getColumnIndexOrThrow(statement, "required_network_type");
               int requiredNetworkRequestColumn = CursorUtil.getColumnIndexOrThrow(statement, "required_network_request");
               int requiresChargingColumn = CursorUtil.getColumnIndexOrThrow(statement, "requires_charging");
               int requiresDeviceIdleColumn = CursorUtil.getColumnIndexOrThrow(statement, "requires_device_idle");
               int requiresBatteryNotLowColumn = CursorUtil.getColumnIndexOrThrow(statement, "requires_battery_not_low");
               int requiresStorageNotLowColumn = CursorUtil.getColumnIndexOrThrow(statement, "requires_storage_not_low");
               int triggerContentUpdateDelayColumn = CursorUtil.getColumnIndexOrThrow(statement, "trigger_content_update_delay");
               int triggerMaxContentDelayColumn = CursorUtil.getColumnIndexOrThrow(statement, "trigger_max_content_delay");
               int contentUriTriggersColumn = CursorUtil.getColumnIndexOrThrow(statement, "content_uri_triggers");
               // The list is created only after every column lookup succeeds.
               list = new ArrayList<>();
               // Each step moves to the next row; an empty result returns an empty list.
               while (statement.step()) {
                  String id = statement.getText(idColumn);
                  // The stored long is narrowed to int before conversion, which keeps only its low
                  // 32 bits.
                  WorkState state = WorkTypeConverters.intToState((int) statement.getLong(stateColumn));
                  String workerClassName = statement.getText(workerClassNameColumn);
                  String inputMergerClassName = statement.getText(inputMergerClassNameColumn);
                  byte[] inputBlob = statement.getBlob(inputColumn);
                  Data.Companion dataCompanion = Data.Companion;
                  // Input and output are rebuilt from their stored byte blobs through
                  // Data.fromByteArray.
                  Data input = dataCompanion.fromByteArray(inputBlob);
                  Data output = dataCompanion.fromByteArray(statement.getBlob(outputColumn));
                  long initialDelay = statement.getLong(initialDelayColumn);
                  long intervalDuration = statement.getLong(intervalDurationColumn);
                  long flexDuration = statement.getLong(flexDurationColumn);
                  int runAttemptCount = (int) statement.getLong(runAttemptCountColumn);
                  BackoffPolicy backoffPolicy = WorkTypeConverters.intToBackoffPolicy((int) statement.getLong(backoffPolicyColumn));
                  long backoffDelayDuration = statement.getLong(backoffDelayDurationColumn);
                  long lastEnqueueTime = statement.getLong(lastEnqueueTimeColumn);
                  long minimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn);
                  long scheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn);
                  // Integer flags are read as booleans: 0 becomes false, and any other value, such
                  // as 1 or 2, becomes true.
                  boolean runInForeground = (int) statement.getLong(runInForegroundColumn) != 0;
                  OutOfQuotaPolicy outOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy((int) statement.getLong(outOfQuotaPolicyColumn));
                  int periodCount = (int) statement.getLong(periodCountColumn);
                  int generation = (int) statement.getLong(generationColumn);
                  long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn);
                  int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                  int stopReason = (int) statement.getLong(stopReasonColumn);
                  boolean traceTagIsNull = statement.isNull(traceTagColumn);
                  Boolean backoffOnSystemInterruptions = null;
                  // trace_tag is nullable, so a NULL column becomes a null string instead of a
                  // read through getText.
                  String traceTag = traceTagIsNull ? null : statement.getText(traceTagColumn);
                  Number backoffOnSystemInterruptionsValue;
                  // backoff_on_system_interruptions has three possible values: NULL stays null, 0
                  // becomes false, and any other value becomes true; for example, 2 gives true.
                  if (statement.isNull(backoffOnSystemInterruptionsColumn)) {
                     backoffOnSystemInterruptionsValue = null;
                  } else {
                     backoffOnSystemInterruptionsValue = (int) statement.getLong(backoffOnSystemInterruptionsColumn);
                  }
                  if (backoffOnSystemInterruptionsValue != null) {
                     backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue.intValue() != 0;
                  }
                  NetworkType networkType = WorkTypeConverters.intToNetworkType((int) statement.getLong(requiredNetworkTypeColumn));
                  // The network request is decoded from its blob by the shared type converter.
                  NetworkRequestCompat networkRequest = WorkTypeConverters.toNetworkRequest$work_runtime_release(statement.getBlob(requiredNetworkRequestColumn));
                  boolean requiresCharging = (int) statement.getLong(requiresChargingColumn) != 0;
                  boolean requiresDeviceIdle = (int) statement.getLong(requiresDeviceIdleColumn) != 0;
                  boolean requiresBatteryNotLow = (int) statement.getLong(requiresBatteryNotLowColumn) != 0;
                  boolean requiresStorageNotLow = (int) statement.getLong(requiresStorageNotLowColumn) != 0;
                  long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn);
                  long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayColumn);
                  // Content URI triggers are stored as one blob and decoded into a set.
                  Set<WorkConstraints.ContentUriTrigger> triggers = WorkTypeConverters.byteArrayToSetOfTriggers(statement.getBlob(contentUriTriggersColumn));
                  // Constraint columns are collected into one WorkConstraints value before the
                  // WorkSpec is built.
                  WorkConstraints constraints = new WorkConstraints(networkRequest, networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, triggers);
                  // The constructor arguments are positional and must follow WorkSpec's parameter
                  // order; swapping two values of the same type, such as two long durations, would
                  // still compile but would store wrong values.
                  list.add(new WorkSpec(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground,
                          outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
               }
            } finally {
               // Closing happens in finally, so the statement is released even when a lookup, read
               // or conversion throws, and the exception still reaches the caller.
               statement.close();
            }
            return list;
         }
      }
   }
}
